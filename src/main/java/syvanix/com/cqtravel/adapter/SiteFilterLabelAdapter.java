/*
 * Drives a filter label list in which the first entry acts as "all" and the remaining entries can
 * be toggled together. Tapping a label runs selectItem, which updates each Filter's isSelect flag
 * and keeps selectArrs holding the values of the selected labels. A null selectArrs means the
 * "all" entry is active, so callers treat it as no filter. After each change the whole list is
 * redrawn so every label's state stays consistent.
 */
package syvanix.com.cqtravel.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.databinding.RecyclerviewFilterSiteLabelBinding;
import syvanix.com.cqtravel.model.Filter;

import java.util.ArrayList;
import java.util.List;

public class SiteFilterLabelAdapter<T> extends DataBindingAdapter<Filter<T>> implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Values of the selected labels in the order they were tapped; null whenever the first ("all")
     * entry is active.
     */
    private ArrayList<T> selectArrs;

    public SiteFilterLabelAdapter(@Nullable List<Filter<T>> data) {
        super(R.layout.recyclerview_filter_site_label, data);
        // The adapter listens to its own item clicks, so taps go straight to selectItem.
        setOnItemClickListener(this);
        setHasStableIds(true);
    }

    @Override
    protected void convert(BaseViewHolder helper, Filter<T> item) {
        RecyclerviewFilterSiteLabelBinding binding = (RecyclerviewFilterSiteLabelBinding)getBinding(helper);
        binding.setFilter(item);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectItem(position);
    }

    /**
     * Example: tap position 2 then 3 gives [v2, v3] with entry 0 cleared; tap 2 again gives [v3];
     * tap 3 again leaves nothing selected, so it falls back to selectItem(0) and selectArrs
     * becomes null.
     */
    public void selectItem(int position) {
        // Choosing the first entry clears every other label and drops the selected-values list.
        if (position == 0) {
            mData.get(position).isSelect = true;
            for (int i = 1; i < mData.size(); i++) {
                mData.get(i).isSelect = false;
            }
            selectArrs = null;
        } else {
            if (mData.get(position).isSelect) {
                mData.get(position).isSelect = false;
                selectArrs.remove(mData.get(position).value);

                boolean hasSelect = false;
                // Checks whether any non-first label remains selected after the removal.
                for (int i = 1; i < mData.size(); i++) {
                    if (mData.get(i).isSelect) {
                        hasSelect = true;
                        break;
                    }
                }
                if (!hasSelect) {
                    selectItem(0);
                    // Returns because the recursive call has already redrawn the list.
                    return;
                }
            } else {
                mData.get(position).isSelect = true;
                // Picking a specific label always clears the "all" entry.
                mData.get(0).isSelect = false;
                if (selectArrs == null) {
                    selectArrs = new ArrayList<>();
                }
                selectArrs.add(mData.get(position).value);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Returns the live list rather than a copy, or null meaning no specific filter is chosen.
     */
    public ArrayList<T> getSelectArrs() {
        return selectArrs;
    }
}
