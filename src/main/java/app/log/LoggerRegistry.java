/*
 * A lazily created singleton holding the LogAdapter; the nested holder class builds the instance
 * on the first getInstance call.
 */
package app.log;

public class LoggerRegistry {

    public LogAdapter getAdapter() {
        return adapter;
    }

    private LogAdapter adapter;

    private LoggerRegistry(){

    }

    private static class InstanceHolder{
        private static final LoggerRegistry instance = new LoggerRegistry();
    }

    public static final LoggerRegistry getInstance(){
        return InstanceHolder.instance;
    }
}
