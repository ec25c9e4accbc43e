package app.tracking2;

public class ActionConstants {

    public static String tripEndContinueProcess = "trip_end_continue_process";

    public static String actionExitOrderCanceled = "action_exit_order_canceled";

    public static String actionExitFinishOrder = "action_exit_finish_order";

    public static final String ACTION_CODE_INPUT_CLOSED = "action_code_input_closed";

    /** Sent when a report on the customer has gone through. */
    public static final String ACTION_CUSTOMER_REPORT_SUCCESS = "action_customer_report_success";

    /** Sent when a driver's cancel could not start: the cancel reasons did not come. */
    public static final String ACTION_CANCEL_ORDER = "action_cancel_order";

    /** Sent when the driver leaves the cancel reason page. */
    public static final String ACTION_CLOSE_PAGE = "action_close_page";

    /** Sent when the order pages are to reload their order. */
    public static final String REFRESH_ACTION = "action_refresh_order_page";


    /**
     * Off until setEnabled is called; a plain static field with no synchronization, so
     * cross-thread visibility is not guaranteed.
     */
    private static boolean enabled = false;

    public static boolean getEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        ActionConstants.enabled = enabled;
    }
}
