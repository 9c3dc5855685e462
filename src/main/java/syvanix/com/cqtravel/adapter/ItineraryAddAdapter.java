/*
 * Shows an itinerary being edited as one draggable list mixing day-title rows, empty-day
 * placeholders and site rows, each row picking its layout from PlanSite.itemViewType. Data-binding
 * objects for each row come from the draggable data-binding base, and convert fills them by row
 * type. The Itinerary held here is read by title rows to decide whether the add link shows, so it
 * must be set, through the constructor or setItinerary, before rows bind. Child-view clicks are
 * only registered here and are handled by whoever listens on the adapter.
 */
package syvanix.com.cqtravel.adapter;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.databinding.RecyclerviewItineraryEmptySiteBinding;
import syvanix.com.cqtravel.databinding.RecyclerviewItineraryItemTitleBinding;
import syvanix.com.cqtravel.databinding.RecyclerviewItinerarySiteBinding;
import syvanix.com.cqtravel.model.Itinerary;
import syvanix.com.cqtravel.model.PlanSite;
import syvanix.com.cqtravel.utility.FormatUtil;
import syvanix.com.cqtravel.utility.ItineraryUtil;
import syvanix.com.cqtravel.view.CustomDialog;

import java.util.List;

/**
 * Rows are PlanSite entries whose itemViewType field selects one of three registered layouts.
 */
public class ItineraryAddAdapter extends MultiItemDraggableDataBindingAdapter<PlanSite>{
    /**
     * Supplies plan_sites to title rows, so a null value fails as soon as a title row binds.
     */
    private Itinerary itinerary;

	public ItineraryAddAdapter(@Nullable List<PlanSite> data, Itinerary it) {
		super(data);
		// Routes each row's view type through itemViewType, so a value other than 0, 1 or 2 has no
		// registered layout.
		setMultiTypeDelegate(new MultiTypeDelegate<PlanSite>() {
            @Override
            protected int getItemType(PlanSite planSite) {
                return planSite.itemViewType;
            }
        });

        // 0: day title, 1: empty placeholder, 2: site
        getMultiTypeDelegate().registerItemType(2, R.layout.recyclerview_itinerary_site).
                registerItemType(1, R.layout.recyclerview_itinerary_empty_site).
                registerItemType(0, R.layout.recyclerview_itinerary_item_title);

        itinerary = it;
	}

    /**
     * Replacing the itinerary does not rebind rows; visible title rows keep their old add-link
     * state until the list is refreshed.
     */
    public void setItinerary(Itinerary it) {
        itinerary = it;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanSite item) {
        // Views are recycled, so each case sets its row's state fresh rather than relying on what
        // a previous item left behind.
        switch (helper.getItemViewType()) {
            case 0:
                RecyclerviewItineraryItemTitleBinding titleBinding = (RecyclerviewItineraryItemTitleBinding) getBinding(helper);
                titleBinding.tvTime.setText(FormatUtil.formatTimeInDay(item.date));
                // The add link shows only when ItineraryUtil reports sites on this row's date
                // within the current itinerary's plan_sites.
                if (ItineraryUtil.getInstance().haveSites(item.date, itinerary.plan_sites)) {
                    titleBinding.tvAdd.setVisibility(View.VISIBLE);
                } else {
                    titleBinding.tvAdd.setVisibility(View.GONE);
                }

                // Registers the add link with the adapter's child-click callback; the click itself
                // is handled outside this class.
                helper.addOnClickListener(R.id.tv_add);
                break;
            case 1:
                RecyclerviewItineraryEmptySiteBinding emptyBinding = (RecyclerviewItineraryEmptySiteBinding) getBinding(helper);
                helper.addOnClickListener(R.id.btn_add_site);
                // A long press on an empty-day card opens a hint dialog whose confirm button has
                // no listener, so it only closes the dialog.
                emptyBinding.cardEmptyItinerary.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        new CustomDialog.Builder(mContext)
                                .setContent(R.string.empty_itinerary_hint)
                                .setPositiveButton(R.string.make_sure, null)
                                .show();
                        // Returning false leaves the long press unconsumed by this listener.
                        return false;
                    }
                });
                break;
            case 2:
                RecyclerviewItinerarySiteBinding siteBinding = (RecyclerviewItinerarySiteBinding) getBinding(helper);
                siteBinding.setSite(item.site);

                // The picture comes from the URI of the site's first image entry.
                siteBinding.ivImg.setImageURI(Uri.parse(item.site.getImages().get(0).getImage()));
                siteBinding.tvSiteName.setText(item.site.getName());
                siteBinding.tvOpenTime.setText(mContext.getString(R.string.opening_time, item.site.getOperation_time()));
                // The edit and buy buttons are both reported through the adapter's child-click
                // callback.
                helper.addOnClickListener(R.id.tv_edit);
                helper.addOnClickListener(R.id.btn_buy);
                break;
        }
    }
}
