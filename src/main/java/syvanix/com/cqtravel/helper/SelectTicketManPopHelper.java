/*
 * Shows a bottom popup where the user picks one contact for a ticket order. show() dims the
 * activity window, then fills the list from ContractUtil's cache or, when the cache is empty, asks
 * APIUtil for the contacts and fills the list once the matching APIEvent arrives on EventBus. Row
 * taps keep at most one row checked, tracked by currentSelectIndex, and the complete button hands
 * the chosen contact to a CommitOrderActivity host. The constructor registers with EventBus, so
 * destroy() must be called to unregister.
 */
package syvanix.com.cqtravel.helper;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.WindowManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.AddContractActivity;
import syvanix.com.cqtravel.activity.BaseActivity;
import syvanix.com.cqtravel.activity.CommitOrderActivity;
import syvanix.com.cqtravel.adapter.ContractAdapter;
import syvanix.com.cqtravel.databinding.PopAddTicketManLayoutBinding;
import syvanix.com.cqtravel.event.APIEvent;
import syvanix.com.cqtravel.model.Contract;
import syvanix.com.cqtravel.network.GetContractsResponse;
import syvanix.com.cqtravel.utility.APIUtil;
import syvanix.com.cqtravel.utility.ContractUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectTicketManPopHelper extends BasePopHelper implements View.OnClickListener {
    private PopAddTicketManLayoutBinding binding;

    /**
     * Position of the checked row in the adapter's list, or -1 when nothing is chosen; complete
     * does nothing while it is -1.
     */
    private int currentSelectIndex = -1;

    public SelectTicketManPopHelper(BaseActivity activity) {
        super(activity);

        // The guard keeps a repeated registration of the same instance from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void init() {
        binding.addNewMan.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
        binding.btnComplete.setOnClickListener(this);
    }

    @Override
    void setBinding(ViewDataBinding binding) {
        this.binding = (PopAddTicketManLayoutBinding) binding;
    }

    @Override
    int getInflateLayout() {
        return R.layout.pop_add_ticket_man_layout;
    }

    public void show() {
        // Each opening starts with no selection, even if the list from an earlier opening is still
        // bound.
        currentSelectIndex = -1;

        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.4f;
        activity.getWindow().setAttributes(lp);

        // With cached contacts the list is built at once; otherwise it stays empty until onReceive
        // gets the response and builds it.
        if (!ContractUtil.getInstance().isEmpty()) {
            initRecyclerView();
        } else {
            APIUtil.getInstance().getUserContracts(APIEvent.API_EVENT_CHANNEL_GET_ALL_CONTRACTS, getClass().getName());
        }

        super.showBottom();
    }

    public void initRecyclerView() {
        // The adapter gets its own list filled with clone() results from the cache, and the
        // isChecked flags below are set on these entries.
        final List<Contract> contracts = new ArrayList<>();
        for (Contract contract : ContractUtil.getInstance().getAll()) {
            contracts.add((Contract) contract.clone());
        }
        final ContractAdapter contractAdapter = new ContractAdapter(contracts);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(contractAdapter);
        contractAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Keeps a single checked row: if row 2 is checked and row 5 is tapped, row 5 is
                // checked, row 2 is unchecked and both are redrawn, then the index becomes 5;
                // tapping row 5 again only re-marks it as checked.
                contracts.get(position).isChecked = true;

                if (currentSelectIndex != -1 && currentSelectIndex != position) {
                    contracts.get(currentSelectIndex).isChecked = false;

                    adapter.notifyItemChanged(currentSelectIndex);
                }

                adapter.notifyItemChanged(position);
                currentSelectIndex = position;
            }
        });
        contractAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The child view opens the editor for that row's contact.
                AddContractActivity.updateContract(activity, contracts.get(position));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.add_new_man:
                // A contact created there reaches this list only after the cache is updated and
                // the list is rebuilt.
                AddContractActivity.startCreateForResult(activity);
                break;
            case R.id.btn_complete:
                // Without a selection the popup stays open and nothing is sent.
                if (currentSelectIndex != -1) {
                    dismiss();

                    if (activity instanceof CommitOrderActivity) {
                        ((CommitOrderActivity) activity).setContract(ContractUtil.getInstance().getAll().get(currentSelectIndex));
                    }
                }
                break;
        }
    }

    /**
     * The BACKGROUND thread mode runs this handler off the main thread, which is why the list is
     * rebuilt through runOnUiThread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onReceive(APIEvent apiEvent) {
        // The source must match this class name, so responses to requests started elsewhere are
        // ignored; a failed response leaves the list as it is.
        if (getClass().getName().equals(apiEvent.getSource())) {
            if (apiEvent.getChannel() == APIEvent.API_EVENT_CHANNEL_GET_ALL_CONTRACTS && activity != null && !activity.isFinishing()) {
                if (apiEvent.isSuccessful()) {
                    GetContractsResponse response = (GetContractsResponse) apiEvent.getResponseBody();
                    // The cache is replaced before the rebuild, because initRecyclerView reads
                    // from ContractUtil.
                    ContractUtil.getInstance().clearAndAll(response.user_contacts);

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            initRecyclerView();
                        }
                    });
                }
            }
        }
    }

    public void destroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
