package syvanix.com.cqtravel;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.StubServer;
import syvanix.com.cqtravel.activity.HomeActivity;
import syvanix.com.cqtravel.activity.SplashActivity;
import syvanix.com.cqtravel.model.User;
import syvanix.com.cqtravel.network.GetUserResponse;
import syvanix.com.cqtravel.utility.DataUtil;

/**
 * Runs the app as its host does: Robolectric creates CQTravelApplication (and through Tinker its
 * start-up) from the manifest, with the server stand-in on the loopback port the settings name.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start(18080);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The device plays every sound it is given: a minute long, ready at once. */
    @org.junit.Before
    public void soundsPlay() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    @org.junit.Before
    public void printUncaughtExceptions() {
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
    }

    /** Idles the main looper until the condition holds: replies come over HTTP, then through EventBus's background thread. */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (!condition.call()) {
                assertTrue("timed out waiting", System.currentTimeMillis() < end);
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Idles the main looper for a while, for work that leaves no sign to wait for. */
    protected static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() >= end);
    }

    /**
     * Signs in as the given phone number at the server (code, then users/auth) and stores the user
     * as the app does after a login; for jobs that begin logged in.
     */
    protected static User logIn(String phone) {
        try {
            OkHttpClient client = new OkHttpClient();
            MediaType json = MediaType.parse("application/json");
            client.newCall(new Request.Builder().url(server.baseUrl() + "users/sms_code")
                    .post(RequestBody.create(json, "{\"user\":{\"phone_number\":\"" + phone + "\"}}")).build()).execute().close();
            String body = "{\"user\":{\"provider\":\"phone_number\",\"uid\":\"" + phone + "\",\"token\":\"" + server.lastCode(phone) + "\"}}";
            try (Response response = client.newCall(new Request.Builder().url(server.baseUrl() + "users/auth")
                    .post(RequestBody.create(json, body)).build()).execute()) {
                User user = new Gson().fromJson(response.body().string(), GetUserResponse.class).getUser();
                DataUtil.getInstance().setCurrentUser(user);
                return user;
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = intent == null ? Robolectric.buildActivity(type) : Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** The activity the given one started last, created and resumed. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        assertTrue("started " + intent.getComponent(), intent.getComponent().getClassName().equals(type.getName()));
        return start(type, intent);
    }

    /**
     * A later launch (the guide already seen): SplashActivity hands on to the home screen, which
     * loads all, starred and recommended sites from the server.
     */
    protected static HomeActivity startHome() {
        DataUtil.getInstance().setShowGuide(false);
        SplashActivity splash = start(SplashActivity.class, null);
        HomeActivity home = next(splash, HomeActivity.class);
        waitFor(() -> DataUtil.getInstance().isAllSitesLoaded() && DataUtil.getInstance().isRecommendedSitesLoaded()
                && DataUtil.getInstance().isStarredSitesLoaded());
        return home;
    }

    /**
     * Calls the server as the user, the way the app would from another device, to set up or read
     * its state; the call must succeed. The JSON reply, or null when there is none.
     */
    protected static JsonObject api(User user, String method, String path, String json) {
        RequestBody body = json == null && (method.equals("GET") || method.equals("DELETE")) ? null
                : RequestBody.create(MediaType.parse("application/json"), json == null ? "" : json);
        Request request = new Request.Builder().url(server.baseUrl() + path).method(method, body)
                .header("X-ACCESS-TOKEN", user.getAccess_token()).header("X-USER-ID", String.valueOf(user.getId())).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            String text = response.body().string();
            assertTrue(method + " " + path + ": " + response.code() + " " + text, response.isSuccessful());
            return text.isEmpty() ? null : new JsonParser().parse(text).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks the view with this id, as a user's tap. */
    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue("no view " + id, view != null);
        assertTrue("view " + id + " does not take the click", view.performClick());
        ShadowLooper.idleMainLooper();
    }

    /** The shown view under root whose text is exactly this, or null. */
    protected static TextView withText(View root, String text) {
        return shownText(root, shown -> text.contentEquals(shown));
    }

    /** Taps the row or button whose text starts with this text, as a user's tap on it. */
    protected static void tap(View root, String text) {
        View view = shownText(root, shown -> shown.toString().startsWith(text));
        assertNotNull("nothing shows " + text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The first shown TextView under root, in layout order, whose text matches, or null. */
    private static TextView shownText(View root, Predicate<CharSequence> matches) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && matches.test(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = shownText(((ViewGroup) root).getChildAt(i), matches);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every text shown under the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
