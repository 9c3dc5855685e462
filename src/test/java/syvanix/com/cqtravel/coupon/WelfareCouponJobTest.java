/*
 * Walks the app from home through the profile and my coupons screens to the welfare center, and
 * checks that claiming a coupon depends on the current user having a phone number. The my coupons
 * screen is held under its own controller. It is paused and stopped while the welfare center is in
 * front, then restarted and resumed so it can show the claimed coupon. Each claim is checked
 * twice: once in the row's label, and once at the test server through userCoupons, which sends the
 * user's token and id headers.
 */
package syvanix.com.cqtravel.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import syvanix.com.cqtravel.AppTestBase;
import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.HomeActivity;
import syvanix.com.cqtravel.activity.MyCouponActivity;
import syvanix.com.cqtravel.activity.ProfileActivity;
import syvanix.com.cqtravel.activity.WelfareCenterActivity;
import syvanix.com.cqtravel.model.User;
import syvanix.com.cqtravel.utility.DataUtil;

/** Claiming a welfare coupon, which needs a bound phone. */
public class WelfareCouponJobTest extends AppTestBase {

    @Test
    public void claimAWelfareCoupon() {
        User me = logIn("13800000032");
        HomeActivity home = startHome();
        click(home, R.id.menuButton);
        click(home, R.id.profileButton);
        ProfileActivity profile = next(home, ProfileActivity.class);
        click(profile, R.id.myCouponButton);
        // The started coupons activity is built under a controller rather than through next, so it
        // can later be stopped and restarted.
        ActivityController<MyCouponActivity> couponsScreen =
                Robolectric.buildActivity(MyCouponActivity.class, shadowOf(profile).getNextStartedActivity()).setup();
        MyCouponActivity coupons = couponsScreen.get();
        // The first pager page is kept so the same view can be watched before leaving and after
        // returning. Waiting for the empty hint makes sure the first load has finished.
        View waiting = ((ViewPager) coupons.findViewById(R.id.viewPager)).getChildAt(0);
        waitFor(() -> withText(waiting, coupons.getString(R.string.empty_coupon_hint)) != null);

        click(coupons, R.id.iv_welfare);
        // Stopping the coupons screen matches it being covered, so the restart and resume at the
        // end follow a real stop.
        couponsScreen.pause().stop();
        WelfareCenterActivity welfare = next(coupons, WelfareCenterActivity.class);
        View list = welfare.findViewById(R.id.recyclerView);
        waitFor(() -> withText(list, "新人立减") != null);
        // The label of the coupon's row begins as the receive_immediately text, which is the
        // control the claim is made through.
        TextView label = MyCouponsJobTest.row(list, "新人立减").findViewById(R.id.tv_label);
        assertEquals(welfare.getString(R.string.receive_immediately), label.getText().toString());

        // Without a bound phone the claim is refused with an offer to bind one.
        me.setPhone_number(null);
        // performClick returns true only when a click listener ran, so this proves the label took
        // the tap.
        assertTrue(label.performClick());
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(texts(offer.getWindow().getDecorView()).contains(welfare.getString(R.string.receive_coupon_hint)));
        offer.dismiss();
        // Idling gives any claim request time to reach the server before the check that nothing
        // was recorded.
        idle(300);
        assertFalse(userCoupons(me).contains("新人立减"));

        me.setPhone_number("13800000032");
        // With the phone restored, the user is set again as DataUtil's current user before the
        // second tap.
        DataUtil.getInstance().setCurrentUser(me);
        assertTrue(label.performClick());
        // The row is looked up again on every poll, because the list may rebind its rows once the
        // claim succeeds.
        waitFor(() -> welfare.getString(R.string.use_immediately).contentEquals(
                ((TextView) MyCouponsJobTest.row(list, "新人立减").findViewById(R.id.tv_label)).getText()));
        assertTrue(userCoupons(me).contains("新人立减"));

        // Back on my coupons, the claimed coupon is listed.
        welfare.finish();
        // Restarting and resuming the coupons screen lets it load again. The wait is on the page
        // kept before leaving.
        couponsScreen.restart().resume();
        waitFor(() -> withText(waiting, "新人立减") != null);
    }

    /** The user's coupons as the server holds them. */
    private static String userCoupons(User user) {
        // Goes straight to the server, bypassing the app, so the check does not depend on any app
        // cache.
        Request request = new Request.Builder().url(server.baseUrl() + "coupons/user_coupons")
                .header("X-ACCESS-TOKEN", user.getAccess_token()).header("X-USER-ID", "" + user.getId()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The response is closed by try-with-resources. The body is returned as raw JSON text,
            // which callers search for the coupon title.
            return response.body().string();
        } catch (IOException e) {
            // An IOException becomes an AssertionError, so the test fails without the method
            // declaring throws.
            throw new AssertionError(e);
        }
    }
}
