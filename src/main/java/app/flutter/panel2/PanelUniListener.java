package app.flutter.panel2;

import app.model5.AreaInfo;
import app.model5.PanelState;

import java.util.List;

/**
 * Receives panel frame updates sent from Flutter.
 */
public interface PanelUniListener {

    /**
     * A null argument means the message had no "frames" key.
     */
    void onFramesChanged(List<AreaInfo> frames);

    /**
     * A null argument means the message had no "frame" key.
     */
    void onPanelFrameChanged(PanelState frame);

    /**
     * The page name is "" when "pageKey" is absent, and frames is null when "frames" is absent.
     */
    void onPageFramesChanged(String pageName, List<AreaInfo> frames);
}
