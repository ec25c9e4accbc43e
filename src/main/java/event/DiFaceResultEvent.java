package event;

import com.didichuxing.diface.DiFaceResult;

/**
 * The face check's end, posted on the flow's bus (bus.BusProvider) by the screen it ends on, with
 * the result it hands back to the check's caller.
 */
public class DiFaceResultEvent {
    public final DiFaceResult result;

    public DiFaceResultEvent(DiFaceResult result) {
        this.result = result;
    }
}
