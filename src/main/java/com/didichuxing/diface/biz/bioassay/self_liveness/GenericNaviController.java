package com.didichuxing.diface.biz.bioassay.self_liveness;

import android.content.Context;
import android.util.Base64;

import com.didichuxing.dfbasesdk.data.NewBaseResult;
import com.didichuxing.dfbasesdk.data.ResultNothing;
import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import api.ApiUrls;
import app.request.ApiResultListener;
import rpcannotation.Body;
import rpcannotation.ContentType;
import rpcannotation.Converter;
import rpcannotation.ResponseParser;
import rpcannotation.Timeout;

/** The liveness check's server calls. */
public class GenericNaviController {

    /** The recording's upload (dd_face_upload_video): the session and the video in Base64. */
    public static class Api {
        private static Api instance;
        private final VideoService service;

        @Timeout(connectTimeout = 30000L, readTimeout = 60000L, writeTimeout = 60000L)
        public interface VideoService extends RpcService {
            @Converter(GsonSerializer.class)
            @ContentType(contentType = "application/json")
            @ResponseParser(GsonDeserializer.class)
            void uploadVideo(@Body("") Map<String, Object> body,
                             ApiResultListener<NewBaseResult<ResultNothing>, ResultNothing> listener);
        }

        private Api(Context context) {
            service = new RpcServiceFactory(context).newRpcService(VideoService.class,
                    ApiUrls.getUrl("dd_face_upload_video"));
        }

        public static synchronized Api getInstance(Context context) {
            if (instance == null) {
                instance = new Api(context);
            }
            return instance;
        }

        public void uploadVideo(String sessionId, File video,
                                ApiResultListener<NewBaseResult<ResultNothing>, ResultNothing> listener) {
            Map<String, Object> body = new HashMap<>();
            body.put("sessionId", sessionId);
            try {
                body.put("video", Base64.encodeToString(read(video), Base64.NO_WRAP));
            } catch (IOException e) {
                listener.onFailure(e);
                return;
            }
            service.uploadVideo(body, listener);
        }

        private static byte[] read(File file) throws IOException {
            try (InputStream in = new FileInputStream(file)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                return out.toByteArray();
            }
        }
    }
}
