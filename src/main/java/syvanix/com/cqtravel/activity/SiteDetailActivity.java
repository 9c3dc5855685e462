/*
 * Shows the detail screen for one site. The launch intent carries a site id, an optional itinerary
 * and a display mode; init requests the site, and the matching event in onAPIEventReceived stores
 * it and calls render on the UI thread. render builds the helpers, the picture slider, the video
 * player and the add-to-itinerary icon, while one onClick switch handles every tappable view. Star
 * changes are applied to DataUtil before the request is sent and reversed if it fails. Itinerary
 * changes are sent to the server, and the plan it returns replaces the local one.
 */
package syvanix.com.cqtravel.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.SeekBar;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.adapter.SiteImageAdapter;
import syvanix.com.cqtravel.databinding.ActivitySiteDetailBinding;
import syvanix.com.cqtravel.databinding.LayoutSiteInfoBinding;
import syvanix.com.cqtravel.databinding.LayoutTicketOrderBinding;
import syvanix.com.cqtravel.event.APIEvent;
import syvanix.com.cqtravel.helper.ItineraryAddPopHelper;
import syvanix.com.cqtravel.helper.MapMediaHelper;
import syvanix.com.cqtravel.helper.SiteDetailTicketOrderHelper;
import syvanix.com.cqtravel.model.Itinerary;
import syvanix.com.cqtravel.model.Site;
import syvanix.com.cqtravel.network.CreateItineraryResponse;
import syvanix.com.cqtravel.network.GetSitesResponse;
import syvanix.com.cqtravel.utility.APIUtil;
import syvanix.com.cqtravel.utility.DataUtil;
import syvanix.com.cqtravel.utility.ItineraryUtil;
import syvanix.com.cqtravel.utility.PositionUtil;
import syvanix.com.cqtravel.utility.UserUtil;
import syvanix.com.cqtravel.view.VideoView;

import java.io.IOException;

public class SiteDetailActivity extends FullScreenToolBarActivity implements View.OnClickListener {
    /**
     * Intent extra for the int site id; init falls back to -1 when it is absent.
     */
    public final static String SITE_ID = "syvanix.com.cqtravel.activity.SiteDetailActivity.SITE_ID";
    /**
     * Intent extra for a parcelable Itinerary; when it is present, the add button edits this plan
     * directly instead of opening the pop-up.
     */
    public final static String ITINERARY_DATA = "syvanix.com.cqtravel.activity.SiteDetailActivity.ITINERARY_DATA";
    /**
     * Intent extra holding MODE_IMG or MODE_VIDEO; only startWithVideoMode sets it, so the other
     * starters open in picture mode.
     */
    public static final String MODE = "syvanix.com.cqtravel.activity.SiteDetailActivity.MODE";

    private ActivitySiteDetailBinding binding;
    private Site site;
    /**
     * Null when the screen is launched without an itinerary; otherwise it is replaced after each
     * add or remove, and again by the server's plan when the update succeeds.
     */
    @Nullable
    private Itinerary itinerary;
    /**
     * Set only in the video prepared callback; it gates playVideo and keeps initVideoSource from
     * preparing the player a second time.
     */
    private boolean isPrepared = false;
    private ItineraryAddPopHelper popHelper;
    private int mode = 0;

    private static final int MODE_IMG = 0;
    private static final int MODE_VIDEO = 1;
    /**
     * These helpers and popHelper are created in render, so they stay null until the site has
     * loaded.
     */
    private SiteDetailTicketOrderHelper ticketOrderHelper;
    private LayoutSiteInfoBinding siteInfoBinding;
    private LayoutTicketOrderBinding ticketOrderBinding;

    /**
     * Once loaded, the screen switches to the video slide, and playback starts as soon as the
     * player is prepared.
     */
    public static void startWithVideoMode(Context context, Integer siteId) {
        Intent intent = new Intent(context, SiteDetailActivity.class);
        intent.putExtra(SITE_ID, siteId);
        intent.putExtra(MODE, MODE_VIDEO);
        context.startActivity(intent);
    }

