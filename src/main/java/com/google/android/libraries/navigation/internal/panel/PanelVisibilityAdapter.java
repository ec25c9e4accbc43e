/*
 * Turns the visibility callbacks into calls on a PanelController.
 */
package com.google.android.libraries.navigation.internal.panel;

final class PanelVisibilityAdapter
    implements PanelVisibility
{
    private final PanelController owner;

    @Override
    public final void hide()
    {
	// Hiding dismisses the controller first and only then marks it not visible.
	this.owner.dismiss();
        PanelController.setVisible(this.owner, false);
    }

    PanelVisibilityAdapter (PanelController controller)
    {
	this.owner = controller;
    }

    @Override
    public final void show()
    {
        PanelController.setVisible(this.owner, true);
    }
}
