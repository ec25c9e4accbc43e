/*
 * Serializable holder for a block: an id, icon, title and description, a cancel and a confirm
 * BtnItem, and a hasPreBlock flag. All reference fields are nullable and are set or read only
 * through plain accessors, so a missing button is simply null.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v2.resp;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class DisposalSection implements Serializable {

    @Nullable
    private String blockId;

    /**
     * Either button may be null on its own; nothing here requires both of them, or even one, to be
     * present.
     */
    @Nullable
    private BtnItem cancelBtn;

    @Nullable
    private BtnItem confirmBtn;

    @Nullable
    private String desc;

    /**
     * Primitive boolean, so unlike the other fields it is never null and reads false until set to
     * true.
     */
    private boolean hasPreBlock;

    @Nullable
    private String icon;

    @Nullable
    private String title;

    @Nullable
    public final String getBlockId() {
        return blockId;
    }

    @Nullable
    public final BtnItem getCancelBtn() {
        return cancelBtn;
    }

    @Nullable
    public final BtnItem getConfirmBtn() {
        return confirmBtn;
    }

    @Nullable
    public final String getDesc() {
        return desc;
    }

    public final boolean getHasPreBlock() {
        return hasPreBlock;
    }

    @Nullable
    public final String getIcon() {
        return icon;
    }

    @Nullable
    public final String getTitle() {
        return title;
    }

    public final void setBlockId(@Nullable String blockId) {
        this.blockId = blockId;
    }

    public final void setCancelBtn(@Nullable BtnItem cancelBtn) {
        this.cancelBtn = cancelBtn;
    }

    public final void setConfirmBtn(@Nullable BtnItem confirmBtn) {
        this.confirmBtn = confirmBtn;
    }

    public final void setDesc(@Nullable String desc) {
        this.desc = desc;
    }

    public final void setHasPreBlock(boolean hasPreBlock) {
        this.hasPreBlock = hasPreBlock;
    }

    public final void setIcon(@Nullable String icon) {
        this.icon = icon;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

}
