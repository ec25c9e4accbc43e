/*
 * Holds one global provider of close, cancel and dialog texts, which stays null until something
 * assigns it, such as FloatingViewFacade.setTextProvider.
 */
package com.didichuxing.omega.sdk.uicomponents.floatingview;

public class UiTextConfig {

    public interface UiTextProvider {
        String getCloseItemText();
        String getCancelItemText();
        String getDialogContent();
        String getDialogConfirm();
        String getDialogCancel();
    }

    public static UiTextProvider textProvider;
}
