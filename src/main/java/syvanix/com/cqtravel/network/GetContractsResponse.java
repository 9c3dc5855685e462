/*
 * Response body listing Contract entries under the user_contacts key.
 */
package syvanix.com.cqtravel.network;

import syvanix.com.cqtravel.model.Contract;

import java.util.List;

public class GetContractsResponse {
  public List<Contract> user_contacts;
}
