/*
 * Shows the user's itineraries as ViewPager pages, with one extra trailing page that prompts the
 * user to add a trip. Each itinerary page is inflated through data binding and filled with name,
 * site count, date range and a nested site list. Taps on the card or on any nested site open the
 * itinerary detail screen. Delete taps are passed to the hosting MyItinerary2Activity with the
 * page position. Returning POSITION_NONE makes every notifyDataSetChanged rebuild all pages, which
 * keeps the positions captured by the delete handlers current.
 */
package syvanix.com.cqtravel.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.ItineraryDetailActivity;
import syvanix.com.cqtravel.activity.MyItinerary2Activity;
import syvanix.com.cqtravel.databinding.RecyclerviewItinerarySitelistSiteBinding;
import syvanix.com.cqtravel.databinding.RecyclerviewMyItineraryBinding;
import syvanix.com.cqtravel.model.Itinerary;
import syvanix.com.cqtravel.model.PlanSite;
import syvanix.com.cqtravel.utility.FormatUtil;

import java.util.List;

public class MyTripAdapter2 extends PagerAdapter {
    private List<Itinerary> data;
    private Context context;
    /**
     * Applied only when the empty page is built, so it must be set before that page is
     * instantiated.
     */
    private View.OnClickListener emptyClickListener;

	public MyTripAdapter2(List<Itinerary> data, Context context) {
        this.data = data;
        this.context = context;
	}

    public void setAddTripClickListener(View.OnClickListener l) {
        emptyClickListener = l;
    }

    @Override
    public int getItemPosition(Object object) {
        // Tells the ViewPager that no existing page survives a data change, forcing it to destroy
        // and re-instantiate every page after notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // One page per itinerary plus the add-trip page; with 2 itineraries there are 3 pages, and
        // page 2 is the empty one.
        return data.size() + 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so identity with the view is
        // the match.
        return view.equals(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int pos) {
        View view;

        // Positions below data.size() map to itineraries and the position equal to it is the
        // trailing add-trip page, so an empty list shows only that page.
        if (pos != data.size()) {
            // Inflated without a parent, because the view is added to the container explicitly
            // below.
            RecyclerviewMyItineraryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.recyclerview_my_itinerary, null, false);
            setItineraryData(binding, data.get(pos), pos);

            view = binding.getRoot();
        }
        else {
            view = getEmptyView();
        }

        container.addView(view);
        return view;
    }

    private View getEmptyView() {
        // A fresh empty view is built each time the page is instantiated.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.recyclerview_no_trip, null);
        if (emptyClickListener != null) {
            emptyView.findViewById(R.id.tv_add_trip).setOnClickListener(emptyClickListener);
        }

        // The empty listener makes the whole page clickable, so taps on it are absorbed by the
        // page rather than reaching views behind it.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        return emptyView;
    }

    private void setItineraryData(RecyclerviewMyItineraryBinding binding, final Itinerary item, final int pos) {
        // Pages whose itinerary has no name stay as an unfilled layout with no listeners.
        if (item.name != null) {
            binding.tvName.setText(item.name);
            // A null site list is shown as zero sites.
            int i = item.plan_sites != null ? item.plan_sites.size() : 0;
            binding.tvSite.setText(context.getString(R.string.site_counts_in_all, i));
            // The end date omits the year, matching the list version of this card.
            String arriveTime = FormatUtil.formatTimeInPattern(item.start_time, "yyyy.MM.dd");
            String leaveTime = FormatUtil.formatTimeInPattern(item.end_time, "MM.dd");
            binding.tvTime.setText(context.getString(R.string.my_itinerary_time, arriveTime, leaveTime));

            binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            InnerSiteAdapter adapter = new InnerSiteAdapter(item.plan_sites);
            binding.recyclerView.setAdapter(adapter);
            // The nested list and the card's parent view lead to the same detail screen, so
            // tapping either part of the card behaves alike.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ItineraryDetailActivity.start(context, item);
                }
            });

            binding.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ItineraryDetailActivity.start(context, item);
                }
            });

            binding.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delete request reaches only a MyItinerary2Activity host; in any other
                    // context the button does nothing.
                    if (context instanceof MyItinerary2Activity) {
                        ((MyItinerary2Activity)context).onDeleteButtonClicked(pos);
                    }
                }
            });
        }
    }

    /**
     * Nested-list adapter that binds each planned site's Site into its row layout.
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
