/*
 * Holds thirteen int constants whose values rise by one per field in declaration order.
 */
package com.google.android.libraries.navigation.internal.resources;

public final class NavigationResourceIds {
    public static final int baseTheme;
    public static final int cardStyle;
    public static final int titleTextStyle;
    public static final int subtitleTextStyle;
    public static final int bodyTextStyle;
    /**
     * A literal initializer makes this a compile-time constant, copied into classes that use it.
     */
    public static final int captionTextStyle = 2131822584;
    public static final int buttonStyle = 2131822585;
    public static final int primaryButtonStyle;
    public static final int secondaryButtonStyle = 2131822587;
    public static final int chipStyle;
    public static final int dialogStyle;
    public static final int headerStyle;
    public static final int footerStyle;

    static {
        // Values set here are not compile-time constants, so they are read from this class at run
        // time and cannot be switch case labels.
        baseTheme = 2131822579;
        cardStyle = 2131822580;
        titleTextStyle = 2131822581;
        subtitleTextStyle = 2131822582;
        bodyTextStyle = 2131822583;
        primaryButtonStyle = 2131822586;
        chipStyle = 2131822588;
        dialogStyle = 2131822589;
        headerStyle = 2131822590;
        footerStyle = 2131822591;
    }
}
