package com.didiglobal.driver.core.util.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;


/**
 * UploadFileHelper posts the file with the ticket and namespace as a multipart form (a local server
 * here) and hands the answer's data to the listener as JSON; an answer without data is a failure.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadFileHelperTest {

    private HttpServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    private String[] upload(String answer, String[] request) throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/upload", exchange -> {
            request[0] = exchange.getRequestHeaders().getFirst("Content-Type");
            request[1] = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("picture-bytes".getBytes(StandardCharsets.UTF_8));
        }
        String[] result = new String[1];
        new UploadFileHelper().uploadFile(context, file,
                "http://localhost:" + server.getAddress().getPort() + "/upload", "ticket-1", "driver-docs",
                new UploadFileHelper.UploadListener() {
                    @Override
                    public void onSuccess4(String json) {
                        result[0] = "ok " + json;
                    }

                    @Override
                    public void onFailure2(int statusCode, String errorMsg) {
                        result[0] = "failed " + statusCode;
                    }
                });
        for (int i = 0; i < 100 && result[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result;
    }

    @Test
    public void uploadsTheFileAsAMultipartFormAndAnswersItsData() throws Exception {
        String[] request = new String[2];
        String[] result = upload("{\"errno\":0,\"data\":{\"source_key\":\"k-9\",\"file_name\":\"photo.jpg\"}}",
                request);

        assertEquals("ok {\"source_key\":\"k-9\",\"file_name\":\"photo.jpg\"}", result[0]);
        assertTrue(request[0], request[0].startsWith("multipart/form-data; boundary="));
        String boundary = request[0].substring(request[0].indexOf("boundary=") + 9);
        assertTrue(request[1], request[1].startsWith("--" + boundary + "\r\n"));
        assertTrue(request[1], request[1].contains("name=\"uploadticket\"\r\n\r\nticket-1\r\n"));
        assertTrue(request[1], request[1].contains("name=\"namespace\"\r\n\r\ndriver-docs\r\n"));
        assertTrue(request[1], request[1].contains("name=\"file\"; filename=\"photo.jpg\""));
        assertTrue(request[1], request[1].contains("\r\n\r\npicture-bytes\r\n--" + boundary + "--"));
    }

    @Test
    public void anAnswerWithoutDataIsAFailure() throws Exception {
        String[] result = upload("{\"errno\":500,\"errmsg\":\"busy\"}", new String[2]);

        assertEquals("failed -6", result[0]);
    }
}
