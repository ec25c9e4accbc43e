/*
 * Declares three RPC calls under the "/iapetos/service" path: "/dHasCommented", "/dGetCommentTag"
 * and "/dComment". Each takes a HashMap of parameters, sends it with GsonSerializer, parses the
 * reply with GsonDeserializer and delivers the callback on the main thread. hasCommented and
 * commitRating answer with RpcRating, and getCommentTags answers with RpcRatingConfig.
 */
package rating;

import com.didi.gsui.orderflow.rating.net.entity.RpcRating;
import com.didi.gsui.orderflow.rating.net.entity.RpcRatingConfig;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.rpc.RpcCallbacks;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

import rpcannotation.ContentType;

import rpcannotation.CallbackThread;
import rpcannotation.Converter;
import rpcannotation.Named;
import rpcannotation.Path2;
import rpcannotation.ResponseParser;


import java.util.HashMap;

@Path2("/iapetos/service")
public interface RatingService extends RpcCallbacks {

    @Path2("/dHasCommented")
    @ContentType
    @Converter(GsonSerializer.class)
    @ResponseParser(GsonDeserializer.class)
    void hasCommented(@Named("") HashMap<String, Object> params,
                         @CallbackThread(ThreadType.MAIN) RpcCallbacks.ResponseCallback<RpcRating> callback);

    @Path2("/dGetCommentTag")
    @ContentType
    @Converter(GsonSerializer.class)
    @ResponseParser(GsonDeserializer.class)
    void getCommentTags(@Named("") HashMap<String, Object> req,
                       @CallbackThread(ThreadType.MAIN) RpcCallbacks.ResponseCallback<RpcRatingConfig> callback);

    @Path2("/dComment")
    @ContentType
    @Converter(GsonSerializer.class)
    @ResponseParser(GsonDeserializer.class)
    void commitRating(@Named("") HashMap<String, Object> params,
                       @CallbackThread(ThreadType.MAIN) RpcCallbacks.ResponseCallback<RpcRating> callback);
}
