/*
 * Turns messages into short Toasts: only what 10000 is handled, with its obj cast to String, and
 * any other message is dropped.
 */
package com.ixdevio.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

public class IAPHandler extends Handler
{
	private Context context;

	public IAPHandler(Context context)
	{
		// Bound to the main looper, so the Toast is shown on the UI thread whatever thread sends
		// the message.
		super(Looper.getMainLooper());
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg)
	{
		// 10000: the billing init result, shown to the player.
		if (msg.what == 10000)
		{
			Toast.makeText(context, (String) msg.obj, Toast.LENGTH_SHORT).show();
		}
	}
}
