/*
 * Main screen of the app. onCreate binds the layout, starts loading all, starred and recommended
 * sites, places a HomeFragment, wires the mini-player bar, requests permissions and may show a
 * register reminder. A top menu opens and closes with a circular reveal, and the menuClosed flag
 * drives back-press and touch-blocker behaviour. The like button stars or unstars currentSite,
 * which HomeFragment supplies through onSiteChanged. It updates DataUtil first, sends the API
 * call, and reverts DataUtil if the matching API event reports failure. The mini-player bar
 * follows MainEvents and completion callbacks from the MapMediaHelper player, registered between
 * onStart and onStop.
 */
package syvanix.com.cqtravel.activity;

import android.animation.Animator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.databinding.ActivityHomeBinding;
import syvanix.com.cqtravel.event.APIEvent;
import syvanix.com.cqtravel.event.MainEvent;
import syvanix.com.cqtravel.fragment.HomeFragment;
import syvanix.com.cqtravel.helper.MapMediaHelper;
import syvanix.com.cqtravel.model.Site;
import syvanix.com.cqtravel.model.SubSite;
import syvanix.com.cqtravel.utility.APIUtil;
import syvanix.com.cqtravel.utility.DataUtil;
import syvanix.com.cqtravel.utility.ParamUtil;
import syvanix.com.cqtravel.utility.UserUtil;
import syvanix.com.cqtravel.view.CustomDialog;

import io.codetail.animation.ViewAnimationUtils;

