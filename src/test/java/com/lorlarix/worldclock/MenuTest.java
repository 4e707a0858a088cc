/*
 * Opens every screen once per menu item and drives the options menu through the window, checking
 * which activity each item starts. ITEMS and SCREENS are parallel arrays: item i must open screen
 * i.
 */
package com.lorlarix.worldclock;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.Window;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

import at.clock.R;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	static final int[] ITEMS = {R.id.item_dkclock, R.id.item_dkworldclock, R.id.item_dkstopwatch};
	static final Class<?>[] SCREENS = {DKClock.class, DKWorldClock.class, DKStopwatch.class};

	@Test
	public void everyScreensMenuOpensTheOtherScreens() {
		for (int screen = 0; screen < SCREENS.length; screen++) {
			for (int item = 0; item < ITEMS.length; item++) {
				// A new activity is built for every item, so getNextStartedActivity can only
				// return what this one click started.
				Activity activity = Robolectric.buildActivity(SCREENS[screen].asSubclass(Activity.class)).setup().get();
				Menu menu = new RoboMenu(activity);
				assertTrue(activity.onCreateOptionsMenu(menu));
				assertEquals(3, menu.size());
				assertEquals("Clock World clock Stopwatch", menu.getItem(0).getTitle() + " " + menu.getItem(1).getTitle() + " " + menu.getItem(2).getTitle());
				// The item is chosen by id through the options panel, taking the same window path
				// as a tap.
				activity.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, ITEMS[item], 0);
				Intent next = shadowOf(activity).getNextStartedActivity();
				if (item == screen) {
					// The current screen's own item must start nothing.
					assertNull(next);
				} else {
					assertEquals(SCREENS[item].getName(), next.getComponent().getClassName());
				}
			}
		}
	}
}
