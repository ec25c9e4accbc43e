/*
 * Turns a request body into a multipart stream. A Map is copied with stringified keys, and any
 * other object goes through BeanUtils.toMap. Each entry then becomes one part, chosen by the
 * value's type, on a builder derived from a template that carries only the fixed boundary.
 * ImageData and RawFile carry raw bytes and are sent through ImageFileBody and ZipFileBody, which
 * take a MIME type from the platform extension map and supply a fallback file name.
 */
package app.request;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.didichuxing.foundation.io.BaseSerializer;
import com.didichuxing.foundation.net.MimeType;
import com.didichuxing.foundation.util.BeanUtils;

import multipart.MultipartBody;
import multipart.Part;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public class MultipartSerializer extends BaseSerializer<Object> {
    /**
     * Fixed delimiter between parts; every body this class produces uses the same one.
     */
    public static final String BOUNDARY = "a19Okqhm4oK6FWIfN10PH3X895WZYD-k_OK";
    /**
     * Template holding only the boundary; serialize never adds parts to it directly.
     */
    private final MultipartBody.Builder builder;
    public MultipartSerializer(){
        builder = new MultipartBody.Builder().setBoundary(
               BOUNDARY);
    }

    @Override
    public InputStream serialize(Object body) throws IOException {
        Map<String, Object> map;
        if (body instanceof Map) {
            // Matching the source map's kind keeps an order: a TreeMap copy sorts by natural
            // String order (not the source's comparator), and a LinkedHashMap copy keeps insertion
            // order.
            if (body instanceof TreeMap) {
                map = new TreeMap<>();
            } else if (body instanceof LinkedHashMap) {
                map = new LinkedHashMap<>();
            } else {
                map = new HashMap<>();
            }
            Map<Object, Object> src = (Map<Object, Object>) body;
            for (Map.Entry<Object, Object> entry : src.entrySet()) {
                // String.valueOf turns a null key into "null", and keys such as 1 and "1" collide,
                // with the later entry in iteration order replacing the earlier one.
                map.put(String.valueOf(entry.getKey()), entry.getValue());
            }
        } else {
            map = BeanUtils.toMap(body, true);
        }
        // Each call works on a builder derived from the template, not on the shared field.
        MultipartBody.Builder als=builder.build().newBuilder();

        for (Map.Entry<String, Object> entry : map.entrySet()) {
            Object value = entry.getValue();
            String key = entry.getKey();
            // The first matching type wins, and anything unmatched becomes a plain field. For
            // example, {photo: ImageData with 2048 bytes, uid: 42, pack: RawFile with null bytes}
            // yields an image part, a field uid and no part for pack.
            if (value instanceof byte[]) {
                byte[] bytes = (byte[]) value;
                als.addBytes(key, bytes);
            } else if (value instanceof File) {
                als.addFile(key, (File) value);
            } else if (value instanceof InputStream) {
                als.addStream(key, (InputStream) value);
            } else if (value instanceof Part) {
                als.addPart(key, (Part) value);
            } else if (value instanceof ImageData) {
                ImageData imageData = (ImageData) value;
                // For both ImageData and RawFile, null or zero-length bytes mean no part is added
                // for the key.
                if (imageData.isEmpty()) {
                    continue;
                }
                als.addPart(key, new ImageFileBody(imageData));
            }else if (value instanceof RawFile) {
                RawFile rawFile = (RawFile) value;
                if (rawFile.isEmpty()) {
                    continue;
                }
                als.addPart(key, new ZipFileBody(rawFile));
            } else {
                als.addField(key, value);
            }
        }
        return als.build().getContent();
    }

    /**
     * Image bytes with an optional name; the package-visible fields are read directly by
     * ImageFileBody.
     */
    public static class ImageData{
        byte[] bytes;
        String name;

        public ImageData(byte[] bytes, String name) {
            this.bytes = bytes;
            this.name = name;
        }

        public boolean isEmpty(){
            return bytes==null||bytes.length<=0;
        }
    }
    /**
     * Like ImageData but without a constructor; code in this package sets bytes and name directly.
     */
    public static class RawFile{
        byte[] bytes;
        String name;
        public boolean isEmpty(){
            return bytes==null||bytes.length<=0;
        }
    }

    /**
     * Part that writes a RawFile's bytes unchanged, using binary transfer encoding.
     */
    public static class ZipFileBody implements Part {
        RawFile file;

        public static final Charset DEFAULT_CHARSET = Charset.forName("UTF-8");

        public ZipFileBody(RawFile file) {
            this.file = file;
        }

        @Override
        public Charset getCharset() {
            MimeType contentType = getContentType();
            Charset charset = DEFAULT_CHARSET;
            // Uses UTF-8 when there is no content type; otherwise asks the content type for its
            // charset, passing UTF-8 as the fallback.
            return contentType == null ? charset : contentType.getCharset(charset);
        }

        @Override
        public MimeType getContentType() {
            String suffix = "zip";
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix);
            // If the platform map has no type for zip, or the name is features, MimeType.DEFAULT
            // is used.
            if (TextUtils.isEmpty(mimeType) || "features".equals(file.name)) {
                return MimeType.DEFAULT;
            }
            return MimeType.parse(mimeType);
        }

        @Override
        public void writeTo(OutputStream outputStream) throws IOException {
            // A null file or null bytes writes nothing, which matches a content length of 0.
            if (file != null) {
                byte[] bytes = file.bytes;
                if (bytes != null) {
                    outputStream.write(bytes);
                }
            }
        }

        @Override
        public void close() throws IOException {

        }

        @Override
        public InputStream getContent() throws IOException {
            return file != null ? new ByteArrayInputStream(file.bytes) : null;
        }

        @Override
        public long getContentLength() throws IOException {
            if (file != null) {
                byte[] bytes = file.bytes;
                if (bytes != null) {
                    return bytes.length;
                }
            }
            return 0;
        }

        @Override
        public String getTransferEncoding() {
            return "binary";
        }

        @Override
        public String getFilename() {
            // Falls back to file.zip when the name is null or empty.
            return (file != null && !TextUtils.isEmpty(file.name)) ? file.name : "file.zip";
        }
    }

    /**
     * Same shape as ZipFileBody but for ImageData, typed by the jpg extension and named img.jpg
     * when no name is set.
     */
    public static class ImageFileBody implements Part {
        ImageData image;

        public static final Charset DEFAULT_CHARSET = Charset.forName("UTF-8");

        public ImageFileBody(ImageData image) {
            this.image = image;
        }

        @Override
        public Charset getCharset() {
            MimeType contentType = getContentType();
            Charset charset = DEFAULT_CHARSET;
            return contentType == null ? charset : contentType.getCharset(charset);
        }

        @Override
        public MimeType getContentType() {
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("jpg");
            if (TextUtils.isEmpty(mimeType) || "features".equals(image.name)) {
                return MimeType.DEFAULT;
            }
            return MimeType.parse(mimeType);
        }

        @Override
        public void writeTo(OutputStream outputStream) throws IOException {
            if (image != null
                    && image.bytes != null
            ) {
                outputStream.write(image.bytes);
            }
        }

        @Override
        public void close() throws IOException {

        }

        @Override
        public InputStream getContent() throws IOException {
            return image!=null?new ByteArrayInputStream(image.bytes):null;
        }

        @Override
        public long getContentLength() throws IOException {
            if (image != null && image.bytes != null) {
                return image.bytes.length;
            }
            return 0;
        }

        @Override
        public String getTransferEncoding() {
            return "binary";
        }

        @Override
        public String getFilename() {
            return (image != null && !TextUtils.isEmpty(image.name)) ? image.name : "img.jpg";
        }
    }
}
