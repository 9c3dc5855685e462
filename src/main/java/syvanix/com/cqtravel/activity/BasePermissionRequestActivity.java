/*
 * Declares which runtime permissions the screens need and how to react to each answer, and leaves
 * the asking to the PermissionsDispatcher class built from these annotations. requestPermission
 * goes through the dispatcher, which runs onLocationPermissionGranted at once if the location and
 * storage permissions are held and otherwise asks for them. The system's answer comes back in
 * onRequestPermissionsResult, which must hand it on so the dispatcher can run the matching method.
 * For audio, a rationale dialog lets the user go on or drop the request, and a refusal or a
 * never-ask-again choice each ends in a toast.
 */
package syvanix.com.cqtravel.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.annotation.NonNull;
import android.view.View;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;
import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.utility.PositionUtil;
import syvanix.com.cqtravel.view.CustomDialog;

/**
 * Base of the home screen: asks for the runtime permissions through its generated dispatcher and
 * forwards the results to it.
 */
@RuntimePermissions
public class BasePermissionRequestActivity extends BaseActivity {

    /**
     * Asks for location and storage; once held, the device's last known position becomes the
     * current location.
     */
    protected void requestPermission() {
        BasePermissionRequestActivityPermissionsDispatcher.onLocationPermissionGrantedWithPermissionCheck(this);
    }

    /**
     * Lint's missing-permission warning is silenced because the dispatcher only calls this method
     * once the listed permissions are held.
     */
    @SuppressLint("MissingPermission")
    @NeedsPermission({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    void onLocationPermissionGranted() {
        // Only enabled providers are checked, in the order the system lists them; the first one
        // with a cached fix wins, and if none has one the current location is left as it was.
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null) {
                PositionUtil.getInstance().setCurrentLocation(location);
                return;
            }
        }
    }

    @NeedsPermission(Manifest.permission.RECORD_AUDIO)
    void onAudioPermissionGranted() {
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    void onWritePermissionGranted() {
    }

    @OnShowRationale(Manifest.permission.RECORD_AUDIO)
    void showRationaleForCamera(final PermissionRequest request) {
        new CustomDialog.Builder(this)
                .setContent(R.string.permission_audio_rationale)
                .setPositiveButton(R.string.ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        request.proceed();
                    }
                })
                .setNegativeButton(R.string.cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        request.cancel();
                    }
                })
                .show();
    }

    @OnPermissionDenied(Manifest.permission.RECORD_AUDIO)
    void showDeniedForAudio() {
        toast(R.string.permission_audio_denied);
    }

    @OnNeverAskAgain(Manifest.permission.RECORD_AUDIO)
    void showNeverAskForAudio() {
        toast(R.string.permission_audio_never_ask);
    }

    /**
     * The super call keeps other permission results reaching the base class; the dispatcher then
     * matches requestCode to the method it asked for and runs the granted, denied or never-ask
     * handler.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        BasePermissionRequestActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
