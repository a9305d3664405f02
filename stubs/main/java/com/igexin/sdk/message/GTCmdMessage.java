// Stand-in for the Getui push SDK, a remote push service that is not rebuilt: only the members this
// app calls, written from its callers. A push is delivered by starting the app's GTIntentService
// with an Intent carrying GTIntentService.EXTRA_ACTION and EXTRA_DATA.
package com.igexin.sdk.message;

import java.io.Serializable;

/** The receipt of a command sent to the push service (the app reads nothing from it). */
public class GTCmdMessage implements Serializable {
}
