/*
 * Static helpers for lists of LazyValue items: one pulls out their string values, the other sorts
 * the items by those values.
 */
package app.names;

import app.lazy.LazyValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@Deprecated
public class NameUtils {
    /**
     * Keeps the list order; an empty list gives an empty list.
     */
    public static <T extends LazyValue> List<String> toNames(List<T> picks) {
        List<String> names = new ArrayList<>();
        for (T pickInfo : picks) {
            names.add(pickInfo.getValue());
        }
        return names;
    }

    /**
     * Sorts in place, with "#" after every other value. For example, "#", "b", "A" ends as "A",
     * "b", "#": compareTo is case-sensitive, so uppercase sorts before lowercase.
     */
    public static <T extends LazyValue> void sortByName(List<T> items) {
        Collections.sort(items, new Comparator<T>() {
            @Override
            public int compare(T item1, T item2) {
                if (item1.getValue().equals("#")) {
                    return item2.getValue().equals("#") ? 0 : 1;
                }
                if (item2.getValue().equals("#")) {
                    return -1;
                }
                return item1.getValue().compareTo(item2.getValue());
            }
        });
    }
}
