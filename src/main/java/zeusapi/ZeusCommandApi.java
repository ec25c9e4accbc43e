package zeusapi;

import com.google.gson.JsonElement;

/**
 * A handler of Zeus commands, as the service registry lists them: the command of an app, with its
 * data; true when it was handled.
 */
public interface ZeusCommandApi {
    boolean handle(String appId, String cmdId, JsonElement data);
}
