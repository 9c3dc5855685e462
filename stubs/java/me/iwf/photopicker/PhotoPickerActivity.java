// Stand-in for PhotoPicker: an invisible activity that asks the system for images (ACTION_GET_CONTENT
// image/*, plus the camera when asked), copies each chosen image into the app's cache and finishes
// with their file paths under PhotoPicker.KEY_SELECTED_PHOTOS (at most MAX_COUNT of them).
package me.iwf.photopicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class PhotoPickerActivity extends Activity {
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        if (!getIntent().getBooleanExtra(PhotoPicker.EXTRA_SHOW_GIF, true)) {
            pick.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png", "image/webp", "image/bmp"});
        }
        if (getIntent().getIntExtra(PhotoPicker.EXTRA_MAX_COUNT, 9) > 1) {
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        Intent chooser = Intent.createChooser(pick, null);
        if (getIntent().getBooleanExtra(PhotoPicker.EXTRA_SHOW_CAMERA, true)) {
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        }
        startActivityForResult(chooser, PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ArrayList<String> paths = new ArrayList<>();
        if (requestCode == PICK && resultCode == RESULT_OK && data != null) {
            int max = getIntent().getIntExtra(PhotoPicker.EXTRA_MAX_COUNT, 9);
            try {
                Object photo = data.getExtras() == null ? null : data.getExtras().get("data");
                ClipData clip = data.getClipData();
                // A camera reply given no EXTRA_OUTPUT holds only the camera app's small thumbnail
                // bitmap, so a shot taken here is saved at that size. The library's own camera
                // writes the full-size photo to a file.
                if (photo instanceof Bitmap) {
                    paths.add(save((Bitmap) photo));
                } else if (clip != null) {
                    // The system picker cannot be limited to MAX_COUNT, so surplus picks are
                    // dropped silently here. The library's own grid stops the user at the limit.
                    for (int i = 0; i < clip.getItemCount() && paths.size() < max; i++) {
                        paths.add(copy(clip.getItemAt(i).getUri(), i));
                    }
                } else if (data.getData() != null) {
                    paths.add(copy(data.getData(), 0));
                }
            } catch (IOException e) {
                paths.clear();
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, paths));
        }
        finish();
    }

    private File newFile(String ext, int index) {
        File dir = new File(getCacheDir(), "photopicker");
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + "_" + index + "." + ext);
    }

    /** A camera shot that comes back as a bitmap (no output file was given). */
    private String save(Bitmap bitmap) throws IOException {
        File file = newFile("jpg", 0);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file.getPath();
    }

    private String copy(Uri uri, int index) throws IOException {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        File file = newFile(ext == null ? "jpg" : ext, index);
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) throw new IOException("cannot open " + uri);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        return file.getPath();
    }
}
