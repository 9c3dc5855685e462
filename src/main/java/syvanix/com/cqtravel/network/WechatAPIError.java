/*
 * Holds WeChat's error code and message; having no setters, it is filled only by deserialisation.
 */
package syvanix.com.cqtravel.network;

/**
 * WeChat's error body {"errcode", "errmsg"}.
 */
public class WechatAPIError {
  private int errcode;
  private String errmsg;

  public int getErrcode() {
    return errcode;
  }

  public String getErrmsg() {
    return errmsg;
  }
}
