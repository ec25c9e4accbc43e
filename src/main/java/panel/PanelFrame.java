package panel;

/**
 * The Flutter order card's panel, in dp: its distance from the bottom, the card's height and the
 * whole panel's height.
 */
public class PanelFrame {
    private final double bottom;
    private final double cardHeight;
    private final double panelHeight;

    public PanelFrame(double bottom, double cardHeight, double panelHeight) {
        this.bottom = bottom;
        this.cardHeight = cardHeight;
        this.panelHeight = panelHeight;
    }

    public double getBottom() {
        return bottom;
    }

    public double getCardHeight() {
        return cardHeight;
    }

    public double getPanelHeight() {
        return panelHeight;
    }
}
