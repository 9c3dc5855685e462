/*
 * Response body listing orders under the orders key.
 */
package syvanix.com.cqtravel.network;

import syvanix.com.cqtravel.model.Order;

import java.util.List;

public class GetAllOrderResponse {
  public List<Order> orders;
}
