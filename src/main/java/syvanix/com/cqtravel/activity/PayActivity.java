/*
 * Takes the payment for an order that already exists: the user picks Alipay or WeChat from a
 * two-row list, the server returns a Ping++ charge, and Pingpp.createPayment opens the payment
 * app. The payment result comes back in onActivityResult, and a success is confirmed to the
 * server. That confirmation, a failed payment or a failed follow-up request each end in goDetail,
 * which opens the order detail and closes this screen. Every request carries this class name as
 * its source, and onAPIEventReceived drops events with any other source. The fee breakdown is
 * built once into linearFeeDetail and is opened or closed by tapping linear_pay.
 */
package syvanix.com.cqtravel.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pingplusplus.android.Pingpp;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.adapter.DataBindingAdapter;
import syvanix.com.cqtravel.databinding.ActivityPayBinding;
import syvanix.com.cqtravel.databinding.RecyclerviewPayBinding;
import syvanix.com.cqtravel.databinding.RecyclerviewPayTicketDetailBinding;
import syvanix.com.cqtravel.event.APIEvent;
import syvanix.com.cqtravel.model.Coupon;
import syvanix.com.cqtravel.model.Order;
import syvanix.com.cqtravel.model.PackInfo;
import syvanix.com.cqtravel.model.Site;
import syvanix.com.cqtravel.model.Ticket;
import syvanix.com.cqtravel.network.OrderResponse;
import syvanix.com.cqtravel.utility.APIUtil;
import syvanix.com.cqtravel.utility.FormatUtil;
import syvanix.com.cqtravel.utility.ReuseUtil;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

public class PayActivity extends BaseTicketActivity {

    private ActivityPayBinding binding;
    private Site site;
    /**
     * Ping++ channel sent with the charge request: "alipay" for row 0 and "wx" for any other row.
     * It is null until a row is tapped, and getCharge is called only from the tap handler, so it
     * is always set before a charge request.
     */
    private String currentChanel;
    /**
     * Number of delayed order re-queries made on the payment-update channel; it is capped at 3 and
     * reset to 0 in goDetail.
     */
    private int verifyTime = 0;
    private Integer orderId;
    /**
     * Full height of linearFee, measured once after layout in addDetails and then used as the
     * target for the expand and shrink animations.
     */
    private int detailHeight;
    /**
     * Created in init with the no-argument constructor, so it is bound to the looper of the thread
     * running init, and requestPayResult's delayed runnables run there.
     */
    private Handler handler;
    /**
     * Delay in milliseconds before each re-query in requestPayResult; with at most 3 re-queries,
     * polling waits about 6 seconds in total, plus network time.
     */
    private long PAUSE_TIME = 2000; // 延时 时间

    /**
     * Only the order id travels here, so the order must already exist on the server. usedCoupon
     * may be null, but a null site, packInfo or orderId makes init close the screen at once.
     */
    public static void start(Context context, Site site, PackInfo packInfo, Integer orderId, Coupon usedCoupon) {
        Intent starter = new Intent(context, PayActivity.class);
        starter.putExtra("site", site);
        starter.putExtra("packInfo", packInfo);
        starter.putExtra("orderId", orderId);
        starter.putExtra("coupon", usedCoupon);
        context.startActivity(starter);
    }

