package com.google.android.libraries.navigation.internal.file;

import com.google.android.libraries.navigation.internal.filechannel.ChannelFileView;

import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.util.Objects;

/** Factory methods for creating {@link FileView} objects. */
public class FileViews {
  /**
   * Returns a view of {@code file}, starting at offset {@code begin} of the file.
   *
   * @param file File to read data from.
   */
  public static FileView open(RandomAccessFile file, long begin, long size) {
    // The view starts at offset begin of the file.
    return open(file.getChannel(), begin, size);
  }

  /**
   * Returns a view of {@code channel}.
   *
   * @param channel Channel to read data from.
   */
  private static FileView open(FileChannel channel, long begin, long size) {
    // This fails fast on a null channel before the view is built.
    Objects.requireNonNull(channel);
    return new ChannelFileView(channel, begin, size);
  }
}
