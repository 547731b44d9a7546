/* Stand-in for the Unity engine's player (not Unity): writes what the game would receive to Android's log. */
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer
{
	public static void UnitySendMessage(String gameObject, String method, String message)
	{
		// Only logs here; Unity instead calls the method on the named GameObject.
		Log.i("UnityPlayer", gameObject + "." + method + "(" + message + ")");
	}
}
