/*
 * Shows an expandable ticket list with two row types. Type 1 rows are TicketLevelOne headers that
 * show their first sub-item ticket and expand or collapse when tapped. Type 2 rows are Ticket
 * entries with labels and order controls. Expanding a header inserts its Ticket sub-items as type
 * 2 rows beneath it through the base adapter's expand and collapse.
 */
package syvanix.com.cqtravel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.databinding.RecyclerviewTicketListBinding;
import syvanix.com.cqtravel.databinding.RecyclerviewTicketOrderInfoBinding;
import syvanix.com.cqtravel.model.Ticket;
import syvanix.com.cqtravel.model.TicketLevelOne;
import syvanix.com.cqtravel.utility.ReuseUtil;

import java.util.List;

public class TicketListAdapter extends MultiItemDataBindingAdapter<MultiItemEntity> {

  public TicketListAdapter(List<MultiItemEntity> data) {
    super(data);
    // These type numbers must match the getItemType values the entities return. An entity with any
    // other type falls through the switch and is left unbound.
    addItemType(1, R.layout.recyclerview_ticket_list);
    addItemType(2, R.layout.recyclerview_ticket_order_info);
  }

  @Override
  protected void convert(BaseViewHolder helper, MultiItemEntity item) {
    switch (helper.getItemViewType()) {
      case 1:
        // A header row displays the ticket at index 0 of its own sub-items.
        Ticket ticket = ((TicketLevelOne) item).getSubItem(0);
        RecyclerviewTicketListBinding binding = (RecyclerviewTicketListBinding) getBinding(helper);
        binding.setTicket(ticket);
        // An expanded header drops its bottom margin and hides the arrow so its child rows follow
        // it directly. A collapsed header keeps a 25 dp gap and shows the arrow.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) binding.getRoot().getLayoutParams();
        if (((TicketLevelOne) item).isExpanded()) {
          params.bottomMargin = SizeUtils.dp2px(0);
          binding.ivArrow.setVisibility(View.GONE);
        } else {
          params.bottomMargin = SizeUtils.dp2px(25);
          binding.ivArrow.setVisibility(View.VISIBLE);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The position is read at click time, not at bind time, because expanding or
            // collapsing other headers shifts the rows.
            int pos = helper.getAdapterPosition();
            // The expanded flag is checked on each tap, so tapping twice toggles the header back.
            if (((TicketLevelOne) item).isExpanded()) {
              collapse(pos);
            } else {
              expand(pos);
            }
          }
        });
        break;
      case 2:
        Ticket t = (Ticket) item;
        RecyclerviewTicketOrderInfoBinding recyclerviewTicketOrderInfoBinding = (RecyclerviewTicketOrderInfoBinding) getBinding(helper);
        recyclerviewTicketOrderInfoBinding.setTicket(t);
        // The label list is drawn into the row's nested recyclerViewLabel from this ticket's
        // labels.
        ReuseUtil.renderTicketLabelRecyclerView(recyclerviewTicketOrderInfoBinding.recyclerViewLabel, t.getLabels());
        // Taps on the notice and order views go to the item-child-click listener, which tells them
        // apart by id.
        helper.addOnClickListener(R.id.linear_order_notice);
        helper.addOnClickListener(R.id.btn_order);
        break;
    }
  }
}
