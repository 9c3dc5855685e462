/*
 * Renders order cards, choosing label text, colours and the action button from the order's charge
 * status. Every bind first restores the defaults — the "view detail" button, an open flag on that
 * button, red price text — and then lets the status override them, because rows are recycled.
 * Orders that are pending past their close time, or in an unlisted status, get the greyed closed
 * look with the button turned into a delete action. The button's click is reported through the
 * adapter's child-click callback, with the order_is_closed tag telling which action it stands for.
 */
package syvanix.com.cqtravel.adapter;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.databinding.RecyclerviewRefundLayoutBinding;
import syvanix.com.cqtravel.model.Order;
import syvanix.com.cqtravel.utility.ReuseUtil;

import java.util.List;

public class OrderAdapter extends DataBindingAdapter<Order>{
	public OrderAdapter(@Nullable List<Order> data) {
		super(R.layout.recyclerview_refund_layout, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, Order item) {
		RecyclerviewRefundLayoutBinding binding = (RecyclerviewRefundLayoutBinding)getBinding(helper);
		binding.setOrder(item);

		// The card's site and picture come from the first ticket snapshot, using that site's first
		// image; without snapshots both are cleared so a recycled row shows no stale picture.
		if (item.ticket_snapshots != null && item.ticket_snapshots.size() > 0) {
			binding.setSite(item.ticket_snapshots.get(0).site);
			binding.iv.setImageURI(Uri.parse(item.ticket_snapshots.get(0).site.getImages().get(0).getImage()));
		} else {
			binding.setSite(null);
			binding.iv.setImageURI((Uri) null);
		}

		// Defaults are reset on every bind so a row previously rendered as closed does not keep
		// its grey colours or delete text.
		binding.btnViewDetail.setText(mContext.getString(R.string.view_detail));
		// The order_is_closed tag records on the button whether it currently means view detail
		// (false) or delete (true).
		binding.btnViewDetail.setTag(R.id.order_is_closed, false);
		binding.labelView.setLabelText(ReuseUtil.getOrderLabel(item.charge_status));

		binding.tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.light_red));
		binding.tvUnit.setTextColor(ContextCompat.getColor(mContext, R.color.light_red));

		String status = item.charge_status;
		if ("pending".equals(status)) {
			// A pending order counts as still open only while ReuseUtil reports a remaining close
			// time; a null result means the payment window has passed and it is shown as closed.
			if (ReuseUtil.getOrderCloseRemainTime(item.created_at) != null) {
				binding.labelView.setBackgroundGradient(R.color.peachy_pink, R.color.coral_pink_two);
			} else {
				binding.labelView.setLabelText(mContext.getString(R.string.order_closed));
				renderClosedView(binding);
			}
		} else if ("ticketed".equals(status)) {
			binding.labelView.setBackgroundGradient(R.color.light_royal_blue, R.color.robin_s_egg_two);
		} else if ("refunding".equals(status) || "waiting".equals(status) || "paid_waiting".equals(status) || "closed_refunding".equals(status)) {
			binding.labelView.setBackgroundGradient(R.color.seafoam_green, R.color.tiffany_blue);
		} else {
			renderClosedView(binding);
		}

		helper.addOnClickListener(R.id.btnViewDetail);
	}

	/**
	 * Turns the button into a delete action and greys the label and price, overriding the defaults
	 * set earlier in convert.
	 */
	private void renderClosedView(RecyclerviewRefundLayoutBinding binding) {
		binding.btnViewDetail.setText(mContext.getString(R.string.delete_order));
		binding.btnViewDetail.setTag(R.id.order_is_closed, true);
		binding.labelView.setLabelBackgroundColor(R.color.pinkish_grey);
		binding.tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.pinkish_grey));
		binding.tvUnit.setTextColor(ContextCompat.getColor(mContext, R.color.pinkish_grey));
	}


}
