/*
 * Snapshot of a scrolling panel's offsets, section heights and scroll progress, decoded from a
 * string-keyed map by fromMap and read back through getters.
 */
package app.model5;

import app.util8.BaseModel;

import java.util.Map;

public class PanelState extends BaseModel {
    private double dy;
    private double topHeight;
    private double bottomHeight;

    private boolean scroll;
    private double progress;
    private double panelHeight;

    /**
     * Each absent or null key falls back to 0 or false. Present numbers must be boxed Doubles and
     * the flag a Boolean, or the cast throws ClassCastException. The scroll flag is read from the
     * key isScroll, not the field name.
     */
    public static PanelState fromMap(Map<String, Object> params) {
        PanelState panelState = new PanelState();
        panelState.dy = params.containsKey("dy") && params.get("dy") != null ? (double) params.get("dy") : 0;
        panelState.topHeight = params.containsKey("topHeight")
                && params.get("topHeight") != null ? (double) params.get("topHeight") : 0;
        panelState.bottomHeight = params.containsKey("bottomHeight")
                && params.get("bottomHeight") != null ? (double) params.get("bottomHeight") : 0;
        panelState.scroll = params.containsKey("isScroll")
                && params.get("isScroll") != null ? (boolean) params.get("isScroll") : false;
        panelState.progress = params.containsKey("progress")
                && params.get("progress") != null ? (double) params.get("progress") : 0;
        panelState.panelHeight = params.containsKey("panelHeight")
                && params.get("panelHeight") != null ? (double) params.get("panelHeight") : 0;
        return panelState;
    }

    public double getBottomHeight() {return bottomHeight;}

    public double getDy() {return dy;}

    public boolean isScroll() {return scroll;}

    public double getProgress() {return progress;}

    public double getTopHeight() {return topHeight;}
}
