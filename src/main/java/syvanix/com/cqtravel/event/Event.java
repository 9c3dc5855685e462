package syvanix.com.cqtravel.event;

import android.os.Bundle;

/**
 * Base of APIEvent and MainEvent, carrying the channel number that
 * receivers switch on and an optional Bundle of data.
 */
public class Event {
    private int channel;
    private Bundle data;

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public Bundle getData() {
        return data;
    }

    public void setData(Bundle data) {
        this.data = data;
    }
}
