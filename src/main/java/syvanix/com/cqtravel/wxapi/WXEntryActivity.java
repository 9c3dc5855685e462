/*
 * Receives the WeChat authorization result delivered to this activity, exchanges its code for an
 * access token, then binds the WeChat account or logs in with it, depending on the saved state
 * string. handleIntent starts the token request, and onAPIEventReceived handles each reply by
 * channel and chains the next request. The state field is set in handleIntent and is read when the
 * token reply arrives. A successful bind stores the current user and closes the activity; a
 * successful login passes the user on to LoginActivity.
 */
package syvanix.com.cqtravel.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import syvanix.com.cqtravel.activity.BaseActivity;
import syvanix.com.cqtravel.activity.LoginActivity;
import syvanix.com.cqtravel.event.APIEvent;
import syvanix.com.cqtravel.network.GetUserResponse;
import syvanix.com.cqtravel.network.WechatLoginResponse;
import syvanix.com.cqtravel.utility.APIUtil;
import syvanix.com.cqtravel.utility.DataUtil;

public class WXEntryActivity extends BaseActivity {
	/**
	 * Extra key under which the logged-in user is handed to LoginActivity.
	 */
	public static final String USER = "syvanix.com.cqtravel.activity.WXEntryActivity.USER";
	private String state;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handleIntent(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Log.e("WXEntryActivity", "onNewIntent");
		handleIntent(intent);
	}

	private void handleIntent(Intent intent) {
		SendAuth.Resp resp = new SendAuth.Resp(intent.getExtras());
		// A zero errCode is WeChat's success code; any other result closes the activity without a
		// request.
		if (resp.errCode == 0) {
			Log.e("WXEntryActivity", "handleIntent" + resp.errCode);
			Log.e("WXEntryActivity", "handleIntent" + resp.errStr);
			Log.e("WXEntryActivity", "handleIntent" + resp.openId);
			state = resp.state;
			// Exchange the authorization code for a WeChat access token
			APIUtil.getInstance().getWechatAccessToken(APIEvent.API_EVENT_CHANNEL_GET_WECHAT_ACCESS_TOKEN,
					this.getClass().getName(), resp.code);
			
			showProgressBar();

		} else {
			finish();
		}
	}

	@Override
	public void onAPIEventReceived(APIEvent apiEvent) {
		// Only replies tagged with this class's name as source are handled, so events from other
		// screens are ignored.
		if (apiEvent.getSource().equals(this.getClass().getName())) {
			if (apiEvent.getChannel() == APIEvent.API_EVENT_CHANNEL_GET_WECHAT_ACCESS_TOKEN) {
				if (apiEvent.isSuccessful()) {
					WechatLoginResponse response = (WechatLoginResponse) apiEvent.getResponseBody();
					// The union id, not the openId from the auth response, is what is sent as the
					// account id.
					String openId = response.getUnionid(); 
					String accessToken = response.getAccess_token();
					// If state matches neither value, no further request is made.
					if (state.equals("syvanix.com.cqtravel.utility.WechatUtil.WECHAT_BIND")) {
						APIUtil.getInstance().bindWechatAccount(APIEvent.API_EVENT_CHANNEL_BIND_WECHAT_ACCOUNT, 
								this.getClass().getName(), openId, accessToken);
					} else if (state.equals("syvanix.com.cqtravel.utility.WechatUtil.WECHAT_LOGIN")) {
						APIUtil.getInstance().loginWithWechat(APIEvent.API_EVENT_CHANNEL_LOGIN_WITH_WECHAT, 
								this.getClass().getName(), openId, accessToken);
					}
				} else {
					handleWechatAPIFailure(apiEvent);
					hideProgressBar();
				}
			} else if (apiEvent.getChannel() == APIEvent.API_EVENT_CHANNEL_BIND_WECHAT_ACCOUNT) {
				// The progress bar is hidden before branching so both outcomes clear it.
				hideProgressBar();
				if (apiEvent.isSuccessful()) {
					GetUserResponse response = (GetUserResponse) apiEvent.getResponseBody();
					DataUtil.getInstance().setCurrentUser(response.getUser());
					finish();
				} else {
					handleAPIFailure(apiEvent);
				}
			} else if (apiEvent.getChannel() == APIEvent.API_EVENT_CHANNEL_LOGIN_WITH_WECHAT) {
				hideProgressBar();
				if (apiEvent.isSuccessful()) {
					GetUserResponse response = (GetUserResponse) apiEvent.getResponseBody();
					Intent intent = new Intent(this, LoginActivity.class);
					intent.putExtra(USER, response.getUser());
					startActivity(intent);
					finish();
				} else {
					handleAPIFailure(apiEvent);
				}
			}
		}
	}
}
