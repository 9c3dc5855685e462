/*
 * Opens the map screen and picks how MapFragment starts from the intent: with a list of toilets,
 * or with one site by id. The fragment reports its site back through setSite, which becomes the
 * title.
 */
package syvanix.com.cqtravel.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import java.util.ArrayList;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.databinding.ActivityMapBinding;
import syvanix.com.cqtravel.fragment.MapFragment;
import syvanix.com.cqtravel.model.Site;
import syvanix.com.cqtravel.model.Toilet;

/**
 * Hosts MapFragment. Callers put the site, the mode and the toilets under this class's keys; they
 * are handed to the fragment under its own.
 */
public class MapActivity extends ToolbarActivity implements MapFragment.OnFragmentInteractionListener {
    public static final String SITE_ID = "syvanix.com.cqtravel.activity.MapActivity.SITE_ID";
    public static final String INITIAL_MODE = "syvanix.com.cqtravel.activity.MapActivity.INITIAL_MODE";
    public static final String TOILETS = "syvanix.com.cqtravel.activity.MapActivity.TOILETS";

    /** The intent is already aimed at MapActivity and carries the extras. */
    public static void start(Context context, Intent intent) {
        context.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMapBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_map);
        setSupportActionBar(binding.toolbar);
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores it, and adding it again would stack a second map.
        if (savedInstanceState == null) {
            // A missing mode means normal; a missing site id reaches the fragment as -1.
            int mode = getIntent().getIntExtra(INITIAL_MODE, MapFragment.INITIAL_MODE_NORMAL);
            // In toilet mode the extra must hold an ArrayList of Toilet, hence the unchecked cast;
            // the site id is not read then.
            MapFragment fragment = mode == MapFragment.INITIAL_MODE_SHOW_TOILETS
                    ? MapFragment.newInstance((ArrayList<Toilet>) getIntent().getSerializableExtra(TOILETS), mode)
                    : MapFragment.newInstance(getIntent().getIntExtra(SITE_ID, -1), mode);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
        }
    }

    @Override
    public void setSite(Site site) {
        // A null site clears the title.
        setTitle(site == null ? null : site.getName());
    }
}
