/*
 * Gson bean for a rich dialog. It holds title and body text objects, an optional checkbox, a list
 * of buttons and an illustration image address. RichDialog reads the title, body and buttons from
 * it to build a bottom popup.
 */
package com.didiglobal.driver.core.support.util.dialog.model;

import com.didiglobal.driver.core.support.nmodel.DriverEvleDex;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 复杂弹窗JavaBean
 */
public class DialogEvleDex implements Serializable {

    /**
     * {
     * "title": {
     * "is_html": false,
     * "display_text": "title"
     * },
     * "body": {
     * "is_html": false,
     * "display_text": "body"
     * },
     * "checkbox": {
     * "title": {
     * "display_text": "checkbox",
     * "is_html": false
     * },
     * "link": "toast://checkbox"
     * },
     * "buttons": [
     * {
     * "text": "Button1",
     * "link": "toast://button1"
     * },
     * {
     * "text": "Button2",
     * "link": "toast://button2"
     * }
     * ],
     * "illustration_image": "http://同页面插图url"
     * }
     */

    @SerializedName("title")
    public DriverEvleDex mTitle;
    @SerializedName("body")
    public DriverEvleDex mBody;
    @SerializedName("checkbox")
    public Checkbox mCheckBox;
    /**
     * Order matters here: RichDialog puts the first three non-null entries into its first, second
     * and third button slots and drops the rest.
     */
    @SerializedName("buttons")
    public List<Button> mButtons;
    @SerializedName("illustration_image")
    public String mIllustrationImage;

    /**
     * Like a button, the checkbox carries its own link and action_id alongside its title.
     */
    public static class Checkbox implements Serializable {

        @SerializedName("title")
        public DriverEvleDex mTitle;
        @SerializedName("link")
        public String mLink;
        @SerializedName("action_id")
        public String mActionId;
    }

    /**
     * When the button is tapped in RichDialog, mLink is run as an action and mActionId is logged
     * as action_id in the click report.
     */
    public static class Button implements Serializable {

        @SerializedName("text")
        public String mText;
        @SerializedName("link")
        public String mLink;
        @SerializedName("action_id")
        public String mActionId;
    }
}
