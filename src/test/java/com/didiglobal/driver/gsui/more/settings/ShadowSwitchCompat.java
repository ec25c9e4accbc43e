package com.didiglobal.driver.gsui.more.settings;

import androidx.appcompat.widget.SwitchCompat;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCompoundButton;

/**
 * Test helper: AppCompat's switch names its on and off states with the library's own strings,
 * which are not in this host's packaged resources (the build packages no AAR resources), so the
 * state descriptions are left unset; the switch itself works as it is.
 */
@Implements(SwitchCompat.class)
public class ShadowSwitchCompat extends ShadowCompoundButton {

    @Implementation
    protected void setOnStateDescriptionOnRAndAbove() {
    }

    @Implementation
    protected void setOffStateDescriptionOnRAndAbove() {
    }
}
