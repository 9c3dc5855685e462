/*
 * Callbacks for map items, with render, select and deselect overloads for sites and for toilets.
 */
package syvanix.com.cqtravel.helper;

import syvanix.com.cqtravel.model.Site;
import syvanix.com.cqtravel.model.Toilet;

public interface MapSelectableItemVisitor {
    void render(Site item);
    void render(Toilet item);
    void select(Site item);
    void select(Toilet item);
    void deselect(Site item);
    void deselect(Toilet item);
}
