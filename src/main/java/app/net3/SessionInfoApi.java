package app.net3;

import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.rpc.RpcCallbacks;

import rpcannotation.ContentType;

import rpcannotation.Body;
import rpcannotation.Converter;
import rpcannotation.Named;
import rpcannotation.Path2;
import rpcannotation.ResponseParser;

import java.util.Map;

import model.SessionInfoResponse;

import org.jetbrains.annotations.NotNull;

/**
 * Posts a JSON body serialized with Gson to the session info path and parses the reply into
 * SessionInfoResponse.
 */
public interface SessionInfoApi extends RpcCallbacks {

    @Converter(value = GsonSerializer.class)
    @ResponseParser(value = GsonDeserializer.class)
    @ContentType(contentType = "application/json")
    @Path2(value = "/cc/voip/ext/session/getinfo")
    void getSessionInfo(@Body("") @NotNull Map<String, ?> map, @Named("") @NotNull Map<String, ?> map2, @NotNull ResponseCallback<SessionInfoResponse> responseCallback);
}
