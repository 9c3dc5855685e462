package syvanix.com.cqtravel.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.LoginActivity;
import syvanix.com.cqtravel.utility.DataUtil;

/** The login screen starts QQ sign-in, which is not available; the user is told so and stays on the login screen. */
public class QqLoginJobTest extends AccountJobBase {

    @Test
    public void qqSignInIsNotAvailable() {
        LoginActivity login = start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        click(login, R.id.qqButton);
        idle(100);
        assertEquals(str(R.string.qq_login_not_available), lastToast());
        assertFalse(login.isFinishing());
        assertNull(DataUtil.getInstance().getCurrentUser());
    }
}
