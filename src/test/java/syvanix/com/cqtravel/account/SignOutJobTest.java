/*
 * Signs out from the settings screen after filling every cache the sign-out must clear. The server
 * is given a starred site, an ordered ride and an added coupon for the user, and each of these is
 * waited for in the app. Confirming the logout dialog must leave no user, empty caches and
 * unstarred sites. The home, profile and settings screens must be finishing, and exactly
 * HomeActivity and ProfileActivity must be started. A fresh profile then offers the login again.
 */
package syvanix.com.cqtravel.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.HomeActivity;
import syvanix.com.cqtravel.activity.MyCouponActivity;
import syvanix.com.cqtravel.activity.ProfileActivity;
import syvanix.com.cqtravel.activity.SettingActivity;
import syvanix.com.cqtravel.model.Site;
import syvanix.com.cqtravel.utility.CouponUtil;
import syvanix.com.cqtravel.utility.DataUtil;
import syvanix.com.cqtravel.utility.OrderUtil;

/** Signing out in the settings clears the user and the cached orders, coupons and stars, and goes back home. */
public class SignOutJobTest extends AccountJobBase {

    @Test
    public void signsOut() {
        logIn(PHONE);
        // Both api calls act as the current user and send no body.
        api(DataUtil.getInstance().getCurrentUser(), "POST", "sites/1/star", null);
        orderRide();
        api(DataUtil.getInstance().getCurrentUser(), "POST", "coupons/1/add_coupon", null);
        HomeActivity home = startHome();
        // Home must have fetched the one starred site when it started.
        assertEquals(1, DataUtil.getInstance().getStarredSites().size());
        click(home, R.id.profileButton);
        ProfileActivity profile = next(home, ProfileActivity.class);
        waitFor(() -> !OrderUtil.getInstance().isEmpty());
        click(profile, R.id.myCouponButton);
        next(profile, MyCouponActivity.class);
        // The coupon screen fills CouponUtil, so the empty cache later is proof that sign-out
        // cleared it.
        waitFor(() -> !CouponUtil.getAvailableInstance().isEmpty());

        click(profile, R.id.settingsButton);
        SettingActivity settings = next(profile, SettingActivity.class);
        click(settings, R.id.logoutButton);
        // Each call removes one intent, so looping until null empties whatever settings has
        // started so far.
        while (shadowOf(settings).getNextStartedActivity() != null) {
            // only what the sign-out opens is looked at below
        }
        // The logout only happens after OK is tapped in the logout_hint dialog.
        tapInDialog(dialogWith(R.string.logout_hint), R.string.ok);

        assertNull(DataUtil.getInstance().getCurrentUser());
        assertTrue(OrderUtil.getInstance().isEmpty());
        assertTrue(CouponUtil.getAvailableInstance().isEmpty());
        assertTrue(DataUtil.getInstance().getStarredSites().isEmpty());
        // Every loaded site is checked, not only the starred list.
        for (Site site : DataUtil.getInstance().getAllSites()) {
            assertFalse(site.isStarred());
        }
        assertTrue(home.isFinishing() && profile.isFinishing() && settings.isFinishing());
        Set<String> opened = new HashSet<>();
        // Collecting into a set ignores the order and any repeats of the started screens.
        for (Intent intent; (intent = shadowOf(settings).getNextStartedActivity()) != null; ) {
            opened.add(String.valueOf(intent.getComponent()));
        }
        // Both components are built from home's context, which gives the app's own package.
        assertEquals(new HashSet<>(java.util.Arrays.asList(String.valueOf(new Intent(home, HomeActivity.class).getComponent()),
                String.valueOf(new Intent(home, ProfileActivity.class).getComponent()))), opened);
        ProfileActivity after = start(ProfileActivity.class, null);
        // A visible login button is the logged-out layout.
        assertEquals(View.VISIBLE, after.findViewById(R.id.onBoardingButton).getVisibility());
    }
}
