package trackconfig;

/**
 * Stand-in for the cross-platform performance tracking SDK's report header (the SDK uploads to its
 * collection server, which is not rebuilt here): the engine, app and page a report is about.
 */
public class ReporterConfig {
    public String engineName;
    public String appId;
    public String appChannel;
    public String url;
    public String moduleName;
    public String moduleVersion;

    @Override
    public String toString() {
        return "engine=" + engineName + " app=" + appId + "/" + appChannel + " url=" + url
                + " module=" + moduleName + "@" + moduleVersion;
    }
}
