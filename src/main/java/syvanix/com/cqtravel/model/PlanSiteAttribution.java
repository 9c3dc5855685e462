/*
 * Change request for one site in a plan: which site, on which date and in what order, and whether
 * an existing entry is kept, added or removed; it is submitted to the server and can be parcelled
 * between screens.
 */
package syvanix.com.cqtravel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PlanSiteAttribution implements Parcelable {
    /**
     * 如果是要对行程中每天顺序进行调整时，需要将无变化的item，在提交时附带上，示意后台不需要进行update操作，设为null即可
     */
    public Integer id;
    /**
     * true表示移除，false表示添加，如果携带id，又想添加这种情况时记得添加此字段且设置为false
     */
    public Boolean _destroy;
    /**
     * display_order and site_id are ints and default to 0 when not set.
     */
    public int display_order;
    public int site_id;
    /**
     * 游玩日期，格式为yyyy-MM-dd
     */
    public String date;

    public PlanSiteAttribution() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id and _destroy are boxed so null can be sent; writeValue and readValue keep null as
        // null across the parcel.
        dest.writeValue(this.id);
        dest.writeValue(this._destroy);
        dest.writeInt(this.display_order);
        dest.writeInt(this.site_id);
        dest.writeString(this.date);
    }

    protected PlanSiteAttribution(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this._destroy = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.display_order = in.readInt();
        this.site_id = in.readInt();
        this.date = in.readString();
    }

    public static final Creator<PlanSiteAttribution> CREATOR = new Creator<PlanSiteAttribution>() {
        @Override
        public PlanSiteAttribution createFromParcel(Parcel source) {
            return new PlanSiteAttribution(source);
        }

        @Override
        public PlanSiteAttribution[] newArray(int size) {
            return new PlanSiteAttribution[size];
        }
    };
}
