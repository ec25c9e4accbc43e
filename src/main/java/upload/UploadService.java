package upload;

import com.didichuxing.foundation.rpc.RpcCallbacks;

import java.util.Map;

import app.request.MultipartSerializer;
import rpcannotation.ContentType;
import rpcannotation.Named;
import rpcannotation.ResponseParser;

/**
 * Uploads a file for the Flutter side: the parameters (the file among them, under "file") are
 * posted as multipart to the address that the service is made for; the answer comes back as text.
 * The RPC layer carries no per-call headers, so the headers given are not sent.
 */
public interface UploadService extends RpcCallbacks {
    @ResponseParser(MultipartSerializer.class)
    @ContentType(contentType = "multipart/form-data")
    void upload(Map<String, Object> headers, @Named("") Map<String, Object> params, ResponseCallback<String> callback);
}
