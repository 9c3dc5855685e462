/*
 * Describes a coupon from the server, with its discount, minimum amount, validity rules and usable
 * status, and carries it between screens as a Parcelable. A coupon instance may also name its
 * parent coupon through coupon_id, and equals matches coupons across that parent and child link.
 * assembleCouponTicket turns the coupon into a Ticket line that shows the discount.
 */
package syvanix.com.cqtravel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.Utils;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.utility.DataBindingUtil;

/**
 * ownerable_type：
 * <p>
 * "Site"：景点券
 * "Hotel"：酒店券
 * "Merchant"：平台券
 * <p>
 * usable_status：可用状态（根据数据表中的 expire_date、success_trades 等字段综合判断得出）
 * <p>
 * "available_later"：未到可用时间（当 valid_type 为 date_range 时，可用时间由 valid_date 指定；当 valid_type 为 days 时，可用时间为 created_at ）
 * "available"：可用（未过期、未到可用时间，可用的券只有 available 状态）
 * "expired"：已过期（当 valid_type 为 date_range时，该字段由 expire_date 指定；当 valid_type 为 days 时，根据创建时间点后 valid_days 天后过期）
 * "used"：已使用
 */
public class Coupon implements Parcelable {

    public static final String TYPE_HOTEL = "Hotel";
    public static final String TYPE_MERCHANT = "Merchant";
    public static final String TYPE_SITE = "Site";
    /**
     * 未到可用时间
     */
    public static final String AVAILABLE_LATER = "available_later";
    /**
     * 已过期
     */
    public static final String EXPIRED = "expired";
    /**
     * 已使用
     */
    public static final String USED = "used";

    public int id;
    /**
     * 该字段只存在于下单返回的优惠券中，为下单时使用的优惠券 id，此时的 id 为优惠券实例的 id
     */
    public Integer coupon_id;
    public float discount;
    public String name;
    public String description;
    public String usable_status; // 可用状态
    public String expire_date;
    public String created_at;
    public String updated_at;
    public float target_amount;
    public String valid_type;
    public String valid_date;
    public Integer valid_days;
    public String title;
    public String usage;
    /**
     * 此处控制是否是专享券还是普通券 true 专享券 false 普通券
     */
    public boolean isWelfare = false;

    /**
     * 单位id
     */
    public int ownerable_id;
    /**
     * 单位类型
     */
    public String ownerable_type;

    /**
     * Builds a display-only Ticket flagged as a coupon, named with the app's use_coupon string and
     * priced with the discount as formatted by DataBindingUtil.formatPrice; no other coupon field
     * is copied.
     */
    public Ticket assembleCouponTicket() {
        Ticket coupon = new Ticket();
        coupon.setName(Utils.getApp().getString(R.string.use_coupon));
        coupon.setCoupon(true);
        coupon.setPrice(DataBindingUtil.formatPrice(this.discount));
        return coupon;
    }

    public Coupon() {
    }

    @Override
    public boolean equals(Object obj) {
        // Compares by the coupon each side stands for: a side's coupon_id when it is set,
        // otherwise its id.
        if (obj instanceof Coupon) {
            Coupon other = (Coupon) obj;
            // Example: other has id 7 and no coupon_id, this has coupon_id 7, so they are equal
            // because this instance was made from coupon 7; with neither coupon_id set the two ids
            // are compared.
            if (other.coupon_id == null) { // 直接选择parent coupon的情况
                if (coupon_id != null) {
                    return other.id == coupon_id;
                } else {
                    return other.id == id;
                }
            }
            // 在优惠券列表界面从子优惠券中选择的情况
            if (coupon_id != null) {
                // Reached when other carries a coupon_id, e.g. 7: equal when this.coupon_id is
                // also 7, or, below, when this has no coupon_id and its id is 7.
                return other.coupon_id.intValue() == coupon_id.intValue();
            } else {
                return other.coupon_id == id;
            }
        }
        // Any argument that is not a Coupon, null included, is never equal.
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        // writeValue tags the value with its type, so a null coupon_id or valid_days survives the
        // round trip and readValue returns null.
        dest.writeValue(this.coupon_id);
        dest.writeFloat(this.discount);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.usable_status);
        dest.writeString(this.expire_date);
        dest.writeString(this.created_at);
        dest.writeString(this.updated_at);
        dest.writeFloat(this.target_amount);
        dest.writeString(this.valid_type);
        dest.writeString(this.valid_date);
        dest.writeValue(this.valid_days);
        // The boolean travels as one byte, 1 for true and 0 for false, and the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isWelfare ? (byte) 1 : (byte) 0);
        dest.writeInt(this.ownerable_id);
        dest.writeString(this.ownerable_type);
        dest.writeString(this.title);
        dest.writeString(this.usage);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; adding a field means adding it
     * at the same position in both places.
     */
    protected Coupon(Parcel in) {
        this.id = in.readInt();
        this.coupon_id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.discount = in.readFloat();
        this.name = in.readString();
        this.description = in.readString();
        this.usable_status = in.readString();
        this.expire_date = in.readString();
        this.created_at = in.readString();
        this.updated_at = in.readString();
        this.target_amount = in.readFloat();
        this.valid_type = in.readString();
        this.valid_date = in.readString();
        this.valid_days = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isWelfare = in.readByte() != 0;
        this.ownerable_id = in.readInt();
        this.ownerable_type = in.readString();
        this.title = in.readString();
        this.usage = in.readString();
    }

    public static final Parcelable.Creator<Coupon> CREATOR = new Parcelable.Creator<Coupon>() {
        @Override
        public Coupon createFromParcel(Parcel source) {
            return new Coupon(source);
        }

        @Override
        public Coupon[] newArray(int size) {
            return new Coupon[size];
        }
    };
}
