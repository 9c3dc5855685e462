/*
 * Plays one audio URL at a time through one MediaPlayer per instance: two shared players, plus
 * caller-owned ones from newInstance. playSound resets the player, loads the URL and prepares it
 * asynchronously. Once prepared, playback starts by itself and prepared listeners run; on
 * completion, completion listeners run. A Timer polls once a second and posts progress to playing
 * listeners on the main thread. While the URL set by setCurrentUrl differs from the last URL
 * played, pause, isPrepare and progress ticks treat the loaded audio as not theirs.
 */
package syvanix.com.cqtravel.helper;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 音频播放助手类
 */
public class SoundPlayer
{
    /**
     * Set in onPrepared and cleared on completion or destroy, so it stays null while a URL is
     * still loading.
     */
    private String currentPlayingUrl = null;
    private int duration;
    private MediaPlayer player;
    private java.util.Timer timer;
    private TimerTask timerTask;
    /**
     * isPrepare is true from onPrepared until the next playSound or destroy; isPreparing covers
     * the pending prepareAsync, so seekTo never starts a second prepare.
     */
    private boolean isPrepare = false;
    private boolean isPreparing = false;
    private boolean isUnshared = false;
    private ArrayList<MediaPlayer.OnCompletionListener> completionListeners;
    private ArrayList<MediaPlayer.OnPreparedListener> prepareListeners;
    private ArrayList<OnPlayingListner> playingListeners;
    /**
     * Bound to the main looper, so progress reaches listeners on the UI thread even though the
     * Timer fires on its own thread.
     */
    private Handler mainHandler;
    // 当前的url
    private String currentUrl;
    // 最后一次播放的url
    private String lastUrl;


    private SoundPlayer()
    {
        player = new MediaPlayer();
        mainHandler = new Handler(Looper.getMainLooper());
        completionListeners = new ArrayList<>();
        prepareListeners = new ArrayList<>();
        playingListeners = new ArrayList<>();
    }

    /**
     * Holder is initialised on first access, so each shared player is created once, lazily; the
     * map player and the general player are separate objects with separate listeners.
     */
    public static SoundPlayer getMapPlayerInstance()
    {
        return Holder.MAP_PLAYER_INSTANCE;
    }

    public static SoundPlayer getInstance()
    {
        return Holder.INSTANCE;
    }

    public static SoundPlayer newInstance()
    {
        SoundPlayer soundPlayer = new SoundPlayer();
        soundPlayer.isUnshared = true;
        return soundPlayer;
    }

    private static class Holder
    {
        private static final SoundPlayer INSTANCE = new SoundPlayer();
        private static final SoundPlayer MAP_PLAYER_INSTANCE = new SoundPlayer();
    }

    public String getCurrentPlayingUrl()
    {
        return currentPlayingUrl;
    }

    public int getDuration()
    {
        return duration;
    }

    public int getCurrentPosition()
    {
        return player.getCurrentPosition();
    }

    public interface OnPlayingListner
    {
        void onPlaying(int currentPosition, int totalDuration);
    }

    public SoundPlayer addOnCompletionListener(MediaPlayer.OnCompletionListener onCompletionListener)
    {
        this.completionListeners.add(onCompletionListener);
        return this;
    }

    /**
     * Each call cancels the running Timer and starts a new one with no delay and a one-second
     * period, so only one polling task runs however many listeners are added. playSound and
     * destroy cancel it, so ticks resume only when a listener is added again.
     */
    public void addOnPlayingListener(OnPlayingListner listner)
    {
        if (timer != null)
        {
            timer.cancel();
        }
        if(playingListeners != null)
        {
            timer = new java.util.Timer();
            if(playingListeners != null)
            {
                this.playingListeners.add(listner);
                timerTask = new TimerTask()
                {
                    @Override
                    public void run()
                    {
                        if (player != null && isPrepare && player.isPlaying())
                        {
                            loopCallBack();
                        }
                    }
                };
                timer.schedule(timerTask, 0, 1000);
            }
        }
    }

    public SoundPlayer addPreparedListener(MediaPlayer.OnPreparedListener prepareListener)
    {
        if(this.prepareListeners != null)
        {
            this.prepareListeners.add(prepareListener);
        }
        return this;
    }

    /**
     * When not yet prepared and not already preparing, this prepares again and drops targetPosition,
     * so playback starts from the beginning.
     */
    public void seekTo(int targetPosition)
    {
        if (player != null)
        {
            if (isPrepare)
            {
                player.seekTo(targetPosition);
            }else if (!isPreparing)
            {
                initPlayer();
            }
        }
    }

