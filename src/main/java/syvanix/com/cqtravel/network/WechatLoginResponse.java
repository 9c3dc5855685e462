package syvanix.com.cqtravel.network;

/**
 * WeChat's oauth2 access_token reply. The unionid is
 * used as the uid of the app's own login.
 */
public class WechatLoginResponse {
  private String access_token;
  private String unionid;

  public String getAccess_token() {
    return access_token;
  }

  public String getUnionid() {
    return unionid;
  }
}
