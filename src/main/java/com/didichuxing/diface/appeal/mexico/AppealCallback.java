package com.didichuxing.diface.appeal.mexico;

/**
 * What a screen of the appeal flow hears from its leave confirmation: leave (the appeal fails) or
 * stay (the leaving is cancelled).
 */
public interface AppealCallback {
    void onFailed();

    void onCanceled();
}
