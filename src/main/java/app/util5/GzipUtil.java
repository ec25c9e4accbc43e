/*
 * Decompresses a gzip stream into a String with commons-io. The GZIPInputStream is closed in the
 * finally block, which also closes the wrapped stream once the gzip stream was built. Errors on
 * close are only logged, while header or read errors propagate to the caller.
 */
package app.util5;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.commons.io.IOUtils;

import logging.LogUtil;

/**
 * GZip的解压缩
 */
public class GzipUtil {

    public static String readGzip(InputStream inputStream) throws Exception {
        String decoded = null;
        GZIPInputStream gZIPInputStream = null;
        try {
            gZIPInputStream = new GZIPInputStream(inputStream);
            // The overload without a charset decodes with the platform default charset.
            decoded = IOUtils.toString(gZIPInputStream);
        } finally {
            if (gZIPInputStream != null) {
                try {
                    gZIPInputStream.close();
                } catch (IOException e) {
                    LogUtil.log(e.getMessage());
                }
            }
        }
        return decoded;
    }
}
