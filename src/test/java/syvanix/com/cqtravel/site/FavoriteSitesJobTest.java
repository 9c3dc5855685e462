/*
 * Follows favourites through the profile for a user who has none, where the empty state's explore
 * button must open the site list. A site is then starred directly at the server with the user's
 * token and id headers. Opening favourites again must show that site alone, and tapping it must
 * open its page with the matching site id.
 */
package syvanix.com.cqtravel.site;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;

import java.io.IOException;
import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.FavoriteSitesActivity;
import syvanix.com.cqtravel.activity.HomeActivity;
import syvanix.com.cqtravel.activity.ProfileActivity;
import syvanix.com.cqtravel.activity.SiteDetailActivity;
import syvanix.com.cqtravel.activity.SiteListActivity;
import syvanix.com.cqtravel.model.User;
import syvanix.com.cqtravel.utility.DataUtil;

/**
 * Favourites from the profile: with none, the empty state leads to the site list; a site
 * starred since shows on the next visit and opens its page.
 */
public class FavoriteSitesJobTest extends SiteJobTestBase {

    @Test
    public void emptyFavouritesLeadToTheSiteListAndAStarredSiteOpens() {
        // Uses a fresh account, so the favourites list starts empty.
        User user = logIn("13800000004");
        HomeActivity home = startHome();
        click(home, R.id.menuButton);
        click(home, R.id.profileButton);
        ProfileActivity profile = next(home, ProfileActivity.class);
        click(profile, R.id.likedListButton);
        FavoriteSitesActivity favourites = next(profile, FavoriteSitesActivity.class);
        // The explore button exists only once the empty state is shown.
        waitFor(() -> favourites.findViewById(R.id.startExploringButton) != null);
        click(favourites, R.id.startExploringButton);
        next(favourites, SiteListActivity.class);

        star(user, 3);
        // The profile screen is still open, so favourites can be opened again now that the server
        // holds the star.
        click(profile, R.id.likedListButton);
        FavoriteSitesActivity again = next(profile, FavoriteSitesActivity.class);
        RecyclerView list = again.findViewById(R.id.siteList);
        // Waits until both the shared DataUtil star list and the list's adapter hold one site,
        // since either may lag behind the server fetch.
        waitFor(() -> DataUtil.getInstance().getStarredSites().size() == 1 && siteNames(list).size() == 1);
        assertEquals(Collections.singletonList("长江索道"), siteNames(list));
        tap(list, "长江索道");
        assertEquals(3, next(again, SiteDetailActivity.class).getIntent().getIntExtra(SiteDetailActivity.SITE_ID, -1));
    }

    /** Stars a site at the server, as done on another device. */
    private static void star(User user, int siteId) {
        // Sends the same token and user-id headers the app sends, with an empty JSON object as the
        // body.
        Request request = new Request.Builder().url(server.baseUrl() + "sites/" + siteId + "/star")
                .header("X-ACCESS-TOKEN", user.getAccess_token()).header("X-USER-ID", "" + user.getId())
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build();
        try {
            // The response is closed at once, because only the star's effect at the server matters
            // here.
            new OkHttpClient().newCall(request).execute().close();
        } catch (IOException e) {
            // A network failure fails the test instead of being ignored.
            throw new AssertionError(e);
        }
    }
}
