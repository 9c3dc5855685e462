package syvanix.com.cqtravel.network;

import syvanix.com.cqtravel.model.User;

/**
 * Body of login, bind and updateUser; the user arrives
 * under user.
 */
public class GetUserResponse {
  private User user;

  public User getUser() {
    return user;
  }

  public void setUser(User user) {
    this.user = user;
  }
}
