/*
 * Checks ItineraryUtil's day arithmetic and instant-based date matching on server time strings.
 * Checks how its itinerary cache is kept. Checks that the plan_sites_attributes built by
 * itineraryAddSite and itineraryRemoveSite come out right once the test server applies them. The
 * cache test replaces the singleton's list, while the last test goes through the server.
 */
package syvanix.com.cqtravel.itinerary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import syvanix.com.cqtravel.model.Itinerary;
import syvanix.com.cqtravel.model.PlanSite;
import syvanix.com.cqtravel.model.PlanSiteAttribution;
import syvanix.com.cqtravel.model.User;
import syvanix.com.cqtravel.network.CreateItineraryRequest;
import syvanix.com.cqtravel.network.GetItinerariesResponse;
import syvanix.com.cqtravel.utility.ItineraryUtil;

/** The rules the itinerary jobs rest on: days and date matching, the cache, and the plan_sites_attributes the app sends as the server applies them. */
public class ItineraryRulesTest extends ItineraryTestBase {
    private final ItineraryUtil util = ItineraryUtil.getInstance();

    /**
     * Builds a plan site from the four fields these rules read. The rest keep their defaults.
     */
    private static PlanSite planned(int id, int siteId, String date, int order) {
        PlanSite p = new PlanSite();
        p.id = id;
        p.site_id = siteId;
        p.date = date;
        p.display_order = order;
        return p;
    }

    @Test
    public void daysCountBothEndsRollOverMonthsAndDatesMatchByInstant() {
        // Both ends are counted: 05-01 to 05-03 is 3 days, and a single day is 1.
        assertEquals(3, util.getDays(day("2030-05-01"), day("2030-05-03")));
        assertEquals(1, util.getDays(day("2030-05-01"), day("2030-05-01")));
        // An end at noon on 05-02 still counts that day, giving 2.
        assertEquals(2, util.getDays(day("2030-05-01"), "2030-05-02T12:00:00.000+0800"));
        // Adding one day to January 31 rolls over to February 1 at midnight +0800.
        assertEquals(day("2030-02-01"), util.getNextDayInServerFormat(day("2030-01-31"), 1));
        // Adding one day to December 31 rolls over the year, shown as yyyy/MM/dd.
        assertEquals("2031/01/01", util.getNextDay(day("2030-12-31"), 1));

        // 2030-04-30T16:00+0000 is the same instant as 05-01T00:00+0800, so the dates match.
        // 09:00+0800 on the same calendar day is another instant and does not.
        assertTrue(util.dateEqual(day("2030-05-01"), "2030-04-30T16:00:00.000+0000"));
        assertFalse(util.dateEqual(day("2030-05-01"), "2030-05-01T09:00:00.000+0800"));
        // Site 3 is on both days. The first day holds orders 1 and 4.
        List<PlanSite> plan = Arrays.asList(planned(1, 1, day("2030-05-01"), 1), planned(2, 3, day("2030-05-01"), 4),
                planned(3, 3, day("2030-05-02"), 1));
        // Site 3 is on 05-02, while site 1 is only on 05-01.
        assertTrue(util.isAdded(day("2030-05-02"), 3, plan));
        assertFalse(util.isAdded(day("2030-05-02"), 1, plan));
        assertFalse(util.haveSites(day("2030-05-03"), plan));
        // The highest order on the first day is 4. A day with no sites gives 0.
        assertEquals(4, util.getMaxDisplayOrder(day("2030-05-01"), plan));
        assertEquals(0, util.getMaxDisplayOrder(day("2030-05-03"), plan));
    }

    @Test
    public void cacheReplacesATripByIdAndAddsANewOne() {
        List<Itinerary> cached = util.getItineraries();
        Itinerary a = new Itinerary(), b = new Itinerary(), a2 = new Itinerary();
        a.id = 1;
        b.id = 2;
        a2.id = 1;
        util.setItineraries(Arrays.asList(a, b));
        util.addOrSetItinerary(a2);
        Itinerary c = new Itinerary();
        c.id = 3;
        util.addOrSetItinerary(c);
        // assertSame shows that setItineraries fills the existing list in place rather than
        // swapping it.
        assertSame(cached, util.getItineraries());
        // a2 takes a's place at index 0, because it has the same id, and c is appended.
        assertEquals(Arrays.asList(a2, b, c), util.getItineraries());
    }

    /** Sends the itinerary as APIUtil.updateItinerary does and returns the server's plan sites. */
    private static String send(User user, Itinerary itinerary) {
        // The plan is wrapped under travel_plan, matching the body the helpers send.
        CreateItineraryRequest request = new CreateItineraryRequest();
        request.travel_plan = itinerary;
        api(user, "PUT", "travel_plans/" + itinerary.id, new Gson().toJson(request));
        return serverPlanSites(user, itinerary.id);
    }

    private static Itinerary fetch(User user) {
        // The user has a single plan here, so the first one is it.
        String json = api(user, "GET", "travel_plans", null).toString();
        return new Gson().fromJson(json, GetItinerariesResponse.class).travel_plans.get(0);
    }

    @Test
    public void addAndRemoveSendOnlyTheirOwnEntryWhichTheServerApplies() {
        User user = logIn("13900000021");
        int trip = plan(user, "山城三日", "2030-05-01", "2030-05-03");
        planSite(user, trip, 3, "2030-05-01", 1);
        planSite(user, trip, 3, "2030-05-02", 1);

        Itinerary itinerary = fetch(user);
        itinerary.belongsDay = day("2030-05-01");
        // A stale entry is put in first, so the size check shows adding replaces the list instead
        // of appending.
        itinerary.plan_sites_attributes = new ArrayList<>(Arrays.asList(new PlanSiteAttribution())); // left from before
        util.itineraryAddSite(itinerary, 1);
        assertEquals(1, itinerary.plan_sites_attributes.size());
        PlanSiteAttribution added = itinerary.plan_sites_attributes.get(0);
        assertNull(added.id);
        assertNull(added._destroy);
        // The new order is the first day's highest, 1, plus one.
        assertEquals(2, added.display_order);
        // The server keeps the first day's existing site 3 before the added site 1.
        assertEquals("3@2030-05-01 1@2030-05-01 3@2030-05-02", send(user, itinerary));

        itinerary = fetch(user);
        itinerary.belongsDay = day("2030-05-02");
        // In the server order shown above, index 2 is site 3 on the second day.
        int secondDayId = itinerary.plan_sites.get(2).id;
        // The removal is found by site id on belongsDay and sent with its id and _destroy.
        util.itineraryRemoveSite(itinerary, 3);
        PlanSiteAttribution removed = itinerary.plan_sites_attributes.get(0);
        assertEquals(Integer.valueOf(secondDayId), removed.id);
        assertTrue(removed._destroy);
        assertEquals("3@2030-05-01 1@2030-05-01", send(user, itinerary));
        // Site 5 is not planned on the first day, so there is nothing to remove and the result is
        // null.
        assertNull(util.generateRemovedSite(itinerary.plan_sites, 5, day("2030-05-01")));
    }
}
