// Stands in for com.google.android.gms.wallet.WalletConstants of Google Pay (play-services-wallet is not served).
package com.google.android.gms.wallet;

public final class WalletConstants {
    public static final int ENVIRONMENT_PRODUCTION = 1;

    private WalletConstants() {
    }
}
