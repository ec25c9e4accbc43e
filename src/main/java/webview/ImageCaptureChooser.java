/*
 * Base for chooser intents that can capture into a file. The constructor reserves an empty .jpg
 * file named by timestamp, which subclasses can expose through getOutputUri. getResultUris prefers
 * that file once it holds data. Otherwise it reads the returned intent: first a single data URI,
 * then clip-data URIs, then a bitmap extra written to a temporary JPEG.
 */
package webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class ImageCaptureChooser {
  @SuppressLint("SimpleDateFormat")
  private static final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyyMMddHHmmss");

  private final File outputFile;
    private final Context context;

    public ImageCaptureChooser() {
        context = com.didi.dimina.container.b_2.d().d();
        // Names have one-second resolution, so two instances created within the same second share
        // a path. The later constructor deletes and recreates that file.
        final String filename = timestampFormat.format(new Date()) + ".jpg";
    File cacheDir = context.getExternalCacheDir();
    // The internal cache is used when the external cache is missing or cannot be written.
    if (cacheDir == null || !cacheDir.canWrite()) {
      cacheDir = context.getCacheDir();
    }
    outputFile = new File(cacheDir, filename);
    // A failed create is ignored. The field stays set, and getResultUris then finds no data and
    // parses the intent instead.
    try {
      outputFile.getParentFile().mkdirs();
      if (outputFile.exists()) {
        // Delete a stale file before creating a new one.
        outputFile.delete();
      }
      outputFile.createNewFile();
    } catch (IOException ignored) {
    }
  }

  public abstract Intent createIntent();

  public static Uri[] parseResult(int resultCode, final Intent data) {
    // A result that is not OK, or a null intent, gives null.
    if (!(resultCode == Activity.RESULT_OK && data != null)) {
      return null;
    }
    Uri result = data.getData();
    if (result != null) {
      return new Uri[]{result};
    }
    if (data.getClipData() != null && data.getClipData().getItemCount() > 0) {
      final int numSelectedFiles = data.getClipData().getItemCount();
      Uri[] uris = new Uri[numSelectedFiles];
        for (int i = 0; i < numSelectedFiles; i++) {
          uris[i] = data.getClipData().getItemAt(i).getUri();
        }
      return uris;
    }
    // Load from bitmap extras
    if (data.hasExtra("data")) {
      Bitmap bitmap = (Bitmap) data.getExtras().get("data");
      if (bitmap == null) {
        return null;
      }
      OutputStream outputStream = null;
      try {
        final File tmpFile;
          // The bitmap is written at JPEG quality 100 to a file in the default temp directory. An
          // IOException ends with a null result.
          tmpFile = File.createTempFile(timestampFormat.format(new Date()), ".jpg");
          outputStream = new FileOutputStream(tmpFile);
          bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
          return new Uri[]{Uri.fromFile(tmpFile)};
      } catch (IOException e) {
        // Something went wrong.
      } finally {
        if (outputStream != null) {
          try {
            outputStream.close();
          } catch (IOException ignored) {
          }
        }
      }
    }
    return null;
  }

  protected Uri getOutputUri() {
    return outputFile == null ? null : Uri.fromFile(outputFile);
  }

  public Uri[] getResultUris(int resultCode, Intent data) {
    // The reserved file starts empty, so a length of 0 means nothing was captured into it.
    if (outputFile != null && outputFile.exists() && outputFile.length() > 0) {
      return new Uri[] {Uri.fromFile(outputFile)};
    }
    return parseResult(resultCode, data);
  }
}
