package homescene;

/** The home page's side that hands a change of the special mode on to the scene being shown. */
public interface CameraHelper {

    void dispatchSpecialModeChanged(boolean isSpecialMode);
}
