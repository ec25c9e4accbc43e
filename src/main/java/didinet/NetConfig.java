package didinet;

/**
 * The network SDK's settings: the experiment namespace of its A/B test, once the SDK's region
 * gives it one (none by default).
 */
public final class NetConfig {

    private static final NetConfig INSTANCE = new NetConfig();

    private volatile String abNamespace;

    private NetConfig() {
    }

    public static NetConfig getInstance() {
        return INSTANCE;
    }

    public String getAbNamespace() {
        return abNamespace;
    }
}
