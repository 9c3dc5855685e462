/*
 * Gates startRecord behind the record-audio and external-storage permissions.
 * startRecordWithPermissionCheck runs it at once when both are held, or else asks for them;
 * onRequestPermissionsResult runs it after the dialog only if verifyPermissions accepts the
 * results.
 */
package syvanix.com.cqtravel.activity;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class CustomerServiceActivityPermissionsDispatcher {
    /**
     * Ties the permission request to its result; any other request code is ignored.
     */
    private static final int REQUEST_STARTRECORD = 4;
    private static final String[] PERMISSION_STARTRECORD = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private CustomerServiceActivityPermissionsDispatcher() {
    }

    static void startRecordWithPermissionCheck(CustomerServiceActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTRECORD)) {
            target.startRecord();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_STARTRECORD, REQUEST_STARTRECORD);
        }
    }

    static void onRequestPermissionsResult(CustomerServiceActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STARTRECORD:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startRecord();
                }
                break;
            default:
                break;
        }
    }
}
