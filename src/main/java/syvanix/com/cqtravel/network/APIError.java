/*
 * Error body from a failed call: getError returns the first listed error, or message when the list
 * is null or empty.
 */
package syvanix.com.cqtravel.network;

import java.util.List;

public class APIError {

  private List<String> errors;

  private String message;

  public void setMessage(String message) {
    this.message = message;
  }

  public String getError() {
    if (null != errors && errors.size() > 0) {
      return errors.get(0);
    } else {
      return message;
    }
  }

}
