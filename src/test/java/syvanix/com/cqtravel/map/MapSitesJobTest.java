/*
 * Opens the map from the home menu, checks that all five sites appear as points in order, taps one
 * to raise its panel, taps open map to drop the panel, then opens a second site's detail screen
 * from its panel.
 */
package syvanix.com.cqtravel.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;

import org.junit.Test;

import java.util.Arrays;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.HomeActivity;
import syvanix.com.cqtravel.activity.MapActivity;
import syvanix.com.cqtravel.activity.SiteDetailActivity;
import syvanix.com.cqtravel.model.Site;

/** The home menu's map shows every site; choosing one shows its panel, which opens the site. */
public class MapSitesJobTest extends MapJobTestBase {

    @Test
    public void mapShowsAllSitesAndAChosenSiteOpensItsDetail() {
        HomeActivity home = startHome();
        click(home, R.id.menuButton);
        home.findViewById(R.id.menuLayout).findViewById(R.id.mapButton).performClick(); // the fragment has a mapButton too
        MapActivity screen = nextScreen(home, MapActivity.class);
        // Lets the map screen load its sites before the points are read.
        idle(100);
        AMap map = map(screen);
        // Only shown layers whose items hold a Site count here, in the order they were added to
        // the map.
        assertEquals(Arrays.asList("洪崖洞", "磁器口古镇", "长江索道", "武隆天生三桥", "南山一棵树观景台"),
                names(shown(map, Site.class)));

        tapPoint(map, Site.class, "洪崖洞");
        View panel = screen.findViewById(R.id.sitePanel);
        assertNotNull(texts(panel).toString(), withText(panel, "洪崖洞"));
        // No device location is set in this test, so the panel uses the outside-city distance
        // text, formatted with 0f and 2.
        assertNotNull(texts(panel).toString(), withText(panel, screen.getString(R.string.site_distance_size_outside_cq, 0f, 2)));
        // A tap on the map away from any point removes the panel from the view tree, so the lookup
        // below finds nothing.
        map.performMapClick(new LatLng(29.6, 106.5));
        assertNull(screen.findViewById(R.id.sitePanel));

        tapPoint(map, Site.class, "磁器口古镇");
        // Tapping the panel itself opens the chosen site's detail screen.
        screen.findViewById(R.id.sitePanel).performClick();
        SiteDetailActivity detail = nextScreen(screen, SiteDetailActivity.class);
        // The detail screen loads from the server, so the test polls until its address text
        // appears.
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("地址：重庆市沙坪坝区磁器口正街"));
    }
}
