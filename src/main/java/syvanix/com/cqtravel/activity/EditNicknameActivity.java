/*
 * Lets the user change their nickname. The form is bound to the stored current user, and the
 * confirm button sends the trimmed text through APIUtil while a progress bar shows. The matching
 * APIEvent stores the returned user in DataUtil on success, or passes the failure on, and the
 * screen then closes in both cases.
 */
package syvanix.com.cqtravel.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.databinding.ActivityEditNicknameBinding;
import syvanix.com.cqtravel.event.APIEvent;
import syvanix.com.cqtravel.network.GetUserResponse;
import syvanix.com.cqtravel.utility.APIUtil;
import syvanix.com.cqtravel.utility.DataUtil;

public class EditNicknameActivity extends ToolbarActivity {

    private ActivityEditNicknameBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_nickname);
        setSupportActionBar(binding.toolbar);
        setTitle(R.string.title_activity_edit_nickname);

        binding.content.setUser(DataUtil.getInstance().getCurrentUser());
    }

    public void onButtonClicked(View view) {
        switch(view.getId()) {
            case R.id.confirmButton:
                String s = binding.content.nickname.getText().toString().trim();
                // A blank or all-space nickname sends nothing and leaves the screen open.
                if (!TextUtils.isEmpty(s)) {
                    APIUtil.getInstance().updateNickname(APIEvent.API_EVENT_CHANNEL_UPDATE_USER, getClass().getName(), s);
                    showProgressBar(R.string.editing);
                }
                break;
        }
    }

    @Override
    public void onAPIEventReceived(APIEvent event) {
        // Only events tagged with this class name are handled.
        if (event.getSource().equals(getClass().getName())) {
            switch (event.getChannel()) {
                case APIEvent.API_EVENT_CHANNEL_UPDATE_USER:
                    hideProgressBar();
                    if (event.isSuccessful()) {
                        GetUserResponse response = (GetUserResponse) event.getResponseBody();
                        DataUtil.getInstance().setCurrentUser(response.getUser());
                    } else {
                        handleAPIFailure(event);
                    }
                    // finish is posted to the UI thread and runs after both success and failure,
                    // so a failed edit also leaves the screen once handleAPIFailure has run.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    });
                    break;
            }
        }
    }
}
