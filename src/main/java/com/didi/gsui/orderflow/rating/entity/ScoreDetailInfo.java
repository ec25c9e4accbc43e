/*
 * One per-score entry of the rating configuration: its score, a description, and separate bad and
 * good tag lists.
 */
package com.didi.gsui.orderflow.rating.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class ScoreDetailInfo implements Serializable{

    public int score;
    public String description;
    public ArrayList<TagInfo> badTags;
    public ArrayList<TagInfo> goodTags;

}
