/*
 * Supplies an array of view items for a caller to use.
 */
package view.info;

import viewdata.ViewItem;

public interface ViewItemsProvider {

    ViewItem[] getItems();
}
