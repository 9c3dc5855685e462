package syvanix.com.cqtravel.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.HomeActivity;
import syvanix.com.cqtravel.activity.MyOrderActivity;
import syvanix.com.cqtravel.adapter.ViewPagerFragmentAdapter;
import syvanix.com.cqtravel.model.Order;
import syvanix.com.cqtravel.adapter.OrderAdapter;

/**
 * The buyer's orders (one whose payment window ran out, a paid one, one being refunded and
 * an unpaid one) under the status tabs; the first tab still gets its replies after the user pages
 * to the last tab and back; the closed order is deleted.
 */
public class MyOrdersJobTest extends OrderJobBase {

    @Test
    public void showsOrdersByStatusAndDeletesAClosedOne() {
        signIn();
        int closed = orderRides(1);
        server.passTime(31);
        int paid = orderRides(2);
        payOnServer(paid);
        int refunding = orderRides(3);
        payOnServer(refunding);
        api("POST", "orders/" + refunding + "/refund", "{\"order\":{\"refund_description\":\"行程有变\"}}");
        int pending = orderRides(4);

        HomeActivity home = startHome();
        click(home, R.id.menuButton);
        click(home, R.id.siteListButton);
        MyOrderActivity orders = next(home, MyOrderActivity.class);
        ViewPager pager = orders.findViewById(R.id.viewPager);
        waitFor(() -> ids(pager, 0).size() == 4);
        assertEquals(ids(pager, 0).toString(), asList(pending, refunding, paid, closed), ids(pager, 0));
        waitFor(() -> asList(pending).equals(ids(pager, 1)) && asList(paid).equals(ids(pager, 2)));
        assertEquals(asList(), ids(pager, 3));

        TabLayout tabs = orders.findViewById(R.id.tabs);
        // Paging to the last tab drops the first one's view (three pages are kept either side).
        tabs.getTabAt(4).select();
        settle(pager);
        waitFor(() -> asList(refunding).equals(ids(pager, 4)));
        assertEquals(null, page(pager, 0));
        tabs.getTabAt(0).select();
        settle(pager);
        waitFor(() -> ids(pager, 0).size() == 4);

        RecyclerView list = page(pager, 0).findViewById(R.id.recyclerView);
        tap(row(list, 3).findViewById(R.id.btnViewDetail));
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(confirm.findViewById(R.id.btn_positive));
        waitFor(() -> ids(pager, 0).size() == 3);
        JsonArray left = api("GET", "orders", null).getAsJsonArray("orders");
        assertEquals(3, left.size());
        for (int i = 0; i < left.size(); i++) assertTrue(left.get(i).getAsJsonObject().get("id").getAsInt() != closed);
    }

    /** Lets the pager's scroll to the page run its course (frames are drawn by nothing here). */
    private static void settle(ViewPager pager) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pager.computeScroll();
        pager.computeScroll();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static View page(ViewPager pager, int tab) {
        return ((ViewPagerFragmentAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    /** The ids of the orders the tab shows, or an empty list while its view is not there. */
    private static List<Integer> ids(ViewPager pager, int tab) {
        List<Integer> out = new ArrayList<>();
        View page = page(pager, tab);
        if (page == null) return out;
        RecyclerView list = page.findViewById(R.id.recyclerView);
        if (list.getAdapter() instanceof OrderAdapter) {
            for (Order order : ((OrderAdapter) list.getAdapter()).getData()) out.add(order.id);
        }
        return out;
    }

    private static List<Integer> asList(Integer... ids) {
        return java.util.Arrays.asList(ids);
    }
}
