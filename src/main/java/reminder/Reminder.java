/*
 * Holds a point's fixed latitude and longitude plus a mutable label, description, PendingIntent
 * and enabled flag. The setters return the same object, so they can be chained after the
 * constructor. Until they are set, the text fields and intent are null and enabled is false.
 */
package reminder;

import android.app.PendingIntent;

public class Reminder {

    private final double latitude;
    private final double longitude;
    private PendingIntent intent;
    private String label;
    private String description;
    private boolean enabled;

    /**
     * The coordinates are final, so changing them needs a new Reminder.
     */
    public Reminder(double latitude, double longitude){

        this.latitude = latitude;
        this.longitude = longitude;

    }

    public String getLabel() {
        return label;
    }

    public PendingIntent getIntent() {
        return intent;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getDescription() {
        return description;
    }

    public boolean isEnabled() {
        return enabled;
    }


    public Reminder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public Reminder setLabel(String label) {
        this.label = label;
        return this;
    }

    public Reminder setIntent(PendingIntent intent) {
        this.intent = intent;
        return this;
    }

    public Reminder setDescription(String description) {
        this.description = description;
        return this;
    }

}
