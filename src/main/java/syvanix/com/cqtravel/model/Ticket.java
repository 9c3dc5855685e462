/*
 * Models one ticket package read from JSON, acts as a child row in an expandable multi-type list,
 * and travels between components as a Parcelable. Besides the server fields it carries local
 * state: a selection flag, a purchase count changed by countPlus and countMinus, a coupon flag and
 * an optional today price. getItemType returns TicketLevelOne.LEVEL_TWO, so list adapters place
 * tickets under TicketLevelOne header rows. The parcel constructor and writeToParcel must keep the
 * same field order.
 */
package syvanix.com.cqtravel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.List;

public class Ticket extends BaseModel implements Parcelable, MultiItemEntity {

    private String begin_time;
    private String end_time;
    private String effective_hours;
    private String refundable;
    private String pay_attention;
    /**
     * Gson fills price from the JSON key best_price. Site.getMinTicketPrice takes the minimum of
     * this value across a site's tickets.
     */
    @SerializedName("best_price")
    private float price;
    private int site_id;
    private String name;
    private List<Label> labels;
    private String des_book_time;
    private String des_validation;
    private String des_coverage;
    private String des_usage;
    private String des_exchange_address;
    private String des_refund;
    private String pack_info_name;

    private String description;
    /**
     * Both map levels keep insertion order, so iteration follows the order in which entries were
     * read.
     */
    private LinkedHashMap<String, LinkedHashMap<String, String>> metadata;

    private List<Price> price_list;

    private boolean isSelect;
    /**
     * Boxed so that an absent id is null rather than 0; for that reason it is parceled with
     * writeValue.
     */
    private Integer pack_info_id;
    private int count;
    private boolean isCoupon;
    /**
     * Boxed like pack_info_id, so null means no today price has been set.
     */
    private Float todayPrice;

    /**
     * Gson builds tickets through this constructor, so local state starts unselected, with a count
     * of 0 and not a coupon.
     */
    public Ticket() {
        isSelect = false;
        count = 0;
        isCoupon = false;
    }

    public String getPack_info_name() {
        return pack_info_name;
    }

    public void setPack_info_name(String pack_info_name) {
        this.pack_info_name = pack_info_name;
    }

    /**
     * Never lets the count drop below zero: a call at 0 leaves it at 0. countPlus has no upper
     * bound.
     */
    public void countMinus() {
        if (count > 0) {
            count--;
        }
    }
    public void countPlus() {
        count++;
    }

    /**
     * Marks every ticket as a second-level row, matching the LEVEL_TWO constant that
     * TicketLevelOne declares for the same adapter.
     */
    @Override
    public int getItemType() {
        return TicketLevelOne.LEVEL_TWO;
    }

    public Float getTodayPrice() {
        return todayPrice;
    }

    public void setTodayPrice(Float todayPrice) {
        this.todayPrice = todayPrice;
    }

    public Integer getPack_info_id() {
        return pack_info_id;
    }

    public List<Label> getLabels() {
        return labels;
    }

    public void setLabels(List<Label> labels) {
        this.labels = labels;
    }

    public String getDes_book_time() {
        return des_book_time;
    }

    public void setDes_book_time(String des_book_time) {
        this.des_book_time = des_book_time;
    }

    public String getDes_validation() {
        return des_validation;
    }

    public void setDes_validation(String des_validation) {
        this.des_validation = des_validation;
    }

    public String getDes_coverage() {
        return des_coverage;
    }

    public void setDes_coverage(String des_coverage) {
        this.des_coverage = des_coverage;
    }

    public String getDes_usage() {
        return des_usage;
    }

    public void setDes_usage(String des_usage) {
        this.des_usage = des_usage;
    }

    public String getDes_exchange_address() {
        return des_exchange_address;
    }

    public void setDes_exchange_address(String des_exchange_address) {
        this.des_exchange_address = des_exchange_address;
    }

    public String getDes_refund() {
        return des_refund;
    }

    public void setDes_refund(String des_refund) {
        this.des_refund = des_refund;
    }

