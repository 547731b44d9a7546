/*
 * Runs the whole flow once under Robolectric. Building the activity initialises billing, then
 * initGame and the order, query and unsubscribe calls follow, each echoed to System.out along with
 * any new Toast. An unset property gives null, which is printed as null and passed on unchanged.
 */
package com.ixdevio.ppjs.mm;

import com.ixdevio.utils.StatisticsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start command: starts UnityTestActivity and does the Unity game's part with the values
 * given by -Dchannel, -DdeviceId, -DgameId and -Dpaycode, printing the log, System.out and Toasts.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityGameExample
{
	/**
	 * Counts the Toasts already printed. When the count grows only the latest text is printed, so
	 * two new Toasts (count 0 to 2) give one line and leave the field at 2.
	 */
	private int toastsPrinted;

	private void printToasts()
	{
		if (ShadowToast.shownToastCount() > toastsPrinted)
		{
			toastsPrinted = ShadowToast.shownToastCount();
			System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void playTheGamesPart() throws InterruptedException
	{
		// Sends Android Log output to the console alongside the println lines.
		ShadowLog.stream = System.out;
		UnityTestActivity activity = Robolectric.buildActivity(UnityTestActivity.class).setup().get();
		printToasts();
		String channel = System.getProperty("channel");
		String deviceId = System.getProperty("deviceId");
		String gameId = System.getProperty("gameId");
		System.out.println("initGame " + channel + " " + deviceId + " " + gameId);
		StatisticsUtils.initGame(channel, deviceId, gameId);
		String paycode = System.getProperty("paycode");
		System.out.println("order " + paycode);
		activity.order(paycode);
		printToasts();
		System.out.println("query " + paycode);
		activity.query(paycode);
		System.out.println("unsubscribe " + paycode);
		activity.unsubscribe(paycode);
		// Keeps the run alive until StatisticsUtils logs its success line, which may come after
		// initGame returns; there is no time limit.
		while (!ShadowLog.getLogsForTag("Unity.StatisticsUtils").stream()
				.anyMatch(item -> item.msg.equals("init Game StatisticsUtils Success!")))
		{
			Thread.sleep(10);
		}
	}
}
