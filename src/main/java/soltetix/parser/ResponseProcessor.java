/*
 * Parses an order-result push into a response, then acts on it.
 */
package soltetix.parser;

import com.garvidor.didi.tnet.NBaseResponse;

public interface ResponseProcessor {
    void processResult(NBaseResponse response, int payloadType, Object body, String orderId);

    NBaseResponse parseResponse(Object object);
}
