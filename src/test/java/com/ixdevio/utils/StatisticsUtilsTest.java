/*
 * Checks that StatisticsUtils.initGame eventually logs its success line under
 * Unity.StatisticsUtils. It polls every 10 ms for up to 5 seconds, because the line may arrive
 * after initGame returns.
 */
package com.ixdevio.utils;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StatisticsUtilsTest
{
	private boolean reportedSuccess()
	{
		return ShadowLog.getLogsForTag("Unity.StatisticsUtils").stream()
				.anyMatch(item -> item.msg.equals("init Game StatisticsUtils Success!"));
	}

	@Test
	public void initGameReportsSuccessFromItsOwnThread() throws InterruptedException
	{
		StatisticsUtils.initGame("c1", "d1", "g1");
		long deadline = System.currentTimeMillis() + 5000;
		while (!reportedSuccess() && System.currentTimeMillis() < deadline)
		{
			Thread.sleep(10);
		}
		// Checked once more after the loop, so a timeout fails the test.
		assertTrue(reportedSuccess());
	}
}
