// Stand-in for the 3-D Secure SDK's JsonSerializable (outside code that the bundled
// com/adyen/threeds2 source lacks): only the member that the bundled source implements and calls.
package com.adyen.threeds2.internal.api.json;

import org.json.JSONException;
import org.json.JSONObject;

/** Something that writes itself as a JSON object, e.g. a challenge input in a challenge request. */
public interface JsonSerializable {
    JSONObject serialize() throws JSONException;
}
