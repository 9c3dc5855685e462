package syvanix.com.cqtravel.site;

import static org.junit.Assert.assertNotNull;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import syvanix.com.cqtravel.AppTestBase;
import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.HomeActivity;
import syvanix.com.cqtravel.activity.SiteDetailActivity;
import syvanix.com.cqtravel.adapter.DataBindingAdapter;
import syvanix.com.cqtravel.model.Site;
import syvanix.com.cqtravel.model.User;

/** The site jobs' common ground: the device can play every video URL, and list rows are tapped by their text. */
public abstract class SiteJobTestBase extends AppTestBase {

    @Before
    public void everyVideoPlays() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /** Taps the row or button whose text starts with this text, as a user's tap on it. */
    protected static void tap(View root, String text) {
        View view = startingWith(root, text);
        assertNotNull("nothing shows " + text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Whether the star icon inside this like button is lit. */
    protected static boolean starLit(View likeButton) {
        return ((ViewGroup) likeButton).getChildAt(0).isSelected();
    }

    /** The names of the sites the server holds as this user's favourites. */
    protected static List<String> starredAtServer(User user) {
        Request request = new Request.Builder().url(server.baseUrl() + "sites/starred")
                .header("X-ACCESS-TOKEN", user.getAccess_token()).header("X-USER-ID", "" + user.getId()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            List<String> names = new ArrayList<>();
            for (JsonElement site : new JsonParser().parse(response.body().string()).getAsJsonObject().getAsJsonArray("sites")) {
                names.add(site.getAsJsonObject().get("name").getAsString());
            }
            return names;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The names of the sites a list of sites holds, in order. */
    protected static List<String> siteNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object site : ((DataBindingAdapter<?>) list.getAdapter()).getData()) {
            names.add(((Site) site).getName());
        }
        return names;
    }

    private static View startingWith(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = startingWith(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** From home, swipes the carousel to this card, taps it and waits for the site's page. */
    protected static SiteDetailActivity openFromHome(int card, String name) {
        HomeActivity home = startHome();
        ViewPager pager = home.findViewById(R.id.sitePager);
        pager.setCurrentItem(card);
        idle(100);
        tap(pager, name);
        SiteDetailActivity detail = next(home, SiteDetailActivity.class);
        TextView shown = detail.findViewById(R.id.siteName);
        waitFor(() -> name.contentEquals(shown.getText()));
        return detail;
    }
}
