// Stand-in for the ad SDK's StartAppAd, which can't be had here: an ad service is not rebuilt.
// It holds only the member the screens call, and shows no splash.
package com.startapp.android.publish;

import android.app.Activity;
import android.os.Bundle;

public class StartAppAd {

	public static void showSplash(Activity activity, Bundle savedInstanceState) {
	}
}
