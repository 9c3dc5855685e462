/*
 * Wrapper holding a single charge string from a response body.
 */
package syvanix.com.cqtravel.network;

public class CharegeResponse {
  public String charge;
}
