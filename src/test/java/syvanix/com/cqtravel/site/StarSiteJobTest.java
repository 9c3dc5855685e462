/*
 * Follows the star on a site from both sides of login against the server. Logged out, the home
 * card's star shows a dialog with the login hint, and confirming it starts LoginActivity. After
 * logIn, the same star lights, and the server's starred list for that user becomes "洪崖洞". Opening
 * that site from the pager shows its star already lit, and tapping it turns it off and empties the
 * server list. The user and the server's starred list carry from step to step, so the steps depend
 * on this order.
 */
package syvanix.com.cqtravel.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.HomeActivity;
import syvanix.com.cqtravel.activity.LoginActivity;
import syvanix.com.cqtravel.activity.SiteDetailActivity;
import syvanix.com.cqtravel.model.User;

/**
 * The star on the home card asks a logged-out user to log in; logged in, it stars the site at
 * the server, and the star on the site's page unstars it.
 */
public class StarSiteJobTest extends SiteJobTestBase {

    @Test
    public void starAsksToLogInThenStarsFromHomeAndUnstarsFromTheSitePage() {
        HomeActivity home = startHome();
        click(home, R.id.likeButton);
        // Robolectric's getLatestDialog gives the dialog shown most recently, so it must be read
        // before any other dialog appears.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(home.getString(R.string.login_hint)));
        tap(dialog.getWindow().getDecorView(), home.getString(R.string.ok));
        // getNextStartedActivity removes the intent it returns from Robolectric's record of
        // started activities.
        assertEquals(LoginActivity.class.getName(),
                Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        User user = logIn("13800000003");
        click(home, R.id.likeButton);
        // The button being enabled again is what the test waits on after the star request, before
        // reading the star and the server.
        waitFor(() -> home.findViewById(R.id.likeButton).isEnabled());
        assertTrue(starLit(home.findViewById(R.id.likeButton)));
        assertEquals(Collections.singletonList("洪崖洞"), starredAtServer(user));

        tap(home.findViewById(R.id.sitePager), "洪崖洞");
        SiteDetailActivity detail = next(home, SiteDetailActivity.class);
        TextView name = detail.findViewById(R.id.siteName);
        // The site's fields fill in later than the activity starts, so the star is read only once
        // the name shows "洪崖洞".
        waitFor(() -> "洪崖洞".contentEquals(name.getText()));
        assertTrue(starLit(detail.findViewById(R.id.likeButton)));
        click(detail, R.id.likeButton);
        waitFor(() -> detail.findViewById(R.id.likeButton).isEnabled());
        assertFalse(starLit(detail.findViewById(R.id.likeButton)));
        // List equality compares elements, so emptyList matches any empty list the server returns.
        assertEquals(Collections.emptyList(), starredAtServer(user));
    }
}
