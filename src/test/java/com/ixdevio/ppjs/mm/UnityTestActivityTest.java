/*
 * Checks the billing flow under Robolectric through Toasts, Android log tags and captured
 * System.out. Before each test System.out is swapped for a buffer and a fresh activity is built,
 * and the After method puts the original stream back. The Purchase stub only answers unpaid or not
 * ordered, so the paid and bought paths are driven by calling IAPListener's callbacks directly.
 */
package com.ixdevio.ppjs.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixdevio.sdk.IAPHandler;
import com.ixdevio.sdk.IAPListener;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import mm.purchasesdk.Purchase;
import mm.purchasesdk.PurchaseCode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UnityTestActivityTest
{
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final PrintStream systemOut = System.out;
	private UnityTestActivity activity;

	@Before
	public void start()
	{
		// Swapped before the activity is built, so output during onCreate is captured too;
		// autoflush makes each println reach the buffer at once.
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		activity = Robolectric.buildActivity(UnityTestActivity.class).setup().get();
	}

	@After
	public void restoreOut()
	{
		System.setOut(systemOut);
	}

	private String printed()
	{
		return out.toString(StandardCharsets.UTF_8);
	}

	private boolean reachedGame()
	{
		// The UnityPlayer stub logs every message sent to the game under this tag, so any entry
		// means the game was told.
		return !ShadowLog.getLogsForTag("UnityPlayer").isEmpty();
	}

	@Test
	public void startShowsInitResult()
	{
		// The stub's init always reports INIT_OK, so the expected Toast is the prefix followed by
		// that code's reason.
		assertEquals("初始化结果：" + Purchase.getReason(PurchaseCode.INIT_OK), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void unpaidOrderPrintsReasonAndGameIsNotTold()
	{
		// The stub answers NOT_PAID to every order.
		activity.order("30000001");
		assertTrue(ShadowLog.getLogsForTag("IAPListener").stream().anyMatch(item -> item.msg.startsWith("订购结果：")));
		assertFalse(reachedGame());
		assertFalse(ShadowToast.showedToast("支付成功"));
	}

	@Test
	public void paidOrderTellsGame()
	{
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("Paycode", "30000001");
		new IAPListener(activity, new IAPHandler(activity)).onBillingFinish(PurchaseCode.ORDER_OK, map);
		assertTrue(ShadowToast.showedToast("支付成功"));
		assertTrue(reachedGame());
		// The game must receive returnBack's code,paycode text, here with code 2000 and paycode
		// 30000001.
		assertTrue(ShadowLog.getLogsForTag("UnityPlayer").get(0).msg.contains("2000,30000001"));
	}

	@Test
	public void queryPrintsResult()
	{
		activity.query("30000001");
		assertTrue(printed().startsWith("查询结果："));
	}

	@Test
	public void boughtQueryPrintsNonBlankFields()
	{
		IAPListener listener = new IAPListener(activity, new IAPHandler(activity));
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("LeftDay", "30");
		map.put("OrderId", "o1");
		map.put("Paycode", "30000001");
		listener.onQueryFinish(101, map);
		// Second call: a blank LeftDay, an empty OrderId and no Paycode, all three of which the
		// expected second line leaves out.
		map.put("LeftDay", " ");
		map.put("OrderId", "");
		map.remove("Paycode");
		listener.onQueryFinish(101, map);
		// Carriage returns are stripped so the check does not depend on the platform's line
		// separator.
		assertEquals("查询成功,该商品已购买,剩余时间 ： 30,OrderID ： o1,Paycode:30000001\n"
				+ "查询成功,该商品已购买\n", printed().replace("\r", ""));
	}

	@Test
	public void unsubscribePrintsResult()
	{
		activity.unsubscribe("30000001");
		assertTrue(printed().startsWith("退订结果："));
	}
}
