/*
 * RPC interface for a multipart/form-data post: the nullable separatedUrl map is bound as the body
 * and the required param map as named fields, both with empty names. StringDeserializer delivers
 * the raw response string to the callback.
 */
package rpc.upload;

import com.didichuxing.foundation.io.StringDeserializer;
import com.didichuxing.foundation.rpc.RpcCallbacks;

import rpcannotation.ContentType;

import rpcannotation.Body;
import rpcannotation.Converter;
import rpcannotation.Named;
import rpcannotation.ResponseParser;

import app.request.MultipartSerializer;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MultipartPoster extends RpcCallbacks {
    @Converter(StringDeserializer.class)
    @ResponseParser(MultipartSerializer.class)
    @ContentType(contentType = "multipart/form-data")
    void post(@Body("") @Nullable Map<String, ?> separatedUrl, @Named("") @NotNull Map<String, ?> param, @NotNull ResponseCallback<String> callback);
}
