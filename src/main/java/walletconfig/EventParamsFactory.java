package walletconfig;

import registry.Service;

/**
 * Whether the app's variant shows the wallet's KYC guide rule.
 */
public interface EventParamsFactory extends Service {
    boolean showGuideRule();
}
