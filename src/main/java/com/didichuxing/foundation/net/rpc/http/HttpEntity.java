package com.didichuxing.foundation.net.rpc.http;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;

/** The body of a request or response: its bytes and their content type. */
public final class HttpEntity {

    private final byte[] content;
    private final String contentType;

    public HttpEntity(byte[] content, String contentType) {
        this.content = content == null ? new byte[0] : content;
        this.contentType = contentType;
    }

    public InputStream getContent() {
        return new ByteArrayInputStream(content);
    }

    public byte[] getBytes() {
        return content;
    }

    public void writeTo(OutputStream out) throws IOException {
        out.write(content);
        out.flush();
    }

    public long getContentLength() {
        return content.length;
    }

    public String getContentType() {
        return contentType;
    }

    /** The charset that the content type names, else UTF-8. */
    public Charset getCharset() {
        MediaType type = contentType == null ? null : MediaType.parse(contentType);
        return type == null ? StandardCharsets.UTF_8 : type.charset(StandardCharsets.UTF_8);
    }
}
