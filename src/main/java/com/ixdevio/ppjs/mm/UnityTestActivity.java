/*
 * Connects the Unity game to the billing SDK. onCreate makes one IAPListener, backed by a
 * main-thread IAPHandler, and registers it with the shared Purchase instance through init. order,
 * query and unsubscribe pass that same listener, so every result comes back through its callbacks.
 * They must not run before onCreate, while both fields are still null.
 */
package com.ixdevio.ppjs.mm;

import android.os.Bundle;
import android.util.Log;

import com.ixdevio.sdk.IAPHandler;
import com.ixdevio.sdk.IAPListener;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import mm.purchasesdk.Purchase;

public class UnityTestActivity extends UnityPlayerActivity
{
	private IAPListener mListener;
	private Purchase purchase;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mListener = new IAPListener(this, new IAPHandler(this));
		purchase = Purchase.getInstance();
		purchase.init(this, mListener);
	}

	// Called by the Unity game with the item's paycode.
	public void order(String paycode)
	{
		purchase.order(this, paycode, mListener);
	}

	public void query(String paycode)
	{
		purchase.query(this, paycode, mListener);
	}

	public void unsubscribe(String paycode)
	{
		purchase.unsubscribe(this, paycode, mListener);
	}

	public static void printLog(String tag, String msg)
	{
		Log.d(tag, msg);
	}

	// Tells the Unity game's IAPManager object the result code and paycode of a payment, as "code,paycode".
	public static void returnBack(String code, String paycode)
	{
		UnityPlayer.UnitySendMessage("IAPManager", "OnPayResult", code + "," + paycode);
	}
}
