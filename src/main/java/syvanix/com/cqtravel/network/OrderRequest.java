/*
 * Generic request body that nests any payload under the order key.
 */
package syvanix.com.cqtravel.network;

public class OrderRequest<T> {
  public T order;
}
