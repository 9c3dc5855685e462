/*
 * Process-wide holder for one MapMediaPlayer, created with the holder class on the first
 * getInstance call. killMediaPlayer stops and releases the player and drops the reference, and
 * getPlayer then builds a fresh one.
 */
package syvanix.com.cqtravel.helper;

import syvanix.com.cqtravel.view.MapMediaPlayer;

public class MapMediaHelper {
    private MapMediaPlayer player;
    //indicate the media player has been released
    private boolean isReleased = false;

    public MapMediaHelper() {
        isReleased = false;
        player = new MapMediaPlayer();
    }

    public MapMediaPlayer getPlayer() {
        if (player == null) {
            player = new MapMediaPlayer();
        }
        return player;
    }

    public static MapMediaHelper getInstance() {
        return Holder.INSTANCE;
    }


    public void killMediaPlayer() {
        if (player != null) {
            // If stop or release throws, the exception is printed, and the player reference and
            // isReleased are left unchanged.
            try {
                player.stop();
                player.release();
                isReleased = true;
                player = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static class Holder {
        public static MapMediaHelper INSTANCE = new MapMediaHelper();
    }
}
