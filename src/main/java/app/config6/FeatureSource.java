/*
 * Declares the switches, item list, code and count that a feature configuration exposes.
 */
package app.config6;

import java.util.List;

public interface FeatureSource {

    boolean isEnabled();

    boolean isLoaded();

    List<String> getItems();

    boolean isActive();

    int getCode();

    int getCount();
}
