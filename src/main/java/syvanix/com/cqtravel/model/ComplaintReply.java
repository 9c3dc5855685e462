package syvanix.com.cqtravel.model;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;

import syvanix.com.cqtravel.utility.FormatUtil;

import java.util.Date;

/**
 * The service's answer to a complaint. The bindings show
 * "at <createdTime>" within the first hour, then "<hours> hours ago" below 24 hours, then "<days>
 * days ago", all counted from created_at.
 */
public class ComplaintReply extends BaseObservable implements Parcelable {
    private String content;
    private String created_at;

    public ComplaintReply() {
    }

    public String getContent() {
        return content;
    }

    public String getCreatedTime() {
        return formatTime(created_at);
    }

    public int getHours() {
        return hoursSince(created_at);
    }

    public int getDays() {
        return hoursSince(created_at) / 24;
    }

    /**
     * Whole hours from a server timestamp until now; 0 when it is missing or unparseable.
     */
    static int hoursSince(String serverTime) {
        Date date = FormatUtil.parseServerTime(serverTime);
        return date == null ? 0 : (int) ((System.currentTimeMillis() - date.getTime()) / (60 * 60 * 1000L));
    }

    /**
     * Time of day (HH:mm) of a server timestamp; "" when it is missing or unparseable.
     */
    static String formatTime(String serverTime) {
        Date date = FormatUtil.parseServerTime(serverTime);
        return date == null ? "" : FormatUtil.formatTimeInPattern(date.getTime(), "HH:mm");
    }

    protected ComplaintReply(Parcel in) {
        content = in.readString();
        created_at = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(created_at);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ComplaintReply> CREATOR = new Creator<ComplaintReply>() {
        @Override
        public ComplaintReply createFromParcel(Parcel in) {
            return new ComplaintReply(in);
        }

        @Override
        public ComplaintReply[] newArray(int size) {
            return new ComplaintReply[size];
        }
    };
}
