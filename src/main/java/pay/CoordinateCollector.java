/*
 * Supplies a reporting interval in seconds and fills a coordinate-collection request builder.
 */
package pay;

import com.didichuxing.driver.sdk.push.protobuf.CollectSvrCoordinateReq;

public interface CoordinateCollector {
    int getIntervalSeconds();

    void fillRequest(CollectSvrCoordinateReq.Builder builder);
}
