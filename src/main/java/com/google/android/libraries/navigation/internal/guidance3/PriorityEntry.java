/*
 * Pairs an item with an int priority and orders entries by ascending priority, so lower numbers
 * sort first; compareTo casts its argument and throws ClassCastException for anything that is not
 * a PriorityEntry.
 */
package com.google.android.libraries.navigation.internal.guidance3;

import com.google.android.libraries.navigation.internal.guidance2.bw_2;

/** Entry ordered by its priority. */
final class PriorityEntry implements Comparable
{
    public final bw_2.d_2 item;

    public final int priority;

    PriorityEntry(bw_2.d_2 item, int priority)
    {
        this.item = item;
        this.priority = priority;
    }

    private int compare(PriorityEntry other)
    {
        return this.priority - other.priority;
    }

    @Override
    public final int compareTo(Object other)
    {
        return compare((PriorityEntry) other);
    }
}