    @Override
    void init(@Nullable Bundle savedInstanceState) {
        // A fresh launch reads the Intent extras, while a recreated activity reads the keys
        // written by onSaveInstanceState; those keys match the extra names.
        if (savedInstanceState == null) {
            site = getIntent().getParcelableExtra("site");
            packInfo = getIntent().getParcelableExtra("packInfo");
            orderId = (Integer) getIntent().getSerializableExtra("orderId");
            usedCoupon = getIntent().getParcelableExtra("coupon");
        } else {
            site = savedInstanceState.getParcelable("site");
            packInfo = savedInstanceState.getParcelable("packInfo");
            orderId = (Integer) savedInstanceState.getSerializable("orderId");
            usedCoupon = savedInstanceState.getParcelable("coupon");
        }

        // The price breakdown and the charge request cannot be built without these three values,
        // so the screen closes before any view setup runs; a missing coupon is allowed.
        if (site == null || packInfo == null || orderId == null) {
            finish();
            return;
        }

        handler = new Handler();

        initPayRecyclerView();

        initView();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        outState.putParcelable("site", site);
        outState.putParcelable("packInfo", packInfo);

        // orderId is a boxed Integer, so it is stored as a Serializable and cast back to Integer
        // when read.
        outState.putSerializable("orderId", orderId);

        // The coupon is optional; when it was never stored, getParcelable returns null on restore,
        // which matches the no-coupon case.
        if (usedCoupon != null) {
            outState.putParcelable("coupon", usedCoupon);
        }

        super.onSaveInstanceState(outState);

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {

        // Reads the same keys that init reads on recreation, so both restore paths leave identical
        // state.
        site = savedInstanceState.getParcelable("site");
        packInfo = savedInstanceState.getParcelable("packInfo");
        orderId = (Integer) savedInstanceState.getSerializable("orderId");
        usedCoupon = savedInstanceState.getParcelable("coupon");

        super.onRestoreInstanceState(savedInstanceState);

    }

    @Override
    int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    Toolbar getToolBar() {
        return binding.toolbar;
    }

    @Override
    String getActivityTitle() {
        return getString(R.string.pay);
    }

    @Override
    void setBindingLayout(ViewDataBinding bindingLayout) {
        binding = (ActivityPayBinding) bindingLayout;
    }

    private void initView() {
        binding.setSite(site);
        binding.setPackInfo(packInfo);

        addDetails();

        countTotalPrice();
    }

    private void initPayRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Each row is a map with the keys img (drawable id), text (label) and isCheck (whether the
        // tick shows); PayAdapter.convert casts all three, so every row must carry them.
        List<HashMap<String, Object>> list = new ArrayList<>();
        HashMap<String, Object> zhifubao = new HashMap<>();
        zhifubao.put("img", R.drawable.ic_alipay);
        zhifubao.put("text", getString(R.string.ali_pay));
        zhifubao.put("isCheck", false);

        HashMap<String, Object> wechat = new HashMap<>();
        wechat.put("img", R.drawable.ic_wechat);
        wechat.put("text", getString(R.string.wechat_pay));
        wechat.put("isCheck", false);

        // Order matters: the click handler maps position 0 to Alipay and any other position to
        // WeChat.
        list.add(zhifubao);
        list.add(wechat);

        PayAdapter adapter = new PayAdapter(list);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every row is cleared, then only the tapped row is checked, and
                // the whole list is redrawn so the previous tick disappears.
                for (HashMap<String, Object> map : list) {
                    map.put("isCheck", false);
                }
                list.get(position).put("isCheck", true);
                adapter.notifyDataSetChanged();
                if (position == 0) {
                    currentChanel = "alipay";
                } else {
                    currentChanel = "wx";
                }
                // Every tap requests a new charge at once, so tapping a row again or switching
                // rows sends another request for the same order.
                getCharge();
            }
        });

        binding.recyclerView.setAdapter(adapter);
    }

    private void getCharge() {
        setProgressBarCanceled(false);
        showProgressBar();
        // The reply arrives in onAPIEventReceived on the GET_CHARGE channel, and that branch hides
        // this progress bar in both outcomes.
        APIUtil.getInstance().getCharge(APIEvent.API_EVENT_CHANNEL_GET_CHARGE, getClass().getName(), orderId, currentChanel);
    }

    @Override
    public void onAPIEventReceived(APIEvent event) {
        // Only events whose source is this class name, the tag sent with every request here, are
        // handled.
        if (!getClass().getName().equals(event.getSource())) {
            return;
        }
        // This block runs for every channel from this screen, including 30. Any failed event here,
        // except on channel 30, ends at the order detail.
        if (event.isSuccessful()) {
            // Success on this channel means paymentUpdate accepted the confirmation sent by
            // confirmPayResultToServer.
            if (event.getChannel() == APIEvent.API_EVENT_CHANNEL_PAY_SUCCEED) {
                // The payment is confirmed: screens waiting on MainEvent 13 close before the detail opens.
                sendPaySuccessEvent();
                goDetail();
            } else if (event.getChannel() == APIEvent.API_EVENT_CHANNEL_PAYMENT_UPDATE) {
                // A payment-update reply carries the order, and its charge_status decides whether
                // polling stops.
                Order order = ((OrderResponse) event.getResponseBody()).order;
                // Worked case: when shouldJumpOrderDetail returns false and verifyTime is 0,
                // verifyTime becomes 1 and the order is polled again after PAUSE_TIME. The fourth
                // such reply finds verifyTime at 3 and opens the detail anyway, so there are at
                // most 3 re-queries.
                if (ReuseUtil.shouldJumpOrderDetail(order.charge_status)) {
                    hideProgressBar();
                    goDetail();
                }else if (verifyTime < 3) {
                    verifyTime++;
                    requestPayResult();
                } else {
                    hideProgressBar();
                    goDetail();
                }
            }
        } else if (event.getChannel() != APIEvent.API_EVENT_CHANNEL_GET_CHARGE) {
            handleAPIFailure(event);
            hideProgressBar();
            goDetail();
        }

        // Runs after the block above because that block does nothing for this channel on success
        // and skips it on failure.
        if (event.getChannel() == APIEvent.API_EVENT_CHANNEL_GET_CHARGE) {

            if (event.isSuccessful()) {
                // The ResponseBody is read inside the runnable. string() consumes the body and may
                // throw IOException; in that case the exception is only printed, the progress bar
                // stays hidden and no payment starts.
                final ResponseBody response = (ResponseBody) event.getResponseBody();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressBar();
                        try {
                            String str = response.string();
                            // The reply is parsed as a JSON object, and only the JSON text of its
                            // charge member is handed to Pingpp.createPayment, whose result
                            // returns through onActivityResult.
                            JsonParser jsonParser = new JsonParser();
                            JsonObject obj = jsonParser.parse(str).getAsJsonObject(); // 序列化服务器返回的通道对象
                            // 调用 Pingpp 的 createPayment 方法拉取支付
                            Pingpp.createPayment(PayActivity.this, obj.get("charge").toString());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                handleAPIFailure(event);
                hideProgressBar();
            }
        }
    }

    /**
     * Posted with runOnUiThread because event handlers call it. The order detail opens for the
     * same orderId and this screen finishes, so Back does not return to payment; verifyTime is
     * reset to 0 as well.
     */
    private void goDetail() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                verifyTime = 0;
                OrderDetailActivity.start(PayActivity.this, orderId);
                finish();
            }
        });
    }

    private void addDetails() {
        // Rows are built only when the pack has tickets; without tickets, no ticket or coupon row
        // is added, but the height measurement below still runs.
        if (packInfo.ticket_packs != null && packInfo.ticket_packs.size() > 0) {
            for (Ticket ticket : packInfo.ticket_packs) {
                // A ticket with a count of zero was not ordered and gets no row.
                if (ticket.getCount() > 0) {
                    RecyclerviewPayTicketDetailBinding itemBinding =
                            (RecyclerviewPayTicketDetailBinding) DataBindingUtil.inflate(
                                    getLayoutInflater(),
                                    R.layout.recyclerview_pay_ticket_detail,
                                    binding.linearFeeDetail,
                                    false);
                    itemBinding.tvName.setText(String.format("%s%s", packInfo.name, ticket.getName()));

                    //获取当前日期的价格，判断是否存在票价价格密度

                    if (ticket.getPrice_list() != null) {
                        // With a price list, the price for the selected day is shown; when
                        // getCurrentDayPrice returns null, tvCount keeps its layout default.
                        // Without a list, the ticket's single price is used.
                        Float currentDayPrice = syvanix.com.cqtravel.utility.DataBindingUtil.getCurrentDayPrice(ticket.getPrice_list(), packInfo.getSelectTimeMills());
                        if (currentDayPrice != null)
                            itemBinding.tvCount.setText(getString(R.string.order_details_price, syvanix.com.cqtravel.utility.DataBindingUtil.formatPriceInStr(currentDayPrice.floatValue()), ticket.getCount()));
                    } else {
                        itemBinding.tvCount.setText(getString(R.string.order_details_price, syvanix.com.cqtravel.utility.DataBindingUtil.formatPriceInStr(ticket.getPrice()), ticket.getCount()));
                    }

                    itemBinding.tvDetail.setText(MessageFormat.format("{0} {1} {2}", FormatUtil.formatTimeInDay(packInfo.getSelectTimeMills().longValue()), packInfo.name, ticket.getName()));
                    binding.linearFeeDetail.addView(itemBinding.getRoot());
                }
            }

            // The coupon row shows the discount as a negative amount and hides its detail line; it
            // sits inside the ticket check, so a pack without tickets shows no coupon row.
            if (usedCoupon != null) {
                RecyclerviewPayTicketDetailBinding itemBinding =
                        (RecyclerviewPayTicketDetailBinding) DataBindingUtil.inflate(
                                getLayoutInflater(),
                                R.layout.recyclerview_pay_ticket_detail,
                                binding.linearFeeDetail,
                                false);
                itemBinding.tvName.setText(String.format("%s", getString(R.string.coupon)));
                itemBinding.tvCount.setText(String.format("- ¥ %s", syvanix.com.cqtravel.utility.DataBindingUtil.formatPriceInStr(usedCoupon.discount)));
                itemBinding.tvDetail.setVisibility(View.GONE);
                binding.linearFeeDetail.addView(itemBinding.getRoot());
            }
        }

        // Posted so it runs after layout, when getHeight reports the height with all rows in
        // place; the panel is then collapsed to 0 and tagged false, and onClick reads that tag to
        // choose between expand and shrink.
        binding.linearFee.post(new Runnable() {
            @Override
            public void run() {
                detailHeight = binding.linearFee.getHeight();
                binding.linearFee.getLayoutParams().height = 0;
                binding.linearFee.setTag(false);
            }
        });
    }

    @Override
    RecyclerView getRecyclerViewBuyCount() {
        // This screen has no buy-count list, so it gives the base class null instead of a
        // RecyclerView.
        return null;
    }

    @Override
    TextView getTotalPriceTextView() {
        return binding.tvPrice;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_pay:
                // A null tag, seen before the post in addDetails has run, counts as collapsed, so
                // the first tap expands. The arrow rotation follows the state: 180 when open, 0
                // when closed.
                if (binding.linearFee.getTag() != null && (boolean) binding.linearFee.getTag()) {
                    binding.ivArrow.setRotation(0);
                    shrinkViewWithAnim(binding.linearFee, detailHeight);
                } else {
                    binding.ivArrow.setRotation(180);
                    expandViewWithAnim(binding.linearFee, detailHeight);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the Ping++ payment result is handled; null data or null extras leave the screen as
        // it is.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            LogUtils.e("ResultCode:" + resultCode);
            if (data != null && data.getExtras() != null) {
                String result = data.getExtras().getString("pay_result");
                // Only a pay_result of "success" is confirmed to the server; any other value goes
                // straight to the order detail.
                if ("success".equals(result)) {// 支付成功
                    confirmPayResultToServer();
                } else {// 支付失败
                    String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                    String extraMsg = data.getExtras().getString("extra_msg"); // 额外信息
                    goDetail();
                }
            }
        }
    }

    /**
     * Tells the server that the payment went through. The reply arrives on the PAY_SUCCEED
     * channel, where both success and failure end in goDetail, and failure also reports the error.
     */
    private void confirmPayResultToServer() {
        setProgressBarCanceled(false);
        showProgressBar();
        APIUtil.getInstance().paymentUpdate(APIEvent.API_EVENT_CHANNEL_PAY_SUCCEED, getClass().getName(), orderId);
    }

    /**
     * Waits PAUSE_TIME, then fetches the order again; the reply returns on the PAYMENT_UPDATE
     * channel, so each call is one more polling round counted by verifyTime.
     */
    private void requestPayResult() {
        setProgressBarCanceled(false);
        showProgressBar();
        handler.postDelayed(new Runnable(){
            public void run() {
                // PayActivity.this is needed here because getClass() inside the anonymous Runnable
                // would return the Runnable's class, and the reply would then be filtered out.
                APIUtil.getInstance().getOrderDetail(APIEvent.API_EVENT_CHANNEL_PAYMENT_UPDATE, PayActivity.this.getClass().getName(), orderId);
            }
        }, PAUSE_TIME);
    }

    /**
     * Draws one payment-channel row from its map: the icon from img, the label from text, and the
     * tick only while isCheck is true. INVISIBLE rather than GONE keeps the tick's space in every
     * row.
     */
    public class PayAdapter extends DataBindingAdapter<HashMap<String, Object>> {

        public PayAdapter(@Nullable List<HashMap<String, Object>> data) {
            super(R.layout.recyclerview_pay, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HashMap<String, Object> item) {
            RecyclerviewPayBinding binding = (RecyclerviewPayBinding) getBinding(helper);
            binding.iv.setImageResource((Integer) item.get("img"));
            binding.tv.setText(String.valueOf(item.get("text")));

            binding.checkbox.setVisibility((Boolean) (item.get("isCheck")) ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
