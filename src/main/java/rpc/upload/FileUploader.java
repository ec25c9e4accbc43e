/*
 * RPC interface that posts a file as multipart/form-data with the parts uploadticket, namespace
 * and file. MultipartSerializer is bound as the response parser and GsonDeserializer as the
 * converter, so the callback receives an UploadRs.
 */
package rpc.upload;

import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.rpc.RpcCallbacks;
import com.didiglobal.driver.core.util.upload.UploadRs;

import rpcannotation.ContentType;

import rpcannotation.Converter;
import rpcannotation.Named;
import rpcannotation.ResponseParser;

import app.request.MultipartSerializer;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public interface FileUploader extends RpcCallbacks {
    @Converter(GsonDeserializer.class)
    @ResponseParser(MultipartSerializer.class)
    @ContentType(contentType = "multipart/form-data")
    void uploadFile(@NotNull @Named("uploadticket") String uploadticket, @NotNull @Named("namespace") String namespace, @NotNull @Named("file") File file, @NotNull ResponseCallback<UploadRs> callback);
}
