/*
 * Filter operations that OrderFilterUniNative forwards from Flutter messages.
 */
package order.filter.uni;

public interface OrderFilterCallback {

    void addFilter(String key);

    void setUiCode(long uiCode);

    void removeFilter(String key);

}
