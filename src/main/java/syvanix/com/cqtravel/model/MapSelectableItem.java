/*
 * Item with an id whose select, deselect and render events are each handed to a
 * MapSelectableItemVisitor supplied by the caller.
 */
package syvanix.com.cqtravel.model;

import syvanix.com.cqtravel.helper.MapSelectableItemVisitor;

public interface MapSelectableItem {
    int getId();

    /**
     * 当item被选中的时候
     */
    void getSelected(MapSelectableItemVisitor visitor);

    /**
     * 当item被反选的时候
     */
    void getDeselected(MapSelectableItemVisitor visitor);

    /**
     * 当item 渲染的时候
     */
    void getRendered(MapSelectableItemVisitor visitor);
}
