package com.google.android.libraries.navigation.internal.serverchannel;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.aak.cc_2;
import com.google.android.libraries.navigation.internal.aak.cf_2;
import com.google.android.libraries.navigation.internal.ain.cd_2;

import java.io.IOException;
import java.net.URL;

import org.chromium.net.CronetEngine;

public class CronetGrpcChannel implements ServerChannel {

  private static final com.google.android.libraries.navigation.internal.aao.g_2 logger =
      com.google.android.libraries.navigation.internal.aao.g_2.a(
          "com/google/android/libraries/navigation/internal/hx/c");
  private final cc_2<cd_2> channel;

  public CronetGrpcChannel(
      CronetEngine cronetEngine, UrlSecurityChecker securityChecker, URL serverUrl) {
    // The check runs before the channel is built, so a non-https URL throws from this
    // constructor without building a channel.
    securityChecker.checkUrl(serverUrl);
    this.channel = cf_2.a(cf_2.a(buildChannel(serverUrl, cronetEngine)));
  }

  /**
   * Builds the gRPC channel to the host and port of the given URL, using the protocol's default
   * port if none is set.
   */
  private static cd_2 buildChannel(URL serverUrl, CronetEngine cronetEngine) {
    // URL.getPort() gives -1 when no port is written; the protocol's default port is then used,
    // so only an explicit port overrides it.
    int port = serverUrl.getPort();
    if (port == -1) {
      port = serverUrl.getDefaultPort();
    }
    cd_2 channel =
        com.google.android.libraries.navigation.internal.air.b_2.a(
                serverUrl.getHost(), port, cronetEngine)
            .a();

    return channel;
  }

  @Override
  public final cd_2 createGrpcChannel() throws IOException {
    av_2.a(true, "cannot call createGrpcChannel when gRPC is not enabled");
    av_2.a(channel);
    return channel.a();
  }

  /**
   * Nothing is released here; createGrpcChannel keeps working after close.
   */
  @Override
  public final void close() {}
}
