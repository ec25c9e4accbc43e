package com.google.android.libraries.navigation.internal.serverchannel;

import java.net.URL;

/** Given a {@code URL} representing a server, returns a client consuming that server. */
public interface ChannelFactory {
  /** Creates a new {@code ServerChannel} using the given {@code URL} */
  public ServerChannel create(URL url);
}
