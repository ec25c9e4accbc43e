/*
 * Reconciles one origin's conditional user properties with a replacement experiment list.
 * replaceExperiments turns raw maps into TimeFormatter values. updateExperiments then clears each
 * property whose name matches no new experiment id, and sets properties only for experiments whose
 * id matches no existing property name, so matching ones stay as they are. An empty list clears
 * them all. Each add keeps the count under a cap that is read once from analytics and cached in
 * maxCount, and both public calls first check that the provider yields a connection.
 */
package app.experiment;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import analytics.AnalyticsConnection;
import analytics.AnalyticsConnection.UserProperty;
import inject.InstanceProvider;

import com.google.firebase.abt.AbtException;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the analytics conditional user properties of one origin in sync with a list of experiments.
 */
public class ExperimentManager {

    /**
     * Scopes every property read, the cap lookup and each property built from an experiment.
     */
    @NonNull
    private final String origin;
    /**
     * Resolved through get() on every operation rather than held as a connection.
     */
    @NonNull
    private final InstanceProvider<AnalyticsConnection> analyticsProvider;
    /**
     * Null until getMaxCount first runs; afterwards the cached cap for the life of this instance.
     */
    @Nullable
    private Integer maxCount;

    public ExperimentManager(@NonNull Context context, @NonNull InstanceProvider<AnalyticsConnection> analyticsProvider, @NonNull String origin) {
        this.analyticsProvider = analyticsProvider;
        this.origin = origin;
        this.maxCount = null;
    }

    /**
     * Seeds a queue with the current properties, then for each experiment clears from the head
     * until the count is below the cap, sets the new property and appends it. Example with a cap
     * of 3 and properties [a, b, c]: adding d clears a, sets d and leaves [b, c, d].
     */
    private void addExperiments(@NonNull List<TimeFormatter> experiments) {
        Deque<UserProperty> properties = new ArrayDeque<>(getConditionalProperties());
        int maxExperiments = getMaxCount();
        for (TimeFormatter experiment : experiments) {
            // Best effort removal of properties
            while (properties.size() >= maxExperiments) {
                String propertyToClear = properties.pollFirst().name;
                clearProperty(propertyToClear);
            }
            UserProperty property =
                    experiment.toConditionalProperty(origin);
            setConditionalProperty(property);
            // Appending counts the new property against the cap for the experiments that follow in
            // this call.
            properties.offer(property);
        }
    }

    /**
     * Converts in list order; an AbtException from any entry ends the conversion, and since
     * replaceExperiments converts before updating, no property has been changed at that point.
     */
    @NonNull
    private static List<TimeFormatter> toExperiments(@NonNull List<Map<String, String>> rawExperiments)
            throws AbtException {
        List<TimeFormatter> experiments = new ArrayList<>();
        for (Map<String, String> rawExperiment : rawExperiments) {
            experiments.add(TimeFormatter.translationYProperty(rawExperiment));
        }
        return experiments;
    }

    @WorkerThread
    private List<UserProperty> getConditionalProperties() {
        return analyticsProvider.get().getConditionalProperties(origin, "");
    }

    /**
     * Keeps input order and compares each experiment id against the set, which updateExperiments
     * fills with the names of properties already present.
     */
    private ArrayList<TimeFormatter> excludeExperiments(List<TimeFormatter> availableExperiments,
                                                        Set<String> exclustions) {
        ArrayList<TimeFormatter> experiments = new ArrayList<>();
        for (TimeFormatter availableExperiment : availableExperiments) {
            if (!exclustions.contains(availableExperiment.getExperimentId())) {
                experiments.add(availableExperiment);
            }
        }
        return experiments;
    }

    private ArrayList<UserProperty> excludeProperties(List<UserProperty> availableProperties,
                                                      Set<String> exclusions) {
        ArrayList<UserProperty> properties = new ArrayList<>();
        for (UserProperty availableProperty : availableProperties) {
            if (!exclusions.contains(availableProperty.name)) {
                properties.add(availableProperty);
            }
        }
        return properties;
    }

    /**
     * Asks analytics for the cap only the first time; a later change on the analytics side is not
     * seen by this instance.
     */
    @WorkerThread
    private int getMaxCount() {
        if (maxCount == null) {
            maxCount = analyticsProvider.get().getMaxProperties(origin);
        }
        return maxCount;
    }

    private void setConditionalProperty(UserProperty property) {
        analyticsProvider.get().setConditionalProperty(property);
    }

    /**
     * Clears by property name alone, passing no clear event or parameters.
     */
    private void clearProperty(String propertyToClear) {
        analyticsProvider.get()
                .clearConditionalUserProperty(propertyToClear, /*clearEventName=*/null, /*clearParameters=*/null);
    }

    private void clearProperties(Collection<UserProperty> properties) {
        for (UserProperty property : properties) {
            clearProperty(property.name);
        }
    }

    /**
     * Example: properties A and B exist and experiments B and C arrive; A is cleared, C is added
     * and B stays untouched. Clearing runs first, and addExperiments then reads the property list
     * again for its own queue.
     */
    private void updateExperiments(List<TimeFormatter> updatedExperiments) throws AbtException {
        if (updatedExperiments.isEmpty()) {
            clearAllExperiments();
            return;
        }
        Set<String> experimentIds = new HashSet<>();
        for (TimeFormatter updatedExperiment : updatedExperiments) {
            experimentIds.add(updatedExperiment.getExperimentId());
        }

        List<UserProperty> availableProperties = getConditionalProperties();
        Set<String> availableExperimentIds = new HashSet<>();
        for (UserProperty availableProperty : availableProperties) {
            availableExperimentIds.add(availableProperty.name);
        }

        clearProperties(excludeProperties(availableProperties, experimentIds));

        addExperiments(excludeExperiments(updatedExperiments, availableExperimentIds));
    }

    private void checkAnalyticsAvailable() throws AbtException {
        if (analyticsProvider.get() == null) {
            throw new AbtException(
                    "The Analytics SDK is not available. "
                            + "Please check that the Analytics SDK is included in your app dependencies.");
        }
    }

    @WorkerThread
    public void clearAllExperiments() throws AbtException {
        checkAnalyticsAvailable();
        List<UserProperty> availableProperties = getConditionalProperties();
        clearProperties(availableProperties);
    }

    @WorkerThread
    public void replaceExperiments(@NonNull List<Map<String, String>> experiments) throws AbtException {
        // The availability check runs before the null check, so a missing analytics connection is
        // reported even for a null list.
        checkAnalyticsAvailable();
        if (experiments == null) {
            throw new IllegalArgumentException("The replacementExperiments list is null.");
        }

        List<TimeFormatter> experimentList =
                toExperiments(experiments);

        updateExperiments(experimentList);
    }
}
