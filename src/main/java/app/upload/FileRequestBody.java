/*
 * Sends byteCount bytes of a file starting at offset as an OkHttp request body, so a file can be
 * uploaded in slices; create() covers the whole file as multipart/form-data.
 */
package app.upload;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;

import util.IoUtils;

/**
 * 截取文件片段上传的requestbody
 */
public class FileRequestBody extends RequestBody{
    //表单数据提交时，使用的数据类型
    private final static MediaType MEDIA_TYPE =
            MediaType.d("multipart/form-data");

    private final MediaType mediaType;
    //上传文件
    private final File file;

    //开始截取文件的偏移量
    private final long offset;
    //截取的字节数
    private final long byteCount;

    /**
     * The values are used unchecked; the slice must fit an int-sized array, as writeTo reads it
     * into memory in one piece.
     */
    public FileRequestBody(MediaType mediaType,File file,long offset,long byteCount){
        this.mediaType=mediaType;
        this.file=file;
        this.offset=offset;
        this.byteCount=byteCount;

    }

    public static FileRequestBody create(File file){
        if (file==null)throw new NullPointerException("content == null");
        return new FileRequestBody(MEDIA_TYPE,file,0,file.length());
    }


    @Override
    public void writeTo(BufferedSink sink) throws IOException {

        Buffer buffer=new Buffer();

        RandomAccessFile file =null;

        try {
            file =new RandomAccessFile(this.file,"r");
            file.seek(offset);

            // An offset of 1048576 with a byteCount of 524288 reads bytes 1048576 through 1572863,
            // then writes that many to the sink.
            byte[] cacheByte = new byte[(int) byteCount];

            file.read(cacheByte);
            buffer.write(cacheByte);

            sink.write(buffer,byteCount);


        }
        finally {
            // Both are closed quietly whether or not the copy succeeded.
            IoUtils.closeQuietly(file);
            IoUtils.closeQuietly(buffer);
        }
    }

    @Override
    public long contentLength() {
        return byteCount;
    }

    @Override
    public MediaType contentType() {


        return mediaType;
    }
}
