/*
 * Shows a priced breakdown of tickets, plus an optional coupon line, in a RecyclerView that slides
 * up from one full height below and slides back down on dismiss. showFromOrder builds Ticket rows
 * from order snapshots. show keeps tickets with a positive count and stamps each with its price
 * for the given date. Both pass the rows to setupData, which installs a new adapter and runs the
 * entry animation. isShowing changes at once, while each animation is posted to the RecyclerView
 * so it runs after layout, when the height is known.
 */
package syvanix.com.cqtravel.helper;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseViewHolder;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.BaseActivity;
import syvanix.com.cqtravel.adapter.DataBindingAdapter;
import syvanix.com.cqtravel.databinding.PopTicketOrderDetailBinding;
import syvanix.com.cqtravel.databinding.RecyclerviewTicketOrderDetailsBinding;
import syvanix.com.cqtravel.model.Coupon;
import syvanix.com.cqtravel.model.Order;
import syvanix.com.cqtravel.model.Ticket;
import syvanix.com.cqtravel.utility.DataBindingUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class TicketOrderDetailPopHelper
{
    private BaseActivity activity;
    private PopTicketOrderDetailBinding binding;
    /**
     * Container shown and hidden together with the list; dismiss hides it at once while the list
     * slides away.
     */
    private View parentContent;
    /**
     * Tracks the requested state, not animation progress: it flips before any animation has
     * started.
     */
    private boolean isShowing = false;

    public TicketOrderDetailPopHelper(BaseActivity activity, PopTicketOrderDetailBinding binding, View parentContent)
    {
        this.activity = activity;
        this.binding = binding;
        this.parentContent = parentContent;
    }

    public boolean isShowing()
    {
        return isShowing;
    }

    //dismiss without animation
    public void dismissWithOutAnim()
    {
        isShowing = false;
        binding.recyclerView.post(new Runnable()
        {
            @Override
            public void run()
            {
                parentContent.setVisibility(View.GONE);
                // A zero-duration animator moves the list straight to its hidden offset, so the
                // next show starts from the same place; the list itself stays VISIBLE.
                ObjectAnimator animator = ObjectAnimator.ofFloat(binding.recyclerView, "translationY", 0, binding.recyclerView.getHeight());
                animator.setDuration(0);
                animator.start();
            }
        });
    }

    public void dismiss()
    {
        isShowing = false;
        binding.recyclerView.post(new Runnable()
        {
            @Override
            public void run()
            {
                ObjectAnimator animator = ObjectAnimator.ofFloat(binding.recyclerView, "translationY", 0, binding.recyclerView.getHeight());
                animator.setDuration(300);
                animator.addListener(new Animator.AnimatorListener()
                {
                    @Override
                    public void onAnimationStart(Animator animation)
                    {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation)
                    {
                        // Hides the list once it has slid out; a cancelled animation ends in the
                        // same state.
                        binding.recyclerView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation)
                    {
                        binding.recyclerView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation)
                    {

                    }
                });
                parentContent.setVisibility(View.GONE);
                animator.start();
            }
        });
    }

    public void showFromOrder(List<Order.TicketSnapshotsBean> snapshotsBeens, Coupon couponUsed)
    {
        isShowing = true;
        List<Ticket> data = new ArrayList<>();
        if (snapshotsBeens != null)
        {
            for (Order.TicketSnapshotsBean snapshotsBean : snapshotsBeens)
            {
                Ticket ticket = new Ticket();
                // Snapshot fields are copied into a new Ticket; the snapshot price becomes
                // todayPrice, which is what the adapter displays.
                ticket.setCount(snapshotsBean.count);
                ticket.setName(snapshotsBean.name);
                ticket.setTodayPrice(snapshotsBean.price);
                data.add(ticket);
            }
        }
        // The coupon line is appended even when there are no snapshots.
        if (couponUsed != null)
        {
            data.add(couponUsed.assembleCouponTicket());
        }

        setupData(data);
    }

    public void show(List<Ticket> ticketList, long date, Coupon couponUsed)
    {
        isShowing = true;
        List<Ticket> data = new ArrayList<>();
        if (ticketList != null)
        {
            for (Ticket ticket : ticketList)
            {
                // Tickets with a count of 0 or less are left out. The passed tickets are changed
                // in place, since todayPrice is overwritten with the price for date.
                if (ticket.getCount() > 0)
                {
                    Float currentDayPrice = DataBindingUtil.getCurrentDayPrice(ticket.getPrice_list(), date);
                    ticket.setTodayPrice(currentDayPrice);
                    data.add(ticket);
                }
            }
            // Here the coupon line is added only when ticketList is non-null; with a null list the
            // popup shows no rows.
            if (couponUsed != null)
            {
                data.add(couponUsed.assembleCouponTicket());
            }
        }

        setupData(data);
    }

    private void setupData(List<Ticket> data)
    {
        // A new layout manager and adapter are made on every show, so no rows carry over from the
        // last one.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        TicketOrderDetailsAdapter adapter = new TicketOrderDetailsAdapter(R.layout.recyclerview_ticket_order_details, data);
        binding.recyclerView.setAdapter(adapter);

        // Made visible before the post so the Runnable reads a measured height; the list then
        // animates from one full height down to its resting place.
        parentContent.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.recyclerView.post(new Runnable()
        {
            @Override
            public void run()
            {
                ObjectAnimator animator = ObjectAnimator.ofFloat(binding.recyclerView, "translationY", binding.recyclerView.getHeight(), 0);
                animator.setDuration(300);
                animator.addListener(new Animator.AnimatorListener()
                {
                    @Override
                    public void onAnimationStart(Animator animation)
                    {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation)
                    {

                    }

                    @Override
                    public void onAnimationCancel(Animator animation)
                    {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation)
                    {

                    }
                });
                animator.start();
            }
        });
    }

    public static class TicketOrderDetailsAdapter extends DataBindingAdapter<Ticket>
    {

        public TicketOrderDetailsAdapter(int layoutResId, @Nullable List<Ticket> data)
        {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Ticket item)
        {
            RecyclerviewTicketOrderDetailsBinding binding = (RecyclerviewTicketOrderDetailsBinding) getBinding(helper);
            binding.tvName.setText(item.getName());
            // Coupon rows show a discount built from getPrice; other rows show todayPrice and
            // count through a string resource, and when todayPrice is null tvCount is not set.
            if (item.isCoupon())
            {
                binding.tvCount.setText(MessageFormat.format("- ¥{0}", DataBindingUtil.formatPriceNoTransform(item.getPrice())));
            }
            else
            {
                if (item.getTodayPrice() != null)
                {
                    binding.tvCount.setText(Utils.getApp().getString(R.string.order_details_price, DataBindingUtil.formatPriceInStr(item.getTodayPrice()), item.getCount()));
                }
            }

        }
    }
}
