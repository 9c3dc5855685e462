/*
 * Retrofit endpoint that exchanges a WeChat login code, together with an app id, secret and grant
 * type, for an access token response.
 */
package syvanix.com.cqtravel.network;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WechatService {

  @GET("sns/oauth2/access_token")
  Call<WechatLoginResponse> getAccessToken(@Query("appid") String appId,
      @Query("secret") String secret,
      @Query("code") String codeFromWeChatLogin,
      @Query("grant_type") String grantType);

}
