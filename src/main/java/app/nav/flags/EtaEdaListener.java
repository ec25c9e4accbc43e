package app.nav.flags;

/**
 * Told the remaining time (eta) and distance (eda) of the route being driven whenever they change.
 */
public interface EtaEdaListener {
    void updateEtaEda(int eta, int eda);
}
