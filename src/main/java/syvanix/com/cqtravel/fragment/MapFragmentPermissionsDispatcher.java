/*
 * Runs three MapFragment actions only when both coarse and fine location permissions are held, and
 * otherwise asks the fragment to request them under a separate request code for each action. The
 * fragment must pass its permission result back to onRequestPermissionsResult. That method matches
 * the code and runs the pending action only if the grant results verify.
 */
package syvanix.com.cqtravel.fragment;

import permissions.dispatcher.PermissionUtils;

final class MapFragmentPermissionsDispatcher {

  /**
   * Request codes 5, 6 and 7 tell the three actions apart when results come back, so each must
   * stay distinct.
   */
  private static final int REQUEST_INITIALIZEMAPPOSITION = 5;

  private static final String[] PERMISSION_INITIALIZEMAPPOSITION = new String[] {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

  private static final int REQUEST_MOVETOCURRENTLOCATION = 6;

  private static final String[] PERMISSION_MOVETOCURRENTLOCATION = new String[] {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

  private static final int REQUEST_SHOWNEARBYTOILETS = 7;

  private static final String[] PERMISSION_SHOWNEARBYTOILETS = new String[] {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

  private MapFragmentPermissionsDispatcher() {
  }

  /**
   * Runs at once when permission is already granted; otherwise the action waits for
   * onRequestPermissionsResult.
   */
  static void moveToCurrentLocationWithPermissionCheck(MapFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_MOVETOCURRENTLOCATION)) {
      target.moveToCurrentLocation();
    } else {
      target.requestPermissions(PERMISSION_MOVETOCURRENTLOCATION, REQUEST_MOVETOCURRENTLOCATION);
    }
  }

  static void initializeMapPositionWithPermissionCheck(MapFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_INITIALIZEMAPPOSITION)) {
      target.initializeMapPosition();
    } else {
      target.requestPermissions(PERMISSION_INITIALIZEMAPPOSITION, REQUEST_INITIALIZEMAPPOSITION);
    }
  }

  static void showNearByToiletsWithPermissionCheck(MapFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWNEARBYTOILETS)) {
      target.showNearByToilets();
    } else {
      target.requestPermissions(PERMISSION_SHOWNEARBYTOILETS, REQUEST_SHOWNEARBYTOILETS);
    }
  }

  /**
   * Unknown codes and results that fail verification are ignored, so the action is simply not run.
   */
  static void onRequestPermissionsResult(MapFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_INITIALIZEMAPPOSITION:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.initializeMapPosition();
        }
        break;
      case REQUEST_MOVETOCURRENTLOCATION:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.moveToCurrentLocation();
        }
        break;
      case REQUEST_SHOWNEARBYTOILETS:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showNearByToilets();
        }
        break;
      default:
        break;
    }
  }
}
