package syvanix.com.cqtravel.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Spacing for a grid of count items: a gap between columns, and a gap under every row except the
 * last one.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int count;
    private final int space;

    public DividerItemDecoration(Context context, int count) {
        this.count = count;
        this.space = SizeUtils.dp2px(10);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int column = position % spanCount;
        // Each column gives up the same share of the gaps, so all cells keep one width.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        int lastRowStart = (count - 1) / spanCount * spanCount;
        outRect.bottom = position < lastRowStart ? space : 0;
    }
}
