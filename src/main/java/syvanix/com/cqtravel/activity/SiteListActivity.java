/*
 * Hosts a SiteListFragment in a FrameLayout built in code, either as a plain list or, when started
 * with ACTION_ADD and an itinerary, in add-site mode. Both starters reorder an existing instance
 * to the front. onNewIntent then swaps in an add-mode fragment for add requests and records that
 * the activity was brought back. finish uses that record on a few Android versions to move the
 * task to the front.
 */
package syvanix.com.cqtravel.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import syvanix.com.cqtravel.fragment.SiteListFragment;
import syvanix.com.cqtravel.helper.SiteFilterHelper;
import syvanix.com.cqtravel.model.Itinerary;

public class SiteListActivity extends BaseActivity {
    /**
     * Values of the "action" extra; when the extra is missing, the mode is ACTION_NORMAL.
     */
    public static final int ACTION_NORMAL = 1;
    public static final int ACTION_ADD = 2;
    private SiteFilterHelper siteFilterHelper;
    /**
     * Set when a REORDER_TO_FRONT intent brought this instance back; read only by finish.
     */
    private boolean mIsRestoredToTop = false;
    private int currentMode = ACTION_NORMAL;
    private Itinerary itinerary;

    public static void start(Context context) {
        Intent intent = new Intent(context, SiteListActivity.class);
        // REORDER_TO_FRONT brings back an existing instance through onNewIntent, which keeps its
        // mode unless the new intent asks to add sites.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    public static void startToAddSite(Context context, Itinerary itinerary) {
        Intent intent = new Intent(context, SiteListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("action", ACTION_ADD);
        intent.putExtra("data", itinerary);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Lets the window lay out beyond the screen's usual limits.
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        currentMode = getIntent().getIntExtra("action", ACTION_NORMAL);
        FrameLayout frameLayout = new FrameLayout(this);
        // 102 is the container id that both onCreate and onNewIntent replace the fragment in.
        frameLayout.setId(102);
        setContentView(frameLayout);
        SiteListFragment fragment;
        if (currentMode == ACTION_NORMAL) {
            fragment = SiteListFragment.instance();
        } else {
            fragment = SiteListFragment.startToAddSite((Itinerary) getIntent().getParcelableExtra("data"));
        }
        getSupportFragmentManager().beginTransaction().replace(102, fragment).commit();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) > 0) {
            mIsRestoredToTop = true;
        }
        // An add start brings its own mode and itinerary, which replace the list shown.
        if (intent.getIntExtra("action", ACTION_NORMAL) == ACTION_ADD) {
            getSupportFragmentManager().beginTransaction().replace(102, SiteListFragment.startToAddSite((Itinerary) intent.getParcelableExtra("data"))).commit();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Only on API levels 19, 24 and 25, and only when this activity is not the task root and
        // was reordered to front, is its task moved to the front after finishing.
        if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT
                || Build.VERSION.SDK_INT == Build.VERSION_CODES.N
                || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) && !isTaskRoot()
                && mIsRestoredToTop) {
            ActivityManager tasksManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            tasksManager.moveTaskToFront(getTaskId(), ActivityManager.MOVE_TASK_NO_USER_ACTION);
        }
    }
}
