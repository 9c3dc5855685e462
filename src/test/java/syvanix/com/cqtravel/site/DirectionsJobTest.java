/*
 * Checks the navigate button against Robolectric's package manager. With no app handling geo URIs,
 * the button starts nothing. Once a map activity with a geo VIEW filter is registered, it starts a
 * VIEW intent carrying the site's coordinates and its URL-encoded name as the query.
 */
package syvanix.com.cqtravel.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPackageManager;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.SiteDetailActivity;

/** "navigate" on a site's page hands the site's place to a map app, and does nothing without one. */
public class DirectionsJobTest extends SiteJobTestBase {

    @Test
    public void navigateSendsAGeoViewIntentOnlyWhenAMapAppIsThere() {
        SiteDetailActivity detail = openFromHome(1, "长江索道");
        // Drains the starts queued while opening the page, so the null check below sees only what
        // the navigate button does.
        while (Shadows.shadowOf(detail).getNextStartedActivity() != null) {
            // the starts so far, such as home's location permission request
        }
        click(detail, R.id.navigateButton);
        assertNull(Shadows.shadowOf(detail).getNextStartedActivity());

        ComponentName maps = new ComponentName("com.example.maps", "com.example.maps.MapActivity");
        ShadowPackageManager packages = Shadows.shadowOf(detail.getPackageManager());
        // The activity must be known to the package manager before an intent filter can be added
        // for it.
        packages.addActivityIfNotPresent(maps);
        IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
        // The DEFAULT category is needed for an implicit intent to resolve to this activity.
        geo.addCategory(Intent.CATEGORY_DEFAULT);
        geo.addDataScheme("geo");
        packages.addIntentFilterForActivity(maps, geo);
        click(detail, R.id.navigateButton);
        Intent view = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("geo:29.55311,106.58854?q=" + Uri.encode("长江索道")), view.getData());
    }
}
