package syvanix.com.cqtravel.order;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import syvanix.com.cqtravel.AppTestBase;
import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.CommitOrderActivity;
import syvanix.com.cqtravel.activity.SiteDetailActivity;
import syvanix.com.cqtravel.activity.TicketOrderActivity;
import syvanix.com.cqtravel.model.User;

/**
 * Helpers for the ticket and order jobs: the buyer signs in, and the server is set up or read
 * over its own API with the buyer's token, as another device of the same user would.
 */
abstract class OrderJobBase extends AppTestBase {
    static final String PHONE = "13912345678";
    static final String ID_CARD = "500103199001011234";

    static {
        // The app is used in Chongqing; its dates and the server's must fall on the same days.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    static User user;

    /** Site videos (the cable car has one) play under Robolectric only with media info. */
    @Before
    public void knowAllMedia() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    static User signIn() {
        user = logIn(PHONE);
        return user;
    }

    /** A call to the server as the signed-in buyer; the reply's JSON, or null for an empty one. */
    static JsonObject api(String method, String path, String json) {
        return api(user, method, path, json);
    }

    /** Claims a coupon of the catalogue (seed.json) for the buyer; returns the snapshot id the app orders with. */
    static int claimCoupon(int couponId) {
        return api("POST", "coupons/" + couponId + "/add_coupon", null).getAsJsonObject("coupon_snapshot").get("id").getAsInt();
    }

    static LocalDate serverToday() {
        return LocalDate.now(ZoneId.of("Asia/Shanghai"));
    }

    /** Orders single rides on the Yangtze cable car (pack 1, ticket 11, 20 yuan each, priced every day) for today. */
    static int orderRides(int count) {
        return api("POST", "orders", "{\"order\":{\"contact_name\":\"张三\",\"contact_phone\":\"13912345678\",\"id_number\":\"" + ID_CARD
                + "\",\"valid_date\":\"" + serverToday() + "\",\"pack_info_id\":1,\"ticket_info\":[{\"ticket_id\":11,\"ticket_count\":" + count + "}]}}")
                .getAsJsonObject("order").get("id").getAsInt();
    }

    /** Pays an order on another device: the charge, then the confirmation. */
    static void payOnServer(int orderId) {
        api("POST", "orders/" + orderId + "/make_payment", "{\"order\":{\"channel\":\"alipay\"}}");
        api("POST", "orders/" + orderId + "/payment_succeed.json", null);
    }

    static JsonObject serverOrder(int orderId) {
        return api("GET", "orders/" + orderId + ".json", null).getAsJsonObject("order");
    }

    static String status(int orderId) {
        return serverOrder(orderId).get("charge_status").getAsString();
    }

    /** The site's page on its ticket tab, with the first pack opened to show its tickets. */
    static SiteDetailActivity ticketTab(int siteId) {
        SiteDetailActivity detail = start(SiteDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SiteDetailActivity.class).putExtra(SiteDetailActivity.SITE_ID, siteId));
        RecyclerView tickets = detail.findViewById(R.id.recyclerViewTicket);
        waitFor(() -> tickets.getAdapter() != null);
        click(detail, R.id.linear_ticket);
        tap(row(tickets, 0));
        return detail;
    }

    /**
     * The order form for cable-car single rides, reached as a user does: the site's ticket tab,
     * the first ticket's order button, the count, then order.
     */
    static CommitOrderActivity commitForm(int rides) {
        SiteDetailActivity detail = ticketTab(3);
        RecyclerView tickets = detail.findViewById(R.id.recyclerViewTicket);
        tap(row(tickets, 1).findViewById(R.id.btn_order));
        TicketOrderActivity ticketOrder = next(detail, TicketOrderActivity.class);
        RecyclerView counts = ticketOrder.findViewById(R.id.recyclerViewBuyCount);
        waitFor(() -> counts.getAdapter() != null);
        for (int i = 1; i < rides; i++) tap(row(counts, 0).findViewById(R.id.btn_plus));
        click(ticketOrder, R.id.btn_order);
        return next(ticketOrder, CommitOrderActivity.class);
    }

    static String price(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_price)).getText().toString();
    }

    static void fillHolder(CommitOrderActivity commit) {
        type(commit, R.id.et_pick_man_name, "张三");
        type(commit, R.id.et_id_card, ID_CARD);
        type(commit, R.id.et_phone_number, PHONE);
    }

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Like next(), but the screens it opens are destroyed once they finish (destroyFinished), as
     * the system does: a finished screen then stops taking replies meant for its successor.
     */
    static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        assertTrue("started " + intent.getComponent(), intent.getComponent().getClassName().equals(type.getName()));
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    static void destroyFinished() {
        for (ActivityController<?> controller : opened) {
            if (controller.get().isFinishing() && !controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        ShadowLooper.idleMainLooper();
    }

    /** Hands the finished child's result back to the screen that started it for one. */
    static void returnResult(Activity caller, Activity child) {
        assertTrue(child.isFinishing());
        Shadows.shadowOf(caller).receiveResult(child.getIntent(), Shadows.shadowOf(child).getResultCode(), Shadows.shadowOf(child).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    static void tap(View view) {
        assertTrue("not clickable: " + view, view.performClick());
        ShadowLooper.idleMainLooper();
    }

    /** The row view at the adapter position, laid out. */
    static View row(RecyclerView list, int position) {
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, holder != null);
        return holder.itemView;
    }

    static PopupWindow latestPopup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
