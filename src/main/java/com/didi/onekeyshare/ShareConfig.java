package com.didi.onekeyshare;

import share.ShareDismissListener;

/** The share window's settings: the listener told when a share window shows and goes away. */
public final class ShareConfig {

    private static final ShareConfig INSTANCE = new ShareConfig();

    private ShareDismissListener shareListener;

    private ShareConfig() {
    }

    public static ShareConfig getInstance() {
        return INSTANCE;
    }

    public void setShareListener(ShareDismissListener listener) {
        shareListener = listener;
    }

    public ShareDismissListener getShareListener() {
        return shareListener;
    }
}
