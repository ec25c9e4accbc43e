/*
 * Groups an untyped, mutable list of items under a free-text label.
 */
package app.cache2;

import java.util.ArrayList;
import java.util.List;

public class ItemBatch {
    public String label;
    public final List<Object> items = new ArrayList<>();
}
