package com.didi.beatles.im.access.style.custom;

/** A business's own bottom bar of the chat page: the class of the bar (an IMBaseBottomBar) to make. */
public abstract class IMMessagePageBottomBarCusView extends IMCustomView {

    public abstract String getClassName();
}
