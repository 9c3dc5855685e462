/*
 * Files a complaint through ComplainActivity and checks what reaches the server. The submit button
 * stays disabled until the form has both text and a photo. The photo comes through
 * PhotoPickerActivity, whose own request to the system is answered with a file written by the
 * test. The picker's result is then passed back to the form by hand. After submitting, the test
 * reads the complaint back from the server and compares the stored photo with the file, byte for
 * byte.
 */
package syvanix.com.cqtravel.assistant;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import me.iwf.photopicker.PhotoPickerActivity;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import syvanix.com.cqtravel.AppTestBase;
import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.ComplainActivity;
import syvanix.com.cqtravel.model.User;

/** Filing a complaint with a photo, from the assistant's complaint card. */
public class ComplaintJobTest extends AppTestBase {

    @Test
    public void fileAComplaintWithAPhoto() throws IOException {
        // A logged-in user is needed to submit, and the same user reads the complaint back below.
        User me = logIn("13800000035");
        // The assistant's complaint card starts the form with a plain intent (AssistantTextJobTest).
        ComplainActivity complain = start(ComplainActivity.class, new Intent(RuntimeEnvironment.getApplication(), ComplainActivity.class));
        EditText et = complain.findViewById(R.id.et);
        RecyclerView photos = complain.findViewById(R.id.recyclerView);
        // Text alone leaves the button disabled, as does an empty form.
        assertFalse(complain.findViewById(R.id.submitButton).isEnabled());
        et.setText("景区厕所无人打扫");
        assertFalse("a photo is needed too", complain.findViewById(R.id.submitButton).isEnabled());

        // The add tile opens the picker, which asks the system for an image and hands back its path.
        File jpeg = new File(complain.getCacheDir(), "dirty.jpg");
        // Writes a real 64 by 48 JPEG to the cache folder, so the picker is handed a readable
        // file.
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        image.getGraphics().setColor(Color.ORANGE);
        image.getGraphics().fillRect(0, 0, 64, 48);
        ImageIO.write(image, "jpg", jpeg);
        click(complain, R.id.addButton);
        // The add tile starts the picker for a result; the shadow records that start without
        // running the picker.
        ShadowActivity.IntentForResult toPicker = shadowOf(complain).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), toPicker.intent.getComponent().getClassName());
        // The picker is built from the recorded intent, so it runs with the options the form
        // chose.
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, toPicker.intent).setup().get();
        Intent toSystem = shadowOf(picker).getNextStartedActivityForResult().intent;
        // Answers the picker's system request with the file's URI, which makes the picker finish
        // with its own result.
        shadowOf(picker).receiveResult(toSystem, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg)));
        assertTrue(picker.isFinishing());
        // The picker's recorded result code and intent are passed back to the form under the
        // form's original request, as the system would.
        shadowOf(complain).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle(100);
        // After one photo is picked the adapter holds two items, and the button is enabled because
        // both text and photo are now present.
        assertEquals(2, photos.getAdapter().getItemCount());
        assertTrue(complain.findViewById(R.id.submitButton).isEnabled());

        click(complain, R.id.submitButton);
        // The upload is asynchronous, and the form closes only after it is done.
        waitFor(complain::isFinishing);
        assertNotNull("the success toast", ShadowToast.getTextOfLatestToast());

        // The server holds the text and the photo (small enough to be sent as it is).
        JsonObject complaint = get(me, "complaints").getAsJsonObject().getAsJsonArray("complaints").get(0).getAsJsonObject();
        assertEquals("景区厕所无人打扫", complaint.get("content").getAsString());
        assertEquals("pending", complaint.get("status").getAsString());
        String url = complaint.getAsJsonArray("images").get(0).getAsJsonObject().get("image").getAsString();
        // The stored image is downloaded from its URL and must equal the file written above.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertArrayEquals(Files.readAllBytes(jpeg.toPath()), response.body().bytes());
        }
    }

    /**
     * Fetches a path with the user's auth headers and parses the body as JSON; the status code is
     * not checked.
     */
    private static com.google.gson.JsonElement get(User user, String path) throws IOException {
        Request request = new Request.Builder().url(server.baseUrl() + path)
                .header("X-ACCESS-TOKEN", user.getAccess_token()).header("X-USER-ID", "" + user.getId()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string());
        }
    }
}
