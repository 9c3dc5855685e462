/*
 * Checks the helpers behind the site screens without driving the UI. It covers distance sorting
 * and the point sent to the sites API, and the filter chip adapter's multi-select with its "all"
 * chip. It also covers starring through DataUtil, the rendering of contact numbers and the parsing
 * of server times. Tests that set a location rely on the After hook to clear it, because
 * PositionUtil is a shared instance.
 */
package syvanix.com.cqtravel.site;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.location.Location;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import syvanix.com.cqtravel.AppTestBase;
import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.adapter.SiteFilterLabelAdapter;
import syvanix.com.cqtravel.model.Filter;
import syvanix.com.cqtravel.model.Site;
import syvanix.com.cqtravel.utility.DataBindingUtil;
import syvanix.com.cqtravel.utility.DataUtil;
import syvanix.com.cqtravel.utility.FormatUtil;
import syvanix.com.cqtravel.utility.PositionUtil;

/** The rules the site-finding jobs rest on: distance, filter choices, stars, contact numbers, server times. */
public class SiteRulesTest extends AppTestBase {

    /**
     * Five sites written as lenient Gson JSON, with unquoted keys and single quotes, so each test
     * can build fresh Site objects from them.
     */
    private static final String SITES = "[{id:1,name:'洪崖洞',lat:29.562786,lon:106.579034},{id:2,name:'磁器口古镇',lat:29.57972,lon:106.44861},"
            + "{id:3,name:'长江索道',lat:29.55311,lon:106.58854},{id:4,name:'武隆天生三桥',lat:29.4376,lon:107.7986},"
            + "{id:5,name:'南山一棵树观景台',lat:29.54912,lon:106.60104}]";

    @After
    public void forgetLocation() {
        // PositionUtil is a singleton, so a location left set would change the distances in the
        // next test.
        PositionUtil.getInstance().setCurrentLocation(null);
    }

    @Test
    public void sitesSortNearestFirstFromTheDeviceInChongqingElseFromTheCityPoint() {
        // With no location, the sort keeps the input order and the first site's distance is zero.
        // The API is given the fixed city point.
        assertEquals(Arrays.asList("洪崖洞", "磁器口古镇", "长江索道", "武隆天生三桥", "南山一棵树观景台"), names(Site.sortByDistance(sites())));
        assertEquals(0f, PositionUtil.getInstance().siteDistanceInKM(sites().get(0)), 0f);
        assertArrayEquals(new Double[]{29.557539, 106.577057}, PositionUtil.getInstance().locationForSitesAPI());

        PositionUtil.getInstance().setCurrentLocation(location(29.5491, 106.6010)); // by Nanshan
        // Inside the city the device's own point is used: the viewpoint comes first, and the
        // cableway is about 1.3 km away.
        assertEquals(Arrays.asList("南山一棵树观景台", "长江索道", "洪崖洞", "磁器口古镇", "武隆天生三桥"), names(Site.sortByDistance(sites())));
        assertEquals(1.3f, PositionUtil.getInstance().siteDistanceInKM(sites().get(2)), 0.1f);
        assertArrayEquals(new Double[]{29.5491, 106.6010}, PositionUtil.getInstance().locationForSitesAPI());

        // A device outside the city is not used. The API gets the city point again, and the sort
        // and distances use that point, which puts the first site about 0.6 km away.
        PositionUtil.getInstance().setCurrentLocation(location(39.9042, 116.4074)); // Beijing
        assertEquals(Arrays.asList("洪崖洞", "长江索道", "南山一棵树观景台", "磁器口古镇", "武隆天生三桥"), names(Site.sortByDistance(sites())));
        assertEquals(0.6f, PositionUtil.getInstance().siteDistanceInKM(sites().get(0)), 0.1f);
        assertArrayEquals(new Double[]{29.557539, 106.577057}, PositionUtil.getInstance().locationForSitesAPI());
    }

