package nearposition;

/**
 * The near-position prompt's hold on the trip drawer: the serving page opens the drawer that the
 * prompt names when it asks for it (the local broadcast "action_near_position_expand_drawer").
 */
public final class NearPositionHelper {

    /** A drawer that the near-position prompt can open. */
    public interface DrawerController {
        void expand();
    }

    /** The drawer of the page on show; set by the page that holds the drawer. */
    public static DrawerController drawerController;

    private NearPositionHelper() {
    }
}