    /**
     * Example: after playSound("a") is prepared this is true, but after setCurrentUrl("b") it
     * returns false until playSound("b") makes lastUrl "b".
     */
    public boolean isPrepare()
    {
        if (!TextUtils.equals(currentUrl, lastUrl))
            return false;
        return this.isPrepare;
    }

    private void initPlayer()
    {
        if(player != null)
        {
            player.prepareAsync();
            isPreparing = true;
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
            {
                @Override
                public void onPrepared(MediaPlayer mp)
                {
                    isPrepare = true;
                    isPreparing = false;
                    duration = player.getDuration();
                    // Playback begins as soon as preparation ends, so callers of playSound never
                    // need start().
                    player.start();
                    // Copies currentUrl as it is now, which differs from the URL being prepared if
                    // setCurrentUrl was called in between.
                    currentPlayingUrl = currentUrl;
                    if(prepareListeners != null)
                    {
                        for (MediaPlayer.OnPreparedListener prepareListener : prepareListeners)
                        {
                            if(prepareListener != null)
                            {
                                prepareListener.onPrepared(mp);
                            }
                        }
                    }
                }
            });

            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
            {
                @Override
                public void onCompletion(MediaPlayer mp)
                {
                    currentPlayingUrl = null;
                    if(completionListeners != null)
                    {
                        for (MediaPlayer.OnCompletionListener completionListener : completionListeners)
                        {
                            if(completionListener != null)
                            {
                                completionListener.onCompletion(mp);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Skips the listeners when setCurrentUrl has moved to another URL, so an item never shows
     * progress for audio that is not its own. Position and duration are both in milliseconds.
     */
    private void loopCallBack()
    {
        mainHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                if(playingListeners != null && TextUtils.equals(currentUrl, lastUrl))
                {
                    for (OnPlayingListner playingListener : playingListeners)
                    {
                        if (playingListener != null)
                        {
                            playingListener.onPlaying(player.getCurrentPosition(), duration);
                        }
                    }
                }
            }
        });
    }

    /**
     * Only records the URL; nothing loads until replayOrResumePlay or playSound.
     */
    public void setCurrentUrl(String url){
        currentUrl = url;
    }

    // 重播或者继续播放
    public void replayOrResumePlay()
    {
        // A null currentUrl goes to playSound, which ignores it. The same URL as last played
        // resumes through start(); any other URL reloads from the start.
        if (currentUrl == null || !currentUrl.equals(lastUrl))
        {
            playSound(currentUrl);
        }else
        {
            start();
        }
    }

    public void playSound(String url)
    {
        if(!TextUtils.isEmpty(url))
        {
            try
            {
                if (timer != null)
                {
                    timer.cancel();
                }
                // Both set to the same value so isPrepare, pause and progress ticks accept this
                // playback.
                currentUrl = url;
                lastUrl = url;
                isPrepare = false;
                isPreparing = false;
                // reset returns the player to the idle state, which setDataSource requires on a
                // player that has already been used.
                player.reset();
                player.setDataSource(url);
                player.setOnCompletionListener(null);
                initPlayer();
            }
            catch (IOException e)
            {
                // On failure nothing will play; lastUrl is cleared so a later
                // replayOrResumePlay() tries this URL again.
                lastUrl = null;
                e.printStackTrace();
            }
        }
    }

    public void pause()
    {
        // Returns early when the caller has switched URLs with setCurrentUrl, so it cannot pause
        // another item's audio.
        if (currentUrl == null || !currentUrl.equals(lastUrl))
            return;
        player.pause();
    }

    public boolean isPlaying()
    {
        return player != null ? player.isPlaying() : false;
    }

    public void start()
    {
        if(player != null && !player.isPlaying() && isPrepare)
        {
            player.start();
        }
    }

    /**
     * A shared player is stopped but not released, so a later playSound() can reuse it through
     * reset(). A player from newInstance() is released. All listeners are dropped.
     */
    public void destroy()
    {
        if (player != null)
        {
            if (isUnshared)
            {
                player.release();
                player = null;
            }
            else
            {
                player.stop();
            }
        }
        isPrepare = false;
        isPreparing = false;
        currentPlayingUrl = null;
        clearListener();
        if (timer != null)
        {
            timer.cancel();
        }
        // Nulled so the next addOnPlayingListener makes a fresh Timer without cancelling again.
        timer = null;
    }

    private void clearListener()
    {
        if(this.playingListeners != null)
        {
            playingListeners.clear();
        }
        if(this.prepareListeners != null)
        {
            prepareListeners.clear();
        }
        if (completionListeners != null)
        {
            completionListeners.clear();
        }
    }
}
