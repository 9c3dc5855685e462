/*
 * Static helpers that turn model objects (prices, coupons, orders, sites, contact numbers) into
 * display strings, drawables, colors and styled spans for binding to views. Strings and resources
 * come from the application context returned by Utils.getApp(), so no caller passes a Context in.
 * Dates go through FormatUtil, and some price helpers divide by 100 before rounding to two
 * decimals. The methods hold no state and can be called in any order.
 */
package syvanix.com.cqtravel.utility;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.Utils;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.model.Coupon;
import syvanix.com.cqtravel.model.Order;
import syvanix.com.cqtravel.model.Price;
import syvanix.com.cqtravel.model.Site;
import syvanix.com.cqtravel.view.BackgoundDrawableSpan;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;

public class DataBindingUtil {


    public static final String BY_DATE="by_date";

    /**
     * Value of coupon.valid_type that makes formatCouponExpiredDays show a day count instead of a
     * date range.
     */
    public static final String BY_DURATION="by_duration";

    /**
     * Divides by 100 and rounds half up to two decimals, e.g. 1999 gives 19.99 and 50 gives 0.5.
     */
    public static float formatPrice(float p) {
        BigDecimal p1 = new BigDecimal(p);
        return p1.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP)
                .floatValue();
    }

    /**
     * No division by 100 here; whole values print without a decimal point (12.0 gives "12"),
     * others are rounded half up to two places (3.5 gives "3.5").
     */
    public static String formatPriceNoTransform(float price) {
        return Math.round(price) == price ? "" + Math.round(price) : ""
                + new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    public static String formatPriceInStr(float p) {
		/*
		 * 精确到小数点后两位，有小数即显示
		 * 无小数去掉小数部分
		 * */
        BigDecimal p1 = new BigDecimal(p);
        float f = p1.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).floatValue();

        // intValue truncates the already-rounded value, so it equals f only when there is no
        // fractional part: 1500 gives f=15.0 and i=15, printed "15"; 1550 gives f=15.5 and i=15,
        // printed "15.5".
        int i = p1.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).intValue();
        return  i == f ? "" + i : "" + f;
    }

    public static String formatExpiredDays(long validDate, int validDays) {
        String tsBeginTime = FormatUtil.formatTimeInDay(validDate);
		/*根据有效期天数计算截止日期*/
        Calendar c = Calendar.getInstance();
        // Days are added through Calendar one at a time rather than as fixed milliseconds, so
        // month ends roll over correctly.
        c.setTimeInMillis(validDate);
        for(int i=0;i<validDays;i++){
            c.add(Calendar.DAY_OF_MONTH,1);
        }
        // When validDays is zero or negative the loop never runs, the times match and only the
        // start day is shown; otherwise the result is "start~MM/dd" of the end day.
        return validDate == c.getTimeInMillis() ? FormatUtil.formatTimeInDay(validDate) : tsBeginTime + "~" + FormatUtil.formatTimeInPattern(c.getTimeInMillis(), "MM/dd");
    }

    public static String formatCouponExpiredDays(Coupon coupon){
        // A null or any other valid_type falls to the date range built from valid_date to
        // expire_date.
        if(coupon.valid_type!=null && BY_DURATION.equals(coupon.valid_type)){
            return Utils.getApp().getString(R.string.coupon_expired_date,coupon.valid_days);
        }else {
            String tsBeginTime = FormatUtil.formatTimeInDay(coupon.valid_date);
            String tsEndTime = FormatUtil.formatTimeInDay(coupon.expire_date);
            return tsBeginTime + "~" + tsEndTime;
        }

    }

    public static String formatTicketType(Site site) {
        Context context=Utils.getApp();
        if(site != null && site.getTicket_type() != null){
            String type=site.getTicket_type();
            // Matching is exact and case-sensitive; any other type, a null type or a null site
            // falls through to the not-supported text.
            if(type.equals("free")){
                return context.getString(R.string.free);
            }else if(type.equals("unsupported")){
                return context.getString(R.string.not_support_buy);
            }else if(type.equals("supported")){
                return context.getString(R.string.minimum_price,site.getMinTicketPrice());
            }
        }

        return context.getString(R.string.not_support_buy);
    }

    /**
     * Compares each price's date string with dateMills formatted as yyyy-MM-dd and returns the
     * first match, or null if none matches; priceList itself must not be null, or the loop throws
     * NullPointerException.
     */
    public static Float getCurrentDayPrice(List<Price> priceList, long dateMills) {
        String tempDate = FormatUtil.formatTimeInPattern(dateMills, "yyyy-MM-dd");
        for(Price p : priceList){
            if(tempDate.equals(p.date)){
                return p.price;
            }
        }
        return null;
    }

    /**
     * Same matching as getCurrentDayPrice, but returns the whole Price so the caller keeps its
     * other fields.
     */
    public static Price getCurrentDayPriceObject(List<Price> priceList, long dateMills) {
        String tempDate = FormatUtil.formatTimeInPattern(dateMills, "yyyy-MM-dd");
        for(Price p : priceList){
            if(tempDate.equals(p.date)){
                return p;
            }
        }
        return null;
    }

    public static String calculateTicketCount(Order order) {
        if (order == null || order.ticket_snapshots == null) return "";
        String pieceDesc=Utils.getApp().getString(R.string.ticket_piece);
        StringBuilder sb=new StringBuilder();
        for (Order.TicketSnapshotsBean snapshotsBean : order.ticket_snapshots
                ) {
            // Each snapshot becomes name, count and the piece word followed by a space, e.g.
            // ("Adult",2),("Child",1) gives "Adult2<piece> Child1<piece> " with the trailing space
            // kept.
            sb.append(snapshotsBean.name).append(snapshotsBean.count).append(pieceDesc).append(" ");
        }
        return Utils.getApp().getString(R.string.order_ticket_count,sb.toString());
    }


    public static String calculateTicketCountTwo(Order order) {
        if (order == null || order.ticket_snapshots == null) return "";
        int count=0;
        for (Order.TicketSnapshotsBean snapshotsBean : order.ticket_snapshots
                ) {
           // Adds the counts of all snapshots; an empty list yields 0.
           count+=snapshotsBean.count;
        }
        return Utils.getApp().getString(R.string.ticket_count, count);
    }

    public static SpannableStringBuilder renderSiteName(Site site) {
        SpanUtils spanUtils=new SpanUtils();
        // Bold 15sp dark-grey name, a 4dp gap, then the level with "A" appended (level 5 gives
        // "5A") in white 13sp over BackgoundDrawableSpan; site must not be null.
        spanUtils.append(site.getName()).setBold().setForegroundColor(ContextCompat.getColor(Utils.getApp(), R.color.dark_grey))
        .setFontSize(SizeUtils.sp2px(15)).appendSpace(SizeUtils.dp2px(4)).append(site.getLevel()+"A")
        .setForegroundColor(ContextCompat.getColor(Utils.getApp(),R.color.white)).setFontSize(SizeUtils.sp2px(13)).setSpans(new BackgoundDrawableSpan());

        return spanUtils.create();
    }

    public static SpannableStringBuilder renderContractNumber(String contractNumber) {
        SpanUtils spanUtils=new SpanUtils();
        // A null or empty number shows the not-available text instead of the label.
        if(contractNumber!=null && contractNumber.length()!=0) {
            spanUtils.append(Utils.getApp().getString(R.string.contract_number_without_replacement));
            if (contractNumber.contains(" ")){
                // Splitting on single spaces gives each number its own clickable span, so a tap
                // dials only that number.
                String[] phone=contractNumber.split("[ ]");
                for (String number: phone
                     ) {
                    spanUtils=getContractSpan(spanUtils,number);
                    // A white space follows every number, including the last one.
                    spanUtils.append(" ").setForegroundColor(ContextCompat.getColor(Utils.getApp(),R.color.white));
                }
            }else{
                spanUtils =getContractSpan(spanUtils,contractNumber);
            }
        }else{
            spanUtils.append(Utils.getApp().getString(R.string.contact_number_not_available));
        }

        return spanUtils.create();
    }

    private static SpanUtils getContractSpan(SpanUtils spanUtils,final String contractNumber) {
        // contractNumber is final so the anonymous span can capture it; ACTION_DIAL opens the
        // dialer with the number filled in without placing the call.
        return spanUtils.append(contractNumber).setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + contractNumber);
                intent.setData(data);
                widget.getContext().startActivity(intent);
            }
        }).setForegroundColor(ContextCompat.getColor(Utils.getApp(), R.color.white)).setUnderline();
    }

    /**
     * An expired coupon always gets the neutral background; otherwise "Site", "Merchant" and all
     * other owner types each map to their own background, matching the branches in the two methods
     * below.
     */
    public static Drawable getCouponBackground(Coupon coupon, boolean isExpired) {
        if(isExpired){
            return ContextCompat.getDrawable(Utils.getApp(),R.drawable.background_white_three_corner);
        }else{
            if("Site".equals(coupon.ownerable_type)){
                return ContextCompat.getDrawable(Utils.getApp(),R.drawable.background_cornflower_babyblue);
            }else if("Merchant".equals(coupon.ownerable_type)){
                return ContextCompat.getDrawable(Utils.getApp(),R.drawable.background_salmon_pink_light_salmon);
            }else{
                return ContextCompat.getDrawable(Utils.getApp(),R.drawable.background_light_blue_tiffany_blue_two);
            }
        }
    }

    /**
     * Uses the same expired and owner-type branching as getCouponBackground, giving the button
     * border.
     */
    public static Drawable getCouponUseBtnBackground(Coupon coupon,boolean isExpired) {
        if(isExpired){
            return ContextCompat.getDrawable(Utils.getApp(),R.drawable.background_pinkish_grey_corner_stroke);
        }else{
            if("Site".equals(coupon.ownerable_type)){
                return ContextCompat.getDrawable(Utils.getApp(),R.drawable.background_dodger_blue_stroke_corner);
            }else if("Merchant".equals(coupon.ownerable_type)){
                return ContextCompat.getDrawable(Utils.getApp(),R.drawable.background_pastelred_stroke_corner);
            }else{
                return ContextCompat.getDrawable(Utils.getApp(),R.drawable.background_acqua_marine_stroke_corner);
            }
        }
    }

    /**
     * Uses the same expired and owner-type branching as the two methods above, so the text color
     * matches the button border.
     */
    public static int getCouponUseBtnTextColor(Coupon coupon, boolean isExpired) {
        if(isExpired){
            return ContextCompat.getColor(Utils.getApp(),R.color.pinkish_grey);
        }else{
            if("Site".equals(coupon.ownerable_type)){
                return ContextCompat.getColor(Utils.getApp(),R.color.dodger_blue);
            }else if("Merchant".equals(coupon.ownerable_type)){
                return ContextCompat.getColor(Utils.getApp(),R.color.pastel_red);
            }else{
                return ContextCompat.getColor(Utils.getApp(),R.color.aqua_marine2);
            }
        }
    }

    /*订单详情-有效期，拼接有效期天数*/
    public static String getOrderDetailValidDate(Order order) {
        if (order == null) return "";
        // valid_date is parsed from its server string form into epoch milliseconds.
        long validDate = FormatUtil.parseServerTime(order.valid_date).getTime();
        int validDays = 0;
        if (order.pack_info != null){
            validDays = order.pack_info.valid_days;
        }

        String validDateStr = "";
        // validDays stays 0 when pack_info is null, and only the start day is shown.
        if (validDays == 0) {
            validDateStr = Utils.getApp().getString(R.string.order_detail_valid_days, FormatUtil.formatTimeInDay(validDate));
        } else {
            // Days are added as fixed 24-hour spans; 24L keeps the product in long, since 30 days
            // is 2,592,000,000 ms, more than int's 2,147,483,647.
            long expiredTime = validDate + validDays * 24L * 60 * 60 * 1000;
            validDateStr = Utils.getApp().getString(R.string.my_itinerary_time,FormatUtil.formatTimeInDay(validDate),FormatUtil.formatTimeInDay(expiredTime));
        }
        return validDateStr;
    }
}
