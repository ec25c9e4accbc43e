/*
 * LoadingReporter variant whose isTimed answers true; it always passes true upward.
 */
package flags.variant;

public class FlagOnVariant extends LoadingReporter {
    public FlagOnVariant(int pageLoadingIndex) {
        super(pageLoadingIndex, true);
    }

    @Override
    protected boolean isTimed() {
        return true;
    }

}
