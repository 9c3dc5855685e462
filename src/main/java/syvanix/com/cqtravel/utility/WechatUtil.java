/*
 * Holds the app's single WeChat SDK API object, which init creates and registers with APP_ID.
 * getIwxapi returns null until init has run, and calling init again replaces the object.
 */
package syvanix.com.cqtravel.utility;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WechatUtil {
  public static final String APP_ID = "YOUR_WECHAT_APP_ID";
  public static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";

  public static final String WECHAT_LOGIN = "syvanix.com.cqtravel.utility.WechatUtil.WECHAT_LOGIN";
  public static final String WECHAT_BIND = "syvanix.com.cqtravel.utility.WechatUtil.WECHAT_BIND";

  private IWXAPI iwxapi;

  private static final WechatUtil ourInstance = new WechatUtil();

  public static WechatUtil getInstance() {
    return ourInstance;
  }

  private WechatUtil() {
  }

  public IWXAPI getIwxapi() {
    return iwxapi;
  }

  public void init(Context context){
    iwxapi = WXAPIFactory.createWXAPI(context, APP_ID, true);
    iwxapi.registerApp(APP_ID);
  }
}
