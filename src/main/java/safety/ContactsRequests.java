/*
 * Static wrappers that look up ContactsServerService through ServiceLocator on every call and
 * forward the order id and callback to the matching endpoint. When no service is found the call
 * does nothing, so the callback never fires and a ContactsManager caller receives neither
 * onContactsLoaded nor onContactsResult.
 */
package safety;

import com.didi.safetoolkit.business.contacts.model.SfContactsManageModel;

import safetyapi.ContactsServerService;
import app.services.ServiceLocator;

import callback.ResponseCallback;

public class ContactsRequests {

    /**
     * 获取联系人列表
     */
    public static void requestContacts(String orderSid, ResponseCallback<SfContactsManageModel> callback) {
        ContactsServerService contactsServerService = ServiceLocator.load(ContactsServerService.class).get();
        if (contactsServerService != null) {
            contactsServerService.requestContacts(orderSid, callback);
        }
    }

    /**
     * 联系人更新接口获取联系人列表，异步回调
     */
    public static void requestContactsUpdate(String orderSid, ResponseCallback<SfContactsManageModel> callback) {
        // Backs ContactsManager.queryContacts.
        ContactsServerService contactsServerService = ServiceLocator.load( ContactsServerService.class).get();
        if (contactsServerService != null) {
            contactsServerService.requestContactsUpdate(orderSid, callback);
        }
    }

    /**
     * 获取全量联系人列表，异步回调
     */
    public static void requestAllContacts(ResponseCallback<SfContactsManageModel> callback) {
        // Takes no order id and backs ContactsManager.fetchAllContacts.
        ContactsServerService contactsServerService = ServiceLocator.load(ContactsServerService.class).get();
        if (contactsServerService != null) {
            contactsServerService.requestAllContacts(callback);
        }
    }

    /**
     * 按订单查询联系人列表
     */
    public static void requestContactsSearch(String orderSid, ResponseCallback<SfContactsManageModel> callback) {
        // Used by ContactsManager.fetchContacts when the order has a trajectory; requestContacts
        // serves the other case.
        ContactsServerService contactsServerService = ServiceLocator.load(ContactsServerService.class).get();
        if (contactsServerService != null) {
            contactsServerService.requestContactsSearch(orderSid, callback);
        }
    }
}
