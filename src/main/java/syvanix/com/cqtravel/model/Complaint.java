/*
 * Holds a complaint's text, pictures, replies and creation time, read-only to callers. It turns
 * the timestamp into display values through ComplaintReply's static helpers. It travels as a
 * Parcelable, with the picture and reply lists written as typed lists.
 */
package syvanix.com.cqtravel.model;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One complaint of the user, with status "pending" or "replied"
 * and the service's replies, oldest first. Times read as in ComplaintReply.
 */
public class Complaint extends BaseObservable implements Parcelable {
    private int id;
    private String status;
    private String content;
    private List<Image> images;
    private List<ComplaintReply> replies;
    private String created_at;

    public Complaint() {
    }

    public int getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getContent() {
        return content;
    }

    public List<Image> getImages() {
        return images;
    }

    /**
     * The first reply, or null while there is none.
     */
    public ComplaintReply getFirstReply() {
        // Guards against both a null list and an empty one, so callers only need to check the
        // result for null.
        return (replies != null && replies.size() > 0) ? replies.get(0) : null;
    }

    public String getCreatedTime() {
        return ComplaintReply.formatTime(created_at);
    }

    public int getHours() {
        // Whole hours from creation until now; 0 when created_at is missing or cannot be parsed.
        return ComplaintReply.hoursSince(created_at);
    }

    public int getDays() {
        // Whole days by integer division of whole hours; for example, 50 hours gives 2 days, and a
        // missing timestamp gives 0.
        return ComplaintReply.hoursSince(created_at) / 24;
    }

    protected Complaint(Parcel in) {
        id = in.readInt();
        status = in.readString();
        content = in.readString();
        // createTypedArrayList must follow the same order and element types as writeTypedList in
        // writeToParcel: images, then replies.
        images = in.createTypedArrayList(Image.CREATOR);
        replies = in.createTypedArrayList(ComplaintReply.CREATOR);
        created_at = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(status);
        dest.writeString(content);
        dest.writeTypedList(images);
        dest.writeTypedList(replies);
        dest.writeString(created_at);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Complaint> CREATOR = new Creator<Complaint>() {
        @Override
        public Complaint createFromParcel(Parcel in) {
            return new Complaint(in);
        }

        @Override
        public Complaint[] newArray(int size) {
            return new Complaint[size];
        }
    };
}
