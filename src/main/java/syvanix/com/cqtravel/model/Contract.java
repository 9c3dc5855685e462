/*
 * Holds one contact's name, ID number and phone, filled from JSON by Gson, passed between screens
 * as a Parcelable and copied with clone; identity rests on id alone. The two static adapters
 * convert between an int and a TextView's text for two-way data binding.
 */
package syvanix.com.cqtravel.model;

import android.databinding.BindingAdapter;
import android.databinding.InverseBindingAdapter;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.TextView;

import com.google.gson.annotations.SerializedName;

public class Contract implements Parcelable, Cloneable {

    public String name;
    @SerializedName("id_number")
    public String idCard;
    @SerializedName("phone_number")
    public String phone;
    public int id;
    /**
     * isChecked is not written to the parcel, so a copy rebuilt from a parcel starts unchecked.
     */
    public boolean isChecked;

    @BindingAdapter("android:text")
    public static void setText(TextView textView, int text) {
        if (textView.getText() != null) {
            String textViewText = textView.getText().toString();
            // Skips setText when the shown text already equals the value, e.g. text 5 against "5",
            // so a value coming back from the inverse adapter does not rewrite the field again.
            if (!textViewText.equals(String.valueOf(text))) {
                textView.setText(String.valueOf(text));
            }
        }
    }

    @InverseBindingAdapter(attribute = "android:text")
    public static int getText(TextView view) {
        // Returns 0 when the field is empty or not an integer.
        try {
            return Integer.parseInt(view.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public Contract() {
    }

    @Override
    public boolean equals(Object obj) {
        // Two contacts are equal when their ids match, whatever their names or numbers; hashCode
        // returns the same id so hashed sets and maps agree with equals.
        return obj != null && obj instanceof Contract && ((Contract) obj).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.idCard);
        dest.writeString(this.phone);
        dest.writeInt(this.id);
    }

    protected Contract(Parcel in) {
        this.name = in.readString();
        this.idCard = in.readString();
        this.phone = in.readString();
        this.id = in.readInt();
    }

    public static final Parcelable.Creator<Contract> CREATOR = new Parcelable.Creator<Contract>() {
        @Override
        public Contract createFromParcel(Parcel source) {
            return new Contract(source);
        }

        @Override
        public Contract[] newArray(int size) {
            return new Contract[size];
        }
    };

    @Override
    public Object clone() {
        // Returns a shallow field copy, or null if Object.clone throws.
        Contract contract = null;
        try {
            contract = (Contract) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return contract;
    }
}
