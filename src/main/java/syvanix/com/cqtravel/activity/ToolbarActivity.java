package syvanix.com.cqtravel.activity;

import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;

/**
 * Base for screens with their own Toolbar as action bar: the toolbar's up arrow leaves the screen.
 */
public class ToolbarActivity extends BaseActivity {

    @Override
    public void setSupportActionBar(@Nullable Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
