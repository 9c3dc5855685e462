/*
 * Binds site list rows, each with a horizontal list of ticket labels, and optionally an
 * add/remove-from-itinerary button. When adding is enabled, the button icon shows whether the site
 * is already in the itinerary for the itinerary's belongsDay. The button tap is reported through
 * the adapter's child-click callback for the owner to handle.
 */
package syvanix.com.cqtravel.adapter;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.model.Itinerary;
import syvanix.com.cqtravel.model.Site;
import syvanix.com.cqtravel.utility.ItineraryUtil;
import syvanix.com.cqtravel.utility.ReuseUtil;

import java.util.List;

public class SiteAdapter extends DataBindingAdapter<Site> {
    /**
     * Fixed at construction; decides whether the itinerary button shows at all.
     */
    private boolean canAddToItinerary;
    /**
     * Needed only when adding is enabled, and then it must be non-null because its belongsDay and
     * plan_sites are read on every bind.
     */
    private Itinerary itinerary;

    public SiteAdapter(@Nullable List<Site> data, boolean canAdd, Itinerary it) {
        super(R.layout.item_site, data);
        canAddToItinerary = canAdd;
        itinerary = it;
    }

    public void setItinerary(Itinerary it) {
        itinerary = it;
    }

    @Override
    protected void convert(BaseViewHolder helper, Site item) {
        ViewDataBinding binding = getBinding(helper);
        // generated data binding variable id of the item layout
        binding.setVariable(15, item);
        // Applies the bound values at once rather than on the next frame, so the row is complete
        // before it is measured and drawn.
        binding.executePendingBindings();

        final RecyclerView labelList = (RecyclerView) helper.itemView.findViewById(R.id.labelList);
        // Each bind gives the label list a new horizontal layout manager before the labels are
        // rendered into it.
        labelList.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        ReuseUtil.renderTicketLabelRecyclerView(labelList, item.getLabels());

        // In this library setGone shows the view when the flag is true and hides it (GONE) when
        // false, so the button appears only when adding is allowed.
        helper.setGone(R.id.addToItineraryButton, canAddToItinerary);
        if (canAddToItinerary) {
            // The icon switches to the delete variant when the site is already planned for that
            // day, and to the add variant otherwise.
            if (ItineraryUtil.getInstance().isAdded(itinerary.belongsDay, item.getId(), itinerary.plan_sites)) {
                helper.setImageResource(R.id.addToItineraryButton, R.drawable.delete_sckedule);
            } else {
                helper.setImageResource(R.id.addToItineraryButton, R.drawable.add_schedule);
            }
        }

        // Registered even when the button is hidden; a GONE view cannot be tapped.
        helper.addOnClickListener(R.id.addToItineraryButton);
    }
}
