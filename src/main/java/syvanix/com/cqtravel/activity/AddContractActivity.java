/*
 * Form screen that creates a new ticket-pickup contact or edits an existing one, chosen by the
 * "mode" extra. The two static starters launch it for a result, using the mode constant as the
 * request code. `init` binds a fresh or passed-in `Contract` to the layout, so the form edits that
 * object directly. On commit, the fields are checked in order and then sent through `APIUtil` on
 * the add or update channel. A successful reply is merged into `ContractUtil`, sets `RESULT_OK`
 * and closes the screen.
 */
package syvanix.com.cqtravel.activity;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.databinding.ActivityAddPersonBinding;
import syvanix.com.cqtravel.event.APIEvent;
import syvanix.com.cqtravel.model.Contract;
import syvanix.com.cqtravel.network.GetContractResponse;
import syvanix.com.cqtravel.utility.APIUtil;
import syvanix.com.cqtravel.utility.ContractUtil;

public class AddContractActivity extends FullScreenToolBarActivity implements View.OnClickListener {
    /**
     * These values serve both as the "mode" extra and as the `startActivityForResult` request
     * code, so callers can tell adds from updates in their results.
     */
    public static final int ADD_CONTRACT = 1;
    public static final int UPDATE_CONTRACT = 2;
    private int currentMode;
    private Contract contract;
    private ActivityAddPersonBinding binding;

    public static void startCreateForResult(BaseActivity context) {
        Intent intent = new Intent(context, AddContractActivity.class);
        intent.putExtra("mode", ADD_CONTRACT);
        context.startActivityForResult(intent, ADD_CONTRACT);
    }

    public static void updateContract(BaseActivity context, Contract contract) {
        Intent intent = new Intent(context, AddContractActivity.class);
        intent.putExtra("mode", UPDATE_CONTRACT);
        intent.putExtra("data", contract);
        context.startActivityForResult(intent, UPDATE_CONTRACT);
    }

    @Override
    void init(@Nullable Bundle savedInstanceState) {
        // A missing "mode" extra means create mode.
        currentMode = getIntent().getIntExtra("mode", ADD_CONTRACT);
        binding.btnCommit.setOnClickListener(this);
        if (currentMode == ADD_CONTRACT) {
            //create mode
            contract = new Contract();
        } else if (currentMode == UPDATE_CONTRACT) {
            //update mode
            contract = getIntent().getParcelableExtra("data");
        }
        // Two-way binding writes the user's edits into this `contract` object, which `onClick`
        // then validates.
        binding.setContract(contract);

    }

    @Override
    int getLayoutId() {
        return R.layout.activity_add_person;
    }

    @Override
    Toolbar getToolBar() {
        return binding.toolbar;
    }

    @Override
    String getActivityTitle() {
        return currentMode == UPDATE_CONTRACT ? getString(R.string.update_contract) : getString(R.string.add_pick_ticket_person);
    }

    @Override
    void setBindingLayout(ViewDataBinding bindingLayout) {
        // `init` and `getToolBar` both read `binding`, so they rely on this having been called
        // first.
        this.binding = (ActivityAddPersonBinding) bindingLayout;
    }

    @Override
    public void onClick(View v) {
        // Checks run in order: non-empty name, then an 18-digit ID card, then a simple
        // mobile-number check, then the agreement box. Only the first failure is shown, for
        // example a valid name with a 17-digit ID shows only the ID-card message.
        if (!StringUtils.isEmpty(contract.name)) {
            if (RegexUtils.isIDCard18(contract.idCard)) {
                if (RegexUtils.isMobileSimple(contract.phone)) {
                    if (contract.isChecked) {
                        commit();
                    } else {
                        toast(R.string.please_check_agreement);
                    }
                } else {
                    toast(R.string.sth_un_valid, getString(R.string.phone_number));
                }
            } else {
                toast(R.string.sth_un_valid, getString(R.string.id_card));
            }
        } else {
            toast(R.string.please_input_sth, getString(R.string.name));
        }
    }

    private void commit() {
        switch (currentMode) {
            case ADD_CONTRACT:
                showProgressBar();
                APIUtil.getInstance().addUserContract(contract, APIEvent.API_EVENT_CHANNEL_ADD_CONTRACT, getClass().getName());
                break;
            case UPDATE_CONTRACT:
                showProgressBar();
                APIUtil.getInstance().updateUserContract(contract, APIEvent.API_EVENT_CHANNEL_UPDATE_CONTRACT, getClass().getName());
                break;
        }
    }

    @Override
    public void onAPIEventReceived(APIEvent apiEvent) {
        // Replies are filtered by the source tag passed in `commit`, so events from other screens
        // are ignored.
        if (this.getClass().getName().equals(apiEvent.getSource())) {
            if (apiEvent.isSuccessful()) {
                switch (apiEvent.getChannel()) {
                    case APIEvent.API_EVENT_CHANNEL_ADD_CONTRACT:
                    case APIEvent.API_EVENT_CHANNEL_UPDATE_CONTRACT:
                        hideProgressBar();
                        GetContractResponse response = (GetContractResponse) apiEvent.getResponseBody();
                        // The server's returned contact, not the local form object, is stored, so
                        // any fields the server fills in end up in the cache.
                        ContractUtil.getInstance().addOrUpdate(response.user_contact);
                        setResult(RESULT_OK);
                        this.finish();
                        break;
                }
            } else {
                // On failure the progress bar is hidden and the form stays open for another
                // attempt.
                hideProgressBar();
            }
        }
    }
}
