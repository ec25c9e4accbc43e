package hummer.engine;

import java.util.ArrayList;
import java.util.List;

import app.font.TypefaceLoader;
import app.slot.SlotProvider;
import app.tracker.PerfTracker;
import callback.ErrorListener;
import hummer.adapter.DefaultAdapter;
import hummer.bridge.HummerLogger;

/**
 * The Hummer setup of one name space: its listeners, tracker, adapter, fonts and packages.
 */
public class HummerEngineConfig {
    public final String nameSpace;
    public final boolean enabled;
    public final HummerLogger.LogListener logListener;
    public final ErrorListener errorListener;
    public final PerfTracker tracker;
    public final DefaultAdapter adapter;
    public final TypefaceLoader typefaceFactory;
    public final List<SlotProvider> packages;

    HummerEngineConfig(Builder builder) {
        nameSpace = builder.nameSpace;
        enabled = builder.enabled;
        logListener = builder.logListener;
        errorListener = builder.errorListener;
        tracker = builder.tracker;
        adapter = builder.adapter;
        typefaceFactory = builder.typefaceFactory;
        packages = new ArrayList<>(builder.packages);
    }

    public static class Builder {
        private String nameSpace;
        private boolean enabled;
        private HummerLogger.LogListener logListener;
        private ErrorListener errorListener;
        private PerfTracker tracker;
        private DefaultAdapter adapter;
        private TypefaceLoader typefaceFactory;
        private final List<SlotProvider> packages = new ArrayList<>();

        public Builder nameSpace(String nameSpace) {
            this.nameSpace = nameSpace;
            return this;
        }

        public Builder enabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder logListener(HummerLogger.LogListener logListener) {
            this.logListener = logListener;
            return this;
        }

        public Builder errorListener(ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public Builder tracker(PerfTracker tracker) {
            this.tracker = tracker;
            return this;
        }

        public Builder adapter(DefaultAdapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public Builder typefaceFactory(TypefaceLoader typefaceFactory) {
            this.typefaceFactory = typefaceFactory;
            return this;
        }

        public Builder addPackage(SlotProvider provider) {
            packages.add(provider);
            return this;
        }

        public HummerEngineConfig build() {
            return new HummerEngineConfig(this);
        }
    }
}
