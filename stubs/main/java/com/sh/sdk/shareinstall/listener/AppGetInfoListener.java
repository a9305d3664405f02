// Stand-in for the ShareInstall SDK, a remote install-attribution service that is not rebuilt:
// only the members this app calls, written from its callers.
package com.sh.sdk.shareinstall.listener;

/** Hears the install info (a JSON object text). */
public interface AppGetInfoListener {
    void onGetInfoFinish(String value);
}
