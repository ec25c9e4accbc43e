package source;

/** The driver's listen mode as the order settings hold it: the level, the required levels, the female-passenger switch. */
public interface ListenModeSource {

    int getListenMode();

    String getRequireLevels();

    boolean isEnabled();
}
