/*
 * A FeatureSource with fixed answers: always enabled and active, never loaded, code and count of
 * zero, and a single item "6".
 */
package app.mapdriver;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.config6.FeatureSource;

public class VersionListProvider implements FeatureSource {

    /**
     * Built once in the constructor; getItems returns this same list, so a change made by one
     * caller is seen by every later call.
     */
    private final List<String> versions;

    public VersionListProvider() {
        versions = new ArrayList<>();
        versions.add("6");
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isLoaded() {
        return false;
    }

    @NonNull
    @Override
    public List<String> getItems() {
        return versions;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public int getCode() {
        return 0;
    }

    @Override
    public int getCount() {
        return 0;
    }
}
