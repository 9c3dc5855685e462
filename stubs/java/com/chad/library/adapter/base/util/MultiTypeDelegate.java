package com.chad.library.adapter.base.util;

import android.util.SparseIntArray;

import java.util.List;

/** Stand-in for BRVAH's MultiTypeDelegate: maps each item to a view type and each view type to a layout. */
public abstract class MultiTypeDelegate<T> {
    private final SparseIntArray layouts = new SparseIntArray();

    protected abstract int getItemType(T t);

    public final int getDefItemViewType(List<T> data, int position) {
        return getItemType(data.get(position));
    }

    /** 0 when the type was never registered. */
    public final int getLayoutId(int viewType) {
        return layouts.get(viewType);
    }

    public MultiTypeDelegate<T> registerItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }
}
