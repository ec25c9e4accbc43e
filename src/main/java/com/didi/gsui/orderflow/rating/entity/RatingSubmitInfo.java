/*
 * Holds a rating submission: a score, the chosen tag ids and free text. tagsToJson serializes only
 * the tag list with Gson, so tags [3, 7] become "[3,7]".
 */
package com.didi.gsui.orderflow.rating.entity;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

public class RatingSubmitInfo implements Serializable {

    public int score;
    public ArrayList<Long> tags;
    public String content;

    public RatingSubmitInfo(int score, ArrayList<Long> tags , String content){
        this.score = score;
        this.tags = tags;
        this.content = content;
    }

    public String tagsToJson(){
        Gson gson = new Gson();
        return gson.toJson(tags);
    }
}
