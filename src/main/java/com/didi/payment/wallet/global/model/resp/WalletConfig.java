/*
 * Holds one mutable static ScanConfig shared across the wallet, plus int codes for where a scan
 * was entered and a tracker key name.
 */
package com.didi.payment.wallet.global.model.resp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 可以统筹钱包相关的config
 */

public final class WalletConfig {

  public static final int VERSION_STATUS_ENTER_WALLET_SCAN_FROM_OTHER = 0;
  public static final int VERSION_STATUS_ENTER_WALLET_SCAN_FROM_HOME_V3 = 1;
  /**
   * The value 3 here sits beside 2 for the global code below, so the codes do not follow
   * declaration order.
   */
  public static final int VERSION_STATUS_ENTER_WALLET_SCAN_FROM_HOME_OTHER= 3;
  public static final int VERSION_STATUS_ENTER_GLOBAL_SCAN_FROM_HOME_V3  = 2;

  @Nullable
  private static ScanConfig scanConfig;

  @NotNull
  public static final String TRACKER_WALLET_HOME_VERSION = "wallet_home_version";

  @NotNull
  public static final WalletConfig INSTANCE;

  static {
    INSTANCE = new WalletConfig();
  }

  private WalletConfig() {
  }

  @Nullable
  public static final ScanConfig getScanConfig() {
    return scanConfig;
  }

  public static void getScanConfig$annotations() {
  }

  /**
   * Passing null clears the shared config for every later reader.
   */
  public static final void setScanConfig(@Nullable ScanConfig scanConfig) {
    WalletConfig.scanConfig = scanConfig;
  }


}
