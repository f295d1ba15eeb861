/*
 * Fetches the current user's wallet from the service as an Observable. The user id is read from
 * Engine's user manager each time getWalletObservable is called, and startup and shutdown do
 * nothing.
 */
package com.zalrito.vouchrcommon.engine;

import com.zalrito.vouchrcommon.engine.obj.wallet.Wallet;
import com.zalrito.vouchrcommon.engine.server.ServiceManager;

import hugo.weaving.DebugLog;

import rx.Observable;

public class WalletManager {

    @DebugLog
    public void startup() {
    }

    public void shutdown() {
    }

    private long getUserId() {
        return Engine.userManager().getMyUserId();
    }

    public Observable<Wallet> getWalletObservable() {
        long userId = getUserId();
        return ServiceManager.obbetecService().getWallet(userId);
    }
}
