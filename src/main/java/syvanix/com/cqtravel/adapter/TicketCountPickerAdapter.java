/*
 * Shows one row per Ticket with plus, minus and order-notice controls. Every row also binds the
 * same PackInfo, which is given once in the constructor.
 */
package syvanix.com.cqtravel.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.databinding.RecyclerviewTicketCountPickerBinding;
import syvanix.com.cqtravel.model.PackInfo;
import syvanix.com.cqtravel.model.Ticket;

import java.util.List;

public class TicketCountPickerAdapter extends DataBindingAdapter<Ticket> {

  /**
   * The same PackInfo is bound into every row; changing it affects only rows bound after the
   * change.
   */
  private PackInfo packInfo;

  public TicketCountPickerAdapter(PackInfo packInfo, @Nullable List<Ticket> data) {
    super(R.layout.recyclerview_ticket_count_picker, data);
    this.packInfo = packInfo;
  }

  @Override
  protected void convert(BaseViewHolder helper, Ticket item) {
    // The cast holds only because the constructor fixes the layout to
    // recyclerview_ticket_count_picker.
    RecyclerviewTicketCountPickerBinding binding = (RecyclerviewTicketCountPickerBinding) getBinding(helper);
    binding.setTicket(item);
    binding.setPackInfo(packInfo);
    // The plus, minus and notice views all report to one item-child-click listener. That listener
    // tells them apart by id and must change the ticket count itself.
    helper.addOnClickListener(R.id.btn_plus);
    helper.addOnClickListener(R.id.btn_minus);
    helper.addOnClickListener(R.id.linear_order_notice);
  }
}
