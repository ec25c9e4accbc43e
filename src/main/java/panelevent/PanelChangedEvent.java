package panelevent;

import panel.PanelEntity;

/**
 * Posted on the default EventBus when the serving page's panel moves; the serving controller
 * fits the map to it.
 */
public class PanelChangedEvent {
    private final PanelEntity panel;

    public PanelChangedEvent(PanelEntity panel) {
        this.panel = panel;
    }

    public PanelEntity getPanel() {
        return panel;
    }
}
