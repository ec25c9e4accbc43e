/*
 * Gson-mapped model holding one title string, which starts out as the empty string.
 */
package app.hourly.model;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public final class PageTitle {

    @SerializedName("title")
    @NotNull
    private String title = "";

    @NotNull
    public final String getTitle() {
        return title;
    }

}
