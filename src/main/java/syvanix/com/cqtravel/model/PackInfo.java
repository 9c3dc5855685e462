/*
 * Describes a ticket package of a site: name, validity days, usage and refund texts, price
 * metadata and the tickets it contains. It is observable for data binding, so a view bound to the
 * selected date refreshes when setSelectTimeMills runs, and it is passed between screens as a
 * Parcelable together with that chosen date.
 */
package syvanix.com.cqtravel.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.List;

public class PackInfo extends BaseObservable implements Parcelable {

    public int id;
    public String name;
    // 关注点，可以用于早鸟优惠的文档地址
    public String description;
    // std price inc. ; early bird price inc.
    public LinkedHashMap<String, LinkedHashMap<String, String>> metadata;
    public int valid_days;
    public String created_at;
    public String updated_at;
    public List<Ticket> ticket_packs;
    public int site_id;
    public String des_book_time;
    public String des_validation;
    public String des_coverage;
    public String des_usage;
    public String des_exchange_address;
    public String des_refund;

    /**
     * Chosen date in milliseconds, or null while none is chosen; the boxed Long lets null mean
     * unset.
     */
    private Long selectTimeMills;

    @Bindable
    public Long getSelectTimeMills() {
        return selectTimeMills;
    }

    public void setSelectTimeMills(Long selectTimeMills) {
        // The field is set before notifying so that bound views reading getSelectTimeMills see the
        // new value.
        this.selectTimeMills = selectTimeMills;
        // generated data-binding id of the bindable property
        notifyPropertyChanged(14);
    }

    public PackInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
        // LinkedHashMap is Serializable, so the whole nested map goes through Java serialization
        // and readSerializable returns a LinkedHashMap that is cast back without a type check.
        dest.writeSerializable(this.metadata);
        dest.writeInt(this.valid_days);
        dest.writeString(this.created_at);
        dest.writeString(this.updated_at);
        dest.writeTypedList(this.ticket_packs);
        dest.writeInt(this.site_id);
        dest.writeString(this.des_book_time);
        dest.writeString(this.des_validation);
        dest.writeString(this.des_coverage);
        dest.writeString(this.des_usage);
        dest.writeString(this.des_exchange_address);
        dest.writeString(this.des_refund);
        // writeValue keeps a null selectTimeMills null after it is read back.
        dest.writeValue(this.selectTimeMills);
    }

    protected PackInfo(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.description = in.readString();
        this.metadata = (LinkedHashMap<String, LinkedHashMap<String, String>>) in.readSerializable();
        this.valid_days = in.readInt();
        this.created_at = in.readString();
        this.updated_at = in.readString();
        this.ticket_packs = in.createTypedArrayList(Ticket.CREATOR);
        this.site_id = in.readInt();
        this.des_book_time = in.readString();
        this.des_validation = in.readString();
        this.des_coverage = in.readString();
        this.des_usage = in.readString();
        this.des_exchange_address = in.readString();
        this.des_refund = in.readString();
        this.selectTimeMills = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<PackInfo> CREATOR = new Parcelable.Creator<PackInfo>() {
        @Override
        public PackInfo createFromParcel(Parcel source) {
            return new PackInfo(source);
        }

        @Override
        public PackInfo[] newArray(int size) {
            return new PackInfo[size];
        }
    };
}
