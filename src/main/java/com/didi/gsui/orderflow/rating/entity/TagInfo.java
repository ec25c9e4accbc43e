/*
 * A serializable selectable tag: a numeric tagId and its display text.
 */
package com.didi.gsui.orderflow.rating.entity;

import java.io.Serializable;

public class TagInfo implements Serializable {

    public long tagId;
    public String text;

}
