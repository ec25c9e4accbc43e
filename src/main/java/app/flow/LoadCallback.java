/*
 * Reports a flow load's result: a flow id per registered flow, or the failure.
 */
package app.flow;

public interface LoadCallback {
    void onSuccess(String flowId);
    void onFailure(Exception error);
}
