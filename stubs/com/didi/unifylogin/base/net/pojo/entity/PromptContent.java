// Stand-in for the sign-in SDK's (com.didi.unifylogin) prompt line: one item of a prompt page.
package com.didi.unifylogin.base.net.pojo.entity;

public class PromptContent {

    private String title;
    private String tag;
    private String msg;
    private String content;

    public String getTitle() {
        return title;
    }

    public PromptContent setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getTag() {
        return tag;
    }

    public PromptContent setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public String getMsg() {
        return msg;
    }

    public PromptContent setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public String getContent() {
        return content;
    }

    public PromptContent setContent(String content) {
        this.content = content;
        return this;
    }
}
