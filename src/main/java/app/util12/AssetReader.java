/*
 * Reads a text asset into a string, decoding it as UTF-8 and ending every line, including the
 * last, with "\n". readDefaultAsset does the same using the context stored in HummerInitializer.
 */
package app.util12;

import android.content.Context;

import sdk.HummerInitializer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class AssetReader {
    public static String readAsset(Context context, String uri) {
        try {
            // If the asset cannot be opened the method returns null. Errors during reading are
            // only printed, so the text read up to that point is returned.
            InputStream inputStream = context.getAssets().open(uri);
            InputStreamReader streamReader = null;
            try {
                streamReader = new InputStreamReader(inputStream, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            BufferedReader bufferedReader = new BufferedReader(streamReader);
            StringBuffer stringBuffer = new StringBuffer();

            String line = null;
            try {
                line = bufferedReader.readLine();
                while (line != null) {
                    // readLine strips both "\r\n" and "\n", so every line ending comes back as
                    // "\n".
                    stringBuffer.append(line);
                    stringBuffer.append("\n");
                    line = bufferedReader.readLine();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return stringBuffer.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String readDefaultAsset(String path) {
        return readAsset(HummerInitializer.context, path);
    }
}
