package experiment;

/**
 * The result given when no result of the experiment is stored: the caller's default, with no
 * parameters.
 */
public class FallbackExperimentResult extends ExperimentResult {

    public FallbackExperimentResult(boolean allowed, ConfigParams params) {
        super(allowed, params);
    }
}
