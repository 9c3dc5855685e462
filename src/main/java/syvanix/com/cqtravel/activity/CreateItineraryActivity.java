/*
 * Creates a new itinerary or edits an existing one, as chosen by the "action" extra that the two
 * static starters set. The user enters a name and picks arrive and leave times through
 * TimeSelectorHelper, and completeListener keeps arrive no later than leave. On submit the fields
 * are checked. In create mode a create request is sent, and its reply opens the new itinerary's
 * detail screen. In update mode the held itinerary is changed in place and sent as an update, and
 * its reply is returned to the caller as the activity result.
 */
package syvanix.com.cqtravel.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.databinding.ActivityCreateItineraryBinding;
import syvanix.com.cqtravel.event.APIEvent;
import syvanix.com.cqtravel.helper.TimeSelectorHelper;
import syvanix.com.cqtravel.model.Itinerary;
import syvanix.com.cqtravel.network.CreateItineraryResponse;
import syvanix.com.cqtravel.utility.APIUtil;
import syvanix.com.cqtravel.utility.FormatUtil;
import syvanix.com.cqtravel.view.CustomDialog;

public class CreateItineraryActivity extends FullScreenToolBarActivity {

    /**
     * Values of the "action" extra; UPDATE_ACTION also serves as the request code for
     * startActivityForResult.
     */
    public static final int CREATE_ACTION = 1;
    public static final int UPDATE_ACTION = 2;

    private int currentMode = CREATE_ACTION;

    private Itinerary currentItinerary;

    public static void createItinerary(Context context) {
        Intent intent = new Intent(context, CreateItineraryActivity.class);
        intent.putExtra("action", CREATE_ACTION);
        context.startActivity(intent);
    }

    public static void updateItinerary(Activity context, Itinerary itinerary) {
        Intent intent = new Intent(context, CreateItineraryActivity.class);
        intent.putExtra("action", UPDATE_ACTION);
        intent.putExtra("itinerary", itinerary);
        // Once the update succeeds, the caller gets the edited itinerary back in onActivityResult
        // under the "data" extra.
        context.startActivityForResult(intent, UPDATE_ACTION);
    }

    private ActivityCreateItineraryBinding binding;
    private TimeSelectorHelper timeSelectorHelper;
    /**
     * Chosen times in epoch milliseconds; they stay null until picked, and startCreateItinerary
     * rejects a null time.
     */
    private Long arriveDate;
    private Long leaveDate;

    @Override
    void init(@Nullable Bundle savedInstanceState) {
        timeSelectorHelper = new TimeSelectorHelper(this);

        // Defaults to create mode when the extra is missing.
        currentMode = getIntent().getIntExtra("action", CREATE_ACTION);
        if (currentMode == UPDATE_ACTION) {
            currentItinerary = getIntent().getParcelableExtra("itinerary");
            binding.etName.setText(currentItinerary.name);
            binding.tvArriveTime.setText(FormatUtil.formatTimeInDay(currentItinerary.start_time));
            binding.tvLeaveTime.setText(FormatUtil.formatTimeInDay(currentItinerary.end_time));
            // The server times are parsed to milliseconds so that the picker and the ordering
            // checks in completeListener work on the existing values.
            arriveDate = FormatUtil.parseServerTime(currentItinerary.start_time).getTime();
            leaveDate = FormatUtil.parseServerTime(currentItinerary.end_time).getTime();
            binding.tvCreate.setText(R.string.update);
        }
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_create_itinerary;
    }

    @Override
    Toolbar getToolBar() {
        return binding.toolbar;
    }

    @Override
    String getActivityTitle() {
        // Reads currentMode, which init() sets from the intent.
        return currentMode == CREATE_ACTION ? getString(R.string.create_itinerary) : getString(R.string.edit_itinerary);
    }

    @Override
    void setBindingLayout(ViewDataBinding bindingLayout) {
        binding = (ActivityCreateItineraryBinding) bindingLayout;
    }

    public void createItineraryClick(View v) {
        switch (v.getId()) {
            case R.id.linear_arrive_time:
                KeyboardUtils.hideSoftInput(this);
                // The last chosen time is passed as the preselected value, and the boolean tells
                // completeListener which of the two times is being set.
                timeSelectorHelper.show(null, null, arriveDate, false, completeListener);
                break;
            case R.id.linear_leave_time:
                KeyboardUtils.hideSoftInput(this);
                timeSelectorHelper.show(null, null, leaveDate, true, completeListener);
                break;
            case R.id.frame_create:
                startCreateItinerary();
                break;
            default:
                break;
        }
    }

