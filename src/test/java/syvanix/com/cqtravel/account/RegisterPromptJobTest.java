package syvanix.com.cqtravel.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import org.junit.Test;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.HomeActivity;
import syvanix.com.cqtravel.activity.LoginActivity;
import syvanix.com.cqtravel.utility.DataUtil;

/**
 * A logged-out home shows the new-user gift prompt once; cancelling asks again, and registering
 * from there opens the login screen without WeChat and QQ.
 */
public class RegisterPromptJobTest extends AccountJobBase {

    @Test
    public void promptsOnceAndLeadsToLoginWithoutThirdParties() {
        HomeActivity home = startHome();
        Dialog prompt = dialogWith(R.string.label_register_gift);
        assertNotNull(prompt);

        prompt.findViewById(R.id.btn_cancel).performClick();
        Dialog askAgain = dialogWith(R.string.gift_cancel_hint);
        assertNotNull(askAgain);
        assertTrue(prompt.isShowing());

        tapInDialog(askAgain, R.string.register_immediately);
        assertFalse(prompt.isShowing());
        assertFalse(askAgain.isShowing());
        assertFalse(DataUtil.getInstance().isShowRegisterDialog());
        LoginActivity login = next(home, LoginActivity.class);
        assertEquals(View.GONE, login.findViewById(R.id.thirdPartyLayout).getVisibility());
        assertNotNull(withText(login.getWindow().getDecorView(), str(R.string.title_activity_phone_login)));

        // Once shown, a later launch does not prompt again.
        startHome();
        assertNull(dialogWith(R.string.label_register_gift));
    }
}
