/*
 * Walks from home to the profile, the login screen and phone login. An empty number sends nothing,
 * while a number starts a 60-second countdown that disables Send until the main looper is advanced
 * past it. The code is read from the server's record. An empty code is ignored, a wrong one is
 * refused with the server's message, and the right one logs in and returns home. A ride ordered
 * through the API then appears once the profile loads orders for the logged-in user.
 */
package syvanix.com.cqtravel.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.HomeActivity;
import syvanix.com.cqtravel.activity.LoginActivity;
import syvanix.com.cqtravel.activity.PhoneLoginActivity;
import syvanix.com.cqtravel.activity.ProfileActivity;
import syvanix.com.cqtravel.utility.DataUtil;
import syvanix.com.cqtravel.utility.OrderUtil;
import syvanix.com.cqtravel.utility.UserUtil;

/** From the profile's login entry to phone login: a code with the resend countdown, a wrong code refused, then logged in. */
public class PhoneLoginJobTest extends AccountJobBase {

    @Test
    public void logsInWithTheSmsCode() {
        HomeActivity home = startHome();
        click(home, R.id.profileButton);
        ProfileActivity profile = next(home, ProfileActivity.class);
        click(profile, R.id.onBoardingButton);
        LoginActivity login = next(profile, LoginActivity.class);
        click(login, R.id.phoneLoginButton);
        PhoneLoginActivity phoneLogin = next(login, PhoneLoginActivity.class);
        TextView send = phoneLogin.findViewById(R.id.sendButton);

        // Without a number nothing is sent.
        click(phoneLogin, R.id.sendButton);
        // Send still being enabled means no countdown started, so no code was requested.
        assertTrue(send.isEnabled());

        type(phoneLogin, R.id.phoneNumber, PHONE);
        click(phoneLogin, R.id.sendButton);
        assertFalse(send.isEnabled());
        assertEquals(str(R.string.resend_count_down, 60), send.getText().toString());
        waitFor(() -> str(R.string.code_sent).equals(lastToast()));
        // The code that the server issued for this number takes the place of an SMS.
        String code = server.lastCode(PHONE);
        assertNotNull(code);
        // Advancing 61 seconds, one more than the countdown, runs every tick, so the button is
        // enabled again and relabelled.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertTrue(send.isEnabled());
        assertEquals(str(R.string.send_code), send.getText().toString());

        // Without a code nothing is sent; a wrong code is refused by the server and shown.
        click(phoneLogin, R.id.loginButton);
        // This picks a code that cannot match: if the real code is 000000, 111111 is typed,
        // otherwise 000000.
        type(phoneLogin, R.id.verificationCode, code.equals("000000") ? "111111" : "000000");
        click(phoneLogin, R.id.loginButton);
        // The expected toast is the server's literal English message, not a string resource.
        waitFor(() -> "Invalid verification code".equals(lastToast()));
        assertNull(DataUtil.getInstance().getCurrentUser());

        type(phoneLogin, R.id.verificationCode, code);
        click(phoneLogin, R.id.loginButton);
        waitFor(phoneLogin::isFinishing);
        assertTrue(UserUtil.isLogin());
        assertEquals(PHONE, DataUtil.getInstance().getCurrentUser().getPhone_number());
        assertEquals(str(R.string.login_success), lastToast());
        // After the login finishes, the next started screen must be home.
        next(phoneLogin, HomeActivity.class);

        // The profile now shows the user and loads the user's orders with the token.
        orderRide();
        ProfileActivity again = start(ProfileActivity.class, null);
        // The masked form of 13800138000 keeps the first three digits, 138, then shows four stars
        // and the last four digits, 8000.
        assertNotNull(withText(again.getWindow().getDecorView(), "138****8000"));
        waitFor(() -> !OrderUtil.getInstance().isEmpty());
        assertTrue(UserUtil.isLogin());
    }
}
