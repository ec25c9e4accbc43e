package imsend;

import android.content.Context;

import com.didichuxing.foundation.net.rpc.http.HttpEntity;
import com.didichuxing.foundation.net.rpc.http.HttpRequest;
import com.didichuxing.foundation.net.rpc.http.HttpResponse2;
import com.didichuxing.foundation.net.rpc.http.HttpRpcClient;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

import java.io.IOException;

/**
 * Sends the serialized requests of the messaging API (IMSendTask): a POST of the protobuf bytes
 * to the API address, through the app's "http" RpcClient and its interceptors once init has run,
 * else through a plain client.
 */
public final class EventParamsFactory {

    private static volatile HttpRpcClient client;

    private EventParamsFactory() {
    }

    public static void init(Context context) {
        if (client == null) {
            HttpRpcClient rpcClient = new RpcServiceFactory(context.getApplicationContext()).getRpcClient("http");
            client = rpcClient != null ? rpcClient : new HttpRpcClient.Builder().build();
        }
    }

    /** The answer's bytes; an HTTP error throws. */
    public static byte[] sendRequest(String url, byte[] body) throws IOException {
        HttpRequest request = new HttpRequest.Builder().setUrl(url)
                .setMethod("POST", new HttpEntity(body, "application/x-protobuf")).build();
        HttpRpcClient rpcClient = client != null ? client : new HttpRpcClient.Builder().build();
        HttpResponse2 response = rpcClient.newRpc(request).execute();
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.getStatus() + " " + response.getReason());
        }
        return response.getEntity() == null ? new byte[0] : response.getEntity().getBytes();
    }
}
