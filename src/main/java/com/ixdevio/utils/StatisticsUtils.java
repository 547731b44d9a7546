/*
 * Collects channel, device and game identifiers as name-value pairs on a background thread, then
 * logs success through UnityTestActivity.printLog.
 */
package com.ixdevio.utils;

import android.util.Log;

import com.ixdevio.ppjs.mm.UnityTestActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class StatisticsUtils {
	private final static String TAG = "Unity.StatisticsUtils";
	public static void initGame(final String channel, final String deviceId, final String gameId){
		// The work runs on a new thread, so initGame returns at once and the caller cannot wait
		// for it.
		Thread thread = new Thread(new Runnable() {
			public void run() {
				Log.d(TAG, "initGame start");
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("channelId", channel));
				params.add(new BasicNameValuePair("deviceId", deviceId));
				params.add(new BasicNameValuePair("gameId", gameId));
				Log.d(TAG, "initGame End");
				UnityTestActivity.printLog(TAG, "init Game StatisticsUtils Success!");
			}
		});
		thread.start();
	}
}
