/*
 * Request body nesting an Identity under user, sent for login and account binding.
 */
package syvanix.com.cqtravel.network;

import syvanix.com.cqtravel.model.Identity;

public class LoginRequest {

  private Identity user;

  public Identity getUser() {
    return user;
  }

  public void setUser(Identity user) {
    this.user = user;
  }

}
