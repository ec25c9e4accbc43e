/*
 * Holds a label together with the sort options from a pull response and the option currently
 * chosen.
 */
package com.didi.gsui.economy.brarinor.model;

import java.util.List;

public class SortSelection {
    public String text;
    public List<NPullOrdersResponse.SortData> sortOptions;
    public NPullOrdersResponse.SortData selectedSort;
}
