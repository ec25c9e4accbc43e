package app.net3;

import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.rpc.RpcCallbacks;

import mime.ContentType;

import http.Body;
import http.Converter;
import http.Named;
import http.Path2;
import http.ResponseParser;

import java.util.Map;

import model.EventReportResponse;

import org.jetbrains.annotations.NotNull;

/**
 * Posts a JSON body serialized with Gson to the event report path and parses the reply into
 * EventReportResponse.
 */
public interface EventReportApi extends RpcCallbacks {

    @Converter(value = GsonSerializer.class)
    @ResponseParser(value = GsonDeserializer.class)
    @ContentType(contentType = "application/json")
    @Path2(value = "/cc/voip/ext/event/report")
    void reportEvent(@Body("") @NotNull Map<String, ?> map, @Named("") @NotNull Map<String, ?> map2, @NotNull ResponseCallback<EventReportResponse> responseCallback);
}