    public static void start(Context context, Integer siteId) {
        Intent intent = new Intent(context, SiteDetailActivity.class);
        intent.putExtra(SITE_ID, siteId);
        context.startActivity(intent);
    }

    /**
     * Passing an itinerary ties the add button to that plan rather than to the pop-up helper.
     */
    public static void start(Context context, Integer siteId, @Nullable Itinerary itinerary) {
        Intent intent = new Intent(context, SiteDetailActivity.class);
        intent.putExtra(SITE_ID, siteId);
        intent.putExtra(ITINERARY_DATA, itinerary);
        context.startActivity(intent);
    }

    @Override
    void init(@Nullable Bundle savedInstanceState) {
        // Caches the included site info and ticket layouts so that switchTab and the ticket helper
        // can reach them directly.
        siteInfoBinding = binding.content.siteInfo;
        ticketOrderBinding = binding.content.siteTicket;
        mode = getIntent().getIntExtra(MODE, MODE_IMG);
        itinerary = getIntent().getParcelableExtra(ITINERARY_DATA);
        // A missing extra sends -1 to the request unchanged.
        int siteId = getIntent().getIntExtra(SITE_ID, -1);
        // site stays null until the channel 43 response arrives; render() runs only then. Click
        // handlers that read site ignore taps until it has loaded.
        requestSite(siteId);
        initClickListener();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Only the stored value comes back; render is not called here, so the views fill in when
        // the site detail event arrives.
        site = savedInstanceState.getParcelable("site");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("site", site);
    }

    private void requestSite(int id) {
        showProgressBar();
        // The class name is used as the event source, and onAPIEventReceived matches it before
        // handling the detail, star and unstar events.
        APIUtil.getInstance().getSiteDetail(APIEvent.API_EVENT_CHANNEL_GET_SITE_DETAIL, getClass().getName(), id);
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_site_detail;
    }

    @Override
    Toolbar getToolBar() {
        return binding.toolbar;
    }

    @Override
    String getActivityTitle() {
        return getString(R.string.title_activity_site_detail);
    }

    @Override
    void setBindingLayout(ViewDataBinding bindingLayout) {
        binding = (ActivitySiteDetailBinding) bindingLayout;
    }

    /**
     * Needs site to be set and must run on the UI thread; the only caller is the successful site
     * detail event.
     */
    private void render() {
        // Reads the star state from the local DataUtil record, so the like button reflects what
        // was stored on this device.
        site.setStarred(DataUtil.getInstance().isSiteStarted(site));
        popHelper = new ItineraryAddPopHelper(this, site);
        ticketOrderHelper = new SiteDetailTicketOrderHelper(this, ticketOrderBinding, site);
        // Always starts on the picture slide; in video mode the tv_video click further down
        // switches over.
        switchSlide(false);
        // Makes links inside the tvContractNumber text clickable.
        siteInfoBinding.tvContractNumber.setMovementMethod(LinkMovementMethod.getInstance());
        binding.setSite(site);
        // Flushes the binding now so the site fields are in the views before the slider and video
        // setup that follows.
        binding.executePendingBindings();
        binding.content.sitePictures.setAutoPlay(true);
        binding.content.sitePictures.setAdapter(new SiteImageAdapter(site.getImages()));
        // The slider advances every 4000 ms.
        binding.content.sitePictures.setAutoDuration(4000);
        binding.content.sitePictures.setIndicatorAnimed(true);
        initVideoSource();
        // PositionUtil.isInChongqing picks the in-city or the outside string, which is then filled
        // with the distance in km and the number of sub sites.
        binding.content.siteDistanceSize.setText(getString(PositionUtil.getInstance().isInChongqing()
                ? R.string.site_distance_size : R.string.site_distance_size_outside_cq,
                PositionUtil.getInstance().siteDistanceInKM(site), site.getSub_sites().size()));
        // Clicking the video tab here only swaps the slide; playback itself starts from the
        // prepared callback, which also checks mode.
        if (mode == MODE_VIDEO) {
            binding.content.tvVideo.performClick();
        }
        renderAddItineraryButton();
    }

