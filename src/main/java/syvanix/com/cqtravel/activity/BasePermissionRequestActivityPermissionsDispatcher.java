/*
 * Checks and requests runtime permissions for a BasePermissionRequestActivity in three groups:
 * audio, location plus storage, and storage alone. It then routes the outcome back to the
 * activity's callbacks. Each WithPermissionCheck method calls the activity's granted callback at
 * once if every permission in its group is already held; otherwise it opens the system dialog with
 * a request code for that group. The activity must pass its permission results on to
 * onRequestPermissionsResult, which matches the code and calls the granted callback again only
 * when all results are granted. Only the audio group shows a rationale first and tells a denial
 * apart from never-ask-again.
 */
package syvanix.com.cqtravel.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class BasePermissionRequestActivityPermissionsDispatcher {
    private static final String[] PERMISSION_ONAUDIOPERMISSIONGRANTED = new String[] {"android.permission.RECORD_AUDIO"};

    /**
     * Request codes 1, 2 and 3 must stay distinct, because onRequestPermissionsResult tells the
     * groups apart only by code.
     */
    private static final int REQUEST_ONAUDIOPERMISSIONGRANTED = 1;
    private static final String[] PERMISSION_ONLOCATIONPERMISSIONGRANTED = new String[] {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    private static final int REQUEST_ONLOCATIONPERMISSIONGRANTED = 2;
    private static final String[] PERMISSION_ONWRITEPERMISSIONGRANTED = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};


private BasePermissionRequestActivityPermissionsDispatcher() {
}


/**
 * Storage check: if both storage permissions are held, onWritePermissionGranted runs straight
 * away. Otherwise the system dialog opens with code 3, and no rationale step is taken.
 */
static void onWritePermissionGrantedWithPermissionCheck(BasePermissionRequestActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONWRITEPERMISSIONGRANTED)) {
        target.onWritePermissionGranted();
    } else {
        ActivityCompat.requestPermissions(target, PERMISSION_ONWRITEPERMISSIONGRANTED, REQUEST_ONWRITEPERMISSIONGRANTED);
    }
}

private static final int REQUEST_ONWRITEPERMISSIONGRANTED = 3;
/**
 * The audio check has three outcomes. If the permission is already granted, the callback runs. If
 * the system says a rationale should be shown, showRationaleForCamera gets a request object whose
 * proceed or cancel continues the flow. Otherwise the system dialog opens directly with code 1.
 */
static void onAudioPermissionGrantedWithPermissionCheck(BasePermissionRequestActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONAUDIOPERMISSIONGRANTED)) {
        target.onAudioPermissionGranted();
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONAUDIOPERMISSIONGRANTED)) {
            target.showRationaleForCamera(new BasePermissionRequestActivityOnAudioPermissionGrantedPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_ONAUDIOPERMISSIONGRANTED, REQUEST_ONAUDIOPERMISSIONGRANTED);
        }
    }
}

static void onLocationPermissionGrantedWithPermissionCheck(BasePermissionRequestActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONLOCATIONPERMISSIONGRANTED)) {
        target.onLocationPermissionGranted();
    } else {
        ActivityCompat.requestPermissions(target, PERMISSION_ONLOCATIONPERMISSIONGRANTED, REQUEST_ONLOCATIONPERMISSIONGRANTED);
    }
}

/**
 * verifyPermissions needs every entry in grantResults to be granted, so one denied location
 * permission out of four leaves the callback uncalled. For audio, a false rationale flag after a
 * denial means the user chose not to be asked again, so showNeverAskForAudio runs instead of
 * showDeniedForAudio. Unknown codes are ignored.
 */
static void onRequestPermissionsResult(BasePermissionRequestActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
        case REQUEST_ONAUDIOPERMISSIONGRANTED:
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.onAudioPermissionGranted();
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONAUDIOPERMISSIONGRANTED)) {
                    target.showNeverAskForAudio();
                } else {
                    target.showDeniedForAudio();
                }
            }
            break;
        case REQUEST_ONLOCATIONPERMISSIONGRANTED:
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.onLocationPermissionGranted();
            }
            break;
        case REQUEST_ONWRITEPERMISSIONGRANTED:
            if(PermissionUtils.verifyPermissions(grantResults))
                target.onWritePermissionGranted();
            break;
        default:
            break;
    }
}

/**
 * Handed to the activity's rationale UI. The weak reference lets the activity be collected if it
 * is destroyed while the rationale is showing; proceed and cancel then do nothing.
 */
private static final class BasePermissionRequestActivityOnAudioPermissionGrantedPermissionRequest implements PermissionRequest {
    private final WeakReference<BasePermissionRequestActivity> weakTarget;

    private BasePermissionRequestActivityOnAudioPermissionGrantedPermissionRequest(BasePermissionRequestActivity target) {
        this.weakTarget = new WeakReference<BasePermissionRequestActivity>(target);
    }

    @Override
    public void proceed() {
        BasePermissionRequestActivity target = weakTarget.get();
        if (target == null) return;
        ActivityCompat.requestPermissions(target, PERMISSION_ONAUDIOPERMISSIONGRANTED, REQUEST_ONAUDIOPERMISSIONGRANTED);
    }

    @Override
    public void cancel() {
        BasePermissionRequestActivity target = weakTarget.get();
        if (target == null) return;
        target.showDeniedForAudio();
    }
}
}
