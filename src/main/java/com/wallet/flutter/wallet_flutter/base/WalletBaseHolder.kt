package com.wallet.flutter.wallet_flutter.base

/**
 * The wallet Flutter module's shared holder. Its callers only name its companion (as the current
 * config), which holds nothing that they read.
 */
class WalletBaseHolder {
    companion object
}
