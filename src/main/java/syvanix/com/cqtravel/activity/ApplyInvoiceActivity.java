/*
 * Invoice-application screen built on the full-screen toolbar base: it supplies its layout,
 * toolbar and title, and does no other setup of its own.
 */
package syvanix.com.cqtravel.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.databinding.ActivityApplyInvoiceBinding;

public class ApplyInvoiceActivity extends FullScreenToolBarActivity {
    private ActivityApplyInvoiceBinding binding;

    /**
     * Started with a plain `startActivity`, so no result comes back to the caller.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ApplyInvoiceActivity.class);
        context.startActivity(intent);
    }

    @Override
    void init(@Nullable Bundle savedInstanceState) {

    }

    @Override
    int getLayoutId() {
        return R.layout.activity_apply_invoice;
    }

    @Override
    Toolbar getToolBar() {
        return binding.toolbar;
    }

    @Override
    String getActivityTitle() {
        return getString(R.string.apply_invoice);
    }

    @Override
    void setBindingLayout(ViewDataBinding bindingLayout) {
        // `getToolBar` reads `binding`, so it relies on this having been called first.
        binding = (ActivityApplyInvoiceBinding) bindingLayout;
    }
}
