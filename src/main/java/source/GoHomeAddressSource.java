package source;

/** The go-home destination as the order settings hold it; empty and 0 while none is saved. */
public interface GoHomeAddressSource {

    String getAddress();

    double getLatitude2();

    double getLongitude2();
}
