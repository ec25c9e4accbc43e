/*
 * A Gson model of a feedback form, mapped from the title, description, feedbackContent and score
 * fields and from two tag lists.
 */
package app.feedback2;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public final class FeedbackForm {

    @SerializedName("title")
    @Nullable
    private String title;

    @SerializedName("description")
    @Nullable
    private String description;

    @SerializedName("feedbackContent")
    @Nullable
    private String feedbackContent;

    /**
     * Stays 0 when the JSON has no score field.
     */
    @SerializedName("score")
    private int score;

    @SerializedName("goodTags")
    @Nullable
    private ArrayList<TagInfo2> goodTags;

    @SerializedName("badTags")
    @Nullable
    private ArrayList<TagInfo2> badTags;

    /**
     * Builds a new list on every call, with good tags first and then bad tags. Absent lists are
     * skipped, so the result is empty rather than null when both are missing.
     */
    @Nullable
    public final ArrayList<TagInfo2> getTags() {
        ArrayList tagList = new ArrayList();
        if (this.goodTags != null) {
            tagList.addAll(this.goodTags);
        }

        if (this.badTags != null) {
            tagList.addAll(this.badTags);
        }

        return tagList;
    }

    @Nullable
    public final String getDescription() {
        return this.description;
    }

    @Nullable
    public final String getFeedbackContent() {
        return this.feedbackContent;
    }

    public final int getScore() {
        return this.score;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }
}
