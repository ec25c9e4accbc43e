package com.didi.sdk.view.dialog;

/**
 * What the confirm dialog ({@link AlertDialogFragment}) shows beside its title.
 */
public final class AlertController {

    private AlertController() {
    }

    public enum IconType {
        /** The information sign. */
        INFO
    }
}
