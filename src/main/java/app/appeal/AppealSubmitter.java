/*
 * Sends appeal material to a remote RPC service as a multipart form. The constructor builds the
 * service proxy from the AppealService interface, with 60-second connect, read and write timeouts.
 * submitMaterials turns the parameter object into JSON with Gson and parses that JSON twice into
 * two separate maps. It adds the files to the second map, keyed by field name, then passes both
 * maps and the caller's callback to AppealService.submit.
 */
package app.appeal;

import android.content.Context;

import com.didichuxing.dfbasesdk.data.NewBaseResult;
import com.didichuxing.diface.appeal.mexico.GlobalSubmitParam;
import com.didichuxing.diface.appeal.mexico.SubmitResult;
import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.rpc.RpcCallbacks;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.google.gson.Gson;

import app.request.ApiResultListener;

import api.ApiUrls;

import rpcannotation.ContentType;

import rpcannotation.Body;
import rpcannotation.Converter;
import rpcannotation.Named;
import rpcannotation.ResponseParser;
import rpcannotation.Timeout;

import app.request.MultipartSerializer;

import app.util14.JsonConverter;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public  class AppealSubmitter {



    /**
     * Proxy generated by RpcServiceFactory from the annotated AppealService interface; all
     * submissions go through it.
     */
    private final AppealService service;

    public AppealSubmitter(Context context) {
        // The endpoint URL is looked up once, by key, when the object is built, so every submit
        // from this instance targets the same address.
        service = new RpcServiceFactory(context)
                .newService(AppealService.class,
                        ApiUrls.getUrl("dd_face_global_appeal_material_submit_global"));
    }

    /**
     * field and files are parallel lists: the name at index i labels the file at index i.
     */
    public void submitMaterials(GlobalSubmitParam globalSubmitParam, List<String> field, List<File> files,
                                 ApiResultListener<NewBaseResult<SubmitResult>, SubmitResult> callback) {
        String jsonStr = new Gson().toJson(globalSubmitParam);
        Map<String, Object> params = JsonConverter.parseMap(jsonStr);
        // Parsing the same JSON a second time yields a map separate from params, so the files
        // added below go into this map only.
        Map<String, Object> map = JsonConverter.parseMap(jsonStr);
        if (map == null) {
            map = new TreeMap<>();
        }
        // Files are attached only when both lists are non-null and equal in size; otherwise the
        // form is sent without files. Example: ["front","back"] with [f1,f2] gives front→f1 and
        // back→f2. A repeated name keeps only the later file, because Map.put overwrites.
        if (field != null && files != null && field.size() == files.size()) {
            for (int position = 0; position < field.size(); position++) {
                map.put(field.get(position), files.get(position));
            }
        }
        service.submit(params, map, callback);
    }


    @Timeout(
            connectTimeout = 60000,
            readTimeout = 60000,
            writeTimeout = 60000
    )
    public interface AppealService extends RpcCallbacks {

        @ContentType(
                contentType = "multipart/form-data"
        )
        @Converter(MultipartSerializer.class)
        @ResponseParser(GsonDeserializer.class)
        void submit(@Body("") Map<String, Object> params, @Named("") Map<String, Object> map,
                    ApiResultListener<NewBaseResult<SubmitResult>, SubmitResult> cb);

    }
}
