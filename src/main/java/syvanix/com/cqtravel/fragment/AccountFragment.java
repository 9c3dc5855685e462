/*
 * Shows the account tab. It shows either a login button or the current user's header, buttons to
 * the account screens, four order-status badges and a coupon dot. onCreateView wires the clicks,
 * renders the user and, when logged in, requests all orders. The reply arrives on a background
 * thread, is stored in OrderUtil, and renderBadges is then posted to the UI thread. Badges are
 * also redrawn on onResume and on MainEvent UPDATE. The shared `badgeViews` array is built lazily
 * by renderUser and must exist before renderBadges or hideAllBadgeView run.
 */
package syvanix.com.cqtravel.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allenliu.badgeview.BadgeFactory;
import com.allenliu.badgeview.BadgeView;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.AccountActivity;
import syvanix.com.cqtravel.activity.ComplaintHistoryActivity;
import syvanix.com.cqtravel.activity.CustomerServiceActivity;
import syvanix.com.cqtravel.activity.FavoriteSitesActivity;
import syvanix.com.cqtravel.activity.LoginActivity;
import syvanix.com.cqtravel.activity.MyCouponActivity;
import syvanix.com.cqtravel.activity.MyItinerary2Activity;
import syvanix.com.cqtravel.activity.MyOrderActivity;
import syvanix.com.cqtravel.activity.SettingActivity;
import syvanix.com.cqtravel.databinding.FragmentAccountBinding;
import syvanix.com.cqtravel.event.APIEvent;
import syvanix.com.cqtravel.event.MainEvent;
import syvanix.com.cqtravel.model.Coupon;
import syvanix.com.cqtravel.model.Order;
import syvanix.com.cqtravel.network.GetAllOrderResponse;
import syvanix.com.cqtravel.utility.APIUtil;
import syvanix.com.cqtravel.utility.CouponUtil;
import syvanix.com.cqtravel.utility.DataUtil;
import syvanix.com.cqtravel.utility.OrderUtil;
import syvanix.com.cqtravel.utility.UserUtil;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link AccountFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AccountFragment extends BaseFragment implements View.OnClickListener {
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private FragmentAccountBinding binding;
    /**
     * Index 0 is pending, 1 dealing, 2 paid and 3 refunding orders, matching renderBadges. The
     * array stays null until renderUser runs while an activity is attached.
     */
    private BadgeView[] badgeViews;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment AccountFragment.
     */
    public static AccountFragment newInstance(String param1, String param2) {
        AccountFragment fragment = new AccountFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    public AccountFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account, container, false);
        // A fresh binding was just inflated, and old badges are bound to the old icon views.
        // Clearing the array makes renderUser build new badges for this layout.
        badgeViews = null;
        binding.onBoardingButton.setOnClickListener(this);
        binding.likedListButton.setOnClickListener(this);
        binding.complaintListButton.setOnClickListener(this);
        binding.settingsButton.setOnClickListener(this);
        binding.myItineraryButton.setOnClickListener(this);
        binding.accountButton.setOnClickListener(this);
        binding.layoutOrder.linear1.setOnClickListener(this);
        binding.layoutOrder.linear2.setOnClickListener(this);
        binding.myCouponButton.setOnClickListener(this);
        binding.layoutOrder.linear3.setOnClickListener(this);
        binding.layoutOrder.linear4.setOnClickListener(this);
        binding.tvAllOrder.setOnClickListener(this);
        binding.chatFAB.setOnClickListener(this);

        // renderUser runs first so the badges exist before any order reply can call renderBadges.
        renderUser();
        // Orders are fetched only for a logged-in user. The result comes back through
        // onAPIEventReceived.
        if (UserUtil.isLogin()){
            getAllOrders();
        }
        return binding.getRoot();
    }
    private void renderUser() {
        binding.setUser(DataUtil.getInstance().getCurrentUser());
        // Exactly one of the login button and the account layout is visible, depending on whether
        // a current user exists.
        binding.onBoardingButton.setVisibility(DataUtil.getInstance().getCurrentUser() == null ? View.VISIBLE : View.GONE);
        binding.accountLayout.setVisibility(DataUtil.getInstance().getCurrentUser() != null ? View.VISIBLE : View.GONE);

        // BadgeFactory needs the activity. The four badges are built and bound once per view
        // and reused by later renderUser calls.
        if (getActivity() != null && badgeViews == null){
            badgeViews = new BadgeView[4];
            badgeViews[0] = createBadgeView(binding.layoutOrder.ivPay);
            badgeViews[1] = createBadgeView(binding.layoutOrder.ivDeal);
            badgeViews[2] = createBadgeView(binding.layoutOrder.ivPaid);
            badgeViews[3] = createBadgeView(binding.layoutOrder.ivRefund);
            hideAllBadgeView();
        }
    }

    /**
     * Builds a badge with placeholder text "1" and the red background, attached to the given order
     * icon. Real counts are set later by showBadgeView.
     */
    private BadgeView createBadgeView(View bindView) {
        return BadgeFactory.create(getActivity())
                .setBadgeCount("1")
                .setShape(1)
                .setWidth(16)
                .setHeight(16)
                .setSpace(6, 6)
                .setTextColor(Color.WHITE)
                .setBadgeBackground(ContextCompat.getColor(getContext(), R.color.pastel_red))
                .setTextSize(11)
                .bind(bindView);
    }

    /**
     * Hides a badge by zeroing its background and text colours instead of removing it, so
     * showBadgeView can reuse the same BadgeView objects. Requires `badgeViews` to be non-null.
     */
    private void hideAllBadgeView(){
        for (BadgeView badgeView : badgeViews) {
            badgeView.setBadgeBackground(0);
            badgeView.setTextColor(0);
        }
    }

    /**
     * Restores the colours hidden by hideAllBadgeView, then sets the text. A count below 10 is
     * shown as the number and 10 or more as "···"; for example, 3 orders shows "3" and 12 shows
     * "···".
     */
    private void showBadgeView(BadgeView badgeView, int count){
        badgeView.setTextColor(Color.WHITE);
        badgeView.setBadgeBackground(ContextCompat.getColor(getContext(), R.color.pastel_red));
        if (count < 10){
            badgeView.setBadgeCount(count);
        }else {
            badgeView.setBadgeCount("···");
        }

    }
    @Override
    public void onMainEventReceived(MainEvent mainEvent) {
        // Subscribed on the main thread by BaseFragment, so views can be updated here directly.
        switch (mainEvent.getChannel()) {
            case MainEvent.MAIN_EVENT_CHANNEL_CURRENT_USER_UPDATED:
                renderUser();
                break;
            case MainEvent.MAIN_EVENT_UPDATE:
                renderBadges();
                break;
            default:
                break;
        }
    }

    @Override
    public void onAPIEventReceived(APIEvent apiEvent) {
        // Only replies whose source equals this class name, the name getAllOrders sends, are
        // handled. Other API events on the bus fall through untouched.
        if (getClass().getName().equals(apiEvent.getSource())) {
            if (apiEvent.isSuccessful()){
                switch (apiEvent.getChannel()) {
                    case APIEvent.API_EVENT_CHANNEL_GET_ALL_ORDERS:
                        // hideProgressBar posts itself to the UI thread, so it can be called from
                        // this background callback.
                        hideProgressBar();
                        GetAllOrderResponse response = (GetAllOrderResponse) apiEvent.getResponseBody();
                        // Replaces the cached order lists in OrderUtil with the response. This
                        // runs on a background thread because BaseFragment subscribes to APIEvent
                        // with ThreadMode.BACKGROUND, hence renderBadges is posted via
                        // runOnUiThread.
                        OrderUtil.getInstance().clearAndAll(response.orders);
                        // When the fragment is detached nothing is redrawn now, but the cache is
                        // already updated, so the next onResume shows the new counts.
                        if (getActivity() != null){
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    renderBadges();
                                }
                            });

                        }
                        break;
                }
            }else {
                // Shows the failure toast, or signs out on a 401, then closes the loading dialog.
                handleAPIFailure(apiEvent);
                hideProgressBar();
            }
        }
    }

    /**
     * Redraws all badges from OrderUtil's cached lists. Depends on `badgeViews` having been built
     * by renderUser.
     */
    private void renderBadges() {

        // Everything is hidden first so that a category whose list became empty loses its old
        // badge. For example, with 2 pending orders and the other lists empty, only badgeViews[0]
        // ends up visible, showing "2".
        hideAllBadgeView();

        OrderUtil orderUtil = OrderUtil.getInstance();
        List<Order> orders = orderUtil.getPendingOrders();
        if (orders != null && orders.size() > 0){
            showBadgeView(badgeViews[0], orders.size());
        }
        orders = orderUtil.getDealingOrders();
        if (orders != null && orders.size() > 0){
            showBadgeView(badgeViews[1], orders.size());
        }
        orders = orderUtil.getPaidOrders();
        if (orders != null && orders.size() > 0){
            showBadgeView(badgeViews[2], orders.size());
        }
        orders = orderUtil.getRefundingOrders();
        if (orders != null && orders.size() > 0){
            showBadgeView(badgeViews[3], orders.size());
        }

        // The coupon dot has no count: it is visible whenever at least one available or
        // later-available ticket coupon exists.
        List<Coupon> coupons = CouponUtil.getAvailableInstance().getAvailableAndAvailableLaterTicketCoupons();
        if (coupons != null && coupons.size() > 0){
            binding.ivCouponDot.setVisibility(View.VISIBLE);
        }else {
            binding.ivCouponDot.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // renderUser must come before renderBadges because it is what creates the badge views
        // after a new layout.
        renderUser();
        renderBadges();
    }

    private void getAllOrders() {
        showProgressBar();
        // The class name passed as source is what onAPIEventReceived later matches to accept the
        // reply.
        APIUtil.getInstance().getAllOrders(APIEvent.API_EVENT_CHANNEL_GET_ALL_ORDERS, getClass().getName());
    }


    @Override
    public void onClick(View v) {
        // Every button except the login button requires a logged-in user. Without one, a login
        // dialog is shown and nothing else opens.
        if (v.getId() != R.id.onBoardingButton){
            if (!UserUtil.isLogin()){
                UserUtil.showLoginDialog(getActivity());
                return;
            }
        }
        switch (v.getId()) {
            case R.id.chatFAB:
                CustomerServiceActivity.start(getContext());
                break;
            case R.id.onBoardingButton:
                Intent loginIntent = new Intent(getContext(), LoginActivity.class);
                startActivity(loginIntent);
                break;
            case R.id.accountButton:
                if (DataUtil.getInstance().getCurrentUser() != null) {
                    Intent accountIntent = new Intent(getContext(), AccountActivity.class);
                    startActivity(accountIntent);
                }
                break;
            case R.id.tv_all_order:
                // The all-orders button passes 0. The four status buttons below pass 1, 3, 2 and
                // 4, so the numbers do not follow the linear1 to linear4 order.
                MyOrderActivity.start(getActivity(), 0);
                break;
            case R.id.myItineraryButton:
                startActivity(new Intent(getContext(), MyItinerary2Activity.class));
                break;
            case R.id.myCouponButton:
                MyCouponActivity.start(getActivity());
                break;
            case R.id.likedListButton:
                Intent intent = new Intent(getContext(), FavoriteSitesActivity.class);
                startActivity(intent);
                break;
            case R.id.complaintListButton:
                Intent complaintIntent = new Intent(getContext(), ComplaintHistoryActivity.class);
                startActivity(complaintIntent);
                break;
            case R.id.settingsButton:
                Intent settingIntent = new Intent(getContext(), SettingActivity.class);
                startActivity(settingIntent);
                break;
            case R.id.linear1:
                MyOrderActivity.start(getActivity(), 1);
                break;
            case R.id.linear2:
                MyOrderActivity.start(getActivity(), 3);
                break;
            case R.id.linear3:
                MyOrderActivity.start(getActivity(), 2);
                break;
            case R.id.linear4:
                MyOrderActivity.start(getActivity(), 4);
                break;
        }
    }
}
