package syvanix.com.cqtravel.utility;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.LoginActivity;
import syvanix.com.cqtravel.view.CustomDialog;

/**
 * The login gate. A user counts as logged in while DataUtil holds
 * one with an access token.
 */
public class UserUtil {

    public static boolean isLogin() {
        return DataUtil.getInstance().getAccessToken() != null;
    }

    /**
     * Asks the user to log in; confirming opens LoginActivity, cancelling just closes the dialog.
     * The context must be able to show a dialog (an activity).
     */
    public static void showLoginDialog(final Context context) {
        new CustomDialog.Builder(context)
                .setContent(R.string.login_hint)
                .setPositiveButton(R.string.cancel, null)
                .setNegativeButton(R.string.ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }
                })
                .show();
    }
}
