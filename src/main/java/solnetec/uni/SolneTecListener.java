/*
 * Receives the calls decoded by SolneTecErrorUniNative: Dart errors, triggers and click events
 * carrying route paths.
 */
package solnetec.uni;

public interface SolneTecListener {
    public void onDartError(String errorName, String errorMsg);
    public void onTrigger(String routePath);
    public void onClickEvent(String routePath);

}
