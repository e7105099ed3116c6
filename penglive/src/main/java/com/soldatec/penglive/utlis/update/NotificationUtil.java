/*
 * Starts an app download with a progress notification. It first empties the download folder under
 * external storage, then posts a starting notification and hands the URL, folder, manager and
 * notification id to a ProgressAsyncTask. Android 8 and later need a notification channel and pass
 * no builder to the task; older versions pass the builder along.
 */
package com.soldatec.penglive.utlis.update;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.soldatec.penglive.R;

import java.io.File;

public class NotificationUtil {

	private static final String TITLE = "正在下载";

	/**
	 * Cached from the first caller's context and reused by every later call.
	 */
	private static NotificationManager nm;

	Context context;



	/**
	 * 删除目录及其中的文件
	 *
	 * @param path
	 */
	public static void deleteDir(final File path) {
		// Returns quietly for a null, missing or non-directory path.
		if (path == null || !path.exists() || !path.isDirectory())
			return;
		File[] files = path.listFiles();
		if (files != null)
		for (File file : files) {
			if (file.isFile())
				file.delete();
			else if (file.isDirectory())
				deleteDir(file);
		}
		path.delete();
	}







	/**
	 * 下载通知
	 * @param context
	 * @param notifyId
	 * @param downloadUrl
	 */
	public static void notifyPtogressNotification(Context context,
												  int notifyId, String downloadUrl) {
		if(nm==null){
			nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		}

		// 下载文件所在目录
		String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/leyu";
		// Any earlier download left in the folder is removed before the new one starts.
		deleteDir(new File(path));
		if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.O) {
			// The download URL doubles as the channel id, so each different URL creates its own
			// channel.
			NotificationChannel notificationChannel = new
					NotificationChannel(downloadUrl, "乐娱直播", NotificationManager.IMPORTANCE_HIGH);
			nm.createNotificationChannel(notificationChannel);
			Notification notification = new NotificationCompat.Builder(context, downloadUrl)
					.setSmallIcon(R.mipmap.app_pl_logo)
					.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
							R.mipmap.app_pl_logo)).setContentTitle(TITLE).setContentText("下载进度：").build();
			// Posted under the fixed id 1; the task gets notifyId and no builder.
			nm.notify(1, notification);
			ProgressAsyncTask task = new ProgressAsyncTask(downloadUrl, path,
					null, true, nm, notifyId,context);
			task.execute();
			Log.e("TAG", "notifyPtogressNotification: 》》》tongyi");

		}else {
			// Before Android 8 the same builder goes to the task together with notifyId, the id
			// this notification was posted under.
			NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
			mBuilder.setContentTitle(TITLE).setContentText("下载进度：");
			setNotificationIcon(context, mBuilder);
			nm.notify(notifyId, mBuilder.build());
			ProgressAsyncTask task = new ProgressAsyncTask(downloadUrl, path,
					null, true, nm, mBuilder, notifyId,context);
			task.execute();
		}
	}


	private static void setNotificationIcon(Context context, final NotificationCompat.Builder mBuilder) {
		mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_pl_logo));
		mBuilder.setSmallIcon(R.mipmap.app_pl_logo);

	}


}
