/*
 * LoadingReporter variant whose isTimed answers false; it always passes true upward.
 */
package flags.variant;

public class FlagOffVariant extends LoadingReporter {
    public FlagOffVariant(int pageLoadingIndex) {
        super(pageLoadingIndex, true);
    }

    @Override
    protected boolean isTimed() {
        return false;
    }
}
