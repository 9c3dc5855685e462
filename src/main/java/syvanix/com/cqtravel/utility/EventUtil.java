/*
 * Builds a MainEvent for one channel and posts it on the default EventBus so subscribers can
 * react. The show and hide events carry the SubSite as a Parcelable in a Bundle under the key
 * "data", which receivers must read back with that key. The pause and start events carry no
 * payload.
 */
package syvanix.com.cqtravel.utility;

import android.os.Bundle;

import syvanix.com.cqtravel.event.MainEvent;
import syvanix.com.cqtravel.model.SubSite;

import org.greenrobot.eventbus.EventBus;

public class EventUtil {
	public static void sendShowingPlayingLayoutEvent(SubSite data) {
		MainEvent mainEvent = new MainEvent();
		mainEvent.setChannel(MainEvent.MAIN_EVENT_SHOW_PLAYING_LAYOUT);
		Bundle bundle = new Bundle();
		bundle.putParcelable("data", data);
		mainEvent.setData(bundle);
		EventBus.getDefault().post(mainEvent);
	}

	public static void sendHidingPlayingLayoutEvent(SubSite data) {
		MainEvent mainEvent = new MainEvent();
		mainEvent.setChannel(MainEvent.MAIN_EVENT_HIDE_PLAYING_LAYOUT);
		Bundle bundle = new Bundle();
		bundle.putParcelable("data", data);
		mainEvent.setData(bundle);
		EventBus.getDefault().post(mainEvent);
	}

	public static void sendPausePlayerEvent() {
		MainEvent mainEvent = new MainEvent();
		mainEvent.setChannel(MainEvent.MAIN_EVENT_PAUSE_PLAYER_EVENT);
		EventBus.getDefault().post(mainEvent);
	}

	public static void sendStartPlayerEvent() {
		MainEvent mainEvent = new MainEvent();
		mainEvent.setChannel(MainEvent.MAIN_EVENT_START_PLAYER_EVENT);
		EventBus.getDefault().post(mainEvent);
	}
}
