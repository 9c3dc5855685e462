package syvanix.com.cqtravel.network;

import syvanix.com.cqtravel.model.User;

/**
 * A request body with the user under user, as in
 * {"user":{"phone_number":"…"}}.
 */
public class UserRequest {
  private User user;

  public User getUser() {
    return user;
  }

  public void setUser(User user) {
    this.user = user;
  }
}
