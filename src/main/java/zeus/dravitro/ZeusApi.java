/*
 * Native operations behind the two Flutter zeus channels, each answering with a boolean.
 */
package zeus.dravitro;

import java.util.List;

public interface ZeusApi {
    boolean isLegalZeus(List<Object> zeusInfoList);

    boolean executeZeus(List<Object> zeusInfoList, String source, String traceId);
}
