/*
 * Shows one sub-site's audio guides and drives the player returned by
 * MapMediaHelper.getInstance(). By default it fetches the sub-site by id through APIUtil; when
 * onAPIEventReceived delivers it, the screen is built and the first audio file plays. With
 * MODE_CONTINUE_PLAY it reuses the sub-site and track already loaded in that player. The activity
 * listens to the player for completion, preparation and status changes, and mirrors its state in
 * the play icon, rotating view, seek bar and time label. A handler loop refreshes progress once a
 * second, and onDestroy detaches the listeners and stops that loop.
 */
package syvanix.com.cqtravel.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.adapter.AudioFileAdapter;
import syvanix.com.cqtravel.databinding.ActivityAudioDetailBinding;
import syvanix.com.cqtravel.event.APIEvent;
import syvanix.com.cqtravel.helper.MapMediaHelper;
import syvanix.com.cqtravel.model.AudioFile;
import syvanix.com.cqtravel.model.SubSite;
import syvanix.com.cqtravel.network.SubSiteResp;
import syvanix.com.cqtravel.utility.APIUtil;
import syvanix.com.cqtravel.utility.EventUtil;
import syvanix.com.cqtravel.utility.FrescoLoadUtil;
import syvanix.com.cqtravel.view.MapMediaPlayer;

import jp.wasabeef.blurry.Blurry;

public class AudioDetailActivity extends FullScreenToolBarActivity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MapMediaPlayer.OnStatusChangedListener {

    /**
     * Intent extra key; when absent it reads as 0, which selects fetch-by-id mode.
     */
    private static final String MODE = "MODE";
    public static final int MODE_CONTINUE_PLAY = 1;
    private ActivityAudioDetailBinding binding;
    private SubSite subSite;

    private MapMediaPlayer mediaPlayer;
    private AudioFileAdapter audioFileAdapter;
    private int currentMode = 0;
    /**
     * Main-thread handler that carries the once-per-second progress loop; onDestroy clears it.
     */
    private Handler mHandler;

