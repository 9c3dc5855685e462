package syvanix.com.cqtravel.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import syvanix.com.cqtravel.AppTestBase;
import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.CustomerServiceActivity;
import syvanix.com.cqtravel.activity.HomeActivity;
import syvanix.com.cqtravel.event.APIEvent;

/** J34: asking the travel assistant by voice, granting the record permission on first use. */
public class AssistantVoiceJobTest extends AppTestBase {
    private volatile APIEvent speech;

    @Subscribe
    public void onApiEvent(APIEvent event) {
        if (event.getChannel() == APIEvent.API_EVENT_CHANNEL_SPEECH_TO_TEXT) {
            speech = event;
        }
    }

    @Test
    public void holdToRecordAndReleaseToSend() throws Exception {
        HomeActivity home = startHome();
        click(home, R.id.chatButton);
        CustomerServiceActivity chat = next(home, CustomerServiceActivity.class);
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        EventBus.getDefault().register(this);

        click(chat, R.id.speechModeButton);
        View press = chat.findViewById(R.id.pressToSpeakButton);
        View speaking = chat.findViewById(R.id.speakingState);
        press.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));

        // First use: the app asks for the microphone and storage; recording starts once granted.
        ShadowActivity.PermissionsRequest request = shadowOf(chat).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.RECORD_AUDIO));
        assertEquals(View.GONE, speaking.getVisibility());
        shadowOf(chat.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        chat.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        assertEquals(View.VISIBLE, speaking.getVisibility());

        idle(300);
        press.dispatchTouchEvent(MotionEvent.obtain(0, 300, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(View.GONE, speaking.getVisibility());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.normalState).getVisibility());

        // The recording goes to the server as a WAV file; the stand-in recognises no words, so
        // nothing is asked and the chat keeps only the welcome.
        waitFor(() -> speech != null);
        assertTrue(speech.isSuccessful());
        File[] recordings = new File(Environment.getExternalStorageDirectory(), "recorder").listFiles((d, n) -> n.endsWith(".wav"));
        assertNotNull(recordings);
        assertEquals(1, recordings.length);
        assertEquals("RIFF", new String(Files.readAllBytes(recordings[0].toPath()), 0, 4, "US-ASCII"));
        idle(200);
        assertEquals(1, list.getAdapter().getItemCount());
        EventBus.getDefault().unregister(this);
    }
}
