package j00;

public interface LocationPoint {
    String getProvider();

    double getLatitude();

    double getLongitude();
}
