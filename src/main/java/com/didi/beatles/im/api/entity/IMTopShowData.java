package com.didi.beatles.im.api.entity;

/** The chat page's top banner: its style (IMTopShowStyle) and that style's body. */
public class IMTopShowData {
    private Integer style;
    private IMTopShowBaseBody body;

    public Integer getStyle() {
        return style;
    }

    public void setStyle(Integer style) {
        this.style = style;
    }

    public IMTopShowBaseBody getBody() {
        return body;
    }

    public void setBody(IMTopShowBaseBody body) {
        this.body = body;
    }
}
