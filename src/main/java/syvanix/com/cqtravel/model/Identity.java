package syvanix.com.cqtravel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One login method of a user (provider "phone_number", "wechat",
 * "weibo" or "qq" with its uid). Also the body of users/auth and users/bind, where token is the SMS
 * code or the WeChat access token.
 */
public class Identity implements Parcelable {
    private String provider;
    private String uid;
    private String token;

    public Identity() {
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    protected Identity(Parcel in) {
        provider = in.readString();
        uid = in.readString();
        token = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(provider);
        dest.writeString(uid);
        dest.writeString(token);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Identity> CREATOR = new Creator<Identity>() {
        @Override
        public Identity createFromParcel(Parcel in) {
            return new Identity(in);
        }

        @Override
        public Identity[] newArray(int size) {
            return new Identity[size];
        }
    };
}
