/*
 * Follows the same event flow as BaseCallback, except that a failed response is parsed with the
 * WeChat error converter and its errmsg becomes the event message. Success and transport failures
 * behave as in the parent, and onFailure is inherited unchanged.
 */
package syvanix.com.cqtravel.network;

import syvanix.com.cqtravel.event.APIEvent;
import syvanix.com.cqtravel.utility.APIUtil;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class WechatCallback<T> extends BaseCallback<T>{

  public WechatCallback(int channel, String source, long timestamp) {
    super(channel, source, timestamp);
  }

  public WechatCallback(int channel, String source) {
    super(channel, source);
  }

  @Override
  public void onResponse(Call<T> call, Response<T> response) {
    APIEvent<T> apiResponseEvent = new APIEvent<>();
    setUpAPIEvent(apiResponseEvent);
    apiResponseEvent.setResponseBody(response.body());
    apiResponseEvent.setResponseCode(response.code());
    if (response.isSuccessful()) {
      apiResponseEvent.setSuccessful(true);
      apiResponseEvent.setResponseBody(response.body());
    } else {
      apiResponseEvent.setSuccessful(false);
      // A failed event carries no body, even though one was set above.
      apiResponseEvent.setResponseBody(null);
      if (response.errorBody() != null) {
        try {
          // A conversion failure is only logged; the event still goes out, just without a message.
          WechatAPIError error = APIUtil.getInstance().getWechatAPIErrorConverter().convert(response.errorBody());
          apiResponseEvent.setMessage(error.getErrmsg());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
    EventBus.getDefault().post(apiResponseEvent);
  }
}