    private void renderAddItineraryButton() {
        if (siteIsAddedToItinerary()) {
            binding.content.addButton.setImageResource(R.drawable.icon_itinerary_select_large);
        } else {
            binding.content.addButton.setImageResource(R.drawable.icon_add_itinerary_large);
        }
    }

    /**
     * True only when an itinerary is attached and ItineraryUtil finds this site among its
     * plan_sites for belongsDay.
     */
    private boolean siteIsAddedToItinerary() {
        return itinerary != null
                && ItineraryUtil.getInstance().isAdded(itinerary.belongsDay, site.getId(), itinerary.plan_sites);
    }

    /**
     * Converts position and duration from milliseconds to whole seconds, then splits each into
     * minutes and seconds. For example, 75500 ms of 200000 ms becomes 75 s and 200 s, shown as
     * 01:15 / 03:20. Minutes above 99 print with more digits.
     */
    private void renderProgressText() {
        int totalSecs = binding.content.videoView.getDuration() / 1000;
        int totalMinutes = totalSecs / 60;
        int totalSeconds = totalSecs % 60;
        int currentSecs = binding.content.videoView.getCurrentPosition() / 1000;
        int currentMinutes = currentSecs / 60;
        int currentSeconds = currentSecs % 60;
        String timeString = String.format("%02d:%02d / %02d:%02d", currentMinutes, currentSeconds, totalMinutes, totalSeconds);
        binding.content.tvProgress.setText(timeString);
    }

