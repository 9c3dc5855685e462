/*
 * Represents one message in an assistant chat list: a user's text or voice input, a loading
 * placeholder, or a reply. getItemType maps the action_type string to one of the int view types
 * declared here, which lets a list adapter pick a layout for each message. Replies may carry
 * PoisBean results holding sites, sub sites and toilets. Messages can be passed between components
 * as Parcelables.
 */
package syvanix.com.cqtravel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class TravelAssistant implements Parcelable, MultiItemEntity {

    public int micro_second;
    public String action_type;
    public String sound_url;
    public PoisBean pois;
    public String text;
    public long duration;
    public List<String> subtexts;

    /**
     * View-type codes returned by getItemType. Each one matches one action_type string, and 0 is
     * left for an unmatched or null action_type.
     */
    public final static int USER_TEXT = 1;
    public final static int USER_VOICE = 2;
    public final static int REPLY_NONE = 3;
    public final static int REPLY_TOILET = 4;
    public final static int REPLY_COMPLAINT = 5;
    public final static int REPLY_SITE = 6;
    public final static int REPLY_SUBSITE = 7;
    public final static int REPLY_NAVI_SITE = 8;
    public final static int REPLY_NAVI_SUBSITE = 9;
    public final static int REPLY_LIST_LABEL = 10;
    public final static int REPLY_LIST_LOCATION = 11;
    public final static int REPLY_LIST_OTHER_LOCATION = 12;
    public final static int LOADING = 13;
    public final static int REPLY_UNRECOGNIZED_QUERY = 14;

    public TravelAssistant() {
    }

    /**
     * Builds a local user message whose action_type "user_text" makes getItemType return
     * USER_TEXT; every other field keeps its default.
     */
    public static TravelAssistant generateTextMessage(String text) {
        TravelAssistant userMessage = new TravelAssistant();
        userMessage.action_type = "user_text";
        userMessage.text = text;
        return userMessage;
    }

    /**
     * Same as generateTextMessage but tagged "user_voice", which gives USER_VOICE.
     */
    public static TravelAssistant generateVoiceMessage(String text) {
        TravelAssistant userMessage = new TravelAssistant();
        userMessage.action_type = "user_voice";
        userMessage.text = text;
        return userMessage;
    }

    /**
     * The constant equals the "loading" string that getItemType tests, so a message from
     * generateLoadingMessage resolves to LOADING.
     */
    public static final String LOADING_MSG = "loading";
    public static TravelAssistant generateLoadingMessage() {
        TravelAssistant userMessage = new TravelAssistant();
        userMessage.action_type = LOADING_MSG;
        return userMessage;
    }

    /**
     * Reads its fields in the same order writeToParcel writes them; changing one side without the
     * other misreads every later value.
     */
    protected TravelAssistant(Parcel in) {
        micro_second = in.readInt();
        action_type = in.readString();
        sound_url = in.readString();
        text = in.readString();
        pois = (PoisBean) in.readParcelable(PoisBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(micro_second);
        dest.writeString(action_type);
        dest.writeString(sound_url);
        dest.writeString(text);
        // writeParcelable records the class name so readParcelable can rebuild PoisBean with its
        // class loader; a null pois is written and read back as null.
        dest.writeParcelable(pois, flags);
    }

    public static final Creator<TravelAssistant> CREATOR = new Creator<TravelAssistant>() {
        @Override
        public TravelAssistant createFromParcel(Parcel in) {
            return new TravelAssistant(in);
        }

        @Override
        public TravelAssistant[] newArray(int size) {
            return new TravelAssistant[size];
        }
    };

    @Override
    public int getItemType() {
        // Starts at 0 and keeps that value when no string matches. equals is called on each
        // literal, so a null action_type also yields 0 instead of throwing. For example,
        // "navigate_site" gives REPLY_NAVI_SITE, which is 8.
        int type = 0;
        if ("none".equals(action_type)) {
            type = REPLY_NONE;
        } else if ("query_toilet".equals(action_type)) {
            type = REPLY_TOILET;
        } else if ("submit_complaint".equals(action_type)) {
            type =  REPLY_COMPLAINT;
        } else if ("query_site_by_name".equals(action_type)) {
            type =  REPLY_SITE;
        } else if ("query_subsite_by_name".equals(action_type)) {
            type =  REPLY_SUBSITE;
        } else if ("navigate_site".equals(action_type)) {
            type =  REPLY_NAVI_SITE;
        } else if ("navigate_subsite".equals(action_type)) {
            type = REPLY_NAVI_SUBSITE;
        } else if ("query_site_by_label".equals(action_type)) {
            type = REPLY_LIST_LABEL;
        } else if ("query_site_by_location".equals(action_type)) {
            type = REPLY_LIST_LOCATION;
        } else if ("query_site_by_other_location".equals(action_type)) {
            type = REPLY_LIST_OTHER_LOCATION;
        } else if ("user_text".equals(action_type)) {
            type = USER_TEXT;
        } else if ("user_voice".equals(action_type)) {
            type = USER_VOICE;
        } else if ("loading".equals(action_type)) {
            type = LOADING;
        } else if ("unrecognized_query".equals(action_type)) {
            type = REPLY_UNRECOGNIZED_QUERY;
        }
        return type;
    }

    /**
     * Holds the point-of-interest lists of a reply. The parcel constructor reads the three lists
     * in the same order writeToParcel writes them, and a null list stays null.
     */
    public static class PoisBean implements Parcelable {
        public List<Site> sites;
        public List<SubSite> sub_sites;
        public List<Toilet> toilets;

        public PoisBean() {
        }

        protected PoisBean(Parcel in) {
            sites = in.createTypedArrayList(Site.CREATOR);
            sub_sites = in.createTypedArrayList(SubSite.CREATOR);
            toilets = in.createTypedArrayList(Toilet.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(sites);
            dest.writeTypedList(sub_sites);
            dest.writeTypedList(toilets);
        }

        public static final Creator<PoisBean> CREATOR = new Creator<PoisBean>() {
            @Override
            public PoisBean createFromParcel(Parcel in) {
                return new PoisBean(in);
            }

            @Override
            public PoisBean[] newArray(int size) {
                return new PoisBean[size];
            }
        };
    }
}
