// Stand-in for the ShareInstall SDK, a remote install-attribution service that is not rebuilt:
// only the members this app calls, written from its callers. There is no service, so every
// install comes with no info: the listener gets an empty JSON object.
package com.sh.sdk.shareinstall;

import android.content.Intent;

import com.sh.sdk.shareinstall.listener.AppGetInfoListener;

public class ShareInstall {

    private static final ShareInstall INSTANCE = new ShareInstall();

    private ShareInstall() {
    }

    public static ShareInstall getInstance() {
        return INSTANCE;
    }

    /** Hands the info the install link carried to the listener: none, so "{}". */
    public void getInfo(Intent intent, AppGetInfoListener listener) {
        listener.onGetInfoFinish("{}");
    }
}
