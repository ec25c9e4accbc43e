/*
 * Inspects WAV audio files and checks free storage in the app's files directory. isStale reads a
 * file's fixed header and the start of its audio samples. hasFreeSpace asks StatFs about the
 * filesystem that holds the files directory.
 */
package com.google.android.libraries.navigation.internal.ux;

import android.app.Application;
import android.os.StatFs;

import com.google.android.libraries.navigation.internal.logging.Logger2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;

class TtsPlatform 
{
  /**
   * All zeros and never written; it is compared with up to the first 64 KiB of audio data.
   */
  private static final byte[] silenceBuffer = new byte[65536];
  private static final Logger2 logger = Logger2.forClassName("com/google/android/libraries/navigation/internal/ux/t");
  private final Application application;

  TtsPlatform(Application application) 
  {
    this.application = application;
  }

  // Reads the 44-byte RIFF/WAVE header, checks the data size against the file length
  // and compares the start of the audio data with an all-zero buffer.
  boolean isStale(File file) 
  {
    // Any IOException, including a missing file, yields false.
    try {
      FileInputStream fileInputStream = new FileInputStream(file);
      try {
        byte[] header = new byte[44];
        // A file shorter than the 44-byte header yields false.
        if (fileInputStream.read(header) != 44) {
          fileInputStream.close();
          return false;
        } else if (header[0] != 82 || header[1] != 73 || header[2] != 70 || header[3] != 70 || header[8] != 87 || header[9] != 65 || header[10] != 86 || header[11] != 69) {
          fileInputStream.close();
          return true;
        } else {
          // Assembles a little-endian 32-bit data length from bytes 40 to 43; for example, 0x10
          // 0x27 0x00 0x00 gives 10000.
          int offset = header[40] & 255;
          int data_length = offset | ((header[41] & 255) << 8) | ((header[42] & 255) << 16) | ((header[43] & 255) << 24);
          // Continues only when the length is positive and the length plus 44 equals the file
          // size; otherwise false.
          if (data_length > 0 && data_length + 44 == file.length()) {
            byte[] silence = silenceBuffer;
            byte[] grpc_buffer = new byte[silence.length];
            // Expects min(length, 65536) bytes. For a length of 1000 the rest of the buffer stays
            // zero, so only the first 1000 bytes affect the comparison.
            if (fileInputStream.read(grpc_buffer) != Math.min(data_length, silence.length)) {
              fileInputStream.close();
              return false;
            } else if (Arrays.equals(grpc_buffer, silence)) {
              fileInputStream.close();
              return false;
            } else {
              fileInputStream.close();
              return true;
            }
          }
          fileInputStream.close();
          return false;
        }
      } catch (Throwable error) {
        // Closes the stream, attaches any close failure as suppressed, then rethrows; an
        // IOException lands in the outer catch.
        try {
          fileInputStream.close();
        } catch (Throwable closeError) {
          ThrowableUtils.addSuppressed(error, closeError);
        }
        throw error;
      }
    } catch (IOException e) {
      return false;
    }
  }

  // True when more than 512 KiB are free in the app's files directory.
  final boolean hasFreeSpace() 
  {
    try {
      StatFs statFs = getStatFs();
      if (statFs == null) {
        return false;
      }
      // With 4096-byte blocks and 200 available, 819200 > 524288 gives true; the long cast keeps
      // the product from overflowing int.
      return statFs.getBlockSize() * ((long) statFs.getAvailableBlocks()) > 524288;
    } catch (IllegalArgumentException e) {
      return false;
    }
  }

  /**
   * StatFs throws IllegalArgumentException for an invalid path, and hasFreeSpace turns that into
   * false.
   */
  private final StatFs getStatFs() throws IllegalArgumentException {
    return new StatFs(this.application.getFilesDir().getAbsolutePath());
  }
}
