package syvanix.com.cqtravel.site;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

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

/** The site jobs' common ground: reading the star buttons, the server's favourites and site lists, and opening a site from home. */
public abstract class SiteJobTestBase extends AppTestBase {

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
