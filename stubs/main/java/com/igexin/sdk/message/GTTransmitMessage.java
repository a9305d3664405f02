// Stand-in for the Getui push SDK, a remote push service that is not rebuilt: only the members this
// app calls, written from its callers. A push is delivered by starting the app's GTIntentService
// with an Intent carrying GTIntentService.EXTRA_ACTION and EXTRA_DATA.
package com.igexin.sdk.message;

import java.io.Serializable;

/** A pass-through message: the bytes the sender pushed. */
public class GTTransmitMessage implements Serializable {

    private final byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
