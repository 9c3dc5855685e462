/*
 * Drives a WeChat sign-in from the login screen to home. The WeChat button sends one SendAuth
 * request, and a WeChat answer built from that request with the code wx4711 is handed to
 * WXEntryActivity. The test then checks the stored user, the toast and the activities that follow.
 */
package syvanix.com.cqtravel.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.HomeActivity;
import syvanix.com.cqtravel.activity.LoginActivity;
import syvanix.com.cqtravel.model.User;
import syvanix.com.cqtravel.utility.DataUtil;
import syvanix.com.cqtravel.utility.WechatUtil;
import syvanix.com.cqtravel.wxapi.WXEntryActivity;

/**
 * The login screen asks WeChat for sign-in; WeChat's answer reaches WXEntryActivity, which
 * exchanges the code at WeChat's token address and logs in at users/auth.
 */
public class WechatLoginJobTest extends AccountJobBase {

    @Test
    public void logsInWithWechat() throws Exception {
        // The returned list collects each request sent to WeChat, so it is set up before the login
        // screen exists.
        List<BaseReq> sent = spyOnWechat();
        LoginActivity login = start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        click(login, R.id.wechatButton);
        assertEquals(1, sent.size());
        SendAuth.Req req = (SendAuth.Req) sent.get(0);
        assertEquals(WechatUtil.WECHAT_LOGIN, req.state);
        assertEquals("snsapi_userinfo", req.scope);

        // The answer is built from the same request, so it carries the login state checked above.
        WXEntryActivity entry = wechatAnswers(req, "wx4711");
        // The code exchange and the login run asynchronously, so the test waits for the entry
        // screen to close.
        waitFor(entry::isFinishing);
        LoginActivity loggedIn = next(entry, LoginActivity.class);
        User user = DataUtil.getInstance().getCurrentUser();
        assertTrue(user != null && user.getAccess_token() != null);
        assertEquals("wechat", user.getIdentities().get(0).getProvider());
        // The uid is the answer's code with a prefix: code wx4711 gives uid union_wx4711.
        assertEquals("union_wx4711", user.getIdentities().get(0).getUid());
        assertEquals(str(R.string.login_success), lastToast());
        // The login screen closes itself after a successful login, and the home screen follows it.
        assertTrue(loggedIn.isFinishing());
        next(loggedIn, HomeActivity.class);
    }
}
