/*
 * Exposes attachListener, which takes a contribution callback; its body is empty.
 */
package traffic.report;

public final class CallbackUtils {

    public static void attachListener(ContributionService.ContributionCallback callback) {}

}
