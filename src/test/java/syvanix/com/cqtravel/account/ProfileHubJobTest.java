/*
 * Covers the profile hub from the home menu, first logged out and then logged in. Logged out, the
 * login button shows, the account layout is gone, and a gated entry shows the login hint, whose OK
 * opens LoginActivity. After logging in and ordering two rides, a new hub opened from home shows
 * the masked phone and an unpaid badge of "2" while the other badges stay hidden. Each entry is
 * then clicked and checked against the started screen, and for order entries against the "index"
 * tab extra. shownBadge reads BadgeView's private textPaint by reflection, because a hidden badge
 * is drawn transparent.
 */
package syvanix.com.cqtravel.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import com.allenliu.badgeview.BadgeView;

import org.junit.Test;

import java.lang.reflect.Field;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.AccountActivity;
import syvanix.com.cqtravel.activity.ComplaintHistoryActivity;
import syvanix.com.cqtravel.activity.CustomerServiceActivity;
import syvanix.com.cqtravel.activity.FavoriteSitesActivity;
import syvanix.com.cqtravel.activity.HomeActivity;
import syvanix.com.cqtravel.activity.LoginActivity;
import syvanix.com.cqtravel.activity.MyCouponActivity;
import syvanix.com.cqtravel.activity.MyItinerary2Activity;
import syvanix.com.cqtravel.activity.MyOrderActivity;
import syvanix.com.cqtravel.activity.ProfileActivity;
import syvanix.com.cqtravel.activity.SettingActivity;

/**
 * The profile hub from the home menu: logged out it offers the login and gates every other
 * entry; logged in it shows the user, a badge with the count of unpaid orders, and opens each entry's screen.
 */
public class ProfileHubJobTest extends AccountJobBase {

    @Test
    public void showsTheUserAndOpensEachEntry() throws Exception {
        HomeActivity home = startHome();
        click(home, R.id.profileButton);
        ProfileActivity profile = next(home, ProfileActivity.class);
        assertEquals(View.VISIBLE, profile.findViewById(R.id.onBoardingButton).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.accountLayout).getVisibility());
        click(profile, R.id.likedListButton);
        // The dialog is found by its login_hint text, and its OK button leads to the login screen.
        tapInDialog(dialogWith(R.string.login_hint), R.string.ok);
        next(profile, LoginActivity.class);

        logIn(PHONE);
        orderRide();
        orderRide();
        click(home, R.id.profileButton);
        // A new hub is opened from home instead of reusing the one created while logged out.
        ProfileActivity hub = next(home, ProfileActivity.class);
        // Both rides are unpaid, so the pay badge must read "2"; waitFor is used because the
        // orders arrive after the screen opens.
        waitFor(() -> "2".equals(shownBadge(hub, R.id.iv_pay)));
        profile = hub;
        assertNotNull(withText(profile.getWindow().getDecorView(), "138****8000"));
        assertEquals(View.GONE, profile.findViewById(R.id.onBoardingButton).getVisibility());
        // shownBadge returns null here because these badges stay hidden.
        assertNull(shownBadge(profile, R.id.iv_deal));
        assertNull(shownBadge(profile, R.id.iv_paid));
        assertNull(shownBadge(profile, R.id.iv_refund));

        opens(profile, R.id.accountButton, AccountActivity.class, -1);
        // The tab mapping is not the layout order: linear2 opens tab 3 and linear3 opens tab 2,
        // while all orders opens 0, linear1 opens 1 and linear4 opens 4.
        opens(profile, R.id.tv_all_order, MyOrderActivity.class, 0);
        opens(profile, R.id.linear1, MyOrderActivity.class, 1);
        opens(profile, R.id.linear2, MyOrderActivity.class, 3);
        opens(profile, R.id.linear3, MyOrderActivity.class, 2);
        opens(profile, R.id.linear4, MyOrderActivity.class, 4);
        opens(profile, R.id.myItineraryButton, MyItinerary2Activity.class, -1);
        opens(profile, R.id.myCouponButton, MyCouponActivity.class, -1);
        opens(profile, R.id.likedListButton, FavoriteSitesActivity.class, -1);
        opens(profile, R.id.complaintListButton, ComplaintHistoryActivity.class, -1);
        opens(profile, R.id.settingsButton, SettingActivity.class, -1);
        opens(profile, R.id.chatFAB, CustomerServiceActivity.class, -1);
    }

    /**
     * A tab of -1 skips the extra check; otherwise the default of -1 makes a missing "index" extra
     * fail.
     */
    private static void opens(Activity profile, int button, Class<?> screen, int tab) {
        click(profile, button);
        Intent intent = shadowOf(profile).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        if (tab >= 0) {
            assertEquals(tab, intent.getIntExtra("index", -1));
        }
    }

    /** The count on the badge over this icon, or null while the badge is hidden (transparent). */
    private static String shownBadge(Activity profile, int icon) throws Exception {
        ViewGroup frame = (ViewGroup) profile.findViewById(icon).getParent();
        // The badge is taken to be the last child added to the icon's parent.
        BadgeView badge = (BadgeView) frame.getChildAt(frame.getChildCount() - 1);
        Field text = BadgeView.class.getDeclaredField("textPaint");
        text.setAccessible(true);
        // A colour of 0 is fully transparent, ARGB 0x00000000, and counts as hidden; any other
        // colour returns the badge's count text.
        return ((Paint) text.get(badge)).getColor() == 0 ? null : badge.getBadgeCount();
    }
}
