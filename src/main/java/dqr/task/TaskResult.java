/*
 * Carries data between chain steps: the decoded payload, the source data, output, response and
 * config, plus the type of the step that produced it.
 */
package dqr.task;

import com.didi.dqr.DqrConfig;
import com.didi.dqr.DqrOutput;
import com.didi.dqr.DqrResponse;
import com.didi.dqr.task.base.DqrTaskType;

import decode.DecodeResult;
import decode.SourceData;
import decode.TextUtil;

public class TaskResult {
    private DecodeResult payload;
    private SourceData source;
    private DqrOutput output;
    /**
     * This field is protected so that TaskChain, which is in the same package, can write the
     * producing step's type directly.
     */
    protected DqrTaskType taskType;
    private DqrConfig config;
    private DqrResponse response;

    public DqrResponse getResponse() {
        return response;
    }

    public DqrOutput getOutput() {
        return output;
    }

    public DecodeResult getPayload() {
        return payload;
    }

    public SourceData getSource() {
        return source;
    }

    /**
     * True only for a non-null payload whose text is non-empty; TaskChain stops at the first
     * result for which this holds.
     */
    public boolean hasValidPayload() {
        return payload != null && !TextUtil.isEmpty(payload.getText());
    }

    public void setResponse(DqrResponse response) {
        this.response = response;
    }

    public void setOutput(DqrOutput output) {
        this.output = output;
    }

    public void setPayload(DecodeResult payload) {
        this.payload = payload;
    }

    public void setSource(SourceData source) {
        this.source = source;
    }

    public void setConfig(DqrConfig config) {
        this.config = config;
    }
}
