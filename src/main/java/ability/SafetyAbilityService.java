package ability;

import com.didi.safetoolkit.business.contacts.model.SfContactsManageModel;

/**
 * A safety ability module that hears each fetched list of trusted contacts (looked up in the
 * service registry under SafetyConfig's service key).
 */
public interface SafetyAbilityService {

    void onContactsUpdated(SfContactsManageModel model);
}
