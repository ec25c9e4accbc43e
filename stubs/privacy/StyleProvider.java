/* Stand-in for the privacy SDK's hook that gives its pages' texts and switches (see privacy.PrivacySdk). */
package privacy;

public interface StyleProvider {
    StyleResources getStyleResources();

    FeatureFlags getFeatureFlags();
}
