/*
 * Base for the app's activities. It registers each instance with AppManager, applies the chosen
 * locale, hides the navigation bar, places the toolbar under a transparent status bar, and offers
 * a loading dialog, toasts, a photo picker and QQ login. Data requests go through APIUtil tagged
 * with getClass().getName(). Responses return as APIEvents over EventBus, which the activity joins
 * in onPostCreate and leaves in onDestroy. onAPIEventReceived keeps only events whose source
 * matches the class name and caches their results in DataUtil. Failures go to handleAPIFailure,
 * where a 401 sends the user back to SplashActivity with the task cleared.
 */
package syvanix.com.cqtravel.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.franmontiel.localechanger.LocaleChanger;
import com.github.piasy.biv.BigImageViewer;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.event.APIEvent;
import syvanix.com.cqtravel.event.MainEvent;
import syvanix.com.cqtravel.management.AppManager;
import syvanix.com.cqtravel.model.Site;
import syvanix.com.cqtravel.model.User;
import syvanix.com.cqtravel.network.GetSiteVideosResponse;
import syvanix.com.cqtravel.network.GetSitesResponse;
import syvanix.com.cqtravel.utility.APIUtil;
import syvanix.com.cqtravel.utility.DataUtil;
import syvanix.com.cqtravel.utility.PositionUtil;
import syvanix.com.cqtravel.utility.UserUtil;
import syvanix.com.cqtravel.view.CustomDialog;
import syvanix.com.cqtravel.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseActivity extends AppCompatActivity implements IUiListener {

    /**
     * Created on the first showProgressBar call and reused afterwards.
     */
    private LoadingDialog progressDialog;
    /**
     * Null until qqLogin runs.
     */
    protected Tencent mTencent;
    /**
     * Equals this once onCreate has run.
     */
    protected Activity mActivity;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        mActivity = this;
    }

    /**
     * Makes the status bar fully transparent, then pushes the toolbar down by the status bar
     * height so it is not drawn beneath it.
     */
    protected void setStatusBarMargin() {
        BarUtils.setStatusBarAlpha(this, 0);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            ViewGroup.LayoutParams params = toolbar.getLayoutParams();
            int statusBarHeight = BarUtils.getStatusBarHeight();
            // Only margin-capable params can take the top margin; other params are set back
            // unchanged.
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) params).topMargin = statusBarHeight;
            }
            toolbar.setLayoutParams(params);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Both steps run again on every start, the bars first, then the toolbar margin.
        hideBottomUIMenu();
        setStatusBarMargin();
    }

    protected void hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
            // lower api
            View v = this.getWindow().getDecorView();
            // API 12 to 18 has no immersive mode, so the system brings the bars back on the first
            // user touch.
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            // Sticky immersive mode lets a swipe reveal the bars for a moment before they hide
            // again; API 11 and lower keeps the bars.
            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * Empty main-thread hook; subclasses override it to react to MainEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventReceived(final MainEvent mainEvent) {

    }

    /**
     * In background mode EventBus calls this on the posting thread if that thread is not the main
     * thread, and otherwise on its own background thread. UI work here must therefore go through
     * runOnUiThread, as handleAPIFailure does. Sources are compared ignoring case, and channels
     * not listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onAPIEventReceived(final APIEvent apiEvent) {
        if (apiEvent.getSource().equalsIgnoreCase(getClass().getName())) {
            switch (apiEvent.getChannel()) {
                case APIEvent.API_EVENT_CHANNEL_GET_ALL_SITES:
                    //load all sites
                    if (apiEvent.isSuccessful()) {
                        final GetSitesResponse getSitesResponse = ((GetSitesResponse) apiEvent.getResponseBody());
                        DataUtil.getInstance().setAllSites(getSitesResponse.getSites());
                    } else {
                        handleAPIFailure(apiEvent);
                    }
                    break;
                case APIEvent.API_EVENT_CHANNEL_GET_ALL_SITE_VIDEOS:
                    //load all site videos
                    if (apiEvent.isSuccessful()) {
                        final GetSiteVideosResponse getSitesResponse = ((GetSiteVideosResponse) apiEvent.getResponseBody());
                        DataUtil.getInstance().setAllSiteVideos(getSitesResponse.getSite_videos());
                    } else {
                        handleAPIFailure(apiEvent);
                    }
                    break;
                case APIEvent.API_EVENT_CHANNEL_GET_RECOMMENDED_SITES:
                    //load recommended site
                    if (apiEvent.isSuccessful()) {
                        final GetSitesResponse getSitesResponse = ((GetSitesResponse) apiEvent.getResponseBody());
                        DataUtil.getInstance().setRecommendedSites(getSitesResponse.getSites());
                        // Collects the first image of each site at full-screen height, skipping
                        // sites with no images, so BigImageViewer can fetch them ahead of display.
                        List<Uri> images = new ArrayList<>();
                        for (Site site : getSitesResponse.getSites()) {
                            if (site.getImages() != null && site.getImages().size() > 0) {
                                images.add(Uri.parse(site.getImages().get(0).getImageWithFullScreenHeight(this)));
                            }
                        }
                        BigImageViewer.prefetch(images.toArray(new Uri[images.size()]));
                    } else {
                        handleAPIFailure(apiEvent);
                    }
                    break;
                case APIEvent.API_EVENT_CHANNEL_GET_STARRED_SITES:
                    //load starred site
                    if (apiEvent.isSuccessful()) {
                        final GetSitesResponse getSitesResponse = ((GetSitesResponse) apiEvent.getResponseBody());
                        DataUtil.getInstance().setStarredSites(getSitesResponse.getSites());
                    } else {
                        handleAPIFailure(apiEvent);
                    }
                    break;
            }
        }
    }

    /**
     * An unknown resource id falls back to the default loading text. The dialog is shown only if
     * hidden, and unlike hideProgressBar this runs directly on the calling thread.
     */
    public void showProgressBar(final int id) {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }

        try {
            progressDialog.setMessage(getString(id));
        } catch (Resources.NotFoundException ex) {
            progressDialog.setMessage(getString(R.string.message_loading));
        }

        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Has no effect until the dialog has been created by showProgressBar.
     */
    public void setProgressBarCanceled(boolean canceled) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null) {
                    progressDialog.setCancelable(canceled);
                }
            }
        });
    }

    public void showProgressBar() {
        showProgressBar(R.string.message_loading);
    }

    /**
     * Posted to the UI thread so background event handlers can call it; before the first show it
     * does nothing.
     */
    public void hideProgressBar() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * The user is stored first, then the UI thread shows a toast, opens HomeActivity as a new task
     * that clears the back stack, and finishes this screen.
     */
    protected void loginUser(final User user) {
        DataUtil.getInstance().setCurrentUser(user);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseActivity.this, R.string.login_success, Toast.LENGTH_SHORT).show();
                final Intent intent = new Intent(BaseActivity.this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });
    }

    protected void handleAPIFailure(final APIEvent apiResponseEvent) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // A 401 restarts the app at SplashActivity with a cleared task; the message is
                // still shown afterwards.
                if (apiResponseEvent.getResponseCode() == 401) {
                    Intent intent = new Intent(BaseActivity.this, SplashActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }

                showAPIMessage(apiResponseEvent);
            }
        });
    }

    /**
     * Same as handleAPIFailure without the 401 redirect.
     */
    protected void handleWechatAPIFailure(final APIEvent apiResponseEvent) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showAPIMessage(apiResponseEvent);
            }
        });
    }

    /**
     * Priority: silent events show nothing; then a message resource if messageId is not -1; then
     * the response code if the text is empty; otherwise the text itself. Example: messageId -1,
     * empty message and code 500 show "Response code: 500".
     */
    protected void showAPIMessage(final APIEvent apiResponseEvent) {
        if (!apiResponseEvent.isSilent()) {
            if (apiResponseEvent.getMessageId() != -1) {
                Toast.makeText(this, apiResponseEvent.getMessageId(), Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(apiResponseEvent.getMessage())) {
                Toast.makeText(this, "Response code: " + apiResponseEvent.getResponseCode(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, apiResponseEvent.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * amount caps how many photos can be chosen. The picker is started for a result under
     * requestCode, with the camera shown, GIFs hidden and preview on.
     */
    public void pickPhoto(int amount, int requestCode) {
        PhotoPicker.builder()
                .setPhotoCount(amount)
                .setShowCamera(true)
                .setShowGif(false)
                .setPreviewEnabled(true)
                .start(this, requestCode);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Subscriptions last from here until onDestroy, so events posted during onCreate never
        // reach this activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so resources resolve in the locale managed by LocaleChanger.
        super.attachBaseContext(LocaleChanger.configureBaseContext(newBase));
    }

    /**
     * Requests only when DataUtil reports the list as not loaded; the reply is cached by
     * onAPIEventReceived. The other load methods below follow the same pattern.
     */
    protected void loadAllSites() {
        if (!DataUtil.getInstance().isAllSitesLoaded()) {
            APIUtil.getInstance().getAllSites(APIEvent.API_EVENT_CHANNEL_GET_ALL_SITES, getClass().getName());
        }
    }

    protected void loadAllSiteVideos() {
        if (!DataUtil.getInstance().isAllSiteVideosLoaded()) {
            APIUtil.getInstance().getAllSiteVideos(APIEvent.API_EVENT_CHANNEL_GET_ALL_SITE_VIDEOS, getClass().getName());
        }
    }

    protected void loadRecommendedSites() {
        if (!DataUtil.getInstance().isRecommendedSitesLoaded()) {
            if (PositionUtil.getInstance().getCurrentLocation() == null) {
                // no known location: fall back to a fixed default position
                APIUtil.getInstance().getRecommendedSites(APIEvent.API_EVENT_CHANNEL_GET_RECOMMENDED_SITES, getClass().getName(), 29.557539, 106.577057);
            } else {
                APIUtil.getInstance().getRecommendedSites(APIEvent.API_EVENT_CHANNEL_GET_RECOMMENDED_SITES, getClass().getName(), PositionUtil.getInstance().getCurrentLocation().getLatitude(), PositionUtil.getInstance().getCurrentLocation().getLongitude());
            }
        }
    }

    protected void loadStarredSites() {
        if (!DataUtil.getInstance().isStarredSitesLoaded()) {
            APIUtil.getInstance().getStarredSites(APIEvent.API_EVENT_CHANNEL_GET_STARRED_SITES, getClass().getName());
        }
    }

    /**
     * Skips the loaded check and always requests, which refreshes a starred list already cached.
     */
    protected void loadStarredSitesDirectly() {
        APIUtil.getInstance().getStarredSites(APIEvent.API_EVENT_CHANNEL_GET_STARRED_SITES, getClass().getName());
    }


    /**
     * Each call creates a new Tencent instance. Login is requested with the get_user_info scope
     * only when no valid session exists, and the outcome arrives at this class's three IUiListener
     * methods.
     */
    public void qqLogin() {
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        if (!mTencent.isSessionValid()) {
            mTencent.login(this, "get_user_info", this);
        }
    }

    /**
     * Left empty, so without an override a QQ login outcome has no effect.
     */
    @Override
    public void onComplete(Object o) {
    }

    @Override
    public void onError(UiError uiError) {
    }

    @Override
    public void onCancel() {
    }

    /**
     * Formats the string resource with the arguments, e.g. toast(id, 3) fills a %d placeholder
     * with 3, and shows it briefly.
     */
    public void toast(int resource, Object... format) {
        ToastUtils.showShort(getString(resource, format));
    }

    protected void showLoginDialog() {
        UserUtil.showLoginDialog(this);
    }

    /**
     * A dialog with the given text and a single confirm button that has no listener.
     */
    public void showHintDialog(String string) {
        new CustomDialog.Builder(this)
                .setContent(string)
                .setPositiveButton(R.string.make_sure, null)
                .show();
    }


}
