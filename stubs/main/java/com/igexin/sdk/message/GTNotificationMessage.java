// Stand-in for the Getui push SDK, a remote push service that is not rebuilt: only the members this
// app calls, written from its callers. A push is delivered by starting the app's GTIntentService
// with an Intent carrying GTIntentService.EXTRA_ACTION and EXTRA_DATA.
package com.igexin.sdk.message;

import java.io.Serializable;

/** A notification shown by the push service. */
public class GTNotificationMessage implements Serializable {

    private final String title;

    public GTNotificationMessage(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
