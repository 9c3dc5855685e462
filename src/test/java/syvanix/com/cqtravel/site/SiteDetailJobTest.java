/*
 * Two tests on a site's page. The first opens card 1 from home and checks the address, opening
 * hours and distance line. It then shows the ticket tab with the site's two packs and taps a
 * recommended site, which must open a new page for it. The second opens an id that does not load
 * and checks that like and navigate then do nothing.
 */
package syvanix.com.cqtravel.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.SiteDetailActivity;

/**
 * A site's page from the home card: its info, the ticket tab with the site's ticket packs,
 * and the recommended row under the tickets, which opens the site tapped.
 */
public class SiteDetailJobTest extends SiteJobTestBase {

    @Test
    public void detailShowsInfoAndTicketsAndRecommendedRowOpensTheTappedSite() {
        SiteDetailActivity detail = openFromHome(1, "长江索道");
        View root = detail.getWindow().getDecorView();
        // Gathers every text under the window into one string, so the address and hours are found
        // wherever they are laid out.
        String shown = texts(root).toString();
        assertTrue(shown, shown.contains("重庆市渝中区新华路151号") && shown.contains("07:30-22:30"));
        // no location known: the line gives only the number of sub-sites
        assertEquals(detail.getString(R.string.site_distance_size_outside_cq, 0f, 1),
                ((TextView) detail.findViewById(R.id.siteDistanceSize)).getText().toString());

        click(detail, R.id.linear_ticket);
        // Gives the ticket tab time to show and fill its list.
        idle(100);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.frame_ticket).getVisibility());
        List<String> tickets = texts(detail.findViewById(R.id.recyclerViewTicket));
        // The list's texts come in row order, a pack's name followed by its price.
        assertEquals("[长江索道票 单程票, 20, 长江索道票 往返票, 30]", tickets.toString());

        tap(detail.findViewById(R.id.recyclerViewHotSite), "洪崖洞");
        SiteDetailActivity next = next(detail, SiteDetailActivity.class);
        // The recommended row opens a separate page carrying that site's id.
        assertEquals(1, next.getIntent().getIntExtra(SiteDetailActivity.SITE_ID, -1));
        TextView nextName = next.findViewById(R.id.siteName);
        waitFor(() -> "洪崖洞".contentEquals(nextName.getText()));
    }

    @Test
    public void aPageWhoseSiteDidNotLoadIgnoresLikeAndDirections() {
        logIn("13800000007");
        SiteDetailActivity detail = start(SiteDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SiteDetailActivity.class).putExtra(SiteDetailActivity.SITE_ID, 99));
        waitFor(() -> lastToast() != null);
        click(detail, R.id.likeButton);
        click(detail, R.id.navigateButton);
        // The like button stays enabled and no activity starts, showing that both clicks were
        // ignored.
        assertTrue(detail.findViewById(R.id.likeButton).isEnabled());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
