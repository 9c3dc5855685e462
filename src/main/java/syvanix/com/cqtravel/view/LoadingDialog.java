/*
 * Shows a modal loading dialog with a circular progress indicator and a message line, using an app
 * dialog style and layout. The background behind the window is left undimmed, and the message can
 * be set from a string or a string resource.
 */
package syvanix.com.cqtravel.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.widget.CircularProgressDrawable;
import android.widget.TextView;

import syvanix.com.cqtravel.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class LoadingDialog extends Dialog {

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.BaseDialog);
        setContentView(R.layout.dialog_loading_layout);
        // A dim amount of zero keeps the screen behind the dialog at full brightness.
        getWindow().setDimAmount(0);
        progressBar = (MaterialProgressBar) findViewById(R.id.progressBar);
        messageView = (TextView) findViewById(R.id.message);
        // Replaces the bar's progress drawable with a support-library circular drawable.
        progressBar.setProgressDrawable(new CircularProgressDrawable(getContext()));
    }

    /**
     * Assigned in the constructor above; both views come from the inflated dialog layout.
     */
    MaterialProgressBar progressBar;
    TextView messageView;

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setMessage(@StringRes int res) {
        messageView.setText(res);
    }
}
