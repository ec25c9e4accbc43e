/*
 * A serializable rating configuration: a default score and text, plus one detail entry per score
 * in scores.
 */
package com.didi.gsui.orderflow.rating.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class RatingConfigInfo implements Serializable {

    public int defaultScore;
    public String defaultContent;
    public ArrayList<ScoreDetailInfo> scores;

}
