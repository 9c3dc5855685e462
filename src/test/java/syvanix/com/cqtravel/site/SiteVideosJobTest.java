/*
 * Walks the site video feature through the screens: from the home menu it opens the video list,
 * checks its three titles in order, searches by keyword and taps play on the single match. It then
 * checks that the site page which opens receives site id 3 and ends with both the play button and
 * the video tab selected. Each step uses the activity the previous step opened, so the steps only
 * work in this order. names() reads titles from the adapter's data, not from drawn rows.
 */
package syvanix.com.cqtravel.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.HomeActivity;
import syvanix.com.cqtravel.activity.SiteDetailActivity;
import syvanix.com.cqtravel.activity.SiteVideoActivity;
import syvanix.com.cqtravel.adapter.SiteVideoAdapter;
import syvanix.com.cqtravel.model.SiteVideo;

/** The site videos from the home menu, searched by keyword; play opens the site in video mode, playing. */
public class SiteVideosJobTest extends SiteJobTestBase {

    @Test
    public void videosAreListedAndSearchedAndPlayOpensTheSitePlaying() {
        HomeActivity home = startHome();
        click(home, R.id.menuButton);
        click(home, R.id.siteVideoButton);
        SiteVideoActivity videos = next(home, SiteVideoActivity.class);
        RecyclerView list = videos.findViewById(R.id.videoList);
        // names() casts the adapter and reads its data, so it would fail with a null adapter
        // before the list is filled.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(Arrays.asList("洪崖洞夜景", "长江索道全程", "天生三桥航拍"), names(list));

        EditText keyword = videos.findViewById(R.id.keyword);
        keyword.setText("索道");
        // TextView.onEditorAction passes the search action to the field's editor action listener,
        // as the keyboard's search key would.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Of the three titles only "长江索道全程" contains "索道", so a size of one marks the filtered
        // data.
        waitFor(() -> names(list).size() == 1);
        assertEquals(Collections.singletonList("长江索道全程"), names(list));
        // findViewHolderForAdapterPosition gives null for a position the RecyclerView has not laid
        // out yet.
        idle(100);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.playButton).performClick();

        SiteDetailActivity detail = next(videos, SiteDetailActivity.class);
        // The default of -1 makes a missing extra fail the comparison.
        assertEquals(3, detail.getIntent().getIntExtra(SiteDetailActivity.SITE_ID, -1));
        waitFor(() -> detail.findViewById(R.id.iv_play).isSelected());
        assertTrue(detail.findViewById(R.id.tv_video).isSelected());
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (SiteVideo video : ((SiteVideoAdapter) list.getAdapter()).getData()) {
            names.add(video.getName());
        }
        return names;
    }
}
