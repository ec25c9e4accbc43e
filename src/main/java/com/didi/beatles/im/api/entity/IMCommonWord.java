/*
 * Holds one quick-reply entry for the IM chat: an optional id, text, image URL and image file id,
 * plus an int type meant to match one of the three constants below. The constructors fill
 * different subsets of fields and the setters can overwrite any of them later, so a reader should
 * expect null in any string field.
 */
package com.didi.beatles.im.api.entity;

import androidx.annotation.Nullable;

public class IMCommonWord {

    /**
     * Values stored in type; the no-argument constructor leaves type at 0, which matches none of
     * them.
     */
    public static final int IM_COMMON_WORD_TYPE_CUSTOM = 1;
    public static final int IM_COMMON_WORD_TYPE_SYSTEM = 2;
    public static final int IM_COMMON_WORD_TYPE_STREET = 3;

    @Nullable
    String id;
    @Nullable
    String text;
    @Nullable
    String imageUrl;
    @Nullable
    String imageFid;
    int type;//1: custom , 2: system , 3: street

    public IMCommonWord(String id, String text, int type, String imageUrl, String imageFid) {
        this.id = id;
        this.text = text;
        this.type = type;
        this.imageUrl = imageUrl;
        this.imageFid = imageFid;
    }

    /**
     * Builds a text-only word: id is set to null explicitly, and imageUrl and imageFid are left
     * null.
     */
    public IMCommonWord(String text, int type) {
        this.id = null;
        this.text = text;
        this.type = type;
    }

    public IMCommonWord() {

    }

    public String getId() {
        return id;
    }

    @Nullable
    public String getImageFid() {
        return imageFid;
    }

    @Nullable
    public String getImageUrl() {
        return imageUrl;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageFid(@Nullable String imageFid) {
        this.imageFid = imageFid;
    }

    public void setImageUrl(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Null fields print as the word null, e.g. id='null'.
     */
    @Override
    public String toString() {
        return "IMCommonWord{" +
                "id='" + id + '\'' +
                ", text='" + text + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", imageFid='" + imageFid + '\'' +
                ", type=" + type +
                '}';
    }
}
