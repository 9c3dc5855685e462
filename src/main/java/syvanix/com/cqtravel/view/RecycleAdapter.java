package syvanix.com.cqtravel.view;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;

/**
 * Adapter for AutoLoopPager pages. Page views are held in ViewHolders which the pager reuses: a
 * page leaving the pager is handed to onRecycleViewHolder and later bound again to another
 * position, so only a few views are ever created.
 */
public abstract class RecycleAdapter<VH extends RecycleAdapter.ViewHolder> {

    private final ArrayDeque<VH> pool = new ArrayDeque<>();

    protected abstract int getCount();

    protected abstract VH onCreateViewHolder(ViewGroup parent);

    protected abstract void onBindViewHolder(VH holder, int position);

    protected abstract void onRecycleViewHolder(VH holder);

    VH obtain(ViewGroup parent, int position) {
        VH holder = pool.isEmpty() ? onCreateViewHolder(parent) : pool.pop();
        onBindViewHolder(holder, position);
        return holder;
    }

    @SuppressWarnings("unchecked")
    void recycle(Object holder) {
        onRecycleViewHolder((VH) holder);
        pool.push((VH) holder);
    }

    public static class ViewHolder {
        public final View itemView;

        protected ViewHolder(@NonNull View itemView) {
            this.itemView = itemView;
        }
    }
}
