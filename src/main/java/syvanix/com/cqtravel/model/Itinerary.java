package syvanix.com.cqtravel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A travel plan (travel_plan). start_time and end_time are
 * server timestamps (yyyy-MM-dd'T'HH:mm:ss.SSS+0800). plan_sites_attributes carries only the change
 * sent with an update. belongsDay (the day a site is being added to) and itemViewType (1 = the "add
 * trip" card) are client state, though Gson sends them too.
 */
public class Itinerary implements Parcelable, MultiItemEntity {
    public Integer id;
    public String name;
    public String start_time;
    public String end_time;
    public List<PlanSite> plan_sites;
    public List<PlanSiteAttribution> plan_sites_attributes;
    public String belongsDay;
    public int itemViewType;

    public Itinerary() {
    }

    @Override
    public int getItemType() {
        return itemViewType;
    }

    protected Itinerary(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        start_time = in.readString();
        end_time = in.readString();
        plan_sites = in.createTypedArrayList(PlanSite.CREATOR);
        plan_sites_attributes = in.createTypedArrayList(PlanSiteAttribution.CREATOR);
        belongsDay = in.readString();
        itemViewType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(start_time);
        dest.writeString(end_time);
        dest.writeTypedList(plan_sites);
        dest.writeTypedList(plan_sites_attributes);
        dest.writeString(belongsDay);
        dest.writeInt(itemViewType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Itinerary> CREATOR = new Creator<Itinerary>() {
        @Override
        public Itinerary createFromParcel(Parcel in) {
            return new Itinerary(in);
        }

        @Override
        public Itinerary[] newArray(int size) {
            return new Itinerary[size];
        }
    };
}
