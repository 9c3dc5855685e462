/*
 * Binds WeChat from the account-binding screen. The phone shows as bound and WeChat does not,
 * while the Weibo and QQ buttons only show not-available dialogs. Tapping WeChat records one
 * SendAuth.Req, and a simulated answer with code wx0815 reaches WXEntryActivity. Once that
 * finishes, the current user carries a wechat identity and the open screen's label reads bound. A
 * second tap sends nothing more.
 */
package syvanix.com.cqtravel.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.AccountActivity;
import syvanix.com.cqtravel.activity.AccountBindingActivity;
import syvanix.com.cqtravel.model.Identity;
import syvanix.com.cqtravel.utility.DataUtil;
import syvanix.com.cqtravel.utility.WechatUtil;
import syvanix.com.cqtravel.wxapi.WXEntryActivity;

/**
 * The binding screen shows the phone as bound; WeChat is bound through WeChat's answer to
 * WXEntryActivity and users/bind; Weibo and QQ say they are not available.
 */
public class BindWechatJobTest extends AccountJobBase {

    @Test
    public void bindsWechat() throws Exception {
        // The spy replaces the SDK handle inside the WechatUtil singleton, so it has to be
        // installed before any tap; requests sent earlier would not be recorded.
        List<BaseReq> sent = spyOnWechat();
        logIn(PHONE);
        AccountActivity account = start(AccountActivity.class, new Intent(RuntimeEnvironment.getApplication(), AccountActivity.class));
        click(account, R.id.accountBindingButton);
        AccountBindingActivity binding = next(account, AccountBindingActivity.class);
        TextView phone = binding.findViewById(R.id.phoneBindingStatus);
        TextView wechat = binding.findViewById(R.id.wechatBindingStatus);
        assertEquals(str(R.string.bound), phone.getText().toString());
        // This checks only that the WeChat label is not the bound text, and says nothing about
        // what it shows instead.
        assertTrue(!str(R.string.bound).contentEquals(wechat.getText()));

        click(binding, R.id.weiboButton);
        assertNotNull(dialogWith(R.string.weibo_login_not_available));
        click(binding, R.id.qqButton);
        assertNotNull(dialogWith(R.string.qq_login_not_available));

        click(binding, R.id.wechatButton);
        // The request's state must be WECHAT_BIND, and wechatAnswers copies it into the response.
        SendAuth.Req req = (SendAuth.Req) sent.get(0);
        assertEquals(WechatUtil.WECHAT_BIND, req.state);
        WXEntryActivity entry = wechatAnswers(req, "wx0815");
        waitFor(entry::isFinishing);
        List<Identity> identities = DataUtil.getInstance().getCurrentUser().getIdentities();
        // Index 1 assumes that exactly one identity comes before WeChat's; the answered code
        // wx0815 comes back as uid union_wx0815.
        assertEquals("wechat", identities.get(1).getProvider());
        assertEquals("union_wx0815", identities.get(1).getUid());
        // The label on the screen that is already open updates without reopening it.
        assertEquals(str(R.string.bound), wechat.getText().toString());
        // Once bound, WeChat is not asked again.
        click(binding, R.id.wechatButton);
        // The count stays at the single request from the first tap.
        assertEquals(1, sent.size());
    }
}
