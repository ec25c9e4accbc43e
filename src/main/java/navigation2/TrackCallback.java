/*
 * Callback given to openPageForResult; it receives the result as a string-keyed map.
 */
package navigation2;

import java.util.Map;

public interface TrackCallback {
    void onResult(Map<String, Object> map);
}
