/*
 * Serializable holder for one banner item with six nullable string fields: color, image, link,
 * resource id, title and subtitle. It also implements IData, so it can be passed where that type
 * is expected, and BannerSection keeps a list of these.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v2.resp;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class BannerEntry implements Serializable, IData {

    /**
     * Kept as a raw string; nothing here parses or checks it, so an invalid value shows up only
     * where it is read.
     */
    @Nullable
    private String color;

    @Nullable
    private String image;

    @Nullable
    private String link;

    /**
     * Plain string with no uniqueness check, so duplicate ids in one list are kept as they are.
     */
    @Nullable
    private String resourceId;

    @Nullable
    private String subTitle;

    @Nullable
    private String title;

    @Nullable
    public final String getColor() {
        return color;
    }

    @Nullable
    public final String getImage() {
        return image;
    }

    @Nullable
    public final String getLink() {
        return link;
    }

    @Nullable
    public final String getResourceId() {
        return resourceId;
    }

    @Nullable
    public final String getSubTitle() {
        return subTitle;
    }

    @Nullable
    public final String getTitle() {
        return title;
    }

    public final void setColor(@Nullable String color) {
        this.color = color;
    }

    public final void setImage(@Nullable String image) {
        this.image = image;
    }

    public final void setLink(@Nullable String link) {
        this.link = link;
    }

    public final void setResourceId(@Nullable String resourceId) {
        this.resourceId = resourceId;
    }

    public final void setSubTitle(@Nullable String subTitle) {
        this.subTitle = subTitle;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }
}
