package com.android.didi.safetoolkit.safe_toolkit;

/**
 * The safety toolkit's build settings: its screens have dark status bar text, and their loading
 * is the app's progress dialog (LOADING_TYPE_PROGRESS_DIALOG) rather than the screen's own view.
 */
public final class BuildConfig {

    public static final int LOADING_TYPE_VIEW = 0;
    public static final int LOADING_TYPE_PROGRESS_DIALOG = 1;

    public static final int LOADING_TYPE = LOADING_TYPE_PROGRESS_DIALOG;
    public static final boolean LIGHT_STATUS_BAR = true;

    private BuildConfig() {
    }
}
