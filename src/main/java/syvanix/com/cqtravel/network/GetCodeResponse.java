package syvanix.com.cqtravel.network;

/**
 * Body of getSmsVerificationCode; code is optional.
 */
public class GetCodeResponse {
  private String code;

  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }
}
