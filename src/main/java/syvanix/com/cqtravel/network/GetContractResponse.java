/*
 * Response body carrying one Contract under the user_contact key.
 */
package syvanix.com.cqtravel.network;

import syvanix.com.cqtravel.model.Contract;

public class GetContractResponse {
  public Contract user_contact;
}
