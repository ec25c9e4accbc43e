/*
 * Pairs an integer code with an experiment result; only the result can be read back.
 */
package loc.config;

import experiment.ExperimentResult;

public class ResultWrapper {

    private int code;

    private ExperimentResult response;

    public ResultWrapper(int code, ExperimentResult response) {
        this.code = code;
        this.response = response;
    }

    public ExperimentResult getResponse() {
        return response;
    }
}
