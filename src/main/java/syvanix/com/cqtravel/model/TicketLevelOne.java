/*
 * Header row of an expandable multi-type list whose children are Ticket items: it reports level 0
 * and item type LEVEL_ONE, while Ticket reports LEVEL_TWO.
 */
package syvanix.com.cqtravel.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TicketLevelOne extends AbstractExpandableItem<Ticket> implements MultiItemEntity {
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_TWO = 2;

    public TicketLevelOne() {
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return LEVEL_ONE;
    }
}
