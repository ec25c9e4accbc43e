package event;

import com.didi.gsui.orderflow2.common.comp.statusbar.msgbox.model.MsgBoxData;

/**
 * Carries a trip message for the status bar's message box, as the server sent it.
 */
public class MsgControlEvent {

    public final MsgBoxData data;

    public MsgControlEvent(MsgBoxData data) {
        this.data = data;
    }
}
