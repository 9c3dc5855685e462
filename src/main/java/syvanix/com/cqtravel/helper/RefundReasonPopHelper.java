/*
 * Bottom popup listing a fixed set of refund reasons for a single choice. init builds the list and
 * adapter once. show dims the window and wires the complete button, which passes the chosen
 * reason's name to the listener and dismisses the popup.
 */
package syvanix.com.cqtravel.helper;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.WindowManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.BaseActivity;
import syvanix.com.cqtravel.adapter.TimeChangedAdapter;
import syvanix.com.cqtravel.databinding.PopRefundReasonLayoutBinding;
import syvanix.com.cqtravel.model.ChangeTimeModel;

import java.util.ArrayList;
import java.util.List;

public class RefundReasonPopHelper extends BasePopHelper {
    private PopRefundReasonLayoutBinding binding;
    private TimeChangedAdapter adapter;
    private List<ChangeTimeModel> list;
    /**
     * Index of the checked reason, or -1 when none has been chosen. show does not reset it, so a
     * choice made in one show is still checked in the next.
     */
    private int lastSelectPos = -1;

    public RefundReasonPopHelper(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected void init() {
        list = new ArrayList<>();
        // Five fixed reason labels, held as ChangeTimeModel and shown with the same row layout as
        // the itinerary day picker.
        ChangeTimeModel model0 = new ChangeTimeModel("双方协商一致退款");
        ChangeTimeModel model1 = new ChangeTimeModel("拍错了/不想去来/无法出行");
        ChangeTimeModel model2 = new ChangeTimeModel("商品页面与景区信息描述不符");
        ChangeTimeModel model3 = new ChangeTimeModel("出错票/漏出票");
        ChangeTimeModel model4 = new ChangeTimeModel("因为商家原因无法入园");
        list.add(model0);
        list.add(model1);
        list.add(model2);
        list.add(model3);
        list.add(model4);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new TimeChangedAdapter(R.layout.recyclerview_select_change_time, list);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Unchecks the previous reason before checking the new one, so only one reason
                // stays checked.
                if (lastSelectPos != -1) {
                    list.get(lastSelectPos).isChecked = false;
                }
                list.get(position).isChecked = true;
                lastSelectPos = position;
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    void setBinding(ViewDataBinding binding) {
        this.binding = (PopRefundReasonLayoutBinding) binding;
    }

    @Override
    int getInflateLayout() {
        return R.layout.pop_refund_reason_layout;
    }


    public interface OnCompleteListener {
        void complete(String reason);
    }

    public void show(final OnCompleteListener listener) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.4f;
        activity.getWindow().setAttributes(lp);
        // The click listener is replaced on every show, so it calls the listener given to that
        // show.
        binding.btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no reason chosen, the popup closes without calling the listener.
                if (lastSelectPos != -1) {
                    listener.complete(list.get(lastSelectPos).name);
                }
                dismiss();
            }
        });
        showBottom();
    }
}
