/*
 * Permission gate for `AccountActivity.pickPhoto`. It calls through at once when camera and
 * storage access are already held. Otherwise it saves the call's arguments in a static pending
 * request and asks the system for the permissions. When the activity forwards the result, a full
 * grant replays the saved call, and the pending request is always cleared.
 */
package syvanix.com.cqtravel.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class AccountActivityPermissionsDispatcher {
  private static final int REQUEST_PICKPHOTO = 0;

  private static final String[] PERMISSION_PICKPHOTO = new String[] {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"};

  /**
   * Holds at most one waiting pick request; a new permission prompt overwrites any earlier one.
   */
  private static GrantableRequest PENDING_PICKPHOTO;

  private AccountActivityPermissionsDispatcher() {
  }

  static void pickPhotoWithPermissionCheck(AccountActivity target, int amount, int requestCode) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_PICKPHOTO)) {
      target.pickPhoto(amount, requestCode);
    } else {
      // Captures `amount` and `requestCode` so the same pick can be replayed once permissions are
      // granted.
      PENDING_PICKPHOTO = new AccountActivityPickPhotoPermissionRequest(target, amount, requestCode);
      ActivityCompat.requestPermissions(target, PERMISSION_PICKPHOTO, REQUEST_PICKPHOTO);
    }
  }

  static void onRequestPermissionsResult(AccountActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_PICKPHOTO:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_PICKPHOTO != null) {
          PENDING_PICKPHOTO.grant();
        }
      }
      // Cleared on both grant and denial, so a later result with this code cannot replay a stale
      // request.
      PENDING_PICKPHOTO = null;
        break;
      default:
        break;
    }
  }

  /**
   * Holds the activity weakly so a waiting request does not keep a destroyed screen alive; each
   * action becomes a no-op once the activity has been collected.
   */
  private static final class AccountActivityPickPhotoPermissionRequest implements GrantableRequest {
    private final WeakReference<AccountActivity> weakTarget;

    private final int amount;

    private final int requestCode;

    private AccountActivityPickPhotoPermissionRequest(AccountActivity target, int amount,
        int requestCode) {
      this.weakTarget = new WeakReference<>(target);
      this.amount = amount;
      this.requestCode = requestCode;
    }

    @Override
    public void proceed() {
      AccountActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_PICKPHOTO, REQUEST_PICKPHOTO);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void grant() {
      AccountActivity target = weakTarget.get();
      if (target == null) return;
      target.pickPhoto(amount, requestCode);
    }
  }
}
