/*
 * Order-creation payload that can also travel between Android components as a Parcelable. A parcel
 * has no field names, so writeToParcel and the Parcel constructor must handle the fields in the
 * same order with matching methods. Adding a field therefore means inserting it at the same
 * position in both. The nested TicketInfo pairs a ticket id with a count and is parceled the same
 * way.
 */
package syvanix.com.cqtravel.network;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CreateOrderRequest implements Parcelable {

  public String contact_phone;
  public String contact_name;
  public String id_number;
  public Integer snapshot_id;
  public String channel;
  public String valid_date;
  public Integer pack_info_id;
  public List<TicketInfo> ticket_info;

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.contact_phone);
    dest.writeString(this.contact_name);
    dest.writeString(this.id_number);
    // Unlike writeInt, writeValue records a type tag, so a null Integer survives the round trip.
    dest.writeValue(this.snapshot_id);
    dest.writeString(this.channel);
    dest.writeString(this.valid_date);
    dest.writeValue(this.pack_info_id);
    // A null list is written as -1, so createTypedArrayList restores null rather than an empty
    // list.
    dest.writeTypedList(this.ticket_info);
  }

  public CreateOrderRequest() {
  }

  protected CreateOrderRequest(Parcel in) {
    this.contact_phone = in.readString();
    this.contact_name = in.readString();
    this.id_number = in.readString();
    // readValue returns Object; the Integer class loader lets it resolve the boxed type, and a
    // null comes back as null.
    this.snapshot_id = (Integer) in.readValue(Integer.class.getClassLoader());
    this.channel = in.readString();
    this.valid_date = in.readString();
    this.pack_info_id = (Integer) in.readValue(Integer.class.getClassLoader());
    this.ticket_info = in.createTypedArrayList(TicketInfo.CREATOR);
  }

  public static final Parcelable.Creator<CreateOrderRequest> CREATOR = new Parcelable.Creator<CreateOrderRequest>() {
    @Override
    public CreateOrderRequest createFromParcel(Parcel source) {
      return new CreateOrderRequest(source);
    }

    @Override
    public CreateOrderRequest[] newArray(int size) {
      return new CreateOrderRequest[size];
    }
  };

  public static class TicketInfo implements Parcelable {
    public TicketInfo(Integer ticket_id, Integer ticket_count) {
      this.ticket_id = ticket_id;
      this.ticket_count = ticket_count;
    }

    public Integer ticket_id;
    public Integer ticket_count;

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeValue(this.ticket_id);
      dest.writeValue(this.ticket_count);
    }

    protected TicketInfo(Parcel in) {
      this.ticket_id = (Integer) in.readValue(Integer.class.getClassLoader());
      this.ticket_count = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Used by createTypedArrayList in the outer class to rebuild each list element.
     */
    public static final Parcelable.Creator<TicketInfo> CREATOR = new Parcelable.Creator<TicketInfo>() {
      @Override
      public TicketInfo createFromParcel(Parcel source) {
        return new TicketInfo(source);
      }

      @Override
      public TicketInfo[] newArray(int size) {
        return new TicketInfo[size];
      }
    };
  }
}
