/*
 * Account screen that shows the current user and lets them change their avatar or open the
 * nickname and account-binding screens. Tapping the avatar goes through the generated permissions
 * dispatcher, which checks for camera and storage access before `pickPhoto` runs. The picked file
 * comes back in `onActivityResult` and is uploaded through `APIUtil`, tagged with this class name.
 * The reply returns as an `APIEvent`, and a success stores the new user in `DataUtil`. A
 * current-user-updated `MainEvent` makes `render` rebind the user.
 */
package syvanix.com.cqtravel.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.databinding.ActivityAccountBinding;
import syvanix.com.cqtravel.event.APIEvent;
import syvanix.com.cqtravel.event.MainEvent;
import syvanix.com.cqtravel.network.GetUserResponse;
import syvanix.com.cqtravel.utility.APIUtil;
import syvanix.com.cqtravel.utility.DataUtil;
import syvanix.com.cqtravel.utility.ParamUtil;

import java.io.File;
import java.util.ArrayList;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class AccountActivity extends ToolbarActivity {
    /**
     * Request code for the photo picker, matched in `onActivityResult` so that other results fall
     * through to the parent class.
     */
    private static final int PICK_AVATAR_REQUEST_CODE = 11235;

    private ActivityAccountBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_account);

        // set toolbar
        setSupportActionBar(binding.toolbar);

        // set title
        setTitle(R.string.title_activity_account);

        // render
        render();
    }

    /**
     * Overridden only so the annotation processor can create the permission-checked wrapper; the
     * real work stays in the parent class.
     */
    @NeedsPermission({"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"})
    @Override
    public void pickPhoto(int amount, int requestCode) {
        super.pickPhoto(amount, requestCode);
    }

    private void render() {
        // render local user
        binding.content.setUser(DataUtil.getInstance().getCurrentUser());
    }

    @Override
    public void onMainEventReceived(MainEvent mainEvent) {
        switch (mainEvent.getChannel()) {
            case MainEvent.MAIN_EVENT_CHANNEL_CURRENT_USER_UPDATED:
                render();
                break;
            default:
                break;
        }
    }

    public void onButtonClicked(View view) {
        switch (view.getId()) {
            case R.id.avatarButton:
                // Goes through the dispatcher, not `pickPhoto` directly, so the picker opens only
                // once both permissions are held; otherwise the call waits until the user answers.
                AccountActivityPermissionsDispatcher.pickPhotoWithPermissionCheck(this, 1, PICK_AVATAR_REQUEST_CODE);
                break;
            case R.id.nicknameButton:
                Intent intent = new Intent(this, EditNicknameActivity.class);
                startActivity(intent);
                break;
            case R.id.accountBindingButton:
                Intent intent2 = new Intent(this, AccountBindingActivity.class);
                startActivity(intent2);
                break;
        }
    }

    @Override
    public void onAPIEventReceived(APIEvent apiEvent) {

        // Upload replies are tagged with this class name at the upload call, so events from other
        // screens on the same channel are ignored here.
        if (apiEvent.getSource().equals(this.getClass().getName())) {
            switch (apiEvent.getChannel()) {
                case APIEvent.API_EVENT_CHANNEL_UPDATE_USER:
                    hideProgressBar();

                    if (apiEvent.isSuccessful()) {
                        GetUserResponse getUserResponse = (GetUserResponse) apiEvent.getResponseBody();
                        // Only `DataUtil` is updated here; the screen redraws when a
                        // current-user-updated `MainEvent` arrives.
                        DataUtil.getInstance().setCurrentUser(getUserResponse.getUser());
                    } else {
                        handleAPIFailure(apiEvent);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case PICK_AVATAR_REQUEST_CODE:
                if (resultCode == RESULT_OK && data != null) {
                    // Only the first selected path is used, since the picker is asked for one
                    // photo; an empty or missing list leaves the screen unchanged.
                    ArrayList<String> returnValue = data.getStringArrayListExtra("SELECTED_PHOTOS");

                    if (returnValue != null && returnValue.size() > 0) {
                        // The bare path returned by the picker is turned into a file URI so
                        // `ParamUtil` can resolve it back to a filesystem path.
                        Uri uri = Uri.parse("file://" + returnValue.get(0));

                        if (uri != null) {
                            File avatar = new File(ParamUtil.getInstance().getPath(this, uri));

                            APIUtil.getInstance().uploadAvatar(APIEvent.API_EVENT_CHANNEL_UPDATE_USER, this.getClass().getName(), avatar);

                            // The progress bar is hidden again in `onAPIEventReceived` on the
                            // update-user channel, whether the upload succeeds or fails.
                            showProgressBar(R.string.avatar_uploading);
                        }
                    }
                }
                break;
            default:
                // Request codes other than the avatar request go to the parent's handling.
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets the dispatcher run or drop the pick request that was waiting
        // on the permission prompt.
        AccountActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
