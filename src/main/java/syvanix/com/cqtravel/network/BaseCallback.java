/*
 * Turns each Retrofit result into an APIEvent posted on the default EventBus, so callers subscribe
 * to events instead of handling callbacks. Every event is stamped with the channel, source,
 * timestamp and silent flag held by this callback. A success carries the body. An HTTP error
 * carries a message parsed from the error body. A transport failure carries either a network-error
 * string resource or the exception message.
 */
package syvanix.com.cqtravel.network;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.event.APIEvent;
import syvanix.com.cqtravel.utility.APIUtil;

import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseCallback<T> implements Callback<T> {

  private int channel;
  private String source;
  private long timestamp;
  /**
   * Copied into every event when it is built, so it must be set before the call completes to take
   * effect.
   */
  private boolean silent; 

  public BaseCallback(int channel, String source, long timestamp) {
    this.channel = channel;
    this.source = source;
    this.timestamp = timestamp;
  }

  /**
   * Leaves timestamp at its default of 0.
   */
  public BaseCallback(int channel, String source) {
    this.channel = channel;
    this.source = source;
  }

  public boolean isSilent() {
    return silent;
  }

  public void setSilent(boolean silent) {
    this.silent = silent;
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
        // Clears the body set above, so a failed event carries only the code and message.
        apiResponseEvent.setResponseBody(null);
        if (response.errorBody() != null) {
          try {
            // If conversion throws, the exception is only logged and the event is still posted,
            // just without a message.
            APIError error = APIUtil.getInstance().getErrorConverter().convert(response.errorBody());
            apiResponseEvent.setMessage(error.getError());
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
      EventBus.getDefault().post(apiResponseEvent);
  }

  @Override
  public void onFailure(Call<T> call, Throwable t) {
    t.printStackTrace();
    APIEvent apiResponseEvent = new APIEvent();
    setUpAPIEvent(apiResponseEvent);
    apiResponseEvent.setSuccessful(false);
    // A host lookup failure is reported as the network_error string resource instead of the
    // exception text.
    if (t instanceof UnknownHostException) {
      apiResponseEvent.setMessageId(R.string.network_error);
    } else {
      apiResponseEvent.setMessage(t.getMessage());
    }
    EventBus.getDefault().post(apiResponseEvent);
  }

  protected void setUpAPIEvent(APIEvent apiEvent) {
    apiEvent.setChannel(channel);
    apiEvent.setSource(source);
    apiEvent.setTimestamp(timestamp);
    apiEvent.setSource(source);
    apiEvent.setSilent(silent);
  }

}
