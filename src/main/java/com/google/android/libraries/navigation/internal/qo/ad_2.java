/*
 * Package-private single-method contract. Given a layout spec, an ep_2 feature, Android Resources,
 * a render environment, render options, a label factory, a listener and render settings, it
 * returns an an value.
 */
package com.google.android.libraries.navigation.internal.qo;

import android.content.res.Resources;

interface ad_2 {
    an a(com.google.android.libraries.navigation.internal.afh.bn_2 layoutSpec, ep_2 feature, Resources resources, com.google.android.libraries.navigation.internal.qr.a_2 renderEnvironment, com.google.android.libraries.navigation.internal.qx.a_2 renderOptions, com.google.android.libraries.navigation.internal.qv.g_2 labelFactory, com.google.android.libraries.navigation.internal.ru.a_2.f listener, com.google.android.libraries.navigation.internal.qr.b_2 renderSettings);
}
