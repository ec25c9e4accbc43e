package feature.flags;

import app.product.channel.PriceModeProvider;
import experiment.ExperimentManager;

/**
 * Answers the product page's feature questions from the experiment toggles: price mode is the
 * toggle {@code price_mode}, off until the experiment results turn it on.
 */
public class FeatureFlagChecker implements PriceModeProvider {

    @Override
    public boolean isPriceMode() {
        return ExperimentManager.getToggle("price_mode").isAllowed();
    }
}
