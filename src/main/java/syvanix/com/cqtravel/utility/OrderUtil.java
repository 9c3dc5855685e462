/*
 * Filters the cached orders from BaseCacheUtil by charge_status into the groups the order lists
 * use, behind a lazily created singleton. Each named getter passes a set of ReuseUtil status
 * strings to getOrders.
 */
package syvanix.com.cqtravel.utility;

import syvanix.com.cqtravel.model.Order;

import java.util.ArrayList;
import java.util.List;

public class OrderUtil extends BaseCacheUtil<Order> {

    private static class Holder {
        public static OrderUtil instance = new OrderUtil();
    }

    public static OrderUtil getInstance() {
        return OrderUtil.Holder.instance;
    }


    public List<Order> getPendingOrders(){
        return  getOrders(ReuseUtil.PENDING);
    }

    public List<Order> getDealingOrders(){
        return getOrders(ReuseUtil.WAITING, ReuseUtil.PAID_WAITING);
    }

    public List<Order> getRefundedOrAfterSaledOrders(){
        return getOrders(ReuseUtil.REFUNDED, ReuseUtil.CLOSED_REFUNDED, ReuseUtil.REFUNDING, ReuseUtil.CLOSED_REFUNDING);
    }


    public List<Order> getRefundingOrders(){
        return getOrders(ReuseUtil.REFUNDING, ReuseUtil.CLOSED_REFUNDING);
    }

    public List<Order> getPaidOrders(){
        return getOrders(ReuseUtil.TICKETED);
    }

    /**
     * Returns null when the cache holds no list; otherwise returns a new list in cache order. A
     * pending order is left out once getOrderCloseRemainTime returns null, meaning its 30-minute
     * payment window has passed. Naming a status twice adds its orders twice.
     */
    public List<Order> getOrders(String ...type){
        List<Order> orders = null;
        List<Order> orderList = getAll();
        if(orderList != null) {
            orders= new ArrayList<>();
            for(Order order : orderList){
                for(String s : type){
                    if(s.equals(order.charge_status)){
                        if(ReuseUtil.PENDING.equals(s)) {
                            if(ReuseUtil.getOrderCloseRemainTime(order.created_at) == null)continue;
                        }
                        orders.add(order);
                    }
                }
            }
        }
        return orders;
    }

}
