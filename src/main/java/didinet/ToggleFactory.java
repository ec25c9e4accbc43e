package didinet;

/**
 * Where the network SDK reads its switches: one toggle per experiment namespace.
 */
public interface ToggleFactory {

    Toggle createToggle(String namespace);

    interface Toggle {

        /** Off, with no parameters. */
        Toggle EMPTY = new Toggle() {
            @Override
            public boolean isEnabled() {
                return false;
            }

            @Override
            public Experiment getExperiment() {
                return Experiment.EMPTY;
            }
        };

        boolean isEnabled();

        Experiment getExperiment();
    }

    interface Experiment {

        /** Gives each default back. */
        Experiment EMPTY = new Experiment() {
            @Override
            public <T> T getParam(String key, T defaultValue) {
                return defaultValue;
            }
        };

        <T> T getParam(String key, T defaultValue);
    }
}