    private void updateItinerary() {
        showProgressBar();
        APIUtil.getInstance().updateItinerary(APIEvent.API_EVENT_CHANNEL_UPDATE_ITINERARY, getClass().getName(), currentItinerary);
    }

    private void startCreateItinerary() {
        String name = binding.etName.getText().toString().trim();
        // Both times are formatted before the null checks below, and the formatted strings are
        // only used once all three checks pass.
        String startTime = FormatUtil.formatServerTime(arriveDate);
        String endTime = FormatUtil.formatServerTime(leaveDate);
        // Checks run in the order name, arrive time, leave time, and only the first missing one is
        // reported.
        if (StringUtils.isEmpty(name)) {
            toast(R.string.please_enter_name);
        } else if (arriveDate == null) {
            toast(R.string.please_set_arrive_time);
        } else if (leaveDate == null) {
            toast(R.string.please_set_leave_time);
        } else {
            if (currentMode == CREATE_ACTION) {
                showProgressBar();
                APIUtil.getInstance().createItinerary(APIEvent.API_EVENT_CHANNEL_CREATE_ITINERARY, CreateItineraryActivity.this.getClass().getName(), name, startTime, endTime);
            } else {
                // In update mode the held itinerary is edited in place, and the same object is
                // later returned in the result.
                currentItinerary.name = name;
                currentItinerary.start_time = startTime;
                currentItinerary.end_time = endTime;
                updateItinerary();
            }
        }
    }

    TimeSelectorHelper.OnCompleteListener completeListener = new TimeSelectorHelper.OnCompleteListener() {
        @Override
        public void onComplete(long date, boolean isLeaveMode) {
            if (isLeaveMode) {
                // A leave time before the arrive time is refused and the picker stays open, while
                // equal times are allowed. For example, with arrive at 10:00 a leave pick of 09:00
                // shows the toast, and a pick of 10:00 or later is stored and shown.
                if (arriveDate != null && arriveDate > date) {
                    ToastUtils.showShort(getString(R.string.leave_time_greater));
                } else {
                    timeSelectorHelper.dismiss();
                    leaveDate = date;
                    binding.tvLeaveTime.setText(FormatUtil.formatTimeInDay(date));
                }
            } else {
                // Mirror check for the arrive time: it may not fall after a leave time that is
                // already set.
                if (leaveDate != null && leaveDate < date) {
                    ToastUtils.showShort(getString(R.string.arrive_time_greater));
                } else {
                    timeSelectorHelper.dismiss();
                    arriveDate = date;
                    binding.tvArriveTime.setText(FormatUtil.formatTimeInDay(date));
                }
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Only create mode asks for confirmation; the positive button has no listener, so pressing
        // it does not finish the screen.
        if (currentMode == CREATE_ACTION) {
            new CustomDialog.Builder(this)
                    .setContent(getString(R.string.create_trip_exit_info))
                    .setPositiveButton(R.string.not_cancel, null)
                    .setNegativeButton(R.string.cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    })
                    .show();
        } else {
            finish();
        }
    }

    @Override
    public void onAPIEventReceived(APIEvent event) {
        // The source is compared ignoring case against this class name, which is sent with each
        // request.
        if (event.getSource().equalsIgnoreCase(getClass().getName())) {
            switch (event.getChannel()) {
                case APIEvent.API_EVENT_CHANNEL_CREATE_ITINERARY:
                    hideProgressBar();
                    if (event.isSuccessful()) {
                        final CreateItineraryResponse response = (CreateItineraryResponse) event.getResponseBody();
                        // If the reply lacks a travel plan, nothing happens beyond hiding the
                        // progress bar.
                        if (response != null && response.travel_plan != null) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The detail screen is opened before this one finishes, so
                                    // going back from it does not return to the form.
                                    ItineraryDetailActivity.start(CreateItineraryActivity.this, response.travel_plan);
                                    finish();
                                }
                            });
                        }
                    } else {
                        handleAPIFailure(event);
                    }
                    break;
                case APIEvent.API_EVENT_CHANNEL_UPDATE_ITINERARY:
                    hideProgressBar();
                    if (event.isSuccessful()) {
                        toast(R.string.update_success);
                        // The itinerary that was sent in the update is the one returned under the
                        // "data" extra to the caller started through updateItinerary().
                        Intent intent = new Intent();
                        intent.putExtra("data", currentItinerary);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else {
                        handleAPIFailure(event);
                    }
                    break;
            }
        }
    }
}
