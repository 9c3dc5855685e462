/*
 * Holds the account's id, token, phone number, nickname, avatar and identities behind plain
 * getters and setters, and moves between components as a Parcelable. getDisplayName chooses the
 * text to show, and loadImage lets data-binding layouts set a drawee picture from the avatarUrl
 * attribute.
 */
package syvanix.com.cqtravel.model;

import android.databinding.BaseObservable;
import android.databinding.BindingAdapter;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * The signed-in account as the server returns it, kept in DataUtil
 * (and Paper) and bound to the account screens. id is boxed so that a request body built from a new
 * User (users/sms_code) leaves it out.
 */
public class User extends BaseObservable implements Parcelable {
    private Integer id;
    private String access_token;
    private String phone_number;
    private String nickname;
    private String avatar;
    private List<Identity> identities;

    public User() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public List<Identity> getIdentities() {
        return identities;
    }

    public void setIdentities(List<Identity> identities) {
        this.identities = identities;
    }

    /**
     * The nickname, or the phone number while no nickname is set, or "" when neither is.
     */
    public String getDisplayName() {
        // TextUtils.isEmpty treats null and "" alike, so nickname "" with phone "123" gives "123",
        // and with both null the result is "" rather than null.
        if (!TextUtils.isEmpty(nickname)) {
            return nickname;
        }
        return phone_number == null ? "" : phone_number;
    }

    /**
     * Data binding calls this for any SimpleDraweeView whose layout sets avatarUrl; the URL goes
     * straight to Fresco.
     */
    @BindingAdapter("avatarUrl")
    public static void loadImage(SimpleDraweeView view, String avatarUrl) {
        view.setImageURI(avatarUrl);
    }

    protected User(Parcel in) {
        // readValue restores a null id as null, matching writeValue in writeToParcel.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        access_token = in.readString();
        phone_number = in.readString();
        nickname = in.readString();
        avatar = in.readString();
        // Identity.CREATOR rebuilds each entry; this read stays last because identities are
        // written last.
        identities = in.createTypedArrayList(Identity.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order written here is the order the Parcel constructor reads, so the two must
        // change together.
        dest.writeValue(id);
        dest.writeString(access_token);
        dest.writeString(phone_number);
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeTypedList(identities);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
