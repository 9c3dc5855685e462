/*
 * Response body carrying one SubSite under the sub_site key.
 */
package syvanix.com.cqtravel.network;

import syvanix.com.cqtravel.model.SubSite;

public class SubSiteResp {
    public SubSite sub_site;
}
