/*
 * Holds an order as returned by the server: contact details, amounts, refund and redeem data, the
 * chosen package, and snapshots of the tickets and coupons it used. The whole graph is passed
 * between screens as a Parcelable, with nested RedeemQrCodeBean, TicketSnapshotsBean, PackInfo,
 * Site and Coupon objects each written through their own parcel code.
 * TicketSnapshotsBean.assemblePayTicket turns a stored ticket line back into a Ticket for display,
 * and orders compare by id.
 */
package syvanix.com.cqtravel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Order implements Parcelable {
    public int id;
    public String channel;
    public String refundable;
    public String contact_name;
    public String contact_phone;
    public String id_number;
    public int user_id;
    public String charge_status;
    public int amount;
    public String created_at;
    public String updated_at;
    public String redeem_code;
    public RedeemQrCodeBean redeem_qr_code;
    public int refund_amount;
    public String refund_description;
    public String valid_date;
    public String email;
    // 一个订单只能选择一种套餐
    public PackInfo pack_info;
    public List<TicketSnapshotsBean> ticket_snapshots;
    /**
     * Coupons applied to the order, parcelled with Coupon.CREATOR; each may carry a coupon_id
     * naming the coupon it was made from.
     */
    public List<Coupon> coupon_snapshots;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.channel);
        dest.writeString(this.refundable);
        dest.writeString(this.contact_name);
        dest.writeString(this.contact_phone);
        dest.writeString(this.id_number);
        dest.writeInt(this.user_id);
        dest.writeString(this.charge_status);
        dest.writeInt(this.amount);
        dest.writeString(this.created_at);
        dest.writeString(this.updated_at);
        dest.writeString(this.redeem_code);
        // writeParcelable records the class name before the object, so a null redeem_qr_code or
        // pack_info is written as null and read back as null.
        dest.writeParcelable(this.redeem_qr_code, flags);
        dest.writeInt(this.refund_amount);
        dest.writeString(this.refund_description);
        dest.writeString(this.valid_date);
        dest.writeString(this.email);
        dest.writeParcelable(this.pack_info, flags);
        // writeTypedList writes the size and then each element without class names; the reader
        // must use the matching CREATOR, and a null list comes back as null.
        dest.writeTypedList(this.ticket_snapshots);
        dest.writeTypedList(this.coupon_snapshots);
    }

    public Order() {
    }

    /**
     * Must read in the same order writeToParcel wrote; each nested type is rebuilt with its own
     * class loader or CREATOR.
     */
    protected Order(Parcel in) {
        this.id = in.readInt();
        this.channel = in.readString();
        this.refundable = in.readString();
        this.contact_name = in.readString();
        this.contact_phone = in.readString();
        this.id_number = in.readString();
        this.user_id = in.readInt();
        this.charge_status = in.readString();
        this.amount = in.readInt();
        this.created_at = in.readString();
        this.updated_at = in.readString();
        this.redeem_code = in.readString();
        // readParcelable needs a class loader that can find RedeemQrCodeBean, so the loader of
        // that class is passed.
        this.redeem_qr_code = in.readParcelable(RedeemQrCodeBean.class.getClassLoader());
        this.refund_amount = in.readInt();
        this.refund_description = in.readString();
        this.valid_date = in.readString();
        this.email = in.readString();
        this.pack_info = in.readParcelable(PackInfo.class.getClassLoader());
        this.ticket_snapshots = in.createTypedArrayList(TicketSnapshotsBean.CREATOR);
        this.coupon_snapshots = in.createTypedArrayList(Coupon.CREATOR);
    }

    public static final Parcelable.Creator<Order> CREATOR = new Parcelable.Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel source) {
            return new Order(source);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };

    /**
     * Wraps the redeem QR code's url, parcelled as a single string.
     */
    public static class RedeemQrCodeBean implements Parcelable {

        public String url;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.url);
        }

        public RedeemQrCodeBean() {
        }

        protected RedeemQrCodeBean(Parcel in) {
            this.url = in.readString();
        }

        public static final Creator<RedeemQrCodeBean> CREATOR = new Creator<RedeemQrCodeBean>() {
            @Override
            public RedeemQrCodeBean createFromParcel(Parcel source) {
                return new RedeemQrCodeBean(source);
            }

            @Override
            public RedeemQrCodeBean[] newArray(int size) {
                return new RedeemQrCodeBean[size];
            }
        };
    }

    /**
     * One ticket line stored with the order: which ticket, how many, at what price, and the site
     * it belongs to.
     */
    public static class TicketSnapshotsBean implements Parcelable {

        public int id;
        public int ticket_id;
        public int order_id;
        public String name;
        public String description;
        public float price;
        public int count;
        public String created_at;
        public String updated_at;
        public Site site;

        /**
         * Copies only count, name and price into a new Ticket; ids, description and site stay
         * behind. Example: a snapshot with count 2 and price 30.0 gives a Ticket of count 2 at
         * 30.0.
         */
        public Ticket assemblePayTicket() {
            Ticket ticket = new Ticket();
            ticket.setCount(this.count);
            ticket.setName(this.name);
            ticket.setPrice(this.price);
            return ticket;
        }

        public TicketSnapshotsBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeInt(this.ticket_id);
            dest.writeInt(this.order_id);
            dest.writeString(this.name);
            dest.writeString(this.description);
            dest.writeFloat(this.price);
            dest.writeInt(this.count);
            dest.writeString(this.created_at);
            dest.writeString(this.updated_at);
            // Site writes itself through its own parcel code; the constructor below needs Site's
            // class loader to rebuild it.
            dest.writeParcelable(this.site, flags);
        }

        protected TicketSnapshotsBean(Parcel in) {
            this.id = in.readInt();
            this.ticket_id = in.readInt();
            this.order_id = in.readInt();
            this.name = in.readString();
            this.description = in.readString();
            this.price = in.readFloat();
            this.count = in.readInt();
            this.created_at = in.readString();
            this.updated_at = in.readString();
            this.site = in.readParcelable(Site.class.getClassLoader());
        }

        public static final Creator<TicketSnapshotsBean> CREATOR = new Creator<TicketSnapshotsBean>() {
            @Override
            public TicketSnapshotsBean createFromParcel(Parcel source) {
                return new TicketSnapshotsBean(source);
            }

            @Override
            public TicketSnapshotsBean[] newArray(int size) {
                return new TicketSnapshotsBean[size];
            }
        };
    }

    /**
     * Orders are equal when their ids match; hashCode returns the id so both agree in hashed
     * collections.
     */
    @Override
    public boolean equals(Object obj) {
        return obj != null && obj instanceof Order && id == (((Order) obj).id);
    }

    @Override
    public int hashCode() {
        return id;
    }
}
