/*
 * Receives FlowResult objects through a single callback method.
 */
package app.flow;

import app.flow2.FlowResult;

public interface FlowListener {
    void onFlowResult(FlowResult result);
}
