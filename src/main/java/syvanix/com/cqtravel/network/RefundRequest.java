/*
 * Request body nesting a refund description under the order key.
 */
package syvanix.com.cqtravel.network;

public class RefundRequest {

    public Refund order;

    public static class Refund {
        public String refund_description;
    }
}
