/*
 * Holds one site record built by Gson, exposes it to Android data binding, and passes it between
 * components as a Parcelable. The location getters let PositionUtil compute distances for the
 * static sortByDistance. The map visitor callbacks set or clear the presenting flag as the site is
 * selected or deselected. Identity rests only on the inherited id, which equals, hashCode and the
 * parcel round trip all carry. The ticket list feeds getMinTicketPrice, and the first image
 * supplies the banner URLs.
 */
package syvanix.com.cqtravel.model;

import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.annotations.SerializedName;

import syvanix.com.cqtravel.helper.MapSelectableItemVisitor;
import syvanix.com.cqtravel.utility.DataBindingUtil;
import syvanix.com.cqtravel.utility.PositionUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Site extends BaseModel implements Parcelable, Positionable, MapSelectableItem, Navigatable {
    private String name;
    private double lat;
    private double lon;
    private String contact_number;
    private String operation_time;
    private int visiting_time;
    private String description;
    private String short_description;
    private String address;
    private List<GeoPoint> geofencing;
    private boolean starred;
    private List<SiteVideo> site_videos;
    private List<SubSite> sub_sites;
    private List<Image> images;
    private List<AudioFile> audio_files;
    private String ticket_type;
    private int level;
    private boolean prefer_map;
    private List<Label> labels;

    /**
     * Gson fills this list from the JSON key ticket_packs rather than from the field name.
     */
    @SerializedName("ticket_packs")
    private List<Ticket> tickets;

    /**
     * Set by getSelected and cleared by getDeselected; it is also written to and read from the
     * parcel, so an unparceled copy keeps the selection state.
     */
    private boolean presenting;

    /**
     * Gson uses a no-argument constructor when one exists, so prefer_map stays true whenever the
     * JSON omits it.
     */
    public Site() {
        presenting = false;
        prefer_map = true;
    }

    public boolean isPrefer_map() {
        return prefer_map;
    }

    public void setPrefer_map(boolean prefer_map) {
        this.prefer_map = prefer_map;
    }

    public int getVisiting_time() {
        return visiting_time;
    }

    public void setVisiting_time(int visiting_time) {
        this.visiting_time = visiting_time;
    }

    public void setTickets(List<Ticket> tickets) {
        this.tickets = tickets;
    }

    /**
     * Returns the literal "0" when there are no tickets. Otherwise it scans every ticket for the
     * lowest price and passes that to DataBindingUtil for formatting; for example, prices 120.0
     * and 85.5 pass 85.5. Seeding with Float.MAX_VALUE means the first ticket always replaces the
     * seed.
     */
    public String getMinTicketPrice() {
        if (tickets == null || tickets.size() == 0) {
            return "0";
        } else {
            float minPrice = Float.MAX_VALUE;
            for (Ticket ticket : tickets) {
                minPrice = Math.min(minPrice, ticket.getPrice());
            }
            return DataBindingUtil.formatPriceInStr(minPrice);
        }
    }

    /**
     * Static binding adapter: a bannerUrl attribute on a SimpleDraweeView in a layout is routed
     * here and handed to Fresco as the image URI.
     */
    @BindingAdapter("bannerUrl")
    public static void loadImage(SimpleDraweeView view, String bannerUrl) {
        view.setImageURI(bannerUrl);
    }

    /**
     * Sorts the given list in place, nearest site first, and returns the same instance. When no
     * current location is known, the list comes back in its original order.
     */
    public static List<Site> sortByDistance(List<Site> sites) {
        if (PositionUtil.getInstance().getCurrentLocation() != null) {
            Collections.sort(sites, new Comparator<Site>() {
                @Override
                public int compare(Site site, Site t1) {
                    // Distances are recomputed on every comparison rather than cached, so
                    // siteDistanceInKM runs many times for each site in a large list.
                    float distance1 = PositionUtil.getInstance().siteDistanceInKM(site);
                    float distance2 = PositionUtil.getInstance().siteDistanceInKM(t1);
                    // Explicit comparisons instead of subtraction keep the result at -1, 0 or 1.
                    // For example, 3.2 km against 1.5 km yields 1, which puts the 1.5 km site
                    // earlier.
                    return distance1 > distance2 ? 1 : (distance1 < distance2 ? -1 : 0);
                }
            });
        }
        return sites;
    }

    public List<Label> getLabels() {
        return labels;
    }

    public void setLabels(List<Label> labels) {
        this.labels = labels;
    }

    public List<SiteVideo> getSite_videos() {
        return site_videos;
    }

    public void setSite_videos(List<SiteVideo> site_videos) {
        this.site_videos = site_videos;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getTicket_type() {
        return ticket_type;
    }

    public void setTicket_type(String ticket_type) {
        this.ticket_type = ticket_type;
    }

    public List<Ticket> getTickets() {
        return tickets;
    }

    public List<AudioFile> getAudio_files() {
        return audio_files;
    }

    public void setAudio_files(List<AudioFile> audio_files) {
        this.audio_files = audio_files;
    }

    public List<Image> getImages() {
        return images;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getContact_number() {
        return contact_number;
    }

    public void setContact_number(String contact_number) {
        this.contact_number = contact_number;
    }

    public String getOperation_time() {
        return operation_time;
    }

    public void setOperation_time(String operation_time) {
        this.operation_time = operation_time;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getShort_description() {
        return short_description;
    }

    public void setShort_description(String short_description) {
        this.short_description = short_description;
    }

    public List<GeoPoint> getGeofencing() {
        return geofencing;
    }

    public void setGeofencing(List<GeoPoint> geofencing) {
        this.geofencing = geofencing;
    }

    @Bindable
    public boolean isStarred() {
        return starred;
    }

    public void setStarred(boolean starred) {
        this.starred = starred;
        // Unlike the other setters, this one also raises a property change notification with a
        // fixed id, so observers of the bindable starred state can refresh.
        notifyPropertyChanged(17);
    }

    public List<SubSite> getSub_sites() {
        return sub_sites;
    }

    public void setSub_sites(List<SubSite> sub_sites) {
        this.sub_sites = sub_sites;
    }

    /**
     * These interface accessors only delegate to lat and lon, so both name pairs always report the
     * same coordinates.
     */
    @Override
    public double getLatitude() {
        return getLat();
    }

    @Override
    public double getLongitude() {
        return getLon();
    }

    /**
     * Uses only the first image as the banner. When images is null or empty it returns an empty
     * string, not null.
     */
    public String getBannerWithHeightLimit(int height) {
        return (images != null && images.size() > 0) ? images.get(0).getImageWithHeightLimit(height) : "";
    }

    public String getBannerWithShortestEdgeLimit(int limit) {
        return (images != null && images.size() > 0) ? images.get(0).getImageWithShortestEdgeLimit(limit) : "";
    }

    /**
     * Calls the visitor first and then marks the site as presenting. getDeselected reverses both
     * steps, and getRendered leaves the flag untouched.
     */
    @Override
    public void getSelected(MapSelectableItemVisitor mapSelectableItemVisitor) {
        mapSelectableItemVisitor.select(this);
        presenting = true;
    }

    @Override
    public void getDeselected(MapSelectableItemVisitor mapSelectableItemVisitor) {
        mapSelectableItemVisitor.deselect(this);
        presenting = false;
    }

    @Override
    public void getRendered(MapSelectableItemVisitor mapSelectableItemVisitor) {
        mapSelectableItemVisitor.render(this);
    }

    @Override
    public boolean equals(Object obj) {
        // Equality uses only the inherited id, so two Site objects with the same id but different
        // content compare equal. hashCode returns that same id so the two stay consistent in
        // hash-based collections.
        return obj instanceof Site && ((Site) obj).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A field added to one method
     * must go at the same position in the other, or every later value is misread. The defaults
     * assigned first are then overwritten by the parceled values.
     */
    protected Site(Parcel in) {
        presenting = false;
        prefer_map = true;
        name = in.readString();
        lat = in.readDouble();
        lon = in.readDouble();
        contact_number = in.readString();
        operation_time = in.readString();
        visiting_time = in.readInt();
        description = in.readString();
        short_description = in.readString();
        address = in.readString();
        geofencing = in.createTypedArrayList(GeoPoint.CREATOR);
        starred = in.readByte() != 0;
        site_videos = in.createTypedArrayList(SiteVideo.CREATOR);
        sub_sites = in.createTypedArrayList(SubSite.CREATOR);
        images = in.createTypedArrayList(Image.CREATOR);
        presenting = in.readByte() != 0;
        audio_files = in.createTypedArrayList(AudioFile.CREATOR);
        ticket_type = in.readString();
        level = in.readInt();
        prefer_map = in.readByte() != 0;
        labels = in.createTypedArrayList(Label.CREATOR);
        tickets = in.createTypedArrayList(Ticket.CREATOR);
        // id, created_at and updated_at are inherited from BaseModel and travel last in the
        // parcel.
        id = in.readInt();
        created_at = in.readString();
        updated_at = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lists go through writeTypedList, which pairs with createTypedArrayList on the read side; a
     * null list is written as null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeDouble(lat);
        dest.writeDouble(lon);
        dest.writeString(contact_number);
        dest.writeString(operation_time);
        dest.writeInt(visiting_time);
        dest.writeString(description);
        dest.writeString(short_description);
        dest.writeString(address);
        dest.writeTypedList(geofencing);
        dest.writeByte((byte) (starred ? 1 : 0));
        dest.writeTypedList(site_videos);
        dest.writeTypedList(sub_sites);
        dest.writeTypedList(images);
        dest.writeByte((byte) (presenting ? 1 : 0));
        dest.writeTypedList(audio_files);
        dest.writeString(ticket_type);
        dest.writeInt(level);
        dest.writeByte((byte) (prefer_map ? 1 : 0));
        dest.writeTypedList(labels);
        dest.writeTypedList(tickets);
        dest.writeInt(id);
        dest.writeString(created_at);
        dest.writeString(updated_at);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Site> CREATOR = new Parcelable.Creator<Site>() {
        @Override
        public Site createFromParcel(Parcel in) {
            return new Site(in);
        }

        @Override
        public Site[] newArray(int size) {
            return new Site[size];
        }
    };
}
