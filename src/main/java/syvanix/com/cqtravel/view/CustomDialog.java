/*
 * Builds and shows a message dialog in the BaseDialog style through a Builder; the dialog's
 * constructor is private, so Builder.show is the only way to get one. The builder only collects
 * texts and listeners. show inflates the bound layout, fills it, and wires both buttons through
 * setupButton before showing the dialog.
 */
package syvanix.com.cqtravel.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.databinding.CustomDialogLayoutBinding;

/**
 * Message dialog with a positive button and an optional negative one (hidden unless set). A
 * button click runs its listener, if any, and then closes the dialog.
 */
public class CustomDialog extends Dialog {

    private CustomDialog(@NonNull Context context) {
        super(context, R.style.BaseDialog);
    }

    public static class Builder {
        private final Context context;
        private CharSequence content;
        private CharSequence positiveText, negativeText;
        private View.OnClickListener positiveListener, negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContent(@StringRes int content) {
            // The resource is resolved at once with the builder's context and then stored like a
            // plain string.
            return setContent(context.getString(content));
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setPositiveButton(@StringRes int text, View.OnClickListener listener) {
            // The text is resolved when set; a second call replaces both the text and the
            // listener.
            positiveText = context.getString(text);
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(@StringRes int text, View.OnClickListener listener) {
            negativeText = context.getString(text);
            negativeListener = listener;
            return this;
        }

        public CustomDialog show() {
            // Each show call makes a new dialog and layout, so one builder can show the same
            // dialog more than once.
            CustomDialog dialog = new CustomDialog(context);
            CustomDialogLayoutBinding binding = CustomDialogLayoutBinding.inflate(LayoutInflater.from(context));
            dialog.setContentView(binding.getRoot());
            // If no content was set this passes null, which a TextView shows as empty.
            binding.tvContent.setText(content);
            setupButton(dialog, binding.btnPositive, positiveText, positiveListener);
            setupButton(dialog, binding.btnNegative, negativeText, negativeListener);
            dialog.show();
            return dialog;
        }

        private void setupButton(final Dialog dialog, TextView button, CharSequence text, final View.OnClickListener listener) {
            // A button whose text was never set is GONE and gets no listener; this is what hides
            // the negative button, and the positive one too if it was never set.
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before dismiss; with a null listener the button only
                    // closes the dialog.
                    if (listener != null) listener.onClick(v);
                    dialog.dismiss();
                }
            });
        }
    }
}
