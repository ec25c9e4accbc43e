/*
 * Sorts items in place by their group string, putting the "#" group last, and lists each item's
 * group. The two helpers work alone; getGroups keeps whatever order the list has when it is
 * called.
 */
package com.didi.payment.wallet.global.useraccount.topup.boleto.addresspatch.widget.sidebar;

import com.didi.payment.wallet.global.useraccount.topup.boleto.addresspatch.widget.sidebar.item.BaseGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 分类排序
 */
@Deprecated
public class SortUtil
{

    /**
     * 分类排序
     */
    public static <T extends BaseGroup> void sort(List<T> datas)
    {
        // Collections.sort changes the caller's list and is stable, so items with equal groups
        // keep their relative order. getGroup may run generateGroup on first use, and a null group
        // would throw at equals.
        Collections.sort(datas, new Comparator<T>()
        {
            @Override
            public int compare(T lhs, T rhs)
            {
                String group1 = lhs.getGroup();
                String group2 = rhs.getGroup();
                // "#" always sorts after every other group, so that bucket ends up last. When both
                // sides are "#" this returns 0.
                if (group1.equals("#"))
                    return group2.equals("#") ? 0 : 1;
                else if (group2.equals("#"))
                    return -1;
                // Other groups compare by UTF-16 code units, so uppercase sorts before lowercase.
                // For example, groups ["#", "b", "A"] sort to ["A", "b", "#"].
                return group1.compareTo(group2);
            }
        });
    }

    /**
     * Returns one entry per item in list order, with duplicates kept. An empty input gives an
     * empty list.
     */
    public static <T extends BaseGroup> List<String> getGroups(List<T> datas)
    {
        List<String> groups = new ArrayList<>();
        for (T data : datas)
        {
            groups.add(data.getGroup());
        }
        return groups;
    }
}
