/*
 * Shows the account fragment under a toolbar whose up arrow leaves the screen.
 */
package syvanix.com.cqtravel.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.databinding.ActivityProfileBinding;
import syvanix.com.cqtravel.fragment.AccountFragment;

/**
 * The profile hub: hosts AccountFragment.
 */
public class ProfileActivity extends ToolbarActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityProfileBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_profile);
        setSupportActionBar(binding.toolbar);
        // Added only on first creation, since a recreated activity gets the fragment back from the
        // fragment manager.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragmentContainer, AccountFragment.newInstance(null, null)).commit();
        }
    }
}
