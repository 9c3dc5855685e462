/*
 * Lists the user's itineraries as cards, with a separate "no trip" row type registered for an
 * add-trip prompt. An itinerary card shows the name, site count and date range, plus a nested list
 * of its sites built with InnerSiteAdapter. Tapping any nested site opens the detail screen for
 * the whole itinerary. Delete and add-trip taps go out through the adapter's child-click callback.
 */
package syvanix.com.cqtravel.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.ItineraryDetailActivity;
import syvanix.com.cqtravel.databinding.RecyclerviewItinerarySitelistSiteBinding;
import syvanix.com.cqtravel.databinding.RecyclerviewMyItineraryBinding;
import syvanix.com.cqtravel.model.Itinerary;
import syvanix.com.cqtravel.model.PlanSite;
import syvanix.com.cqtravel.utility.FormatUtil;

import java.util.List;

public class MyTripAdapter extends MultiItemDataBindingAdapter<Itinerary> {
	public MyTripAdapter(@Nullable List<Itinerary> data) {
		super(data);
		// Itinerary.getItemType decides the row type: 1 for the add-trip prompt, 0 for an
		// itinerary card.
		addItemType(1, R.layout.recyclerview_no_trip);
		addItemType(0, R.layout.recyclerview_my_itinerary);
	}

    @Override
    protected void convert(BaseViewHolder helper, Itinerary item) {
        switch (helper.getItemViewType()) {
            case 0:
                setItineraryData(helper, item);
                break;
            case 1:
                helper.addOnClickListener(R.id.tv_add_trip);
                break;
        }
    }

	private void setItineraryData(BaseViewHolder helper, final Itinerary item) {
		// Cards whose itinerary has no name are left unbound, so a recycled view keeps the
		// previous item's text.
		if (item.name != null) {
			RecyclerviewMyItineraryBinding binding = (RecyclerviewMyItineraryBinding)getBinding(helper);
			binding.tvName.setText(item.name);
			// A missing site list counts as zero sites rather than failing.
			int i = item.plan_sites != null ? item.plan_sites.size() : 0;
			binding.tvSite.setText(mContext.getString(R.string.site_counts_in_all, i));
			// The start date includes the year but the end date only month and day, and both are
			// placed into the my_itinerary_time string.
			String arriveTime = FormatUtil.formatTimeInPattern(item.start_time, "yyyy.MM.dd");
			String leaveTime = FormatUtil.formatTimeInPattern(item.end_time, "MM.dd");
			binding.tvTime.setText(mContext.getString(R.string.my_itinerary_time, arriveTime, leaveTime));

			// Each bind builds a new layout manager and inner adapter, so the nested list always
			// reflects this item's plan_sites.
			binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
			InnerSiteAdapter adapter = new InnerSiteAdapter(item.plan_sites);
			binding.recyclerView.setAdapter(adapter);
			adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
				@Override
				public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
					// Whichever inner site was tapped, the detail screen opens for the captured
					// itinerary, not for that single site.
					ItineraryDetailActivity.start(mContext, item);
				}
			});

            helper.addOnClickListener(R.id.iv_delete);
        }
	}

	/**
	 * Binds each planned site's Site into the nested list row through data binding.
	 */
	public class InnerSiteAdapter extends DataBindingAdapter<PlanSite> {

		public InnerSiteAdapter(@Nullable List<PlanSite> data) {
			super(R.layout.recyclerview_itinerary_sitelist_site, data);
		}

		@Override
		protected void convert(BaseViewHolder helper, PlanSite item) {
			RecyclerviewItinerarySitelistSiteBinding binding = (RecyclerviewItinerarySitelistSiteBinding)getBinding(helper);
			binding.setSite(item.site);
		}
	}
}
