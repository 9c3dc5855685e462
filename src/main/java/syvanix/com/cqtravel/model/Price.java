package syvanix.com.cqtravel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One day of a ticket's price_list. date is plain yyyy-MM-dd; price
 * is in cents and null when the ticket cannot be booked that day; ticket_id is the ticket to order
 * for that day.
 */
public class Price implements Parcelable {
    public String date;
    public Float price;
    public Integer ticket_id;

    public Price() {
    }

    protected Price(Parcel in) {
        date = in.readString();
        price = (Float) in.readValue(Float.class.getClassLoader());
        ticket_id = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeValue(price);
        dest.writeValue(ticket_id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Price> CREATOR = new Creator<Price>() {
        @Override
        public Price createFromParcel(Parcel in) {
            return new Price(in);
        }

        @Override
        public Price[] newArray(int size) {
            return new Price[size];
        }
    };
}
