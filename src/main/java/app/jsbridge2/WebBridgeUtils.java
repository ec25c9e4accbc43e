/*
 * Helpers for a WebView script bridge: they load an asset file as JavaScript into a view, read
 * assets as text, and turn a bridge request URL into a JsRequest.
 */
package app.jsbridge2;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import app.omega2.AppUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class WebBridgeUtils {
    public static void loadAssetScript(WebView view, String filePath) {
        String code = WebBridgeUtils.readAsset(view.getContext(), filePath);
        // The whole file text goes into a javascript: URL, so a missing asset loads an empty
        // script.
        String url = "javascript:" + code;
        view.loadUrl(url);
    }

    public static String readAsset(Context context, String fileName) {
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(fileName);
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        return readStream(inputStream);
    }


    private static String readStream(InputStream inputStream) {
        if(inputStream == null) return "";
        String result = "";
        try {
            BufferedReader bf = new BufferedReader(new InputStreamReader(inputStream));
            String line = "";
            StringBuilder stringBuilder = new StringBuilder();
            // Reads line by line and adds "\n" after each line, so line endings become \n and
            // non-empty text ends with a newline.
            do{
                line = bf.readLine();
                if (line != null) {
                    stringBuilder.append(line);
                    stringBuilder.append("\n");
                } else {
                    break;
                }
            } while(true);
            bf.close();
            inputStream.close();
            result = stringBuilder.toString();
        } catch(Exception e){
            e.printStackTrace();
            // A read failure returns null, while a missing asset returns an empty string.
            result = null;
        }finally {
            try {
                inputStream.close();
            } catch (IOException ex) {

            }
        }
        return result;
    }

    public static JsRequest parseRequest(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        Uri uri = Uri.parse(url);
        JsRequest request = new JsRequest();
        // Each parsed request gets a fresh random 11-character id. Module, method and arguments
        // come from the URL's query parameters and are null when absent.
        request.setRequestId(AppUtils.randomAlphanumeric(11));
        request.setModule(uri.getQueryParameter("module"));
        request.setMethod(uri.getQueryParameter("method"));
        request.setArguments(uri.getQueryParameter("arguments"));
        request.setUrl(url);
        return request;
    }
}
