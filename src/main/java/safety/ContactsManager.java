/*
 * Loads emergency contacts through ContactsRequests and caches the latest list for counting. Each
 * of the three fetch methods wraps the reply the same way. On success it caches the contacts when
 * the payload has data, pushes the whole model to the SafetyAbilityService chosen by
 * SafetyConfig's service key, then calls onContactsLoaded. An error reports
 * onContactsResult(null), and a failure passes its possibly null model to onContactsResult.
 */
package safety;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ability.SafetyAbilityService;
import safetyconfig.SafetyConfig;
import app.services.ServiceLocator;

import com.didi.safetoolkit.business.contacts.model.SfContactsManageModel;
import com.didi.safetoolkit.model.SfContactsModel;

import callback.ResponseCallback;

import java.util.List;

public class ContactsManager {

    /**
     * Holds the last list received in a successful reply; it stays null until one arrives and is
     * not cleared when a later reply has no data.
     */
    private List<SfContactsModel> contacts;



    /**
     * 分发紧急联系人数据到各能力模块
     */
    private void dispatchContacts(SfContactsManageModel model) {
        SafetyAbilityService safetyAbilityService = ServiceLocator.loadByKey(SafetyAbilityService.class,
                SafetyConfig.getInstance().getServiceKey()).get();
        // If no service is registered under the key, the update is dropped and the caller's
        // callback still runs.
        if (safetyAbilityService != null) {
            safetyAbilityService.onContactsUpdated(model);
        }
    }

    /**
     * 获取联系人列表，异步回调
     */
    public void fetchContacts(boolean hasTrajectory, String orderSid, ContactsCallback contactsCallback) {
        // An empty or null order id returns without making any request, so the callback is never
        // invoked.
        if (TextUtils.isEmpty(orderSid)) {
            return;
        }

        ResponseCallback<SfContactsManageModel> callback = new ResponseCallback<SfContactsManageModel>() {
            @Override
            public void onSuccess(@NonNull SfContactsManageModel sfContactsManageModel) {
                if (sfContactsManageModel.datas != null) {
                    contacts = sfContactsManageModel.datas.contacts;
                }
                // Ability modules receive the model before the caller's onContactsLoaded runs.
                dispatchContacts(sfContactsManageModel);
                contactsCallback.onContactsLoaded(sfContactsManageModel);
            }

            @Override
            public void onError(int code, String message) {
                contactsCallback.onContactsResult(null);
            }

            @Override
            public void onFailure(@Nullable SfContactsManageModel sfContactsManageModel) {
                contactsCallback.onContactsResult(sfContactsManageModel);
            }
        };
        // With a trajectory the order-scoped search request is used; otherwise the plain per-order
        // list request is used.
        if (hasTrajectory) {
            ContactsRequests.requestContactsSearch(orderSid, callback);
        } else {
            ContactsRequests.requestContacts(orderSid, callback);
        }
    }

    /**
     * 联系人更新接口获取联系人列表，异步回调
     */
    public void queryContacts(String orderSid, ContactsCallback contactsCallback) {
        // Unlike fetchContacts, this makes no check on the order id; the id goes straight to the
        // update request.
        ContactsRequests.requestContactsUpdate(orderSid, new ResponseCallback<SfContactsManageModel>() {
            @Override
            public void onSuccess(@NonNull SfContactsManageModel sfContactsManageModel) {
                if (sfContactsManageModel.datas != null) {
                    contacts = sfContactsManageModel.datas.contacts;
                }
                dispatchContacts(sfContactsManageModel);
                contactsCallback.onContactsLoaded(sfContactsManageModel);
            }

            @Override
            public void onError(int code, String message) {
                contactsCallback.onContactsResult(null);
            }

            @Override
            public void onFailure(@Nullable SfContactsManageModel sfContactsManageModel) {
                contactsCallback.onContactsResult(sfContactsManageModel);
            }
        });
    }

    /**
     * 获取全量联系人列表，异步回调
     */
    public void fetchAllContacts(ContactsCallback contactsCallback) {
        // Needs no order id and fetches the full list.
        ContactsRequests.requestAllContacts(new ResponseCallback<SfContactsManageModel>() {

            @Override
            public void onSuccess(@NonNull SfContactsManageModel sfContactsManageModel) {
                if (sfContactsManageModel.datas != null) {
                    contacts = sfContactsManageModel.datas.contacts;
                }
                dispatchContacts(sfContactsManageModel);

                contactsCallback.onContactsLoaded(sfContactsManageModel);
            }

            @Override
            public void onError(int code, String message) {
                contactsCallback.onContactsResult(null);
            }

            @Override
            public void onFailure(@Nullable SfContactsManageModel sfContactsManageModel) {
                contactsCallback.onContactsResult(sfContactsManageModel);
            }
        });
    }

    public int getContactCount() {
        // For example, after a success with three contacts this returns 3, and it stays 3 if the
        // next success carries no data.
        return contacts == null ? 0 : contacts.size();
    }

    public interface ContactsCallback {
        void onContactsResult(SfContactsManageModel contacts);
        void onContactsLoaded(SfContactsManageModel contacts);
    }
}