    private void initClickListener() {
        binding.likeButton.setOnClickListener(this);
        binding.content.siteInfo.navigateButton.setOnClickListener(this);
        binding.content.ivPlay.setOnClickListener(this);
        binding.content.voiceGuideButton.setOnClickListener(this);
        binding.content.addButton.setOnClickListener(this);
        binding.content.ivFullScreen.setOnClickListener(this);
        binding.content.tvVideo.setOnClickListener(this);
        binding.content.tvImg.setOnClickListener(this);
        binding.content.linearIntroduce.setOnClickListener(this);
        binding.content.linearTicket.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.likeButton:
                if (site == null) {
                    break;
                }
                // Disables the button until the matching star or unstar event enables it again, so
                // repeated taps cannot send overlapping requests.
                if (UserUtil.isLogin()) {
                    binding.likeButton.setEnabled(false);
                    // The local flag flips before the request is sent; a failed response flips it
                    // back in onAPIEventReceived.
                    if (site.isStarred()) {
                        DataUtil.getInstance().setSiteStarred(binding.getSite(), false);
                        APIUtil.getInstance().unstarSite(APIEvent.API_EVENT_CHANNEL_UNSTAR_SITE, getClass().getName(), site.getId());
                    } else {
                        DataUtil.getInstance().setSiteStarred(binding.getSite(), true);
                        APIUtil.getInstance().starSite(APIEvent.API_EVENT_CHANNEL_STAR_SITE, getClass().getName(), site.getId());
                    }
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.iv_play:
                // Taps are ignored while the loading spinner shows; initVideoSource hides it once
                // the player is prepared or after an IO error.
                if (binding.content.playLoading.getVisibility() == View.GONE) {
                    startPlayVideo();
                }
                break;
            case R.id.iv_full_screen:
                // Full screen plays only the first video's URL, passed under VideoPlayerActivity's
                // extra key.
                if (site != null && site.getSite_videos() != null && site.getSite_videos().size() > 0) {
                    Intent intent = new Intent(this, VideoPlayerActivity.class);
                    intent.putExtra("syvanix.com.cqtravel.activity.VideoPlayerActivity.VIDEO_URL",
                            site.getSite_videos().get(0).getVideo_url());
                    startActivity(intent);
                }
                break;
            case R.id.tv_video:
                switchSlide(true);
                break;
            case R.id.tv_img:
                switchSlide(false);
                break;
            case R.id.linear_introduce:
                switchTab(true);
                break;
            case R.id.linear_ticket:
                switchTab(false);
                break;
            case R.id.voiceGuideButton:
                if (site != null) {
                    // prefer_map picks the target: either the map screen for this site, opened
                    // with initial mode 1, or the site's audio list.
                    boolean needGuide = site.isPrefer_map();
                    if (needGuide) {
                        Intent intent = new Intent(this, MapActivity.class);
                        intent.putExtra("syvanix.com.cqtravel.activity.MapActivity.SITE_ID", site.getId());
                        intent.putExtra("syvanix.com.cqtravel.activity.MapActivity.INITIAL_MODE", 1);
                        MapActivity.start(this, intent);
                    } else {
                        SiteAudioListActivity.start(mActivity, site);
                    }
                }
                break;
            case R.id.addButton:
                if (site == null) {
                    break;
                }
                if (UserUtil.isLogin()) {
                    // itinerary cannot be null in the remove branch, because
                    // siteIsAddedToItinerary requires it; with no itinerary attached, the pop-up
                    // helper built in render handles the add instead.
                    if (siteIsAddedToItinerary()) {
                        itinerary = ItineraryUtil.getInstance().itineraryRemoveSite(itinerary, site.getId());
                        APIUtil.getInstance().updateItinerary(APIEvent.API_EVENT_CHANNEL_UPDATE_ITINERARY, getClass().getName(), itinerary);
                    } else if (itinerary != null) {
                        itinerary = ItineraryUtil.getInstance().itineraryAddSite(itinerary, site.getId());
                        APIUtil.getInstance().updateItinerary(APIEvent.API_EVENT_CHANNEL_UPDATE_ITINERARY, getClass().getName(), itinerary);
                    } else if (popHelper != null) {
                        popHelper.show();
                    }
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.navigateButton:
                if (site == null) {
                    break;
                }
                // Builds a geo URI from the site's latitude and longitude, with the URI-encoded
                // name as the query.
                Uri gmmIntentUri = Uri.parse("geo:" + site.getLatitude() + "," + site.getLongitude() + "?q=" + Uri.encode(site.getName()));
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                // Starts only if some installed app can handle the geo URI, so the tap does
                // nothing rather than throwing when no such app exists.
                if (mapIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(mapIntent);
                }
                break;
        }
    }

    /**
     * Swaps between the picture slider and the video controller and recolours the two tab labels;
     * the name and distance rows show only with pictures.
     */
    private void switchSlide(boolean isVideo) {
        if (isVideo) {
            binding.content.tvImg.setSelected(false);
            binding.content.tvImg.setTextColor(ContextCompat.getColor(this, R.color.warm_grey));
            binding.content.tvVideo.setSelected(true);
            binding.content.tvVideo.setTextColor(ContextCompat.getColor(this, R.color.white));
            binding.content.sitePictures.setVisibility(View.GONE);
            binding.content.linearVideoController.setVisibility(View.VISIBLE);
            binding.content.linearSiteName.setVisibility(View.GONE);
            binding.content.siteDistanceSize.setVisibility(View.GONE);
        } else {
            binding.content.tvImg.setSelected(true);
            binding.content.tvImg.setTextColor(ContextCompat.getColor(this, R.color.white));
            binding.content.tvVideo.setSelected(false);
            binding.content.tvVideo.setTextColor(ContextCompat.getColor(this, R.color.warm_grey));
            binding.content.sitePictures.setVisibility(View.VISIBLE);
            binding.content.linearVideoController.setVisibility(View.GONE);
            binding.content.linearSiteName.setVisibility(View.VISIBLE);
            binding.content.siteDistanceSize.setVisibility(View.VISIBLE);
            // Leaving the video slide while it plays clicks play again, and startPlayVideo turns
            // that click into a pause.
            if (isPrepared && binding.content.ivPlay.isSelected()) {
                binding.content.ivPlay.performClick();
            }
        }
    }

    private void initVideoSource() {
        // Only the first video is prepared, and only once; sites without videos skip this
        // entirely.
        if (!isPrepared && site.getSite_videos() != null && site.getSite_videos().size() > 0) {
            try {
                // Shows the spinner and hides play until the prepared callback reverses both.
                binding.content.playLoading.setVisibility(View.VISIBLE);
                binding.content.ivPlay.setVisibility(View.INVISIBLE);
                // A null URL switches to the picture tab and returns with the spinner still
                // visible, so the iv_play check keeps ignoring taps.
                if (site.getSite_videos().get(0).getVideo_url() == null) {
                    binding.content.tvImg.performClick();
                    return;
                }
                binding.content.videoView.setDataSource(site.getSite_videos().get(0).getVideo_url());
                binding.content.videoView.setLooping(true);
                binding.content.videoView.prepareAsync(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        binding.content.ivPlay.setVisibility(View.VISIBLE);
                        renderProgressText();
                        // The seek bar range is the duration in ms, so progress values map
                        // straight to seekTo positions.
                        binding.content.playSeekBar.setMax(mp.getDuration());
                        binding.content.playLoading.setVisibility(View.GONE);
                        isPrepared = true;
                        if (mode == MODE_VIDEO) {
                            binding.content.ivPlay.performClick();
                        }
                    }
                });
                // Called during playback to refresh the time text and move the seek bar along.
                binding.content.videoView.setPlayingCallBack(new VideoView.OnPlayingCallBack() {
                    @Override
                    public void playing() {
                        renderProgressText();
                        binding.content.playSeekBar.setProgress(binding.content.videoView.getCurrentPosition());
                    }
                });
                binding.content.playSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Only user drags seek; the setProgress calls from the playing callback
                        // also reach this listener, with fromUser false.
                        if (fromUser) {
                            binding.content.videoView.seekTo(progress);
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });
            } catch (IOException e) {
                // After a data source error the spinner clears and play shows again, but
                // isPrepared stays false, so playVideo does nothing.
                e.printStackTrace();
                binding.content.playLoading.setVisibility(View.GONE);
                binding.content.ivPlay.setVisibility(View.VISIBLE);
            }
        }
    }


    private void startPlayVideo() {
        if (site.getSite_videos() != null && site.getSite_videos().size() > 0) {
            // ivPlay's selected state tracks playback, where selected means playing, so each tap
            // toggles between the two.
            if (binding.content.ivPlay.isSelected()) {
                pauseVideo();
            } else {
                playVideo();
            }
        }
    }

    private void pauseVideo() {
        binding.content.videoView.pause();
        binding.content.ivPlay.setSelected(false);
    }

    private void playVideo() {
        if (isPrepared) {
            // Pauses the shared MapMediaHelper player first so that its audio does not overlap the
            // video.
            MapMediaHelper.getInstance().getPlayer().pause();
            binding.content.ivPlay.setSelected(true);
            binding.content.videoView.start();
        }
    }

    /**
     * true shows the site info layout and false the ticket order layout, with the underline and
     * label colours moving to match.
     */
    private void switchTab(boolean isSiteInfo) {
        if (isSiteInfo) {
            binding.content.tvSiteIntroduce.setTextColor(ContextCompat.getColor(this, R.color.white));
            binding.content.tvTicket.setTextColor(ContextCompat.getColor(this, R.color.pinkish_grey));
            binding.content.line1.setVisibility(View.VISIBLE);
            binding.content.line2.setVisibility(View.INVISIBLE);
            siteInfoBinding.getRoot().setVisibility(View.VISIBLE);
            ticketOrderBinding.getRoot().setVisibility(View.GONE);
        } else {
            binding.content.tvSiteIntroduce.setTextColor(ContextCompat.getColor(this, R.color.pinkish_grey));
            binding.content.tvTicket.setTextColor(ContextCompat.getColor(this, R.color.white));
            binding.content.line1.setVisibility(View.INVISIBLE);
            binding.content.line2.setVisibility(View.VISIBLE);
            siteInfoBinding.getRoot().setVisibility(View.GONE);
            ticketOrderBinding.getRoot().setVisibility(View.VISIBLE);
        }
    }

    /**
     * May arrive off the UI thread, so view updates are posted through runOnUiThread.
     */
    @Override
    public void onAPIEventReceived(final APIEvent apiEvent) {
        // Itinerary updates are handled whatever their source, before the source check below.
        if (apiEvent.getChannel() == APIEvent.API_EVENT_CHANNEL_UPDATE_ITINERARY) {
            hideProgressBar();
            if (apiEvent.isSuccessful()) {
                CreateItineraryResponse response = (CreateItineraryResponse) apiEvent.getResponseBody();
                if (itinerary != null) {
                    // belongsDay is kept from the local plan and copied onto the returned
                    // travel_plan, which replaces the rest.
                    String time = itinerary.belongsDay;
                    itinerary = response.travel_plan;
                    itinerary.belongsDay = time;
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            renderAddItineraryButton();
                        }
                    });
                } else {
                    // Without an attached itinerary, the returned plan goes to ItineraryUtil,
                    // which adds it or replaces it in its store.
                    ItineraryUtil.getInstance().addOrSetItinerary(response.travel_plan);
                }
            } else {
                handleAPIFailure(apiEvent);
            }
        }

        // The remaining channels are handled only for requests this activity sent.
        if (apiEvent.getSource().equalsIgnoreCase(getClass().getName())) {
            switch (apiEvent.getChannel()) {
                case APIEvent.API_EVENT_CHANNEL_GET_SITE_DETAIL:
                    hideProgressBar();
                    if (apiEvent.isSuccessful()) {
                        GetSitesResponse response = (GetSitesResponse) apiEvent.getResponseBody();
                        site = response.getSite();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                render();
                            }
                        });
                    } else {
                        handleAPIFailure(apiEvent);
                    }
                    break;
                case APIEvent.API_EVENT_CHANNEL_STAR_SITE:
                    // The bound site is null until render runs, so events arriving earlier are
                    // dropped.
                    if (binding.getSite() != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                binding.likeButton.setEnabled(true);
                                if (apiEvent.isSuccessful()) {
                                    toast(R.string.collection_success);
                                }
                            }
                        });
                        // A failed star restores the unstarred flag that onClick set before the
                        // request.
                        if (!apiEvent.isSuccessful()) {
                            DataUtil.getInstance().setSiteStarred(binding.getSite(), false);
                            handleAPIFailure(apiEvent);
                        }
                    }
                    break;
                case APIEvent.API_EVENT_CHANNEL_UNSTAR_SITE:
                    if (binding.getSite() != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                binding.likeButton.setEnabled(true);
                                if (apiEvent.isSuccessful()) {
                                    toast(R.string.cancel_collection_success);
                                }
                            }
                        });
                        // A failed unstar restores the starred flag that onClick set before the
                        // request.
                        if (!apiEvent.isSuccessful()) {
                            DataUtil.getInstance().setSiteStarred(binding.getSite(), true);
                            handleAPIFailure(apiEvent);
                        }
                    }
                    break;
            }

        }
    }

    @Override
    public void finish() {
        super.finish();
        // The screen slides down as it closes.
        overridePendingTransition(R.anim.null_animation, R.anim.slide_down);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the white back icon and the empty title on every resume.
        binding.toolbar.setNavigationIcon(R.drawable.icon_back_white);
        binding.toolbar.setTitle("");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses only while playing, as shown by ivPlay's selected state.
        if (binding.content.ivPlay.isSelected()) {
            pauseVideo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // popHelper exists only after render, so it may still be null here.
        if (popHelper != null) {
            popHelper.onDestroy();
        }
    }
}
