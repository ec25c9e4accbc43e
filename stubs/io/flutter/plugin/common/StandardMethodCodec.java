// Stand-in for Flutter's embedding (io.flutter, not served by a registry): method calls and
// outcomes written with a StandardMessageCodec. A call is the list [method, arguments]; a
// success is [0, result] and an error [1, code, message, details].
package io.flutter.plugin.common;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

public final class StandardMethodCodec implements MethodCodec {

    public static final StandardMethodCodec INSTANCE = new StandardMethodCodec(StandardMessageCodec.INSTANCE);

    private final StandardMessageCodec messageCodec;

    public StandardMethodCodec(StandardMessageCodec messageCodec) {
        this.messageCodec = messageCodec;
    }

    @Override
    public ByteBuffer encodeMethodCall(MethodCall call) {
        return messageCodec.encodeMessage(Arrays.asList(call.method, call.arguments));
    }

    @Override
    public MethodCall decodeMethodCall(ByteBuffer message) {
        Object decoded = messageCodec.decodeMessage(message);
        if (decoded instanceof List && ((List<?>) decoded).size() == 2 && ((List<?>) decoded).get(0) instanceof String) {
            List<?> list = (List<?>) decoded;
            return new MethodCall((String) list.get(0), list.get(1));
        }
        throw new IllegalArgumentException("Method call corrupted");
    }

    @Override
    public ByteBuffer encodeSuccessEnvelope(Object result) {
        return messageCodec.encodeMessage(Arrays.asList(0, result));
    }

    @Override
    public ByteBuffer encodeErrorEnvelope(String errorCode, String errorMessage, Object errorDetails) {
        return messageCodec.encodeMessage(Arrays.asList(1, errorCode, errorMessage, errorDetails));
    }

    @Override
    public Object decodeEnvelope(ByteBuffer envelope) {
        Object decoded = messageCodec.decodeMessage(envelope);
        if (decoded instanceof List && !((List<?>) decoded).isEmpty()) {
            List<?> list = (List<?>) decoded;
            Object kind = list.get(0);
            if (Integer.valueOf(0).equals(kind) && list.size() == 2) {
                return list.get(1);
            }
            if (Integer.valueOf(1).equals(kind) && list.size() == 4) {
                throw new FlutterException((String) list.get(1), (String) list.get(2), list.get(3));
            }
        }
        throw new IllegalArgumentException("Envelope corrupted");
    }
}
