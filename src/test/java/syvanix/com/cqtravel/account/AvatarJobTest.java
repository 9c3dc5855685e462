/*
 * Changes the avatar end to end through the screens. It logs in, goes from the profile to the
 * account screen and taps the avatar, then checks that camera and storage permissions are
 * requested in that order. It grants both and feeds the result back by hand, which leads to a
 * photo picker limited to one photo. A small JPEG written to the cache is handed back as the pick.
 * After the upload, the shown user and the current user both carry the avatar URL, and downloading
 * that URL returns the same bytes.
 */
package syvanix.com.cqtravel.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPickerActivity;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.AccountActivity;
import syvanix.com.cqtravel.activity.ProfileActivity;
import syvanix.com.cqtravel.databinding.ContentAccountBinding;
import syvanix.com.cqtravel.utility.DataUtil;

/** The account screen asks for camera and storage, picks a photo, uploads it as the avatar and shows it. */
public class AvatarJobTest extends AccountJobBase {

    @Test
    public void changesTheAvatar() throws Exception {
        logIn(PHONE);
        ProfileActivity profile = start(ProfileActivity.class, null);
        click(profile, R.id.accountButton);
        AccountActivity account = next(profile, AccountActivity.class);

        click(account, R.id.avatarButton);
        ShadowActivity.PermissionsRequest asked = shadowOf(account).getLastRequestedPermission();
        // Both sides are compared as lists, so the order matters: CAMERA first, then
        // READ_EXTERNAL_STORAGE.
        assertEquals(new ArrayList<>(java.util.Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)),
                new ArrayList<>(java.util.Arrays.asList(asked.requestedPermissions)));
        // Granting in the shadow application does not call the activity back. The explicit
        // callback, with one GRANTED entry for each of the two requested permissions, is what
        // moves the activity on to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        account.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        ShadowActivity.IntentForResult picker = shadowOf(account).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        // The default of 0 makes a missing MAX_COUNT extra fail as well as a wrong one.
        assertEquals(1, picker.intent.getIntExtra("MAX_COUNT", 0));
        // The picker hands back the chosen photo's file.
        File photo = new File(account.getCacheDir(), "me.jpg");
        // The ten bytes are the JPEG start-of-image and end-of-image markers around four filler
        // bytes, and the same array is compared with the download at the end.
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9};
        Files.write(photo.toPath(), jpeg);
        // The result is matched to the picker's intent and carries one selected path in
        // KEY_SELECTED_PHOTOS.
        shadowOf(account).receiveResult(picker.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, new ArrayList<>(Collections.singletonList(photo.getPath()))));

        ContentAccountBinding shown = DataBindingUtil.findBinding(account.findViewById(R.id.avatarButton));
        waitFor(() -> shown.getUser().getAvatar() != null);
        String avatar = shown.getUser().getAvatar();
        assertEquals(avatar, DataUtil.getInstance().getCurrentUser().getAvatar());
        // The local name is me.jpg, but the served URL must lie under uploads/avatars/ of the
        // server's base URL and end in avatar.jpg.
        assertTrue(avatar, avatar.startsWith(server.baseUrl() + "uploads/avatars/") && avatar.endsWith("avatar.jpg"));
        // The download uses a plain client with no token, and try-with-resources closes the
        // response.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(avatar).build()).execute()) {
            assertArrayEquals(jpeg, response.body().bytes());
        }
    }
}
