/*
 * Declares a cq_2 view-model contract that returns an f from a() and has eight ColorInt-annotated
 * int setters, a through h, plus a(boolean) and b(boolean) overloads.
 */
package com.google.android.libraries.navigation.internal.wc;

import androidx.annotation.ColorInt;

import com.google.android.libraries.navigation.internal.bindings.cq_2;

public interface d_2 extends cq_2 {
    f a();

    void a(@ColorInt int primaryColor);

    void a(boolean expanded);

    void b(@ColorInt int secondaryColor);

    void b(boolean highlighted);

    void c(@ColorInt int textColor);

    void d(@ColorInt int iconColor);

    void e(@ColorInt int strokeColor);

    void f(@ColorInt int shadowColor);

    void g(@ColorInt int rippleColor);

    void h(@ColorInt int overlayColor);
}
