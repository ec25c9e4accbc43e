/*
 * Runs a callback named in JSON inside a WebView by walking its dotted name from window.
 */
package dialog2;

import android.webkit.WebView;

import com.didiglobal.driver.util.ViewTextUtils;

import org.json.JSONObject;

public class JsCallback {

    public String jsCallback;

    public JsCallback(JSONObject json) {
        this.jsCallback = json.optString("jsCallback");
    }

    public boolean invokeCallback(WebView jsContainer) {
        if (hasCallback() && jsContainer != null) {
            jsContainer.loadUrl("javascript:" + buildInvocation(jsCallback));
            return true;
        }
        return false;
    }

    private boolean hasCallback() {
        return ViewTextUtils.isNotBlank(jsCallback);
    }

    private static String buildInvocation(String name) {
        String literal = JSONObject.quote(name).replace("%", "\\u0025");
        // Walks the dotted name from window: "a.b" reaches window.a.b and calls it with window.a
        // as this, but only if it is a function; a missing segment stops the walk silently.
        return "(function(){var n=" + literal + ".split('.'),o=window,p=null;"
                + "for(var i=0;i<n.length&&o!=null;i++){p=o;o=o[n[i]];}"
                + "if(typeof o==='function'){o.call(p);}})();";
    }

}
