package multipart;

import com.didichuxing.foundation.net.MimeType;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/** One part of a multipart body: its bytes, type and, for files, name. */
public interface Part extends Closeable {
    Charset getCharset();

    MimeType getContentType();

    void writeTo(OutputStream outputStream) throws IOException;

    InputStream getContent() throws IOException;

    long getContentLength() throws IOException;

    String getTransferEncoding();

    String getFilename();
}
