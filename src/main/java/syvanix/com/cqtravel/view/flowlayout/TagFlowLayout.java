/*
 * Rebuilds its children from a TagAdapter: setAdapter clears every view and adds one from getView
 * per item, each with a click handler forwarding to the tag listener. The listener is read at
 * click time, so it may be set before or after the adapter.
 */
package syvanix.com.cqtravel.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * FlowLayout filled from a TagAdapter. Setting an adapter replaces all tags; a tap on a tag goes
 * to the OnTagClickListener with the tag's position.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        /**
         * The returned boolean is ignored by this layout.
         */
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        // The adapter must be non-null; one with null data gives no tags.
        for (int i = 0; i < adapter.getCount(); i++) {
            // Positions are fixed when the tags are built; later changes to the adapter's list
            // show only after setAdapter is called again.
            final int position = i;
            final View tag = adapter.getView(this, i, adapter.getItem(i));
            // Replaces any click listener that getView set on the view.
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(tag, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tag);
        }
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }
}
