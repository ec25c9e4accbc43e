package passport;

import com.didichuxing.foundation.gson.GsonDeserializer;

import java.lang.reflect.Type;

/**
 * Reads the passport's push ticket answer, a JSON object (errno, error), into the type that the
 * API's callback asks for.
 */
public class PushTicketResponseParser<T> extends GsonDeserializer<T> {

    public PushTicketResponseParser(Type type) {
        super(type);
    }
}
