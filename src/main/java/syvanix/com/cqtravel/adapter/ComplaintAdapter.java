/*
 * Binds each complaint through data binding variable 2 into a row whose layout the caller chooses.
 */
package syvanix.com.cqtravel.adapter;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;

import syvanix.com.cqtravel.model.Complaint;

import java.util.List;

public class ComplaintAdapter extends DataBindingAdapter<Complaint> {

    public ComplaintAdapter(int layoutResId, @Nullable List<Complaint> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Complaint item) {
        ViewDataBinding binding = getBinding(helper);
        // binding variable id of the complaint
        binding.setVariable(2, item);
        // Applies the new complaint at once rather than on the next frame, so a recycled row does
        // not briefly show its previous item.
        binding.executePendingBindings();
    }
}
