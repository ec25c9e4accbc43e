package com.didi.beatles.im.event;

import com.didi.beatles.im.views.dialog.IMAddCommonWordDialog;

/** A common word that the driver added in the add dialog. */
public class IMAddCustomWordEvent {
    public final IMAddCommonWordDialog.CommonWord commonWord;

    public IMAddCustomWordEvent(IMAddCommonWordDialog.CommonWord commonWord) {
        this.commonWord = commonWord;
    }
}
