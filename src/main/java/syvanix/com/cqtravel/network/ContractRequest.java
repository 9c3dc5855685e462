/*
 * Request body that wraps one Contract under the user_contact key.
 */
package syvanix.com.cqtravel.network;

import syvanix.com.cqtravel.model.Contract;

public class ContractRequest {
  public Contract user_contact;
}
