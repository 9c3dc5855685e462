/*
 * Popup that moves one planned site to another day of an itinerary, or removes it. show fills one
 * row per day, clears the choice and dims the window. Taps on a day row or on the remove row
 * record a single choice in lastSelectPos. The complete button turns that choice into a plan-site
 * attribution on the itinerary and hands the itinerary to the listener. The itinerary and site
 * passed to show are shared state that later clicks read and change.
 */
package syvanix.com.cqtravel.helper;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.WindowManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.BaseActivity;
import syvanix.com.cqtravel.adapter.TimeChangedAdapter;
import syvanix.com.cqtravel.databinding.PopChangeItineraryTimeLayoutBinding;
import syvanix.com.cqtravel.model.ChangeTimeModel;
import syvanix.com.cqtravel.model.Itinerary;
import syvanix.com.cqtravel.model.PlanSite;
import syvanix.com.cqtravel.model.PlanSiteAttribution;
import syvanix.com.cqtravel.utility.ItineraryUtil;

import java.util.ArrayList;
import java.util.List;

public class ItineraryChangeTimePopHelper extends BasePopHelper implements View.OnClickListener {
    private PopChangeItineraryTimeLayoutBinding binding;
    private List<ChangeTimeModel> list;
    private TimeChangedAdapter adapter;
    private final int ACTION_EMPYT = -1;
    private final int ACTION_REMOVE = -2;
    /**
     * Holds ACTION_EMPYT when nothing is chosen, ACTION_REMOVE when the remove row is chosen, and
     * otherwise the index of the chosen day in list.
     */
    private int lastSelectPos = -1;
    private Itinerary itinerary;
    private PlanSite changedSite;
    OnCompleteListener completeListener;


    public ItineraryChangeTimePopHelper(BaseActivity activity) {
        super(activity);
    }

    @Override
    void setBinding(ViewDataBinding binding) {
        this.binding = (PopChangeItineraryTimeLayoutBinding) binding;
    }

    @Override
    protected void init() {
        list = new ArrayList<>();
        binding.btnComplete.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new TimeChangedAdapter(R.layout.recyclerview_select_change_time, list);
        binding.recyclerView.setAdapter(adapter);
        binding.removeBinding.getRoot().setOnClickListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Unchecks the earlier day only when it was a real index, since both sentinel
                // values are negative and would fail in list.get.
                if (lastSelectPos != ACTION_EMPYT
                        && lastSelectPos != ACTION_REMOVE) {
                    list.get(lastSelectPos).isChecked = false;
                }
                // Choosing a day also hides the remove row's check, so only one choice shows.
                binding.removeBinding.ivCheck.setVisibility(View.GONE);
                list.get(position).isChecked = true;
                lastSelectPos = position;
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    int getInflateLayout() {
        return R.layout.pop_change_itinerary_time_layout;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_complete:
                // The remove attribution is appended without clearing earlier attributions, unlike
                // the date-change branch below. Neither branch dismisses the popup.
                if (lastSelectPos == ACTION_REMOVE) {
                    if (itinerary.plan_sites_attributes == null) {
                        itinerary.plan_sites_attributes = new ArrayList<>();
                    }
                    PlanSiteAttribution planSiteAttribution = ItineraryUtil.getInstance().generateRemovedSite(itinerary.plan_sites, changedSite.site_id, changedSite.date);
                    itinerary.plan_sites_attributes.add(planSiteAttribution);
                    if (completeListener != null) {
                        completeListener.complete(itinerary);
                    }
                } else {
                    // With nothing chosen, the complete button does nothing.
                    if (lastSelectPos != ACTION_EMPYT) {
                        String shouldUpdatedTime = list.get(lastSelectPos).date;
                        if (itinerary.plan_sites_attributes == null) {
                            itinerary.plan_sites_attributes = new ArrayList<>();
                        }
                        // Cleared so that the itinerary carries only this one attribution.
                        itinerary.plan_sites_attributes.clear();
                        // When the site is already on the chosen day, no attribution is added and
                        // the listener is not called. A toast naming that day is shown instead.
                        if (!ItineraryUtil.getInstance().isAdded(shouldUpdatedTime, changedSite.site_id, itinerary.plan_sites)) {
                            PlanSiteAttribution planSiteAttribution = new PlanSiteAttribution();
                            planSiteAttribution.site_id = changedSite.site_id;
                            planSiteAttribution.date = shouldUpdatedTime;
                            // Places the site after the others on that day: if getMaxDisplayOrder
                            // returns 3, the new order is 4.
                            planSiteAttribution.display_order = ItineraryUtil.getInstance().getMaxDisplayOrder(shouldUpdatedTime,itinerary.plan_sites)+1;
                            planSiteAttribution.id = changedSite.id;
                            itinerary.plan_sites_attributes.add(planSiteAttribution);
                            if (completeListener != null) {
                                completeListener.complete(itinerary);
                            }
                        } else {
                            activity.toast(R.string.have_site_in_day , list.get(lastSelectPos).name);
                        }
                    }
                }
                break;
        }
        // Checked after the switch with an if, because this id is read from the included view at
        // runtime and cannot be a case label.
        if (v.getId() == binding.removeBinding.getRoot().getId()) {
            // Unchecks the previously chosen day, if there is one, so the remove row is the only
            // choice shown.
            if (lastSelectPos != ACTION_REMOVE && lastSelectPos != ACTION_EMPYT) {
                list.get(lastSelectPos).isChecked = false;
                adapter.notifyDataSetChanged();
            }
            binding.removeBinding.ivCheck.setVisibility(View.VISIBLE);
            lastSelectPos = ACTION_REMOVE;
        }
    }

    public interface OnCompleteListener {
        void complete(Itinerary itinerary);
    }

    /**
     * Does nothing when either argument is null. The listener may be null, in which case
     * completing still changes the itinerary but reports nothing.
     */
    public void show(Itinerary itinerary, PlanSite changedSite, OnCompleteListener completeListener) {
        if (itinerary == null || changedSite == null) {
            return;
        }
        this.completeListener = completeListener;
        this.itinerary = itinerary;
        this.changedSite = changedSite;
        // Resets the choice on every show, because the helper and its list are reused between
        // shows.
        lastSelectPos = ACTION_EMPYT;
        binding.removeBinding.ivCheck.setVisibility(View.GONE);
        //find the days between start time and end time ,add to list
        list.clear();
        int days = ItineraryUtil.getInstance().getDays(itinerary.start_time, itinerary.end_time);
        // Builds one row per offset from 0 to days-1 from the start time; for example, days equal
        // to 3 gives offsets 0, 1 and 2. Each row keeps a server-format date, which completion
        // stores, and a display name built with time_pattern.
        for (int i = 0; i < days; i++) {
            ChangeTimeModel timeModel = new ChangeTimeModel();
            timeModel.date = ItineraryUtil.getInstance().getNextDayInServerFormat(itinerary.start_time, i);
            timeModel.name = ItineraryUtil.getInstance().getNextDayInPattern(itinerary.start_time, i, activity.getString(R.string.time_pattern));
            list.add(timeModel);
        }
        adapter.notifyDataSetChanged();
        if (list != null) {
            binding.recyclerView.scrollToPosition(0);
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Dims the activity window; the dismiss listener in the base class sets it back to 1.
        lp.alpha = 0.4f;
        activity.getWindow().setAttributes(lp);
        super.showBottom();
    }
}
