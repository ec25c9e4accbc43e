/*
 * Orders event button nodes by ascending category code, placing null nodes before any non-null
 * node.
 */
package app.map.feedback;

import java.util.Comparator;

import app.trafficreport.EventButtonNode;

public class DriverItemComparator implements Comparator<EventButtonNode> {

    @Override
    public int compare(EventButtonNode l, EventButtonNode r) {
        if (l == null && r == null) {
            return 0;
        }
        if (l == null)
            return -1;
        if (r == null)
            return 1;
        // Example: codes 3 and 7 give 3 - 7 = -4, so the node with code 3 sorts first.
        return (l.cateCode.intValue() - r.cateCode.intValue());
    }
}
