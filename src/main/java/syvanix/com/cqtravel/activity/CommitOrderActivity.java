/*
 * Order-confirmation screen for a ticket pack at a site: it sets ticket counts, shows the total
 * with a coupon, collects the holder's name, ID card number and phone, and submits the order. init
 * restores site and packInfo from saved state or the launch intent, binds them, builds the count
 * list and total, then sends two requests, one for the user's coupons and one for saved contacts.
 * Results arrive in onAPIEventReceived, filtered by this class name as the source. Coupons feed
 * the best-fit coupon and the total, and contacts fill in the form. A successful order opens
 * PayActivity, and a pay-success event closes this screen.
 */
package syvanix.com.cqtravel.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.databinding.ActivityCommitOrderBinding;
import syvanix.com.cqtravel.event.APIEvent;
import syvanix.com.cqtravel.event.MainEvent;
import syvanix.com.cqtravel.helper.SelectTicketManPopHelper;
import syvanix.com.cqtravel.helper.TicketOrderDetailPopHelper;
import syvanix.com.cqtravel.model.Contract;
import syvanix.com.cqtravel.model.Coupon;
import syvanix.com.cqtravel.model.PackInfo;
import syvanix.com.cqtravel.model.Site;
import syvanix.com.cqtravel.model.Ticket;
import syvanix.com.cqtravel.network.CouponResponse;
import syvanix.com.cqtravel.network.CreateOrderRequest;
import syvanix.com.cqtravel.network.GetContractsResponse;
import syvanix.com.cqtravel.network.OrderResponse;
import syvanix.com.cqtravel.utility.APIUtil;
import syvanix.com.cqtravel.utility.ContractUtil;
import syvanix.com.cqtravel.utility.CouponUtil;
import syvanix.com.cqtravel.utility.DataBindingUtil;
import syvanix.com.cqtravel.utility.FormatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 提交订单
 */
public class CommitOrderActivity extends BaseTicketActivity {
    private TicketOrderDetailPopHelper detailPopHelper;
    private ActivityCommitOrderBinding binding;
    private SelectTicketManPopHelper selectTicketManPopHelper;
    /**
     * The contact used for the order. At submit time it is replaced by a new Contract built from
     * the form fields, so what the user typed wins over the prefilled contact.
     */
    private Contract currentContract;

