package app.landscape;

/**
 * Says whether this device is on the tablet landscape mode's whitelist.
 */
public interface TabletWhitelist {

    boolean isWhitelisted();
}
