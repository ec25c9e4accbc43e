/*
 * Serializable holder for a bulletin board item with a nullable id, color, link and title.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v2.resp;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class BulletinBoardSection implements Serializable {
    @Nullable
    private String color;
    /**
     * No null or uniqueness check, so two items may share an id.
     */
    @Nullable
    private String id;
    @Nullable
    private String linkUrl;
    
    @Nullable
    private String title;
    
    @Nullable
    public final String getColor() {
        return color;
    }
    
    @Nullable
    public final String getId() {
        return id;
    }
    
    /**
     * Returned as stored, so a null or empty link passes through to the caller unchanged.
     */
    @Nullable
    public final String getLinkUrl() {
        return linkUrl;
    }
    
    @Nullable
    public final String getTitle() {
        return title;
    }
    
    public final void setId(@Nullable String id) {
        this.id = id;
    }
    
    public final void setLinkUrl(@Nullable String linkUrl) {
        this.linkUrl = linkUrl;
    }
    
    public final void setTitle(@Nullable String title) {
        this.title = title;
    }
}
