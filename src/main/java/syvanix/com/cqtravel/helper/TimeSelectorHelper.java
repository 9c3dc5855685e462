package syvanix.com.cqtravel.helper;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.CalendarView;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.BaseActivity;
import syvanix.com.cqtravel.databinding.PopTimeSelectorLayoutBinding;
import syvanix.com.cqtravel.utility.FormatUtil;

import java.util.Calendar;

/**
 * Description : Helper class to control the time selector
 * Project : CQTravel
 *
 * 1. Pop time selector on the screen
 * 2. Provide call back to handle task complete
 */
public class TimeSelectorHelper extends BasePopHelper implements View.OnClickListener {
    PopTimeSelectorLayoutBinding binding;

    /**
     * Milliseconds of the picked day. Set to now in init, then replaced by show or by the calendar
     * listener.
     */
    private Long currentSelectTime;
    private boolean isLeaveMode = false;
    private OnCompleteListener completeListener;

    public TimeSelectorHelper(BaseActivity activity) {
        super(activity);
    }

    @Override
    void setBinding(ViewDataBinding binding) {
        this.binding = (PopTimeSelectorLayoutBinding) binding;
    }

    @Override
    protected void init() {
        // default select arrive time
        switchCalendar(false);
        // switchCalendar only sets this flag once binding exists, so it is also cleared here.
        isLeaveMode = false;
        binding.btnCancel.setOnClickListener(this);
        binding.btnComplete.setOnClickListener(this);
        binding.tvLeaveTime.setOnClickListener(this);
        binding.tvArriveTime.setOnClickListener(this);
        binding.calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(
                    @NonNull CalendarView view, int year, int month, int dayOfMonth) {
                // After set, Calendar.getInstance keeps the current time of day. Month arrives
                // zero-based from CalendarView and is passed straight through.
                Calendar c = Calendar.getInstance();
                c.set(year, month, dayOfMonth);
                TimeSelectorHelper.this.currentSelectTime = c.getTime().getTime();
            }
        });
        // set current default date to today
        currentSelectTime = System.currentTimeMillis();
        // disable past date for plan site
        binding.calendarView.setMinDate(FormatUtil.getCertainDayBegin(currentSelectTime));
    }

    @Override
    int getInflateLayout() {
        return R.layout.pop_time_selector_layout;
    }

    /**
     * show time selector
     */
    public void show(
            Long minDate, Long maxDate, Long currentDate, boolean isLeaveMode, OnCompleteListener completeListener) {
        // darken the content
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.4f;
        activity.getWindow().setAttributes(lp);
        // set default current date
        if (currentDate != null) {
            // A null currentDate keeps the previous selection, which starts as the time init ran.
            this.currentSelectTime = currentDate;
            binding.calendarView.setDate(
                    FormatUtil.getCertainDayBegin(currentDate), true, true);
        }
        // set min date of the calendar
        if (minDate != null) {
            // Null bounds leave the earlier limits in place, including the start-of-today minimum
            // set in init.
            binding.calendarView.setMinDate(minDate);
        }
        //set max date of the calendar
        if (maxDate != null) {
            binding.calendarView.setMaxDate(maxDate);
        }
        // change calendar ui
        if (isLeaveMode) {
            // switchCalendar sets the isLeaveMode field; the parameter of the same name only
            // chooses the branch.
            switchCalendar(true);
        } else {
            switchCalendar(false);
        }
        this.completeListener = completeListener;
        // show the selector pop
        super.showBottom();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // switch to leave time
            case R.id.tv_leave_time:
                switchCalendar(true);
                break;
            // switch to arrive time
            case R.id.tv_arrive_time:
                switchCalendar(false);
                break;
            // cancel date pop
            case R.id.btn_cancel:
                dismiss();
                break;
            // complete select
            case R.id.btn_complete:
                // Reports the day through getCertainDayBegin together with the current mode. The
                // pop stays open; only cancel dismisses it here.
                if (binding != null && completeListener != null) {
                    // callback to caller classes
                    this.completeListener.onComplete(FormatUtil.getCertainDayBegin(currentSelectTime), isLeaveMode);
                }
                break;
            default:
                break;
        }
    }

    // switch between leave time and arrive time
    private void switchCalendar(boolean isLeave) {
        // Does nothing until setBinding has run, so the mode flag also stays unchanged then.
        if (binding != null) {
            if (isLeave) {
                isLeaveMode = true; // set leave time flag
                binding.tvLeaveTime.setTextColor(ContextCompat.getColor(activity, R.color.dodger_blue));
                binding.tvArriveTime.setTextColor(ContextCompat.getColor(activity, R.color.warm_grey));
            } else {
                binding.tvArriveTime.setTextColor(ContextCompat.getColor(activity, R.color.dodger_blue));
                binding.tvLeaveTime.setTextColor(ContextCompat.getColor(activity, R.color.warm_grey));
                isLeaveMode = false; // set arrive time flag
            }
        }
    }

    public interface OnCompleteListener {
        void onComplete(long time, boolean isLeaveMode);
    }
}
