/*
 * Sets up the site video screen's toolbar and title, then places a VideoFragment created with two
 * empty arguments into the fragment container.
 */
package syvanix.com.cqtravel.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.databinding.ActivitySiteVideoBinding;
import syvanix.com.cqtravel.fragment.VideoFragment;

public class SiteVideoActivity extends ToolbarActivity {
    private ActivitySiteVideoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding inflates the layout and gives typed access to the toolbar.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_site_video);
        setSupportActionBar(binding.toolbar);
        setTitle(R.string.site_videos);
        VideoFragment fragment = VideoFragment.newInstance("", "");
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
    }

}
