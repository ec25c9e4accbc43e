/*
 * A serializable rating record with its title, score, texts and tags; hasCommented counts only
 * isCommented equal to 1 as commented, and any other value as not.
 */
package com.didi.gsui.orderflow.rating.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class RatingInfo implements Serializable{

    public String title;
    public int score;
    public String text;
    public String content;
    public ArrayList<String> tags;
    public int isCommented;

    public boolean hasCommented(){
        return isCommented == 1;
    }

}