    /**
     * The Integer goes through the Serializable overload of putExtra, which is why init reads it
     * back with getSerializableExtra.
     */
    public static void start(final Context context, final Integer id) {
        final Intent intent = new Intent(context, AudioDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * No id is passed; init takes the sub-site from the player instead.
     */
    public static void startContinuePlay(Context context) {
        final Intent intent = new Intent(context, AudioDetailActivity.class);
        intent.putExtra(MODE, MODE_CONTINUE_PLAY);
        context.startActivity(intent);
    }

    @Override
    void init(@Nullable final Bundle savedInstanceState) {
        currentMode = getIntent().getIntExtra(MODE, 0);
        mediaPlayer = MapMediaHelper.getInstance().getPlayer();
        mHandler = new Handler();


        if (currentMode == MODE_CONTINUE_PLAY) {
            subSite = mediaPlayer.getCurrentSubSite();
            // If the player holds no sub-site there is nothing to continue, so the activity closes
            // before any view is bound.
            if (subSite == null) {
                finish();
                return;
            }
            init();

        } else {
            Integer id = (Integer) getIntent().getSerializableExtra("id");
            // The progress bar is hidden again in onAPIEventReceived, on success or failure.
            showProgressBar();
            APIUtil.getInstance().getSubSiteInfo(APIEvent.API_EVENT_CHANNEL_GET_SUB_SITE, getClass().getName(), id);
        }
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_audio_detail;
    }

    @Override
    Toolbar getToolBar() {
        return binding.toolbar;
    }

    @Override
    String getActivityTitle() {
        return "";
    }

    @Override
    void setBindingLayout(final ViewDataBinding bindingLayout) {
        this.binding = (ActivityAudioDetailBinding) bindingLayout;
    }

    @Override
    public void onAPIEventReceived(final APIEvent apiEvent) {
        // Only responses tagged with this class name are handled. The base class subscribes in
        // background mode, so init is posted with runOnUiThread. This override does not call
        // super, so the base class's site-list caching does not run for this activity.
        if (getClass().getName().equals(apiEvent.getSource())) {
            hideProgressBar();
            if (apiEvent.isSuccessful()) {
                switch (apiEvent.getChannel()) {
                    case APIEvent.API_EVENT_CHANNEL_GET_SUB_SITE:
                        SubSiteResp resp = (SubSiteResp) apiEvent.getResponseBody();
                        subSite = resp.sub_site;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                init();
                            }
                        });
                        break;
                }
            } else {
                handleAPIFailure(apiEvent);
            }
        }
    }

    /**
     * The seek bar maximum is the duration in milliseconds. The runnable re-posts itself every
     * 1000 ms and only updates while playing, so the display resumes when playback resumes. Only
     * removeCallbacksAndMessages in onDestroy ends it.
     */
    private void setProgressBar(MediaPlayer mediaPlayer) {
        binding.playSeekBar.setMax(mediaPlayer.getDuration());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (AudioDetailActivity.this.mediaPlayer.isPlaying()) {
                    updateProgress();
                }
                mHandler.postDelayed(this, 1000);
            }
        });
    }

    /**
     * Requires subSite to be set. It binds the sub-site, attaches the player listeners, and shows
     * a blurred default background that is replaced if the first image loads. Then it fills the
     * list and either auto-plays or restores the current track.
     */
    private void init() {
        binding.setSubSite(subSite);
        initPlayer();

        Blurry.with(this).from(BitmapFactory.decodeResource(getResources(), R.drawable.default_site)).into(binding.iv);

        if (subSite.getImages() != null && subSite.getImages().size() > 0) {
            FrescoLoadUtil.getInstance().loadImageBitmap(subSite.getImages().get(0).getImage(), new FrescoLoadUtil.FrescoBitmapCallback<Bitmap>() {
                @Override
                public void onSuccess(Uri uri, final Bitmap bitmap) {
                    Blurry.with(AudioDetailActivity.this).from(bitmap).into(binding.iv);
                }

                @Override
                public void onFailure(Uri uri, Throwable throwable) {

                }

                @Override
                public void onCancel(Uri uri) {

                }
            });
        }
        binding.recyclerViewLanguage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        audioFileAdapter = new AudioFileAdapter(R.layout.item_audio_file, subSite.getAudio_files());
        binding.recyclerViewLanguage.setAdapter(audioFileAdapter);

        // With no audio files nothing is selected, played or restored.
        if (subSite.getAudio_files() != null && subSite.getAudio_files().size() > 0) {
            if (currentMode != MODE_CONTINUE_PLAY) {
                onItemClick(0);
            } else {
                initContinuePlayingMode();
            }

        }

        audioFileAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AudioDetailActivity.this.onItemClick(position);
            }
        });
    }

    /**
     * The lookup relies on AudioFile equality against an AudioFile built from the player's path.
     * An index of -1 leaves the selection, seek bar and icons untouched. When paused, one
     * updateProgress call shows the frozen position, because the loop skips updates while not
     * playing.
     */
    private void initContinuePlayingMode() {
        String url = mediaPlayer.getCurrentPath();
        int index = subSite.getAudio_files().indexOf(new AudioFile(url));
        if (index != -1) {
            audioFileAdapter.setSelectedPosition(index);
            setProgressBar(mediaPlayer);
            if (mediaPlayer.isPlaying()) {
                setupStartPlayingUI();
            } else {
                updateProgress();
                setupPauseStatusUI();
            }
        }
    }

    private void initPlayer() {
        mediaPlayer.addOnCompletionListener(this);
        mediaPlayer.addPreparedListener(this);
        mediaPlayer.setListener(this);
        binding.playSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // updateProgress also moves the bar with fromUser false; only user drags may seek,
                // otherwise each tick would seek the player. A drag also resumes playback.
                if (fromUser) {
                    mediaPlayer.seekTo(progress);
                    mediaPlayer.start();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * pos must be a valid index into the audio files; whatever is playing is replaced.
     */
    private void onItemClick(int pos) {
        audioFileAdapter.setSelectedPosition(pos);
        playAudio(subSite.getAudio_files().get(pos));
    }

    private void setupStartPlayingUI() {
        binding.ivPlayingStatus.setImageResource(R.drawable.icon_player_pause);
        binding.rotationView.start();
    }


    private void setupPauseStatusUI() {
        binding.rotationView.pause();
        binding.ivPlayingStatus.setImageResource(R.drawable.icon_player_start);
    }

    /**
     * The playing UI is shown before preparation finishes. reset clears the previous source so a
     * new one can be set, and prepareAsync returns at once; onPrepared starts playback. Any
     * exception restores the paused UI.
     */
    private void playAudio(final AudioFile audioFile) {
        try {
            setupStartPlayingUI();
            mediaPlayer.reset();
            mediaPlayer.setDataSource(audioFile.getAudio_url(), subSite);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(e.getMessage());
            setupPauseStatusUI();
        }
    }

    /**
     * Shows the same UI as a pause, but sends no hiding event.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        LogUtils.e("cpmpletion");
        binding.ivPlayingStatus.setImageResource(R.drawable.icon_player_start);
        binding.rotationView.pause();
    }

    /**
     * Example: a duration of 185000 ms gives 185 s, which is 3 min 5 s; a position of 62500 ms
     * gives 62 s, which is 1 min 2 s; the label reads "01:02 / 03:05".
     */
    private void updateProgress() {
        binding.playSeekBar.setProgress(mediaPlayer.getCurrentPosition());

        int totalSecs = mediaPlayer.getDuration() / 1000;
        final int totalMinutes = totalSecs / 60;
        final int totalSeconds = totalSecs % 60;

        int currentSecs = mediaPlayer.getCurrentPosition() / 1000;
        final int currentMinutes = currentSecs / 60;
        final int currentSeconds = currentSecs % 60;

        String timeString = String.format("%02d:%02d / %02d:%02d", currentMinutes, currentSeconds, totalMinutes, totalSeconds);
        binding.tvDuration.setText(timeString);
    }

    /**
     * Starts through the shared player field, then begins the progress loop using the prepared
     * player's duration.
     */
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        LogUtils.e("prepared start");
        this.mediaPlayer.start();
        setProgressBar(mediaPlayer);
    }

    /**
     * Each status callback also broadcasts a show or hide event for the playing layout, carrying
     * this sub-site.
     */
    @Override
    public void onMediaStart() {
        setupStartPlayingUI();
        EventUtil.sendShowingPlayingLayoutEvent(subSite);
    }

    @Override
    public void onMediaPause() {
        EventUtil.sendHidingPlayingLayoutEvent(subSite);
        setupPauseStatusUI();
    }

    @Override
    public void onMediaStop() {
        EventUtil.sendHidingPlayingLayoutEvent(subSite);
        setupPauseStatusUI();
    }

    @Override
    public void onMediaRelease() {

    }

    /**
     * The toggle posts an EventUtil event instead of calling the player, and the icon changes only
     * in onMediaStart and onMediaPause. Before preparation the case falls through to default and
     * nothing happens.
     */
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.frame_player:
                if (mediaPlayer.isPrepared()) {
                    if (mediaPlayer.isPlaying()) {
                        EventUtil.sendPausePlayerEvent();
                    } else {
                        EventUtil.sendStartPlayerEvent();
                    }
                    break;
                }
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player outlives this screen, so its listeners and the progress loop are detached
        // here.
        mediaPlayer.setListener(null);
        mHandler.removeCallbacksAndMessages(null);
        mediaPlayer.removePreparedListener(this);
        mediaPlayer.removeCompletionListener(this);
    }


}
