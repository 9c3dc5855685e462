/*
 * Turns on underlining and antialiasing for the text paint once, at construction.
 */
package syvanix.com.cqtravel.view;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView drawn underlined, like a link.
 */
public class UnderLinkTextView extends TextView {

    public UnderLinkTextView(Context context) {
        this(context, null);
    }

    public UnderLinkTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // OR-ing keeps the paint's existing flags; both constructors pass through here.
        getPaint().setFlags(getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
