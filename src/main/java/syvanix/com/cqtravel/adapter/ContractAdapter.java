/*
 * Lists contracts in the fixed contract row layout through its generated binding. Taps on each
 * row's edit icon are reported through the base adapter's child-click listener.
 */
package syvanix.com.cqtravel.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.databinding.RecyclerviewContractBinding;
import syvanix.com.cqtravel.model.Contract;

import java.util.List;

public class ContractAdapter extends DataBindingAdapter<Contract> {
    public ContractAdapter(@Nullable List<Contract> data) {
        super(R.layout.recyclerview_contract, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Contract item) {
        RecyclerviewContractBinding binding = (RecyclerviewContractBinding) getBinding(helper);
        binding.setContract(item);
        // Registered on every bind, so a recycled row keeps reporting taps on its edit icon.
        helper.addOnClickListener(R.id.iv_edit);
    }
}
