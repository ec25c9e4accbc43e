/*
 * Host-side device operations that ChannelSetup exposes, one channel per method.
 */
package app.device3;

public interface DeviceInfoNative {


  long getDeviceHeight();

  void acquireWakeLock(long type);

  void unlockScreen();

  MemoryInfo getMemoryInfo();

  long getDeviceWidth();

  void releaseWakeLock(long type);

}
