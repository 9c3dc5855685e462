/*
 * Response body carrying one Order under the order key.
 */
package syvanix.com.cqtravel.network;

import syvanix.com.cqtravel.model.Order;

public class OrderResponse {
  public Order order;
}
