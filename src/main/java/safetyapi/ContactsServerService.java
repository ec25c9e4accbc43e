package safetyapi;

import com.didi.safetoolkit.business.contacts.model.SfContactsManageModel;

import callback.ResponseCallback;

/**
 * The trusted contacts' requests to the back end (the service registry's implementation is
 * BffContactsServerService).
 */
public interface ContactsServerService {

    void requestContacts(String orderSid, ResponseCallback<SfContactsManageModel> callback);

    void requestContactsUpdate(String orderSid, ResponseCallback<SfContactsManageModel> callback);

    void requestAllContacts(ResponseCallback<SfContactsManageModel> callback);

    void requestContactsSearch(String orderSid, ResponseCallback<SfContactsManageModel> callback);
}