public class HomeActivity extends BasePermissionRequestActivity implements HomeFragment.OnFragmentInteractionListener,
        View.OnClickListener {
    public static final String INITIAL_POSITION = "syvanix.com.cqtravel.activity.HomeActivity.INITIAL_POSITION";
    public static final String RESIDE_MENU_BACKGROUND_URI = "syvanix.com.cqtravel.activity.HomeActivity.RESIDE_MENU_BACKGROUND_URI";
    public static final String START_SITE_IMAGE_SLIDING = "syvanix.com.cqtravel.activity.HomeActivity.START_SITE_IMAGE_SLIDING";

    private static final String FRAGMENT_TAG_HOME = "syvanix.com.cqtravel.activity.HomeActivity.FRAGMENT_TAG_HOME";
    private static final String FRAGMENT_TAG_MAP = "syvanix.com.cqtravel.activity.HomeActivity.FRAGMENT_TAG_MAP";
    private static final String FRAGMENT_TAG_VIDEO = "syvanix.com.cqtravel.activity.HomeActivity.FRAGMENT_TAG_VIDEO";
    private static final String FRAGMENT_TAG_ACCOUNT = "syvanix.com.cqtravel.activity.HomeActivity.FRAGMENT_TAG_ACCOUNT";

    public ActivityHomeBinding binding;

    /**
     * Set only by onSiteChanged. Until that first callback it is null, and taps on the like button
     * do nothing.
     */
    private Site currentSite;
    /**
     * Created only when showRegisterDialog passes its checks. registerListener and the cancel
     * dialog dismiss it, and both are reachable only from buttons inside this dialog, so it exists
     * whenever they run.
     */
    private Dialog registerDialog;

    /**
     * Starts true. It becomes false only when the open animation ends, and true again as soon as
     * closeMenu begins.
     */
    private boolean menuClosed = true;

    private View.OnClickListener registerListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dismissing fires the dialog's dismiss listener, which calls setIsShowRegisterKey on
            // DataUtil.
            registerDialog.dismiss();
            Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
            intent.putExtra("isShowThirdPartLogin", false);
            startActivity(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);

        Window w = getWindow();
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen edges, under the system
        // bars.
        w.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        loadAllSites();

        loadStarredSites();

        loadRecommendedSites();

        HomeFragment homeFragment = HomeFragment.newInstance("", "");
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, homeFragment).commit();

        binding.touchBlocker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the blocker closes the menu and is consumed, so views beneath the
                // open menu receive nothing.
                closeMenu();

                return true;
            }
        });

        initClickListener();

        requestPermission();

        showRegisterDialog();
    }

    private void showRegisterDialog() {
        if (UserUtil.isLogin()) {
            return;
        }

        // The reminder is shown only to a user who is not logged in and only while DataUtil still
        // reports it should be shown.
        if (!DataUtil.getInstance().isShowRegisterDialog()) {
            return;
        }

        registerDialog = new Dialog(this, R.style.BaseDialog);
        registerDialog.setContentView(R.layout.dialog_register_remind_layout);
        // Back presses and outside taps cannot close it, so only its two buttons lead out.
        registerDialog.setCancelable(false);
        registerDialog.setCanceledOnTouchOutside(false);
        registerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Runs on every dismissal path, both registering and giving up.
                DataUtil.getInstance().setIsShowRegisterKey();
            }
        });

        View btnCancel = registerDialog.findViewById(R.id.btn_cancel);
        View btnRegister = registerDialog.findViewById(R.id.btn_register);
        btnRegister.setOnClickListener(registerListener);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel does not dismiss the register dialog. It opens a confirmation on top, and
                // the register dialog stays until a choice is made there.
                showCancelDialog();
            }
        });

        registerDialog.show();
    }

    private void showCancelDialog() {
        new CustomDialog.Builder(this)
                .setContent(R.string.gift_cancel_hint)
                .setPositiveButton(R.string.register_immediately, registerListener)
                .setNegativeButton(R.string.give_up_coupon, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        registerDialog.dismiss();
                    }
                })
                .show();
    }

    private void initClickListener() {
        // Selected means playing. The bar starts in the playing state, and onClick pauses or
        // starts the player from this flag.
        binding.playingSiteLayout.ivPlayingStatus.setSelected(true);

        binding.playingSiteLayout.ivClear.setOnClickListener(this);
        binding.playingSiteLayout.ivPlayingStatus.setOnClickListener(this);
        binding.playingSiteLayout.btnViewAudioDetail.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // The flag only turns false when the open animation ends, so a back press during opening
        // still leaves the activity.
        if (menuClosed) {
            super.onBackPressed();
        }
        else {
            closeMenu();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Paired with onStart, so completion callbacks touch this activity's views only while it
        // is started.
        MapMediaHelper.getInstance().getPlayer().removeCompletionListener(completionListener);
    }

    @Override
    protected void onStart() {
        super.onStart();

        MapMediaHelper.getInstance().getPlayer().addOnCompletionListener(completionListener);
    }

    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            if (binding != null){
                // Completion flips the flag rather than setting it, so a bar showing playing
                // (selected) switches to not playing.
                binding.playingSiteLayout.ivPlayingStatus.setSelected(!binding.playingSiteLayout.ivPlayingStatus.isSelected());
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();

        View decorView = getWindow().getDecorView();
        // Hide both the navigation bar and the status bar in sticky immersive mode.
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LOW_PROFILE;
        // Re-applied on each resume because the system can clear these visibility flags while the
        // activity is in the background.
        decorView.setSystemUiVisibility(uiOptions);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_playing_status:
                // The action is chosen from the current selection: selected pauses the player,
                // unselected starts it, and the flag is then flipped. performClick from main
                // events goes through this same path.
                if (v.isSelected()) {
                    MapMediaHelper.getInstance().getPlayer().pause();
                }
                else {
                    MapMediaHelper.getInstance().getPlayer().start();
                }

                v.setSelected(!v.isSelected());
                break;
            case R.id.btnViewAudioDetail:
                AudioDetailActivity.startContinuePlay(this);
                break;
            case R.id.iv_clear:
                MapMediaHelper.getInstance().killMediaPlayer();
                // The play flag is not reset here; a later show event sets it back to true when
                // the bar reappears.
                binding.playingSiteLayout.getRoot().setVisibility(View.GONE);
                break;
        }
    }

    public void onButtonClicked(View view) {
        switch (view.getId()) {
            case R.id.menuButton:
                openMenu();

                break;

            case R.id.likeButton:
                if (UserUtil.isLogin()) {
                    if (currentSite != null) {
                        // The button stays disabled until the matching API event re-enables it,
                        // which blocks a second request for the same site.
                        binding.likeButton.setEnabled(false);

                        // DataUtil is updated before the request is sent. The class name is passed
                        // as the source, so onAPIEventReceived handles only replies to this
                        // activity's own requests.
                        if (currentSite.isStarred()) {
                            DataUtil.getInstance().setSiteStarred(currentSite, false);
                            APIUtil.getInstance().unstarSite(APIEvent.API_EVENT_CHANNEL_UNSTAR_SITE, this.getClass().getName(), currentSite.getId());
                        }
                        else {
                            DataUtil.getInstance().setSiteStarred(currentSite, true);
                            APIUtil.getInstance().starSite(APIEvent.API_EVENT_CHANNEL_STAR_SITE, this.getClass().getName(), currentSite.getId());
                        }
                    }
                }
                else {
                    showLoginDialog();
                }

                break;

            case R.id.closeMenuButton:
                closeMenu();

                break;

            case R.id.mapButton: {
                Intent intent = new Intent(this, MapActivity.class);
                MapActivity.start(this, intent);
                closeMenu();
                break;
            }

            case R.id.siteVideoButton: {
                Intent intent = new Intent(this, SiteVideoActivity.class);
                startActivity(intent);

                closeMenu();
                break;
            }

            case R.id.siteListButton: {

                // A logged-out user gets the login dialog and the menu stays open.
                if (!UserUtil.isLogin()) {
                    UserUtil.showLoginDialog(HomeActivity.this);
                    break;
                }
                MyOrderActivity.start(this, 0);
                closeMenu();
                break;
            }

            case R.id.profileButton: {
                Intent intent = new Intent(this, ProfileActivity.class);
                startActivity(intent);

                closeMenu();
                break;
            }

            default:
                break;
        }
    }

    private void openMenu() {
        int startRadius = 0;
        // The radius is the diagonal of a screen-wide, 163 dp tall rectangle, so a circle growing
        // from near the top-left corner covers the whole menu. For example, a 1080 px wide screen
        // with a 489 px menu height gives (int)hypot = 1185.
        int endRadius = (int)Math.hypot(ParamUtil.getInstance().getScreenWidth(this), ParamUtil.getInstance().dpToPx(this, 163));

        // The reveal is centred at (24 dp, 48 dp) inside menuLayout.
        Animator anim = ViewAnimationUtils.createCircularReveal(
                binding.menuLayout,
                        ParamUtil.getInstance().dpToPx(this, 24),
                        ParamUtil.getInstance().dpToPx(this, 48),
                startRadius,
                endRadius);

        anim.setDuration(300);

        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleared only when the animation ends, so closeMenu and back presses made while
                // the menu is still opening do not close it.
                menuClosed = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        // Both views are made visible before the animation starts, so the reveal is drawn and taps
        // outside the menu are caught from the first frame.
        binding.menuLayout.setVisibility(View.VISIBLE);
        binding.touchBlocker.setVisibility(View.VISIBLE);

        anim.start();
    }

    private void closeMenu() {
        if (!menuClosed) {
            // Setting the flag before animating makes repeated close calls start only one shrink.
            menuClosed = true;

            int startRadius = 0;
            // The radius uses the top_menu_height dimension instead of 163 dp, and the circle
            // shrinks from endRadius to 0.
            int endRadius = (int) Math.hypot(ParamUtil.getInstance().getScreenWidth(this), getResources().getDimensionPixelSize(R.dimen.top_menu_height));

            Animator anim = ViewAnimationUtils.createCircularReveal(binding.menuLayout,
                    ParamUtil.getInstance().dpToPx(this, 24),
                    ParamUtil.getInstance().dpToPx(this, 48), endRadius, startRadius);

            anim.setDuration(300);

            anim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The views are hidden only after the shrink completes, so the closing
                    // animation stays visible.
                    binding.menuLayout.setVisibility(View.GONE);
                    binding.touchBlocker.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

            anim.start();
        }
    }

    @Override
    public void onMainEventReceived(MainEvent mainEvent) {
        // 8: player started, 9: player killed, 10/11: toggle play state
        if (mainEvent.getChannel() == MainEvent.MAIN_EVENT_SHOW_PLAYING_LAYOUT){
            if (binding != null) {
                binding.playingSiteLayout.getRoot().setVisibility(View.VISIBLE);

                // The event's Bundle must hold a SubSite under the key "data", whose name fills
                // the bar's title.
                SubSite subSite = (SubSite)mainEvent.getData().getParcelable("data");
                binding.playingSiteLayout.ivPlayingStatus.setSelected(true);
                binding.playingSiteLayout.tvPlayingName.setText(getString(R.string.playing_site_name, subSite.getName()));
            }
        }
        else if (mainEvent.getChannel() == MainEvent.MAIN_EVENT_HIDE_PLAYING_LAYOUT){
            if (binding != null) {
                binding.playingSiteLayout.getRoot().setVisibility(View.GONE);
                binding.playingSiteLayout.ivPlayingStatus.setSelected(false);
            }
        }
        else if (mainEvent.getChannel() == MainEvent.MAIN_EVENT_PAUSE_PLAYER_EVENT){
            // Pause and start events both simulate a tap, so the result depends on the bar's
            // current selection rather than on which event arrived.
            binding.playingSiteLayout.ivPlayingStatus.performClick();
        }
        else if (mainEvent.getChannel() == MainEvent.MAIN_EVENT_START_PLAYER_EVENT){
            binding.playingSiteLayout.ivPlayingStatus.performClick();
        }
    }

    @Override
    public void onAPIEventReceived(APIEvent apiEvent) {
        // Events from any other source are ignored entirely, including those that would reach the
        // default branch.
        if (apiEvent.getSource().equalsIgnoreCase(this.getClass().getName())) {
            switch (apiEvent.getChannel()) {
                case APIEvent.API_EVENT_CHANNEL_STAR_SITE:
                    if (currentSite != null) {
                        // The toast and button re-enable are posted to the UI thread, while the
                        // DataUtil rollback and failure handling below run on the delivering
                        // thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (apiEvent.isSuccessful()) {
                                    toast(R.string.collection_success);
                                }
                                binding.likeButton.setEnabled(true);
                            }
                        });

                        if (!apiEvent.isSuccessful()) {
                            // Reverts the starred state set before the request was sent, so
                            // DataUtil again matches the server.
                            DataUtil.getInstance().setSiteStarred(currentSite, false);
                            handleAPIFailure(apiEvent);
                        }
                    }

                    break;

                case APIEvent.API_EVENT_CHANNEL_UNSTAR_SITE:
                    if (currentSite != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (apiEvent.isSuccessful()) {
                                    toast(R.string.cancel_collection_success);
                                }
                                binding.likeButton.setEnabled(true);
                            }
                        });

                        if (!apiEvent.isSuccessful()) {
                            DataUtil.getInstance().setSiteStarred(currentSite, true);
                            handleAPIFailure(apiEvent);
                        }
                    }

                    break;

                default:
                    // Other channels from this activity's own requests go to the base handler.
                    super.onAPIEventReceived(apiEvent);

                    break;
            }
        }
    }

    @Override
    public void onSiteChanged(Site site) {
        this.currentSite = site;

        // The starred flag is refreshed from DataUtil before binding, so the like button reflects
        // the stored state rather than whatever the incoming Site carried.
        currentSite.setStarred(DataUtil.getInstance().isSiteStarted(currentSite));

        // Handing the Site to the binding lets the layout's expressions update from it.
        binding.setSite(site);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Killing the shared player here stops playback when the home screen is destroyed.
        MapMediaHelper.getInstance().killMediaPlayer();
    }
}
