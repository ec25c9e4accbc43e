package safetyapi;

import com.didi.safetoolkit.business.contacts.model.SfContactsManageModel;
import com.garvidor.didi.tnet.NBaseResponse;

import app.net.BffClient;
import app.net.BffRequest;
import callback.ResponseCallback;

/**
 * The trusted contacts' requests, sent through the Bff host like the share settings' (the
 * safetydata.EventParamsFactory requests): the list is safety/contacts, given an order's id (the
 * parameter order_sid) or for all orders; an update and a search for an order have paths of
 * their own. None of the paths is named by the first commit's code: they are ours. An answer with
 * errno 0 is a success, another answer a failure, no answer an error.
 */
public class BffContactsServerService implements ContactsServerService {

    @Override
    public void requestContacts(String orderSid, ResponseCallback<SfContactsManageModel> callback) {
        send("safety/contacts", orderSid, callback);
    }

    @Override
    public void requestContactsUpdate(String orderSid, ResponseCallback<SfContactsManageModel> callback) {
        send("safety/contacts_update", orderSid, callback);
    }

    @Override
    public void requestAllContacts(ResponseCallback<SfContactsManageModel> callback) {
        send("safety/contacts", null, callback);
    }

    @Override
    public void requestContactsSearch(String orderSid, ResponseCallback<SfContactsManageModel> callback) {
        send("safety/contacts_search", orderSid, callback);
    }

    private static void send(String path, String orderSid, ResponseCallback<SfContactsManageModel> callback) {
        BffRequest<SfContactsManageModel> request = new BffRequest<>(path,
                new com.garvidor.didi.tnet.ResponseCallback<SfContactsManageModel>() {
                    @Override
                    public void onSuccess(String reqTag, SfContactsManageModel result) {
                        if (result != null && result.errno == 0) {
                            callback.onSuccess(result);
                        } else {
                            callback.onFailure(result);
                        }
                    }

                    @Override
                    public void onFailure(String reqTag, NBaseResponse response) {
                        callback.onError(response == null ? -1 : response.getErrno(),
                                response == null ? null : response.getErrmsg());
                    }
                });
        request.addParam("order_sid", orderSid);
        BffClient.getInstance().callRequest(request);
    }
}