    public void setPack_info_id(Integer pack_info_id) {
        this.pack_info_id = pack_info_id;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getEffective_hours() {
        return effective_hours;
    }

    public void setEffective_hours(String effective_hours) {
        this.effective_hours = effective_hours;
    }

    public String getRefundable() {
        return refundable;
    }

    public void setRefundable(String refundable) {
        this.refundable = refundable;
    }

    public String getPay_attention() {
        return pay_attention;
    }

    public void setPay_attention(String pay_attention) {
        this.pay_attention = pay_attention;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getSite_id() {
        return site_id;
    }

    public void setSite_id(int site_id) {
        this.site_id = site_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public LinkedHashMap<String, LinkedHashMap<String, String>> getMetadata() {
        return metadata;
    }

    public void setMetadata(LinkedHashMap<String, LinkedHashMap<String, String>> metadata) {
        this.metadata = metadata;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isCoupon() {
        return isCoupon;
    }

    public void setCoupon(boolean coupon) {
        isCoupon = coupon;
    }

    public List<Price> getPrice_list() {
        return price_list;
    }

    public void setPrice_list(List<Price> price_list) {
        this.price_list = price_list;
    }

    /**
     * Reads in the same order writeToParcel writes, and a mismatch shifts every later field. The
     * defaults assigned first are replaced by the parceled values, so selection state and count
     * survive the round trip.
     */
    protected Ticket(Parcel in) {
        isSelect = false;
        count = 0;
        isCoupon = false;
        begin_time = in.readString();
        end_time = in.readString();
        effective_hours = in.readString();
        refundable = in.readString();
        pay_attention = in.readString();
        price = in.readFloat();
        site_id = in.readInt();
        name = in.readString();
        description = in.readString();
        // readSerializable returns the map that writeSerializable wrote, and LinkedHashMap keeps
        // its entry order through Java serialization.
        metadata = (LinkedHashMap<String, LinkedHashMap<String, String>>) in.readSerializable();
        isSelect = in.readByte() != 0;
        count = in.readInt();
        isCoupon = in.readByte() != 0;
        price_list = in.createTypedArrayList(Price.CREATOR);
        // readValue pairs with writeValue and restores null, so an unset pack id or today price
        // stays null after the round trip.
        pack_info_id = (Integer) in.readValue(Integer.class.getClassLoader());
        todayPrice = (Float) in.readValue(Float.class.getClassLoader());
        labels = in.createTypedArrayList(Label.CREATOR);
        des_book_time = in.readString();
        des_validation = in.readString();
        des_coverage = in.readString();
        des_usage = in.readString();
        des_exchange_address = in.readString();
        des_refund = in.readString();
        pack_info_name = in.readString();
        id = in.readInt();
        created_at = in.readString();
        updated_at = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(begin_time);
        dest.writeString(end_time);
        dest.writeString(effective_hours);
        dest.writeString(refundable);
        dest.writeString(pay_attention);
        dest.writeFloat(price);
        dest.writeInt(site_id);
        dest.writeString(name);
        dest.writeString(description);
        // The nested metadata map is written with Java serialization and read back by
        // readSerializable in the constructor.
        dest.writeSerializable(metadata);
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeInt(count);
        dest.writeByte((byte) (isCoupon ? 1 : 0));
        dest.writeTypedList(price_list);
        dest.writeValue(pack_info_id);
        dest.writeValue(todayPrice);
        dest.writeTypedList(labels);
        dest.writeString(des_book_time);
        dest.writeString(des_validation);
        dest.writeString(des_coverage);
        dest.writeString(des_usage);
        dest.writeString(des_exchange_address);
        dest.writeString(des_refund);
        dest.writeString(pack_info_name);
        // The inherited BaseModel fields go last, mirroring the end of the parcel constructor.
        dest.writeInt(id);
        dest.writeString(created_at);
        dest.writeString(updated_at);
    }

    @SuppressWarnings("unused")
    public static final Creator<Ticket> CREATOR = new Creator<Ticket>() {
        @Override
        public Ticket createFromParcel(Parcel in) {
            return new Ticket(in);
        }

        @Override
        public Ticket[] newArray(int size) {
            return new Ticket[size];
        }
    };
}
