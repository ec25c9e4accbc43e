package com.didi.beatles.im.api.entity;

import java.io.Serializable;

/** The chat page's top operation bar: a tip, its highlight and comment, an icon and a button with its link. */
public class IMTopOperationBody implements Serializable {
    public String tipText;
    public String highlight;
    public String comment;
    public String icon;
    public String btnText;
    public String btnLink;
}