    @Test
    public void filterChipsCollectValuesAndFallBackToAll() {
        List<Filter<Integer>> levels = new ArrayList<>();
        levels.add(new Filter<>("all", true));
        // Adds chips for levels 5, 4 and 3 after the "all" chip at index 0, each carrying its
        // level as its value.
        for (int level = 5; level >= 3; level--) {
            Filter<Integer> filter = new Filter<>("" + level, false);
            filter.value = level;
            levels.add(filter);
        }
        SiteFilterLabelAdapter<Integer> chips = new SiteFilterLabelAdapter<>(levels);
        chips.selectItem(1);
        chips.selectItem(3);
        // Selecting chips 1 and 3 yields their values in list order and clears the "all" chip.
        assertEquals(Arrays.asList(5, 3), chips.getSelectArrs());
        assertFalse(levels.get(0).isSelect);
        chips.selectItem(1);
        chips.selectItem(3);
        // Deselecting both leaves nothing chosen, so the adapter returns null and selects "all"
        // again.
        assertNull(chips.getSelectArrs());
        assertTrue(levels.get(0).isSelect);
        chips.selectItem(2);
        chips.selectItem(0);
        // Selecting "all" after a level clears that level, and the result is null again.
        assertNull(chips.getSelectArrs());
        assertFalse(levels.get(2).isSelect);
    }

    @Test
    public void starringUpdatesEveryCopyAndTheFavourites() {
        DataUtil data = DataUtil.getInstance();
        // Each list is given its own Site objects from sites(), so starring must reach separate
        // objects that share the same ids.
        data.setAllSites(sites());
        data.setRecommendedSites(sites().subList(0, 2));
        data.setStarredSites(new ArrayList<>());
        Site site = sites().get(0);
        data.setSiteStarred(site, true);
        assertTrue(data.isSiteStarted(site) && data.getAllSites().get(0).isStarred() && data.getRecommendedSites().get(0).isStarred());
        // Unstarring goes through yet another copy of the site and must still clear every list.
        data.setSiteStarred(sites().get(0), false);
        assertFalse(data.isSiteStarted(site) || data.getAllSites().get(0).isStarred() || data.getRecommendedSites().get(0).isStarred());
        assertEquals(Collections.emptyList(), data.getStarredSites());
    }

    @Test
    public void contactNumberIsOneDialLinkOrSaysNoneAvailable() {
        String none = RuntimeEnvironment.getApplication().getString(R.string.contact_number_not_available);
        // Null and empty numbers both render the not-available text with no link.
        for (String missing : new String[]{null, ""}) {
            Spanned text = DataBindingUtil.renderContractNumber(missing);
            assertEquals(none, text.toString());
            assertEquals(0, text.getSpans(0, text.length(), ClickableSpan.class).length);
        }
        Spanned one = DataBindingUtil.renderContractNumber("023-63039995");
        ClickableSpan[] spans = one.getSpans(0, one.length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        // A single number becomes one link spanning exactly that number.
        assertEquals("023-63039995", one.subSequence(one.getSpanStart(spans[0]), one.getSpanEnd(spans[0])).toString());
    }

    @Test
    public void serverTimesWithPlus0800Parse() {
        String time = "2024-05-01T10:00:00.000+0800";
        // The +0800 offset must be honoured when parsing. Formatting the same millis gives back
        // the identical string, so the formatter writes in that offset.
        assertEquals(1714528800000L, FormatUtil.parseServerTime(time).getTime());
        assertEquals(time, FormatUtil.formatServerTime(1714528800000L));
        assertEquals("2024/05/01", FormatUtil.formatTimeInDay(time));
        assertEquals("05/01", FormatUtil.formatTimeInPattern(time, FormatUtil.PATTERN_DAY_THREE));
        // Unparseable or null input yields null rather than throwing.
        assertNull(FormatUtil.parseServerTime("not a time"));
        assertNull(FormatUtil.parseServerTime(null));
    }

    private static List<Site> sites() {
        // Wraps the array in an ArrayList so the result can be sorted and a sublist taken from it.
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(SITES, Site[].class)));
    }

    private static Location location(double latitude, double longitude) {
        // An empty provider name is enough for a Location used only for its coordinates.
        Location location = new Location("");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    private static List<String> names(List<Site> sites) {
        List<String> names = new ArrayList<>();
        for (Site site : sites) {
            names.add(site.getName());
        }
        return names;
    }
}
