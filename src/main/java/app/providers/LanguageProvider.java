package app.providers;

import core.contract.ServiceRegistry;

import registry.AutoRegistered;

@AutoRegistered
public class LanguageProvider implements app.sdk.callbacks.LanguageProvider {
    /**
     * Looked up once when this object is constructed; every getLanguage call goes to that
     * instance.
     */
    final app.sdk.callbacks.LanguageProvider languageService = ServiceRegistry.getService(app.sdk.callbacks.LanguageProvider.class);

    /**
     * Listeners are discarded, so callers are never told about language changes through this
     * method.
     */
    @Override
    public void addLanguageListener(LanguageListener callback) {

    }

    @Override
    public String getLanguage() {
        return languageService.getLanguage();
    }
}