    /**
     * packInfo and site travel as parcelable extras under the same keys that init reads back.
     */
    public static void start(Context ctx, Site site, PackInfo packInfo) {
        Intent intent = new Intent(ctx, CommitOrderActivity.class);
        intent.putExtra("packInfo", packInfo);
        intent.putExtra("site", site);
        ctx.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    void init(@Nullable Bundle savedInstanceState) {
        // Saved state takes priority over the launch intent, because onSaveInstanceState stores
        // the packInfo and site in use at that moment.
        if (savedInstanceState != null) {
            packInfo = savedInstanceState.getParcelable("packInfo");
            site = savedInstanceState.getParcelable("site");
        } else {
            site = getIntent().getParcelableExtra("site");
            packInfo = getIntent().getParcelableExtra("packInfo");
        }
        if (site == null || packInfo == null) finish();
        binding.setPackInfo(packInfo);
        binding.setSite(site);
        binding.executePendingBindings();
        detailPopHelper = new TicketOrderDetailPopHelper(this, binding.layoutOrderDetail, binding.backgroundView);
        selectTicketManPopHelper = new SelectTicketManPopHelper(this);
        // The first total is drawn before any coupons are loaded; the coupon response draws it
        // again with the best-fit coupon.
        initCountPicker();
        countTotalPrice();//刷新总价
        requestCoupon();
        requestContract();
    }

    private void requestContract() {
        // The request is tagged with this class name, so onAPIEventReceived can drop events meant
        // for other screens.
        APIUtil.getInstance().getUserContracts(APIEvent.API_EVENT_CHANNEL_GET_ALL_CONTRACTS, getClass().getName());
    }

    private void setDefaultContract() {
        // Fills the form from the contact that ContractUtil keeps as the default, if there is one.
        Contract contract = ContractUtil.getInstance().getDefaultContract();
        if (contract != null) {
            setContract(contract);
        }
    }
    private void requestCoupon() {
        // The progress bar is hidden when the coupon result arrives, whether it succeeded or
        // failed.
        showProgressBar();
        APIUtil.getInstance().getUserCoupons(APIEvent.API_EVENT_CHANNEL_GET_USER_COUPONS, getClass().getName());
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_commit_order;
    }

    @Override
    Toolbar getToolBar() {
        return binding.toolbar;
    }

    @Override
    String getActivityTitle() {
        return getString(R.string.commit_order);
    }

    @Override
    void setBindingLayout(ViewDataBinding bindingLayout) {
        binding = (ActivityCommitOrderBinding) bindingLayout;
    }


    @Override
    RecyclerView getRecyclerViewBuyCount() {
        return binding.recyclerViewBuyCount;
    }

    @Override
    TextView getTotalPriceTextView() {
        return binding.tvPrice;
    }

    @Override
    protected void onDestroy() {
        selectTicketManPopHelper.destroy();
        super.onDestroy();
    }

    @Override
    protected LinearLayout getCouponLinearLayout() {
        return binding.frameCoupon;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 1 and 2 reload the holder picker's list. Code 102 carries the chosen coupon in the
        // data extra; null means the user picked none, which sets isNoUseCoupon so the panel shows
        // the opt-out text.
        if (resultCode == RESULT_OK && (requestCode == 1 || requestCode == 2)) {
            selectTicketManPopHelper.initRecyclerView();
        } else if (resultCode == RESULT_OK && requestCode == 102) {
            usedCoupon = data.getParcelableExtra("data");
            if (usedCoupon == null) {
                isNoUseCoupon = true;
            } else {
                isNoUseCoupon = false;
            }
            countTotalPrice();
        }
    }

    public void onButtonClicked(View view) {
        switch (view.getId()) {
            case R.id.card_pick_man:
                selectTicketManPopHelper.show();
                break;
            case R.id.frame_coupon: {
                // The coupon picker opens only when at least one coupon applies to the pre-coupon
                // amount. It receives that amount, the current coupon id or null, and the site id.
                if (getAvailableCoupons() != null && getAvailableCoupons().size() > 0) {
                    SelectCouponActivity.start(this, noUseCouponPrice, usedCoupon != null ? usedCoupon.id : null, site.getId());
                }
                break;
            }
            case R.id.linear_detail:
                // The arrow rotation follows the detail pop: 0 while it is open, 180 while it is
                // closed. Tapping the dimmed background also closes it and removes that listener.
                if (detailPopHelper.isShowing()) {
                    binding.ivArrow.setRotation(180);
                    detailPopHelper.dismiss();
                } else {
                    binding.backgroundView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            binding.ivArrow.setRotation(180);
                            detailPopHelper.dismiss();
                            binding.backgroundView.setOnClickListener(null);
                        }
                    });
                    binding.ivArrow.setRotation(0);
                    detailPopHelper.show(packInfo.ticket_packs, packInfo.getSelectTimeMills(), usedCoupon);
                }
                break;
            case R.id.btn_order:
                String name = binding.etPickManName.getText().toString();
                String idCard = binding.etIdCard.getText().toString();
                String phone = binding.etPhoneNumber.getText().toString();
                // noUseCouponPrice is the amount before any coupon. Checks run in order,
                // and only the first failure is toasted.
                if (noUseCouponPrice == 0) {
                    toast(R.string.please_add_count);
                    break;
                }
                if (StringUtils.isEmpty(name)) {
                    toast(R.string.please_input_sth, getString(R.string.name));
                    break;
                }
                if (StringUtils.isEmpty(idCard) || !RegexUtils.isIDCard18(idCard)) {
                    toast(R.string.sth_un_valid, getString(R.string.id_card));
                    break;
                }
                if (StringUtils.isEmpty(phone) || !RegexUtils.isMobileSimple(phone)) {
                    toast(R.string.sth_un_valid, getString(R.string.phone_number));
                    break;
                }
                // Built fresh from the validated fields, so an edited field is what gets submitted
                // and saved as the default contact.
                currentContract = new Contract();
                currentContract.idCard = idCard;
                currentContract.name=name;
                currentContract.phone=phone;
                createOrder();
                break;
            default:
                break;
        }
    }

    /**
     * May be called from a network callback thread, so the field and view updates are posted to
     * the UI thread.
     */
    public void setContract(final Contract contract) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                currentContract = contract;
                binding.etIdCard.setText(contract.idCard);
                binding.etPhoneNumber.setText(contract.phone);
                binding.etPickManName.setText(contract.name);
            }
        });

    }

    private void createOrder() {
        CreateOrderRequest request = new CreateOrderRequest();
        request.contact_name = currentContract.name;
        request.id_number = currentContract.idCard;
        request.contact_phone = currentContract.phone;
        // The contact is saved as the default before the request is sent, so it is kept even if
        // the order fails.
        ContractUtil.getInstance().saveDefaultContract(currentContract);
        if (usedCoupon != null)
            request.snapshot_id = usedCoupon.id;
        request.pack_info_id = packInfo.id;
        request.valid_date = FormatUtil.formatTimeInPattern(packInfo.getSelectTimeMills(), "yyyy-MM-dd");
        List<CreateOrderRequest.TicketInfo> tickets = new ArrayList<>();
        // Only tickets with a positive count are sent, each with the ticket_id of its price entry
        // for the selected day. Example: counts 2, 0 and 1 give two TicketInfo entries.
        for (Ticket ticket : packInfo.ticket_packs) {
            if (ticket.getCount() > 0) {
                CreateOrderRequest.TicketInfo ticketInfo = new CreateOrderRequest.TicketInfo(DataBindingUtil.getCurrentDayPriceObject(ticket.getPrice_list(), packInfo.getSelectTimeMills()).ticket_id, ticket.getCount());
                tickets.add(ticketInfo);
            }
        }
        request.ticket_info = tickets;
        showProgressBar();

        APIUtil.getInstance().createOrder(APIEvent.API_EVENT_CHANNEL_CREATE_ORDER, getClass().getName(), request);
    }

    @Override
    public void onAPIEventReceived(final APIEvent apiEvent) {
        // Events tagged with another class name are ignored, including their progress-bar
        // handling.
        if (!getClass().getName().equals(apiEvent.getSource())) return;
        if (apiEvent.getChannel() == APIEvent.API_EVENT_CHANNEL_CREATE_ORDER) {
            if (apiEvent.isSuccessful()) {
                final OrderResponse response = (OrderResponse) apiEvent.getResponseBody();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressBar();
                        PayActivity.start(CommitOrderActivity.this, site, packInfo, response.order.id,usedCoupon);
                    }
                });
                // Coupons are fetched again after the order succeeds, and their arrival recomputes
                // the best-fit coupon and the total.
                requestCoupon();
            } else {
                handleAPIFailure(apiEvent);
                hideProgressBar();
            }
        } else if (apiEvent.getChannel() == APIEvent.API_EVENT_CHANNEL_GET_USER_COUPONS) {
            if (apiEvent.isSuccessful()) {
                hideProgressBar();
                CouponResponse couponResponse = (CouponResponse) apiEvent.getResponseBody();
                // The coupon store is refreshed and its ticket subset is taken first; then the UI
                // thread picks the coupon before redrawing the total, because the total subtracts
                // usedCoupon's discount.
                CouponUtil.getAvailableInstance().clearAndAll(couponResponse.available_coupons);
                availableCoupons = CouponUtil.getAvailableInstance().getAvailableTicketCoupons();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        calculateBestFitCoupon();
                        countTotalPrice();
                    }
                });
            } else {
                hideProgressBar();
                handleAPIFailure(apiEvent);
            }
        } else if (apiEvent.getChannel() == APIEvent.API_EVENT_CHANNEL_GET_ALL_CONTRACTS) {
            if (apiEvent.isSuccessful()) {
                GetContractsResponse response = (GetContractsResponse) apiEvent.getResponseBody();
                // After the store is refreshed, its first contact fills the form. A failed contact
                // request is ignored without any message.
                ContractUtil.getInstance().clearAndAll(response.user_contacts);
                if (response.user_contacts != null && response.user_contacts.size() > 0)
                    setContract(ContractUtil.getInstance().getAll().get(0));
            }
        }
    }

    private void renderCoupon() {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the current packInfo and site so that init and onRestoreInstanceState can rebuild
        // from them.
        outState.putParcelable("packInfo", packInfo);
        outState.putParcelable("site", site);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        packInfo = savedInstanceState.getParcelable("packInfo");
        site = savedInstanceState.getParcelable("site");
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onMainEventReceived(MainEvent mainEvent) {
        // Leaves this screen once payment succeeds.
        if (mainEvent.getChannel() == MainEvent.MAIN_EVENT_PAY_SUCCESS)
            finish();
    }
}
