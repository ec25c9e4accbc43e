package nav;

/**
 * Posted by the multi-order carpool serving page: whether the driver confirms several passengers'
 * orders at once (the drawer then stays collapsed).
 */
public class NavStatus {

    public final boolean isMulti;

    public NavStatus(boolean isMulti) {
        this.isMulti = isMulti;
    }
}
