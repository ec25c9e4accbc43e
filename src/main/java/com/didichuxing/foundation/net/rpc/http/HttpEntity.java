package com.didichuxing.foundation.net.rpc.http;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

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

    public long getContentLength() {
        return content.length;
    }

    public String getContentType() {
        return contentType;
    }
}
