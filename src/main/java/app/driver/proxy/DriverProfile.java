package app.driver.proxy;

/**
 * What the app knows of the signed-in driver and the car the driver works with: name, role, car
 * type, cooperation mode, business line and photo. Built by the driver info providers from the
 * driver's settings (DriverInfoPreferences).
 */
public final class DriverProfile {

    private final String driverName;
    private final int role;
    private final String carType;
    private final String coopMode;
    private final int businessId;
    private final String photoUrl;

    private DriverProfile(Builder builder) {
        this.driverName = builder.driverName;
        this.role = builder.role;
        this.carType = builder.carType;
        this.coopMode = builder.coopMode;
        this.businessId = builder.businessId;
        this.photoUrl = builder.photoUrl;
    }

    public String getDriverName() {
        return driverName;
    }

    public int getRole() {
        return role;
    }

    public String getCarType() {
        return carType;
    }

    public String getCoopMode() {
        return coopMode;
    }

    public int getBusinessId() {
        return businessId;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public static final class Builder {
        private String driverName;
        private int role;
        private String carType;
        private String coopMode;
        private int businessId;
        private String photoUrl;

        public Builder driverName(String driverName) {
            this.driverName = driverName;
            return this;
        }

        public Builder role(int role) {
            this.role = role;
            return this;
        }

        public Builder carType(String carType) {
            this.carType = carType;
            return this;
        }

        public Builder coopMode(String coopMode) {
            this.coopMode = coopMode;
            return this;
        }

        public Builder businessId(int businessId) {
            this.businessId = businessId;
            return this;
        }

        public Builder photoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
            return this;
        }

        public DriverProfile build() {
            return new DriverProfile(this);
        }
    }
}
