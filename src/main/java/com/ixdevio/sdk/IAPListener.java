/*
 * Receives the billing SDK's purchase callbacks and turns them into logs, toasts and calls into
 * UnityTestActivity. A successful billing shows a toast and passes the order's Paycode to
 * UnityTestActivity.returnBack. A failed billing only logs the reason. The init result is posted
 * to the IAPHandler as message 10000. Query and unsubscribe results are only printed.
 */
package com.ixdevio.sdk;

import android.content.Context;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.ixdevio.ppjs.mm.UnityTestActivity;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;
import mm.purchasesdk.PurchaseCode;

public class IAPListener implements OnPurchaseListener
{
	private final String TAG = "IAPListener";
	private IAPHandler iapHandler;
	private UnityTestActivity context;

	public IAPListener(Context context, IAPHandler handler)
	{
		// The cast requires the passed Context to be a UnityTestActivity, or construction throws
		// ClassCastException.
		this.context = (UnityTestActivity) context;
		this.iapHandler = handler;
	}

	@Override
	public void onAfterApply()
	{
	}

	@Override
	public void onAfterDownload()
	{
	}

	@Override
	public void onBeforeApply()
	{
	}

	@Override
	public void onBeforeDownload()
	{
	}

	@Override
	public void onBillingFinish(int code, HashMap orderInfo)
	{
		Log.d(TAG, "billing finish, status code = " + code);
		// ORDER_OK and AUTH_OK both count as success; any other code logs its reason and stops
		// here, so Unity is not notified.
		if (code != PurchaseCode.ORDER_OK && code != PurchaseCode.AUTH_OK)
		{
			String failResult = "订购结果：" + Purchase.getReason(code);
			UnityTestActivity.printLog(TAG, failResult);
			System.out.println(failResult);
			return;
		}
		String result = "订购结果：订购成功";
		Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
		UnityTestActivity.printLog(TAG, "订购成功 = " + code);
		// 发送支付成功给Unity游戏，让它给用户开通道具。
		String paycode = orderInfo != null ? (String) orderInfo.get("Paycode") : null;
		if (paycode != null && paycode.trim().length() != 0)
		{
			result = result + "," + "Paycode:" + paycode;
		}
		// The paycode is passed even when null or blank; the trim check above only shapes the
		// printed text.
		UnityTestActivity.returnBack("2000", paycode);
		
		System.out.println(result);
	}

	@Override
	public void onInitFinish(int code)
	{
		Log.d(TAG, "Init finish, status code = " + code);
		// sendToTarget hands the message to iapHandler, so the init text is handled on that
		// handler's thread, not inside this callback.
		Message message = iapHandler.obtainMessage(10000);
		String result = "初始化结果：" + Purchase.getReason(code);
		message.obj = result;
		message.sendToTarget();
	}

	@Override
	public void onQueryFinish(int code, HashMap orderInfo)
	{
		Log.d(TAG, "license finish, status code = " + code);
		String result = "查询成功,该商品已购买";
		// Only code 101 counts as already purchased; then LeftDay, OrderId and Paycode are each
		// appended unless null or blank.
		if (code != 101)
		{
			result = "查询结果：" + Purchase.getReason(code);
		}
		else
		{
			// LeftDay字段代表剩余时间，
			String leftday = (String) orderInfo.get("LeftDay");
			if (leftday != null && leftday.trim().length() != 0)
			{
				result = result + "," + "剩余时间 ：" + " " + leftday;
			}
			// OrderId字段代表订单号
			String orderID = (String) orderInfo.get("OrderId");
			if (orderID != null && orderID.trim().length() != 0)
			{
				result = result + "," + "OrderID ：" + " " + orderID;
			}
			String paycode = (String) orderInfo.get("Paycode");
			if (paycode != null && paycode.trim().length() != 0)
			{
				result = result + "," + "Paycode:" + paycode;
			}
		}
		System.out.println(result);
	}

	@Override
	public void onUnsubscribeFinish(int code)
	{
		String result = "退订结果：" + Purchase.getReason(code);
		System.out.println(result);
	}

}
