/*
 * Two callbacks by which the animator hides or reveals the panel.
 */
package com.google.android.libraries.navigation.internal.panel;

interface PanelVisibility
{
    void hide();

    void show();
}
