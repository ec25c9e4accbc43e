// Stand-in for the sign-in SDK's (com.didi.unifylogin) prompt page: the texts and items that a
// prompt screen shows.
package com.didi.unifylogin.base.net.pojo.entity;

import java.util.List;

public class PromptPageData {

    private String title;
    private String subTitle;
    private String notice;
    private String buttonText;
    private List<PromptContent> contents;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getNotice() {
        return notice;
    }

    public String getButtonText() {
        return buttonText;
    }

    public List<PromptContent> getContents() {
        return contents;
    }
}
