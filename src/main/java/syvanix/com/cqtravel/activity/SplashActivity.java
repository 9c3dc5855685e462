/*
 * Decides at launch whether to show the first-run guide. When the guide flag from DataUtil is set,
 * it shows three guide images in a pager, calls the three site-loading methods and clears the
 * flag. Otherwise it opens HomeActivity straight away and finishes. Each time it resumes, the
 * system bars are hidden again.
 */
package syvanix.com.cqtravel.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.adapter.ImagePagerAdapter;
import syvanix.com.cqtravel.databinding.ActivitySplashBinding;
import syvanix.com.cqtravel.utility.DataUtil;

public class SplashActivity extends BaseActivity {

    private ActivitySplashBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);

        // On first run the guide pager stays on screen; otherwise this activity only forwards to
        // HomeActivity.
        if (DataUtil.getInstance().isShowGuide()) {
            binding.guidePager.setAdapter(new ImagePagerAdapter(this, new int[]{R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3}));
            // Calls loadAllSites, loadRecommendedSites and loadStarredSites in that order, while
            // the guide is being shown.
            initializeData();
            // Cleared straight after the guide is set up, so every later launch takes the else
            // branch to HomeActivity.
            DataUtil.getInstance().setShowGuide(false);
        } else {
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
            // Finishing removes the splash from the back stack, so pressing Back in HomeActivity
            // does not return here.
            finish();
        }
    }

    @Override
    protected void onResume() {
        // The hide-navigation flags are cleared by the system once the user interacts, so they are
        // set again on every resume, not once in onCreate.
        super.onResume();
        // Removing navigation bar and performing full screen mode compatible way
        binding.getRoot().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    private void initializeData() {
        loadAllSites();
        loadRecommendedSites();
        loadStarredSites();
    }
}
