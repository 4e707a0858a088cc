// Stand-in for the ad SDK's StartAppSDK, which can't be had here: an ad service is not rebuilt.
// It holds only the member the screens call, and does nothing.
package com.startapp.android.publish;

import android.app.Activity;

public class StartAppSDK {

	public static void init(Activity activity, String developerId, String appId, boolean returnAds) {
	}
}
