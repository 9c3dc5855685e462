/*
 * Account-binding screen that marks which login providers (phone, WeChat, Weibo, QQ) are already
 * linked to the current user, and lets the user start linking the rest. `render` walks the user's
 * identities and sets a "bound" label and flag for each known provider. `onButtonClicked` then
 * reads these flags to ignore taps on providers that are already bound. An unbound WeChat tap
 * sends a WeChat auth request. Weibo and QQ only show a not-available dialog. `render` runs again
 * on each current-user-updated event.
 */
package syvanix.com.cqtravel.activity;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.List;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.databinding.ActivityAccountBindingBinding;
import syvanix.com.cqtravel.event.MainEvent;
import syvanix.com.cqtravel.model.Identity;
import syvanix.com.cqtravel.utility.DataUtil;
import syvanix.com.cqtravel.utility.WechatUtil;

public class AccountBindingActivity extends ToolbarActivity {
    private ActivityAccountBindingBinding binding;

    /**
     * Set only by `render` and never reset to false, so a provider shown as bound stays bound for
     * the life of this screen.
     */
    private boolean phoneBound = false;
    private boolean wechatBound = false;
    private boolean weiboBound = false;
    private boolean qqBound = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_binding);

        // set toolbar
        setSupportActionBar(binding.toolbar);

        // set title
        setTitle(R.string.title_activity_account_binding);

        // render
        render();
    }

    private void render() {
        // The current user must be non-null and have a non-null identity list, or this loop
        // throws.
        List<Identity> identityList = DataUtil.getInstance().getCurrentUser().getIdentities();
        for (Identity identity : identityList) {
            // Provider names match without regard to case; identities with any other provider are
            // skipped.
            if ("phone_number".equalsIgnoreCase(identity.getProvider())) {
                binding.content.phoneBindingStatus.setTextColor(ContextCompat.getColor(this, R.color.dodger_blue_two));
                binding.content.phoneBindingStatus.setText(R.string.bound);
                phoneBound = true;
            } else if ("wechat".equalsIgnoreCase(identity.getProvider())) {
                binding.content.wechatBindingStatus.setTextColor(ContextCompat.getColor(this, R.color.dodger_blue_two));
                binding.content.wechatBindingStatus.setText(R.string.bound);
                wechatBound = true;
            } else if ("weibo".equalsIgnoreCase(identity.getProvider())) {
                binding.content.weiboBindingStatus.setTextColor(ContextCompat.getColor(this, R.color.dodger_blue_two));
                binding.content.weiboBindingStatus.setText(R.string.bound);
                weiboBound = true;
            } else if ("qq".equalsIgnoreCase(identity.getProvider())) {
                binding.content.qqBindingStatus.setTextColor(ContextCompat.getColor(this, R.color.dodger_blue_two));
                binding.content.qqBindingStatus.setText(R.string.bound);
                qqBound = true;
            }
        }

        // A non-empty phone number on the user also counts as a phone binding, even with no
        // `phone_number` identity, so the phone is marked bound either way.
        String phoneNumber = DataUtil.getInstance().getCurrentUser().getPhone_number();
        if (!TextUtils.isEmpty(phoneNumber)) {
            binding.content.phoneBindingStatus.setTextColor(ContextCompat.getColor(this, R.color.dodger_blue_two));
            binding.content.phoneBindingStatus.setText(R.string.bound);
            phoneBound = true;
        }
    }

    public void onButtonClicked(View view) {
        switch (view.getId()) {
            case R.id.wechatButton:
                // Taps on a provider that is already bound do nothing.
                if (!wechatBound) {
                    bindWechatAccount();
                }
                break;
            case R.id.weiboButton:
                if (!weiboBound) {
                    // Weibo linking only shows an informational dialog that closes on OK, back, or
                    // an outside touch.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialog);
                    builder.setTitle(R.string.reminder);
                    builder.setMessage(R.string.weibo_login_not_available);
                    builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.setCancelable(true);
                    AlertDialog alertDialog = builder.create();
                    alertDialog.setCanceledOnTouchOutside(true);
                    alertDialog.show();
                }
                break;
            case R.id.qqButton:
                if (!qqBound) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialog);
                    builder.setTitle(R.string.reminder);
                    builder.setMessage(R.string.qq_login_not_available);
                    builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.setCancelable(true);
                    AlertDialog alertDialog = builder.create();
                    alertDialog.setCanceledOnTouchOutside(true);
                    alertDialog.show();
                }
                break;
            case R.id.phoneButton:
                if (!phoneBound) {

                }
                break;
        }
    }

    private void bindWechatAccount() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // This state string tags the request as a binding, as opposed to a login, so the WeChat
        // reply can be told apart when it comes back.
        req.state = "syvanix.com.cqtravel.utility.WechatUtil.WECHAT_BIND";
        WechatUtil.getInstance().getIwxapi().sendReq(req);
    }

    @Override
    public void onMainEventReceived(MainEvent mainEvent) {
        // Re-renders whenever the current user changes, for example after a WeChat binding is
        // saved.
        if (mainEvent.getChannel() == MainEvent.MAIN_EVENT_CHANNEL_CURRENT_USER_UPDATED) {
            render();
        }
    }
}
