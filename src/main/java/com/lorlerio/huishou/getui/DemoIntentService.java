/*
 * Handles callbacks from the push SDK. A pass-through message brings MainActivity to the front. An
 * arriving notification plays a sound clip picked by its exact title, and a tapped notification
 * opens MainActivity. The client id is only logged, and the other callbacks do nothing. The
 * instance field mp is created with each service instance and is stopped and released in
 * onDestroy, while each notification sound uses a player of its own.
 */
package com.lorlerio.huishou.getui;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.MainActivity;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执 <br>
 */
public class DemoIntentService extends GTIntentService {

	/**
	 * Created when the instance is constructed and released only in onDestroy; the notification
	 * sounds never use this player.
	 */
	private MediaPlayer mp;

	{
		mp = new MediaPlayer();
	}


	@Override
	public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
		byte[] payload = msg.getPayload();
		// The bytes are decoded with the platform default charset.
		String data = new String(payload);

		Intent i = new Intent(context, MainActivity.class);
		// CLEAR_TOP reuses an existing MainActivity in the task and finishes the activities above
		// it, instead of stacking another copy; NEW_TASK, as a service has no task to start it in.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		// The activity is started from the service context, which has no task of its own, so the
		// NEW_TASK flag above is required.
		startActivity(i);
	}


	@Override
	public void onReceiveClientId(Context context, String clientid) {
		// The id is written to the log under the tag "TAG" and is not stored anywhere here.
		Log.i("TAG", "onReceiveClientId -> " + "clientid = " + clientid);
	}


	@Override
	public void onReceiveOnlineState(Context context, boolean online) {
	}


	@Override
	public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
	}

	@Override
	public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
		String title = msg.getTitle();
		Log.d("GTIntentService", "onNotificationMessageArrived:" + title);
		// 根据通知标题选择提示音
		MediaPlayer player;
		// A switch on a String compares with equals, so the title must match one of the literals
		// exactly; any other title, even one differing only in whitespace, falls through to
		// default and plays nothing.
		switch (title) {
			case "\u5f85\u5ba1\u6838\u63d0\u9192":
				// MediaPlayer.create returns a player that is already prepared, or null if
				// creation fails, so the null check below also covers a clip that cannot be
				// loaded.
				player = MediaPlayer.create(this, R.raw.daishenhe);
				break;
			case "\u5206\u671f\u5904\u7406\u63d0\u9192":
				player = MediaPlayer.create(this, R.raw.fenqi);
				break;
			case "\u670d\u52a1\u987e\u95ee\u5b8c\u5de5\u5f85\u786e\u8ba4":
				player = MediaPlayer.create(this, R.raw.guwen);
				break;
			case "\u6302\u724c\u5904\u7406":
				player = MediaPlayer.create(this, R.raw.guapai);
				break;
			case "\u7ed3\u7b97\u63d0\u9192":
				player = MediaPlayer.create(this, R.raw.jiesuan);
				break;
			case "\u5ba2\u6237\u5f85\u786e\u8ba4":
				player = MediaPlayer.create(this, R.raw.daiqueren);
				break;
			case "\u6d3e\u5355\u63d0\u9192":
				player = MediaPlayer.create(this, R.raw.paidan);
				break;
			case "\u6e05\u6b20\u5904\u7406":
				player = MediaPlayer.create(this, R.raw.qingqian);
				break;
			case "\u786e\u8ba4\u65bd\u5de5\u63d0\u9192":
				player = MediaPlayer.create(this, R.raw.shigong);
				break;
			case "\u5b8c\u5de5\u63d0\u9192":
				player = MediaPlayer.create(this, R.raw.wangong);
				break;
			case "\u5df2\u4ed8\u5b9a\u91d1\u63d0\u9192":
				player = MediaPlayer.create(this, R.raw.yifuding);
				break;
			case "\u5df2\u786e\u8ba4\u65bd\u5de5\u63d0\u9192":
				player = MediaPlayer.create(this, R.raw.yiqueren);
				break;
			case "\u9884\u4ed8\u5b9a\u91d1\u63d0\u9192":
				player = MediaPlayer.create(this, R.raw.yufuding);
				break;
			case "\u6574\u8f66\u8ba2\u5355\u63d0\u9192":
				player = MediaPlayer.create(this, R.raw.zhengche);
				break;
			case "\u5e74\u5ba1\u6302\u724c\u4ee3\u529e\u63d0\u9192":
				player = MediaPlayer.create(this, R.raw.nianshengua);
				break;
			case "\u5e74\u5ba1\u9884\u7ea6\u56de\u590d\u63d0\u9192":
				player = MediaPlayer.create(this, R.raw.nianshenyu);
				break;
			case "\u9884\u7ea6\u5e74\u5ba1\u5355\u5df2\u5b8c\u6210\u63d0\u9192":
				player = MediaPlayer.create(this, R.raw.yuyuenian);
				break;

			default:
				// Null marks that no sound belongs to this title.
				player = null;
				break;
		}
		if (player != null) {
			// A new player is made for each notification and nothing else keeps a reference to it,
			// so releasing it when the clip ends is what frees it.
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer p) {
					p.release();
				}
			});
			// Playback is asynchronous, so the callback returns while the clip is still playing.
			player.start();
		}
		// 通知消息被收到
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The player is stopped before it is released; after release it cannot be used again.
		mp.stop();
		mp.release();
	}
	@Override
	public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
		Intent i = new Intent(context, MainActivity.class);
		// Unlike onReceiveMessageData, this sets only NEW_TASK without CLEAR_TOP, so unless
		// MainActivity's launch mode says otherwise, a further instance may be placed on top of
		// the task.
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(i);
		// 通知消息被点击，打开APP
	}

	@Override
	public void onReceiveServicePid(Context context, int pid) {

	}

}
