/*
 * Describes a host and port with a timeout in milliseconds; create returns a HostEndpointImpl.
 */
package com.google.android.libraries.navigation.internal.cronet2;

public abstract class HostEndpoint {
   HostEndpoint() {
   }

   public static HostEndpoint create(String host, int port, int timeoutMillis) {
      return new HostEndpointImpl(host, port, timeoutMillis);
   }

   public abstract String getHost();

   public abstract int getPort();

   public abstract int getTimeoutMillis();
}
