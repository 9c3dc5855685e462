/*
 * Offers the login methods and starts each one: phone login opens its own screen, WeChat sends an
 * auth request through the shared WeChat API, and QQ goes through qqLogin, whose failure arrives
 * in onError.
 */
package syvanix.com.cqtravel.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.UiError;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.databinding.ActivityLoginBinding;
import syvanix.com.cqtravel.model.User;
import syvanix.com.cqtravel.utility.WechatUtil;
import syvanix.com.cqtravel.wxapi.WXEntryActivity;

/**
 * The way in: phone login, or WeChat and QQ unless "isShowThirdPartLogin" is false. A user handed
 * over under WXEntryActivity.USER (after WeChat sign-in) is logged in at once.
 */
public class LoginActivity extends ToolbarActivity implements View.OnClickListener {

    private ActivityLoginBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A user is present only when this screen was opened after WeChat sign-in; loginUser runs
        // before the layout is even set.
        User user = getIntent().getParcelableExtra(WXEntryActivity.USER);
        if (user != null) {
            loginUser(user);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        setSupportActionBar(binding.toolbar);
        // The extra defaults to true, so the WeChat and QQ buttons show unless a caller turns them
        // off.
        binding.thirdPartyLayout.setVisibility(getIntent().getBooleanExtra("isShowThirdPartLogin", true) ? View.VISIBLE : View.GONE);
        binding.phoneLoginButton.setOnClickListener(this);
        binding.wechatButton.setOnClickListener(this);
        binding.qqButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.phoneLoginButton) {
            startActivity(new Intent(this, PhoneLoginActivity.class));
        } else if (v == binding.wechatButton) {
            SendAuth.Req req = new SendAuth.Req();
            // snsapi_userinfo asks WeChat for the user's profile; the state is returned with the
            // response, so it can be told apart from other WeChat requests.
            req.scope = "snsapi_userinfo";
            req.state = WechatUtil.WECHAT_LOGIN;
            WechatUtil.getInstance().getIwxapi().sendReq(req);
        } else if (v == binding.qqButton) {
            qqLogin();
        }
    }

    @Override
    public void onError(UiError uiError) {
        toast(R.string.qq_login_not_available);
    }
}
