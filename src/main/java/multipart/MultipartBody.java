package multipart;

import com.didichuxing.foundation.io.IoUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A multipart/form-data body: named fields, byte arrays, streams, files and parts, each between
 * lines of the boundary. getContent gives the encoded bytes.
 */
public final class MultipartBody {

    private final String boundary;
    private final List<Object[]> entries;

    private MultipartBody(String boundary, List<Object[]> entries) {
        this.boundary = boundary;
        this.entries = entries;
    }

    public String getBoundary() {
        return boundary;
    }

    /** A builder with this body's boundary and none of its entries. */
    public Builder newBuilder() {
        return new Builder().setBoundary(boundary);
    }

    public InputStream getContent() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Object[] entry : entries) {
            String name = (String) entry[0];
            Object value = entry[1];
            StringBuilder head = new StringBuilder("--").append(boundary).append("\r\n")
                    .append("Content-Disposition: form-data; name=\"").append(name).append('"');
            byte[] bytes;
            String type = null;
            if (value instanceof Part) {
                Part part = (Part) value;
                if (part.getFilename() != null) {
                    head.append("; filename=\"").append(part.getFilename()).append('"');
                }
                type = String.valueOf(part.getContentType());
                ByteArrayOutputStream partBytes = new ByteArrayOutputStream();
                part.writeTo(partBytes);
                bytes = partBytes.toByteArray();
            } else if (value instanceof File) {
                head.append("; filename=\"").append(((File) value).getName()).append('"');
                type = "application/octet-stream";
                try (InputStream in = new FileInputStream((File) value)) {
                    bytes = IoUtils.readBytes(in);
                }
            } else if (value instanceof byte[]) {
                type = "application/octet-stream";
                bytes = (byte[]) value;
            } else if (value instanceof InputStream) {
                type = "application/octet-stream";
                bytes = IoUtils.readBytes((InputStream) value);
            } else {
                bytes = String.valueOf(value).getBytes(StandardCharsets.UTF_8);
            }
            head.append("\r\n");
            if (type != null) {
                head.append("Content-Type: ").append(type).append("\r\n");
            }
            head.append("\r\n");
            out.write(head.toString().getBytes(StandardCharsets.UTF_8));
            out.write(bytes);
            out.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        return new ByteArrayInputStream(out.toByteArray());
    }

    public static final class Builder {
        private String boundary = java.util.UUID.randomUUID().toString();
        private final List<Object[]> entries = new ArrayList<>();

        public Builder setBoundary(String boundary) {
            this.boundary = boundary;
            return this;
        }

        public Builder addField(String name, Object value) {
            return add(name, value);
        }

        public Builder addBytes(String name, byte[] bytes) {
            return add(name, bytes);
        }

        public Builder addFile(String name, File file) {
            return add(name, file);
        }

        public Builder addStream(String name, InputStream stream) {
            return add(name, stream);
        }

        public Builder addPart(String name, Part part) {
            return add(name, part);
        }

        private Builder add(String name, Object value) {
            entries.add(new Object[]{name, value});
            return this;
        }

        public MultipartBody build() {
            return new MultipartBody(boundary, new ArrayList<>(entries));
        }
    }
}
