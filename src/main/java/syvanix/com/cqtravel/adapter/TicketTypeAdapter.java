/*
 * Shows Ticket types as buttons labelled with the ticket name. The selected one gets white text on
 * a gradient background and the others get grey text on an outlined background.
 */
package syvanix.com.cqtravel.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.Button;

import com.chad.library.adapter.base.BaseViewHolder;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.model.Ticket;

import java.util.List;

public class TicketTypeAdapter extends DataBindingAdapter<Ticket> {
  public TicketTypeAdapter(@Nullable List<Ticket> data) {
    super(R.layout.recyclerview_ticket_type, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, Ticket item) {
    Button btn = helper.getView(R.id.btn_type);
    btn.setText(item.getName());
    // Styling follows only isSelect, so the caller must clear the old selection and refresh rows
    // for just one button to stand out.
    if(item.isSelect()) {
      // mContext comes from the base adapter and resolves the color resources.
      btn.setTextColor(ContextCompat.getColor(mContext, R.color.white));
      btn.setBackgroundResource(R.drawable.background_gradient_corner_light_to_salmon);
    } else {
      btn.setTextColor(ContextCompat.getColor(mContext, R.color.warm_grey));
      btn.setBackgroundResource(R.drawable.background_stroke_corner_warm_gey);
    }
  }
}
