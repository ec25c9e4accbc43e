/*
 * Receives panel frames that ListenOrderViewChannels decodes from Flutter messages.
 */
package listenorder;

import app.flutter.params.PanelFrame;

import java.util.List;

public interface ListenOrderViewApi {
    void onPanelFrame(PanelFrame panelFrame);

    void onRespondAreaDidChange(List<PanelFrame> frames);
}
