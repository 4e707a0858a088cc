/*
 * Adds, clears and restores rows on DKWorldClock through its buttons, then reads the rows back as
 * VeDongHoTP children of dtChuaDongHoCacTP in display order. Saved state is checked directly in
 * the activity's preferences and again by starting a fresh activity.
 */
package com.lorlarix.worldclock;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.Spinner;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import at.clock.R;

@RunWith(RobolectricTestRunner.class)
public class WorldClockTest {

	static void add(DKWorldClock world, String zone) {
		Spinner spinner = world.findViewById(R.id.ds_chon_tp_02);
		spinner.setSelection(world.adapter.getPosition(zone));
		// The spinner's selection has to reach the activity before nut_them reads it.
		ShadowLooper.idleMainLooper();
		world.findViewById(R.id.nut_them).performClick();
	}

	static String[] rows(DKWorldClock world) {
		String[] zones = new String[world.dtChuaDongHoCacTP.getChildCount()];
		for (int i = 0; i < zones.length; i++) {
			// Child order is the display order, so the arrays compare in the order the zones were
			// added.
			zones[i] = ((VeDongHoTP) world.dtChuaDongHoCacTP.getChildAt(i)).tcTPDuocChon;
		}
		return zones;
	}

	@Test
	public void addShowsTheZonesTimeRedrawsAndStopsAtFiveRows() throws Exception {
		DKWorldClock world = Robolectric.buildActivity(DKWorldClock.class).setup().get();
		add(world, "Asia/Tokyo");
		VeDongHoTP row = (VeDongHoTP) world.dtChuaDongHoCacTP.getChildAt(0);
		assertEquals("Asia/Tokyo", row.tcTPDuocChon);
		// A row shows hours and minutes only, without seconds.
		assertEquals(ClockTest.now("HH:mm", "Asia/Tokyo"), row.chuThoiGian);
		assertEquals(ClockTest.now("EE  dd - MM - yyyy", "Asia/Tokyo"), row.chuNgayThang);
		shadowOf(row).clearWasInvalidated();
		// The wait is just over ten seconds, so at least one redraw is expected within that span.
		ClockTest.tick(10100);
		assertTrue(shadowOf(row).wasInvalidated());
		for (int i = 0; i < 5; i++) {
			add(world, "Europe/Paris");
		}
		// One earlier add plus five more yields only four Paris rows: the sixth add is ignored at
		// five rows, and duplicate zones are allowed.
		assertArrayEquals(new String[] {"Asia/Tokyo", "Europe/Paris", "Europe/Paris", "Europe/Paris", "Europe/Paris"}, rows(world));
	}

	@Test
	public void clearRemovesEveryRowAndAddStartsAgain() {
		ActivityController<DKWorldClock> controller = Robolectric.buildActivity(DKWorldClock.class).setup();
		DKWorldClock world = controller.get();
		add(world, "Asia/Tokyo");
		add(world, "Europe/Paris");
		// The pause and resume before clearing check that a clear still works on rows that
		// survived a save.
		controller.pause().resume();
		world.findViewById(R.id.nut_xoa).performClick();
		assertEquals(0, rows(world).length);
		controller.pause().resume();
		// A fresh activity starts with no rows, so the pause after the clear saved the empty list.
		assertEquals(0, rows(Robolectric.buildActivity(DKWorldClock.class).setup().get()).length);
		for (int i = 0; i < 5; i++) {
			add(world, "America/Lima");
		}
		// After a clear the limit counts from zero again.
		assertEquals(5, rows(world).length);
	}

	@Test
	public void pauseSavesTheZonesAndTheNextStartRestoresThem() {
		ActivityController<DKWorldClock> first = Robolectric.buildActivity(DKWorldClock.class).setup();
		add(first.get(), "Asia/Tokyo");
		add(first.get(), "Europe/Paris");
		first.pause();
		// The zone IDs are joined by newlines in row order. Activity.getPreferences keeps one file
		// per activity class, so this VBLuu does not clash with DKClock's.
		assertEquals("Asia/Tokyo\nEurope/Paris", first.get().getPreferences(Context.MODE_PRIVATE).getString("VBLuu", null));
		DKWorldClock next = Robolectric.buildActivity(DKWorldClock.class).setup().get();
		assertEquals(Arrays.asList("Asia/Tokyo", "Europe/Paris"), Arrays.asList(rows(next)));
		add(next, "America/Lima");
		// Restored rows count toward the limit, and a third add is still accepted.
		assertEquals(3, rows(next).length);
	}
}
