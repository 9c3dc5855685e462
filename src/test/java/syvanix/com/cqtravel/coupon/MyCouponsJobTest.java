/*
 * Checks the my-coupons screen for a user who already holds three claimed coupons. The coupons are
 * claimed at the test server first, and the screen is then reached from home through the menu and
 * profile. The waiting tab must list the two site coupons but not the hotel coupon, with a use-now
 * label on one and a temporarily-unavailable mark on the other, while the expired tab shows its
 * empty hint. Tapping the later coupon's label shows a dialog with its usable range. Tapping the
 * usable coupon opens its detail, whose button starts the site list.
 */
package syvanix.com.cqtravel.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Arrays;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import syvanix.com.cqtravel.AppTestBase;
import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.CouponDetailActivity;
import syvanix.com.cqtravel.activity.HomeActivity;
import syvanix.com.cqtravel.activity.MyCouponActivity;
import syvanix.com.cqtravel.activity.ProfileActivity;
import syvanix.com.cqtravel.activity.SiteListActivity;
import syvanix.com.cqtravel.model.User;

/** My coupons in two tabs, and a coupon's detail. */
public class MyCouponsJobTest extends AppTestBase {

    @Test
    public void myCouponsAndACouponsDetail() {
        User me = logIn("13800000031");
        // Held before: a hotel coupon (not listed with ticket coupons), a site coupon, and a site
        // coupon that becomes usable in five days.
        claim(me, 3);
        claim(me, 1);
        claim(me, 4);

        HomeActivity home = startHome();
        click(home, R.id.menuButton);
        click(home, R.id.profileButton);
        ProfileActivity profile = next(home, ProfileActivity.class);
        click(profile, R.id.myCouponButton);
        MyCouponActivity coupons = next(profile, MyCouponActivity.class);
        ViewPager pager = coupons.findViewById(R.id.viewPager);
        // The coupons arrive asynchronously; the first tab is ready once the usable site coupon's
        // title appears.
        waitFor(() -> withText(pager.getChildAt(0), "新人立减") != null);
        View waiting = pager.getChildAt(0);
        View expired = pager.getChildAt(1);
        // The tab strip's texts must be the waiting and expired labels, in that order.
        assertEquals(Arrays.asList(coupons.getString(R.string.wating_to_use), coupons.getString(R.string.order_expired)),
                texts(coupons.findViewById(R.id.tabs)));
        assertNull(withText(waiting, "酒店优惠"));
        // A coupon usable now labels its button with the use_immediately text.
        assertEquals(coupons.getString(R.string.use_immediately), ((android.widget.TextView) row(waiting, "新人立减").findViewById(R.id.tv_label)).getText().toString());
        View later = row(waiting, "假日特惠");
        assertNotNull(withText(later, coupons.getString(R.string.unavailable_temporary2)));
        // None of the claimed coupons has expired, so the second page shows only the empty hint.
        assertNotNull(withText(expired, coupons.getString(R.string.empty_coupon_hint)));

        // The later coupon's button tells from when it can be used.
        assertTrue(later.findViewById(R.id.tv_label).performClick());
        // The label tap opens a dialog, and ShadowDialog keeps the latest one shown.
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        String content = texts(hint.getWindow().getDecorView()).get(0);
        // The hint resource formatted with an empty argument gives the fixed text at the start;
        // the date range filled in after it contains a tilde.
        assertTrue(content, content.startsWith(coupons.getString(R.string.coupon_unavailable_temp_hint, "")) && content.contains("~"));
        hint.dismiss();

        // The site coupon's row opens that coupon, whose button leads to the sites to use it on.
        assertTrue(row(waiting, "新人立减").performClick());
        CouponDetailActivity detail = next(coupons, CouponDetailActivity.class);
        View shown = detail.getWindow().getDecorView();
        assertNotNull(withText(shown, "新人立减"));
        assertNotNull(withText(shown, "购票时自动抵扣"));
        click(detail, R.id.btn_use);
        // The detail's use button starts SiteListActivity, and the shadow records that start.
        assertEquals(SiteListActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /** The list row showing this text. */
    static View row(View page, String text) {
        View view = withText(page, text);
        assertNotNull(text, view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Claims a welfare coupon at the server, as the user did earlier. */
    private static void claim(User user, int couponId) {
        // Claims the coupon with an empty POST to coupons/{id}/add_coupon, carrying the user's
        // auth headers.
        Request request = new Request.Builder().url(server.baseUrl() + "coupons/" + couponId + "/add_coupon")
                .header("X-ACCESS-TOKEN", user.getAccess_token()).header("X-USER-ID", "" + user.getId())
                .post(RequestBody.create(null, new byte[0])).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.isSuccessful());
        } catch (IOException e) {
            // Turning the IOException into an AssertionError fails the test without a throws
            // clause on the callers.
            throw new AssertionError(e);
        }
    }
}
