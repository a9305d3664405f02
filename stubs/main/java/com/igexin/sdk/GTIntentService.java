// Stand-in for the Getui push SDK, a remote push service that is not rebuilt: only the members this
// app calls, written from its callers. A push is delivered by starting the app's GTIntentService
// with an Intent carrying GTIntentService.EXTRA_ACTION and EXTRA_DATA.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import java.io.Serializable;

/**
 * The app's receiver of push events. Each start Intent carries one event: EXTRA_ACTION says
 * which, EXTRA_DATA holds its value (Integer pid, String client id, GTTransmitMessage, Boolean
 * online state, GTCmdMessage, or GTNotificationMessage), and the matching callback gets it.
 */
public abstract class GTIntentService extends Service {

    public static final String EXTRA_ACTION = "action";
    public static final String EXTRA_DATA = "data";

    public static final int ACTION_SERVICE_PID = 1;
    public static final int ACTION_CLIENT_ID = 2;
    public static final int ACTION_MESSAGE_DATA = 3;
    public static final int ACTION_ONLINE_STATE = 4;
    public static final int ACTION_COMMAND_RESULT = 5;
    public static final int ACTION_NOTIFICATION_ARRIVED = 6;
    public static final int ACTION_NOTIFICATION_CLICKED = 7;

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The callbacks run here on the main thread, in onStartCommand. The SDK's service calls
        // them on a worker thread.
        if (intent != null) {
            Serializable data = intent.getSerializableExtra(EXTRA_DATA);
            switch (intent.getIntExtra(EXTRA_ACTION, 0)) {
                case ACTION_SERVICE_PID:
                    onReceiveServicePid(this, (Integer) data);
                    break;
                case ACTION_CLIENT_ID:
                    onReceiveClientId(this, (String) data);
                    break;
                case ACTION_MESSAGE_DATA:
                    onReceiveMessageData(this, (GTTransmitMessage) data);
                    break;
                case ACTION_ONLINE_STATE:
                    onReceiveOnlineState(this, (Boolean) data);
                    break;
                case ACTION_COMMAND_RESULT:
                    onReceiveCommandResult(this, (GTCmdMessage) data);
                    break;
                case ACTION_NOTIFICATION_ARRIVED:
                    onNotificationMessageArrived(this, (GTNotificationMessage) data);
                    break;
                case ACTION_NOTIFICATION_CLICKED:
                    onNotificationMessageClicked(this, (GTNotificationMessage) data);
                    break;
                default:
                    break;
            }
        }
        // Like an IntentService, the service stops once its events are handled.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
