/*
 * Contract for objects that can describe themselves as an org.json JSONObject.
 */
package jsonable;

import org.json.JSONObject;

public interface JsonSource {
    JSONObject toJson();
}
