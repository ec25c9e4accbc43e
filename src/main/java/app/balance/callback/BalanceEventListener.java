/*
 * Callback contract for balance page events, status changes, item clicks and refresh requests.
 */
package app.balance.callback;

public interface BalanceEventListener {
    void onEvent(String action, String name);

    void onStatus(String action, int type);

    void onItemClick(String action, int type, int position);

    void onRefresh();
}
