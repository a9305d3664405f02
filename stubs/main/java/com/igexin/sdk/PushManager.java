// Stand-in for the Getui push SDK, a remote push service that is not rebuilt: only the members this
// app calls, written from its callers. A push is delivered by starting the app's GTIntentService
// with an Intent carrying GTIntentService.EXTRA_ACTION and EXTRA_DATA.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Process;

import java.util.UUID;

/**
 * The push client. Its client id is made once per install and kept in SharedPreferences. Once it
 * is initialized and the app's GTIntentService is registered, that service gets the service pid
 * and the client id; with no push server it never comes online.
 */
public class PushManager {

    private static final String PREFS = "getui_push";
    private static final String KEY_CLIENT_ID = "clientid";
    private static final PushManager INSTANCE = new PushManager();

    private boolean initialized;
    private Class<? extends GTIntentService> intentService;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        getClientid(context);
        initialized = true;
        deliverRegistration(context);
    }

    /** The app's service that receives the push events. */
    public void registerPushIntentService(Context context, Class<? extends GTIntentService> userIntentService) {
        intentService = userIntentService;
        deliverRegistration(context);
    }

    /** This install's client id (32 hex digits). */
    public String getClientid(Context context) {
        // The stub makes an id on the first call, even before initialize, so this never returns
        // null. The SDK's getClientid gives null until it has registered with its server.
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String clientId = prefs.getString(KEY_CLIENT_ID, null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_CLIENT_ID, clientId).apply();
        }
        return clientId;
    }

    private void deliverRegistration(Context context) {
        if (!initialized || intentService == null) {
            return;
        }
        context.startService(new Intent(context, intentService)
                .putExtra(GTIntentService.EXTRA_ACTION, GTIntentService.ACTION_SERVICE_PID)
                .putExtra(GTIntentService.EXTRA_DATA, Integer.valueOf(Process.myPid())));
        context.startService(new Intent(context, intentService)
                .putExtra(GTIntentService.EXTRA_ACTION, GTIntentService.ACTION_CLIENT_ID)
                .putExtra(GTIntentService.EXTRA_DATA, getClientid(context)));
    }
}
