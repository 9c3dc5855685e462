package syvanix.com.cqtravel.utility;

import android.os.Bundle;

import syvanix.com.cqtravel.event.MainEvent;
import syvanix.com.cqtravel.model.SubSite;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts player MainEvents on channels 8 to 11. Subscribers read the sub-site from the bundle under
 * the key "data".
 */
public class EventUtil {
	public static void sendShowingPlayingLayoutEvent(SubSite data) {
		MainEvent mainEvent = new MainEvent();
		mainEvent.setChannel(8);
		Bundle bundle = new Bundle();
		bundle.putParcelable("data", data);
		mainEvent.setData(bundle);
		EventBus.getDefault().post(mainEvent);
	}

	public static void sendHidingPlayingLayoutEvent(SubSite data) {
		MainEvent mainEvent = new MainEvent();
		mainEvent.setChannel(9);
		Bundle bundle = new Bundle();
		bundle.putParcelable("data", data);
		mainEvent.setData(bundle);
		EventBus.getDefault().post(mainEvent);
	}

	public static void sendPausePlayerEvent() {
		MainEvent mainEvent = new MainEvent();
		mainEvent.setChannel(10);
		EventBus.getDefault().post(mainEvent);
	}

	public static void sendStartPlayerEvent() {
		MainEvent mainEvent = new MainEvent();
		mainEvent.setChannel(11);
		EventBus.getDefault().post(mainEvent);
	}
}
