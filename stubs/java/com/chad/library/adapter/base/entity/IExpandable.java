package com.chad.library.adapter.base.entity;

import java.util.List;

/** Stand-in for BRVAH's IExpandable: an item whose sub items the adapter can show below it. */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
