/*
 * Session contract that records indexed items under a page name and exposes its history.
 */
package nav.diversion;

import java.util.List;

public interface DiversionSession {
    void recordEvent(String item, int index);

    void setPageName(String pageName);

    boolean isEnabled();

    void start();

    void stop();

    List<String> getHistory();
}
