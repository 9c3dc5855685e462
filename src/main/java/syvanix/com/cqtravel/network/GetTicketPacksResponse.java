/*
 * Response body carrying one PackInfo under the pack_info key.
 */
package syvanix.com.cqtravel.network;

import syvanix.com.cqtravel.model.PackInfo;

public class GetTicketPacksResponse {
    public PackInfo pack_info;
}
