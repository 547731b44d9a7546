/*
 * Stand-in for the billing SDK (not the real SDK): it reaches no billing service and always answers
 * unpaid. An order fails with NOT_PAID, a query and an unsubscribe answer NOT_ORDERED.
 */
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase
{
	private static Purchase instance;

	public static Purchase getInstance()
	{
		if (instance == null)
		{
			instance = new Purchase();
		}
		return instance;
	}

	public static String getReason(int code)
	{
		switch (code)
		{
			case PurchaseCode.INIT_OK:
				return "初始化成功";
			case PurchaseCode.ORDER_OK:
				return "订购成功";
			case PurchaseCode.AUTH_OK:
				return "已订购";
			case PurchaseCode.NOT_PAID:
				return "未支付";
			case PurchaseCode.NOT_ORDERED:
				return "未订购该商品";
			default:
				return "未知结果 " + code;
		}
	}

	public void init(Context context, OnPurchaseListener listener)
	{
		listener.onInitFinish(PurchaseCode.INIT_OK);
	}

	public void order(Context context, String paycode, OnPurchaseListener listener)
	{
		HashMap<String, String> result = new HashMap<String, String>();
		result.put("Paycode", paycode);
		listener.onBillingFinish(PurchaseCode.NOT_PAID, result);
	}

	public void query(Context context, String paycode, OnPurchaseListener listener)
	{
		HashMap<String, String> result = new HashMap<String, String>();
		result.put("Paycode", paycode);
		listener.onQueryFinish(PurchaseCode.NOT_ORDERED, result);
	}

	public void unsubscribe(Context context, String paycode, OnPurchaseListener listener)
	{
		listener.onUnsubscribeFinish(PurchaseCode.NOT_ORDERED);
	}
}
