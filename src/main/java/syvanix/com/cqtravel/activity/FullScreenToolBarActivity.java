/*
 * Base for activities that inflate a data-binding layout and use a support Toolbar as the action
 * bar. onCreate runs a fixed sequence of subclass hooks: inflate getLayoutId, pass the binding to
 * setBindingLayout, install getToolBar, call init, then apply getActivityTitle. It also offers
 * helpers that animate a view's height open or shut, post MainEvents on the default EventBus, and
 * check that the current user has a phone number.
 */
package syvanix.com.cqtravel.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.StringUtils;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.event.MainEvent;
import syvanix.com.cqtravel.utility.DataUtil;
import syvanix.com.cqtravel.view.CustomDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class FullScreenToolBarActivity extends ToolbarActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setBindingLayout must run before getToolBar, because subclasses fetch their toolbar from
        // the binding they store here.
        ViewDataBinding binding = DataBindingUtil.setContentView(this, getLayoutId());
        setBindingLayout(binding);

        // Set an Android support Toolbar to act as the Activity action bar
        Toolbar toolbar = getToolBar();
        setSupportActionBar(toolbar);

        // init runs after the action bar is installed, so subclass setup can already use the
        // toolbar.
        init(savedInstanceState);

        // The title is applied last, after init has run.
        setTitle(getActivityTitle());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Animates the view's height from 0 to end pixels over 300 ms. It runs inside view.post, so
     * the work happens on the UI thread after the current message is handled. For end = 600, the
     * height passes 300 at the 150 ms midpoint under the default accelerate-decelerate
     * interpolator.
     */
    protected void expandViewWithAnim(View view, final int end) {
        final View v = view;
        view.post(new Runnable() {
            @Override
            public void run() {
                ValueAnimator valueAnimator = ValueAnimator.ofInt(0,end);
                valueAnimator.setDuration(300);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        ViewGroup.LayoutParams params = v.getLayoutParams();
                        // ofInt produces Integer values, so the cast unboxes the current height
                        // for the layout params.
                        params.height = (int)animation.getAnimatedValue();
                        v.setLayoutParams(params);
                    }
                });
                valueAnimator.start();
                // The tag becomes true as soon as the animation starts, so it records the target
                // expanded state even while the height is still changing.
                v.setTag(true);
            }
        });
    }

    /**
     * Mirrors expandViewWithAnim: the height goes from start down to 0 over 300 ms and the tag
     * becomes false. The view ends at zero height, but its visibility is not changed.
     */
    protected void shrinkViewWithAnim(View view, final int start) {
        final View v = view;
        view.post(new Runnable() {
            @Override
            public void run() {
                ValueAnimator valueAnimator = ValueAnimator.ofInt(start,0);
                valueAnimator.setDuration(300);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        ViewGroup.LayoutParams params = v.getLayoutParams();
                        params.height = (int)animation.getAnimatedValue();
                        v.setLayoutParams(params);
                    }
                });
                valueAnimator.start();
                v.setTag(false);
            }
        });
    }

    protected void sendPaySuccessEvent() {
        MainEvent mainEvent = new MainEvent();
        mainEvent.setChannel(MainEvent.MAIN_EVENT_PAY_SUCCESS);
        // Posted on the default EventBus, so every registered subscriber receives it, not just
        // this activity.
        EventBus.getDefault().post(mainEvent);
    }

    protected void sendUpdateEvent() {
        MainEvent mainEvent = new MainEvent();
        mainEvent.setChannel(MainEvent.MAIN_EVENT_UPDATE);
        EventBus.getDefault().post(mainEvent);
    }

    /**
     * Returns true only when a current user exists and that user's phone number is non-empty.
     * Otherwise it shows a dialog whose positive button opens AccountBindingActivity, and it
     * returns false at once, without waiting for the user's choice.
     */
    protected boolean hasBindPhone() {
        if ((DataUtil.getInstance().getCurrentUser() == null) ||
                StringUtils.isEmpty(DataUtil.getInstance().getCurrentUser().getPhone_number())) {
            new CustomDialog.Builder(this)
                    .setContent(R.string.receive_coupon_hint)
                    .setPositiveButton(R.string.register_immediately, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(FullScreenToolBarActivity.this, AccountBindingActivity.class);
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton(R.string.give_up_coupon, null)
                    .show();

            return false;
        }
        else {
            return true;
        }
    }

    /**
     * The abstract hooks are package-private, so only subclasses in this package can implement
     * them.
     */
    abstract void setBindingLayout(ViewDataBinding binding);

    abstract void init(@Nullable Bundle savedInstanceState);

    abstract Toolbar getToolBar();

    abstract int getLayoutId();

    abstract String getActivityTitle();
}
