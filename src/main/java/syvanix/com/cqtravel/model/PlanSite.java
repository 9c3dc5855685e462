/*
 * Represents one row of a day-by-day trip plan list: a day header, an empty slot for adding a
 * site, or a planned site, told apart by itemViewType, which the multi-type adapter reads through
 * getItemType. parentPosition is stored with each row and set by the two factories. Rows travel as
 * Parcelables and can be shallow-copied with clone.
 */
package syvanix.com.cqtravel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PlanSite implements Parcelable, MultiItemEntity, Cloneable {
    // header type
    public final static int TYPE_HEADER = 0;
    // add site item type
    public final static int TYPE_EMPTY_SITE = 1;
    // sub site
    public final static int TYPE_SITE = 2;

    public int parentPosition = 0;
    public int id;
    /**
     * 游玩日期，格式为yyyy-MM-dd
     */
    public String date;
    public String updated_at;
    public String created_at;
    public int site_id;
    public Site site;
    /**
     * 景点顺序
     */
    public int display_order;
    /**
     * Holds one of the TYPE_ constants; it defaults to 0, so a new PlanSite without it set counts
     * as a header.
     */
    public int itemViewType;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order differs from the field order above but matches the Parcel constructor, which
        // must read in this same sequence.
        dest.writeInt(this.id);
        dest.writeString(this.date);
        dest.writeString(this.updated_at);
        dest.writeString(this.created_at);
        dest.writeInt(this.site_id);
        dest.writeInt(this.display_order);
        dest.writeParcelable(this.site, flags);
        dest.writeInt(this.parentPosition);
        dest.writeInt(this.itemViewType);
    }

    public PlanSite() {
    }

    protected PlanSite(Parcel in) {
        this.id = in.readInt();
        this.date = in.readString();
        this.updated_at = in.readString();
        this.created_at = in.readString();
        this.site_id = in.readInt();
        this.display_order = in.readInt();
        this.site = in.readParcelable(Site.class.getClassLoader());
        this.parentPosition = in.readInt();
        this.itemViewType = in.readInt();
    }

    public static final Parcelable.Creator<PlanSite> CREATOR = new Parcelable.Creator<PlanSite>() {
        @Override
        public PlanSite createFromParcel(Parcel source) {
            return new PlanSite(source);
        }

        @Override
        public PlanSite[] newArray(int size) {
            return new PlanSite[size];
        }
    };

    @Override
    public int getItemType() {
        return itemViewType;
    }

    /**
     * Placeholder row carrying only the date and parentPosition; id, site_id and site stay unset
     * as 0 and null.
     */
    public static PlanSite createEmptySite(String date, int parentPosition) {
        PlanSite emptySite = new PlanSite();
        emptySite.date = date;
        emptySite.itemViewType = TYPE_EMPTY_SITE;
        emptySite.parentPosition = parentPosition;
        return emptySite;
    }

    public static PlanSite createHeaderSite(String date, int parentPosition) {
        PlanSite header = new PlanSite();
        header.itemViewType = TYPE_HEADER;
        header.date = date;
        header.parentPosition = parentPosition;
        return header;
    }

    /**
     * Object.clone copies fields shallowly, so the copy shares the same Site instance with the
     * original.
     */
    @Override
    public PlanSite clone() throws CloneNotSupportedException {
        return (PlanSite) super.clone();
    }
}
