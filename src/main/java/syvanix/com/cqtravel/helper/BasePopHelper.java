/*
 * Base class for popups that open at the bottom of the screen and are built from a data-bound
 * layout. The constructor inflates the layout a subclass names, passes the binding back to that
 * subclass, and wraps the layout's root in a full-width, focusable popup. It then runs the init
 * hook. Subclasses dim the window before showing, and every dismissal restores full opacity.
 */
package syvanix.com.cqtravel.helper;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.BaseActivity;

public abstract class BasePopHelper {
    protected BaseActivity activity;
    protected PopupWindow pop;

    /**
     * Called from the constructor before init runs. A subclass field set here or in init must have
     * no initializer, because initializers run after this constructor returns and would overwrite
     * the field. The abstract methods are package-private, so subclasses must be in this package.
     */
    abstract void setBinding(ViewDataBinding binding);

    abstract int getInflateLayout();


    public BasePopHelper(BaseActivity activity) {
        this.activity = activity;
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), getInflateLayout(), null, false);
        setBinding(binding);
        pop = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.setFocusable(true);
        pop.setTouchable(true);
        pop.setOutsideTouchable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the opacity that subclasses lower to 0.4 before calling showBottom.
                WindowManager.LayoutParams lp = BasePopHelper.this.activity.getWindow().getAttributes();
                lp.alpha = 1f;
                BasePopHelper.this.activity.getWindow().setAttributes(lp);
            }
        });
        pop.setAnimationStyle(R.style.popup_anim_style);
        init();
    }


    protected void init() {
    }


    protected void showBottom() {
        pop.showAtLocation((View) activity.findViewById(android.R.id.content)
                , Gravity.BOTTOM
                , 0
                , 0);
    }

    public void dismiss() {
        // Guarded so that calling this while the popup is hidden does nothing.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        }
    }

}
