/*
 * Keeps an in-memory list of itineraries behind a lazily created singleton, and builds the per-day
 * site change that an itinerary update carries. A site belongs to a day when both date strings
 * parse through FormatUtil.parseServerTime to the same instant, so every day check goes through
 * dateEqual. itineraryAddSite and itineraryRemoveSite each replace plan_sites_attributes with one
 * entry built from belongsDay and the existing plan_sites. The add case numbers the new site one
 * past that day's highest display_order.
 */
package syvanix.com.cqtravel.utility;

import syvanix.com.cqtravel.model.Itinerary;
import syvanix.com.cqtravel.model.PlanSite;
import syvanix.com.cqtravel.model.PlanSiteAttribution;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ItineraryUtil {
    /**
     * The three synchronized methods lock on the singleton when they touch this list, while the
     * day and site helpers never read it.
     */
    private List<Itinerary> itineraries = new ArrayList<>();

    /**
     * The nested holder delays creating the instance until getInstance first loads it, and class
     * initialisation makes that creation happen once.
     */
    private static class Holder {
        public static ItineraryUtil itineraryUtil = new ItineraryUtil();
    }

    public static ItineraryUtil getInstance() {
        return Holder.itineraryUtil;
    }

    /**
     * Returns the live list itself, so changes made through the result show up in later calls.
     */
    public synchronized List<Itinerary> getItineraries() {
        return itineraries;
    }


    /**
     * Replaces the first stored itinerary whose id has the same int value and keeps its position,
     * or appends when none matches. Null entries are skipped during the search.
     */
    public synchronized void addOrSetItinerary(Itinerary itinerary) {
        int index = -1;
        for (Itinerary item : itineraries) {

            if (item != null && item.id.intValue() == itinerary.id.intValue()) {
                index = itineraries.indexOf(item);
                break;
            }
        }

        if (index != -1) {
            itineraries.set(index, itinerary);
        } else {
            itineraries.add(itinerary);
        }
    }

    /**
     * Empties the existing list and copies the given entries into it, so the list object that
     * getItineraries hands out stays the same. Returns this for chaining.
     */
    public synchronized ItineraryUtil setItineraries(List<Itinerary> itineraries) {
        this.itineraries.clear();
        this.itineraries.addAll(itineraries);
        return this;
    }

    /**
     * True as soon as any site in data falls on the given date. Null data gives false.
     */
    public boolean haveSites(String date, List<PlanSite> data) {
        if (data != null) {
            for (PlanSite datum : data) {
                if (dateEqual(date, datum.date)) return true;
            }
        }
        return false;
    }

    //获取对应日期下最大的进行序号
    public int getMaxDisplayOrder(String shouldUpdateIndexTime, List<PlanSite> planSites) {
        // Starts at 0, so a day with no sites, or a null or empty list, yields 0, and the first
        // site added then gets order 1.
        int index = 0;
        if (planSites != null && planSites.size() != 0) {
            for (PlanSite planSite : planSites) {
                if (getInstance().dateEqual(shouldUpdateIndexTime, planSite.date)) {
                    if (planSite.display_order > index) {
                        index = planSite.display_order;
                    }
                }
            }
        }
        return index;
    }

    //生成移除site 请求数据
    public PlanSiteAttribution generateRemovedSite(List<PlanSite> planSites, int siteId, String shouldUpdateIndexTime) {
        // The loop does not stop at a match, so when several entries share the site and date, the
        // last one is used. Returns null for a null list or when nothing matches; otherwise it
        // copies that entry's order, id, date and site id and sets _destroy.
        int index = -1;
        PlanSiteAttribution planSiteAttribution = null;
        if (planSites == null) return planSiteAttribution;
        for (PlanSite planSite : planSites) {
            if (planSite.site_id == siteId && ItineraryUtil.getInstance().dateEqual(shouldUpdateIndexTime, planSite.date)) {
                index = planSites.indexOf(planSite);
            }
        }

        if (index != -1) {
            planSiteAttribution = new PlanSiteAttribution();
            planSiteAttribution.display_order = planSites.get(index).display_order;
            planSiteAttribution._destroy = true;
            planSiteAttribution.id = planSites.get(index).id;
            planSiteAttribution.date = planSites.get(index).date;
            planSiteAttribution.site_id = planSites.get(index).site_id;
        }
        return planSiteAttribution;
    }

    public boolean isAdded(String shouldUpdateIndexTime, int siteId, List<PlanSite> sites) {
        if (sites != null) {
            for (PlanSite site : sites) {
                if (ItineraryUtil.getInstance().dateEqual(shouldUpdateIndexTime, site.date) && siteId == site.site_id) {
                    return true;
                }
            }
        }
        return false;
    }

    //获取行程天数
    public int getDays(long startTime, long endTime) {
        // Counts the whole days between the two instants, truncated, then adds one so both ends
        // count. The same instant gives 1, and 2.5 days apart gives 2 + 1 = 3.
        int index = (int) ((endTime - startTime) / (24 * 3600 * 1000));
        return index + 1;
    }

    //获取行程天数
    public int getDays(String startTime, String endTime) {

        long startTime_ = FormatUtil.parseServerTime(startTime).getTime();
        long endTime_ = FormatUtil.parseServerTime(endTime).getTime();
        return getDays(startTime_, endTime_);
    }

    //获取行程第index天
    public String getNextDay(String startTime, int index) {
        return getNextDayInPattern(startTime, index, "yyyy/MM/dd");
    }


    /**
     * Calendar adds index days and rolls over month and year ends; for example, index 1 from the
     * 31st gives the 1st of the next month.
     */
    public String getNextDayInPattern(String startTime, int index, String pattern) {
        final long startTime_ = FormatUtil.parseServerTime(startTime).getTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime_);
        calendar.add(Calendar.DAY_OF_MONTH, index);
        return FormatUtil.formatTimeInPattern(calendar.getTimeInMillis(), pattern);
    }

    public String getNextDayInServerFormat(String startTime, int index) {
        final long startTime_ = FormatUtil.parseServerTime(startTime).getTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime_);
        calendar.add(Calendar.DAY_OF_MONTH, index);
        return FormatUtil.formatServerTime(calendar.getTimeInMillis());
    }

    public boolean dateEqual(String date1, String date2) {
        // Two dates match when both strings parse to the same instant, not when their text is
        // equal.
        return FormatUtil.parseServerTime(date1).getTime() == (FormatUtil.parseServerTime(date2).getTime());
    }

    public Itinerary itineraryAddSite(Itinerary itinerary, int siteId) {
        PlanSiteAttribution planSiteAttribution = new PlanSiteAttribution();
        planSiteAttribution.site_id = siteId;
        planSiteAttribution.date = itinerary.belongsDay;
        // The new site goes one past the highest order already on belongsDay in plan_sites; for
        // example, orders 1, 2 and 3 give 4.
        planSiteAttribution.display_order = getInstance().getMaxDisplayOrder(itinerary.belongsDay, itinerary.plan_sites) + 1;

        if (itinerary.plan_sites_attributes == null)
            itinerary.plan_sites_attributes = new ArrayList<>();
        // Cleared first so the attributes carry only this one change and not any left over from an
        // earlier call.
        itinerary.plan_sites_attributes.clear();
        itinerary.plan_sites_attributes.add(planSiteAttribution);

        return itinerary;
    }

    public Itinerary itineraryRemoveSite(Itinerary itinerary, int siteId) {
        if (itinerary.plan_sites_attributes == null)
            itinerary.plan_sites_attributes = new ArrayList<>();
        itinerary.plan_sites_attributes.clear();
        // generateRemovedSite's result for belongsDay becomes the single entry; that result is
        // null when the site is not on that day.
        itinerary.plan_sites_attributes.add(getInstance().generateRemovedSite(itinerary.plan_sites, siteId, itinerary.belongsDay));
        return itinerary;
    }

}
