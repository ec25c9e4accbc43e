package safetydata;

import com.didi.safetoolkit.business.contacts.model.SfContactsManageModel;
import com.didiglobal.safetyToolkit.model.DSettingData;
import com.garvidor.didi.tnet.ResponseCallback;

import app.net.BffClient;
import app.net.BffRequest;

/**
 * The share settings' requests to the back end (through the Bff host, as the toolkit's other
 * requests): the driver's share setting with its channel, the trusted contacts, and a change of
 * the channel (1: the trusted contacts, 2: the third-party apps). The paths are not named by the
 * first commit's code: they are ours, like VelveBexApi's.
 */
public final class EventParamsFactory {

    private EventParamsFactory() {
    }

    /** Asks for the share setting and, beside it, the trusted contacts; each answer goes to its callback. */
    public static void requestShareSettings(ResponseCallback<DSettingData> settingCallback,
                                            ResponseCallback<SfContactsManageModel> contactsCallback) {
        BffClient.getInstance().callRequest(new BffRequest<>("safety/share_setting", settingCallback));
        BffClient.getInstance().callRequest(new BffRequest<>("safety/contacts", contactsCallback));
    }

    /** Saves the share channel; the answer carries the setting as it now stands. */
    public static void updateShareChannel(int shareChannel, ResponseCallback<DSettingData> callback) {
        BffRequest<DSettingData> request = new BffRequest<>("safety/update_share_channel", callback);
        request.addParam("share_channel", shareChannel);
        BffClient.getInstance().callRequest(request);
    }
}
