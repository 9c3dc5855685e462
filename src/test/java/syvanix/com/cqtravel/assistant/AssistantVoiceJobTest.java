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

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import syvanix.com.cqtravel.AppTestBase;
import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.CustomerServiceActivity;
import syvanix.com.cqtravel.activity.HomeActivity;
import syvanix.com.cqtravel.model.TravelAssistant;

/** Asking the travel assistant by voice, granting the record permission on first use. */
public class AssistantVoiceJobTest extends AppTestBase {

    @Test
    public void holdToRecordAndReleaseToAsk() {
        // A microphone that delivers at the recording's rate (16 kHz 16-bit mono: 32 bytes a
        // millisecond), so that the recording is as long as the hold. Each read gives half of
        // what was asked for, as a device may.
        AtomicLong delivered = new AtomicLong();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                try {
                    Thread.sleep(sizeInBytes / 64);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                delivered.addAndGet(sizeInBytes / 2);
                return sizeInBytes / 2;
            }
        });
        HomeActivity home = startHome();
        click(home, R.id.chatButton);
        CustomerServiceActivity chat = next(home, CustomerServiceActivity.class);
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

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
        server.recogniseNext("洪崖洞在哪里");
        press.dispatchTouchEvent(MotionEvent.obtain(0, 300, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(View.GONE, speaking.getVisibility());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.normalState).getVisibility());

        // The recording goes to the server as a WAV file; the recognised words are asked as a
        // voice question, and the assistant answers it.
        ShadowChoreographer.setPaused(true); // the loading row's animation runs only as the clock moves
        waitFor(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return withText(list, "为您找到景点：洪崖洞") != null;
        });
        assertNotNull(withText(list, "洪崖洞在哪里"));
        assertEquals(TravelAssistant.USER_VOICE, list.getAdapter().getItemViewType(1));
        File[] recordings = new File(Environment.getExternalStorageDirectory(), "recorder").listFiles((folder, name) -> name.endsWith(".wav"));
        assertEquals(1, recordings.length);
        assertTrue(recordings[0].length() < 64000); // under two seconds of audio for a 0.3 s hold
        assertTrue("only what the microphone gave is recorded", recordings[0].length() - 44 <= delivered.get());
    }
}
