/*
 * Carries the outcome of one API request over the event bus back to whoever issued it. The channel
 * constant names the request, and `source` holds the requester's class name so that listeners can
 * ignore replies meant for others. The response code, success flag, message and typed body
 * describe the result. BaseFragment uses `messageId`, `message`, `responseCode` and `silent` to
 * choose what failure text to show, and subscribers cast `responseBody` according to the channel.
 */
package syvanix.com.cqtravel.event;

public class APIEvent<T> extends Event {
    /**
     * Channel numbers run from 1 to 44 without gaps, one per API call. Subscribers switch on them,
     * so any new request needs a number not already used here. MainEvent reuses the same small
     * integers, so the event's class, not the number alone, tells channels apart.
     */
    public static final int API_EVENT_CHANNEL_GET_ALL_SITES = 1;
    public static final int API_EVENT_CHANNEL_GET_NEAR_BY_TOILETS = 2;
    public static final int API_EVENT_CHANNEL_GET_ALL_SITE_VIDEOS = 3;
    public static final int API_EVENT_CHANNEL_SEARCH_SITE_VIDEOS = 4;
    public static final int API_EVENT_CHANNEL_GET_SMS_CODE = 5;
    public static final int API_EVENT_CHANNEL_LOGIN_WITH_PHONE_NUMBER =6;
    public static final int API_EVENT_CHANNEL_GET_WELCOME = 7;
    public static final int API_EVENT_CHANNEL_GET_ASSISTANT = 8;
    public static final int API_EVENT_CHANNEL_COMPLAIN = 9;
    public static final int API_EVENT_CHANNEL_UPDATE_USER = 10;
    public static final int API_EVENT_CHANNEL_GET_RECOMMENDED_SITES = 11;
    public static final int API_EVENT_CHANNEL_STAR_SITE = 12;
    public static final int API_EVENT_CHANNEL_UNSTAR_SITE = 13;
    public static final int API_EVENT_CHANNEL_GET_STARRED_SITES = 14;
    public static final int API_EVENT_CHANNEL_SEARCH_SITES = 15;
    public static final int API_EVENT_CHANNEL_GET_COMPLAINTS = 16;
    public static final int API_EVENT_CHANNEL_SPEECH_TO_TEXT = 17;
    public static final int API_EVENT_CHANNEL_GET_WECHAT_ACCESS_TOKEN = 18;
    public static final int API_EVENT_CHANNEL_BIND_WECHAT_ACCOUNT = 19;
    public static final int API_EVENT_CHANNEL_LOGIN_WITH_WECHAT = 20;
    public static final int API_EVENT_CHANNEL_CREATE_ITINERARY = 21;
    public static final int API_EVENT_CHANNEL_GET_ITINERARIES = 22;
    public static final int API_EVENT_CHANNEL_DELETE_ITINERARY = 23;
    public static final int API_EVENT_CHANNEL_UPDATE_ITINERARY = 24;
    public static final int API_EVENT_CHANNEL_ADD_CONTRACT = 25;
    public static final int API_EVENT_CHANNEL_GET_ALL_CONTRACTS = 26;
    public static final int API_EVENT_CHANNEL_UPDATE_CONTRACT = 27;
    public static final int API_EVENT_CHANNEL_GET_TICKET_PACKS = 28;
    public static final int API_EVENT_CHANNEL_CREATE_ORDER = 29;
    public static final int API_EVENT_CHANNEL_GET_CHARGE = 30;
    public static final int API_EVENT_CHANNEL_PAYMENT_UPDATE = 31;
    public static final int API_EVENT_CHANNEL_GET_ORDER_DETAIL = 32;
    public static final int API_EVENT_CHANNEL_GET_ALL_ORDERS = 33;
    public static final int API_EVENT_CHANNEL_GET_USER_COUPONS = 34;
    public static final int API_EVENT_CHANNEL_PAY_SUCCEED = 35;
    public static final int API_EVENT_CHANNEL_REFUND = 36;
    public static final int API_EVENT_CHANNEL_GET_COUPONS = 37;
    public static final int API_EVENT_CHANNEL_ADD_COUPON = 38;
    public static final int API_EVENT_CHANNEL_GET_SUB_SITE = 39;
    public static final int API_EVENT_CHANNEL_GET_CITIES = 40;
    public static final int API_EVENT_CHANNEL_GET_SITE_LABELS = 41;
    public static final int API_EVENT_CHANNEL_SITES_FILTER = 42;
    public static final int API_EVENT_CHANNEL_GET_SITE_DETAIL = 43;
    public static final int API_EVENT_CHANNEL_DELETE_ORDER = 44;
    /**
     * -1 means no string resource was given. showAPIMessage checks for -1 first and only then
     * falls back to `message` or the response code.
     */
    private int messageId = -1;
    /**
     * Fragments compare this with their own getClass().getName() and drop events whose source
     * differs, so the requester must pass that same name when calling the API.
     */
    private String source;
    /**
     * handleAPIFailure treats 401 specially: it signs out and restarts at the splash screen.
     */
    private int responseCode;
    private boolean successful;
    private long timestamp;
    private String message;
    /**
     * The concrete type depends on the channel. For example, AccountFragment casts it to
     * GetAllOrderResponse for API_EVENT_CHANNEL_GET_ALL_ORDERS.
     */
    private T responseBody;
    /**
     * When true, showAPIMessage shows no toast at all, even on failure.
     */
    private boolean silent;
    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }


    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResponseBody() {
        return responseBody;
    }

    public void setResponseBody(T responseBody) {
        this.responseBody = responseBody;
    }

    public boolean isSilent() {
        return silent;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }
}
