/*
 * Drives DKStopwatch through its buttons in real time and reads the elapsed text, the hand angles
 * and the wall-clock text that its threads keep up to date. The tests shift thoiGianBatDau to fake
 * long runs and join the threads to check that reset and destroy end them.
 */
package com.lorlarix.worldclock;

import static org.junit.Assert.*;

import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import at.clock.R;

@RunWith(RobolectricTestRunner.class)
public class StopwatchTest {

	@Test
	public void startPauseAndGoOnWithoutThePausedTime() throws Exception {
		DKStopwatch watch = Robolectric.buildActivity(DKStopwatch.class).setup().get();
		// The text reads minutes, seconds and milliseconds as "mm : ss.SSS".
		assertEquals("00 : 00.000", watch.soPhutGiayTroiQua);
		// The same button starts, pauses and resumes.
		watch.findViewById(R.id.nut_bat_dau).performClick();
		ClockTest.tick(1500);
		// After 1.5 s the second hand is 270 + 1 × 6 = 276, so it moves in whole seconds only.
		assertEquals(276, watch.gocKimGiay, 0);
		assertEquals(270, watch.gocKimPhut, 0);
		watch.findViewById(R.id.nut_bat_dau).performClick();
		String paused = watch.soPhutGiayTroiQua;
		assertTrue(paused, paused.startsWith("00 : 01."));
		ClockTest.tick(1000);
		assertEquals(paused, watch.soPhutGiayTroiQua);
		// About 1.5 s ran before the pause and 0.6 s after it, giving 2.1 s; "02." and 282 show
		// that the 1 s spent paused was not counted.
		watch.findViewById(R.id.nut_bat_dau).performClick();
		ClockTest.tick(600);
		assertTrue(watch.soPhutGiayTroiQua, watch.soPhutGiayTroiQua.startsWith("00 : 02."));
		assertEquals(282, watch.gocKimGiay, 0);
	}

	@Test
	public void resetStopsAndPutsBothHandsAtTwelve() throws Exception {
		DKStopwatch watch = Robolectric.buildActivity(DKStopwatch.class).setup().get();
		watch.findViewById(R.id.nut_bat_dau).performClick();
		// Moving the start 125 s earlier fakes 2 min 5 s: the minute hand is 270 + 2 × 6 = 282 in
		// whole minutes, and the second hand is 270 + 5 × 6 = 300.
		watch.thoiGianBatDau -= 125000;
		ClockTest.tick(300);
		assertEquals(282, watch.gocKimPhut, 0);
		assertEquals(300, watch.gocKimGiay, 0);
		watch.findViewById(R.id.nut_thiet_lap_lai).performClick();
		// The reset must end the stopwatch thread; the join waits up to 1 s for it.
		watch.dtChayDHBamGio.join(1000);
		assertFalse(watch.dtChayDHBamGio.isAlive());
		assertEquals("00 : 00.000", watch.soPhutGiayTroiQua);
		assertEquals(270, watch.gocKimGiay, 0);
		assertEquals(270, watch.gocKimPhut, 0);
		watch.findViewById(R.id.nut_bat_dau).performClick();
		// A start after a reset takes the current time as its origin instead of carrying the old
		// offset.
		assertTrue(watch.thoiGianBatDau >= System.currentTimeMillis() - 100);
	}

	@Test
	public void wallTimeFollowsTheDeviceZoneEverySecond() throws Exception {
		ActivityController<DKStopwatch> controller = Robolectric.buildActivity(DKStopwatch.class).setup();
		DKStopwatch watch = controller.get();
		String first = watch.chuThoiGian;
		String before = ClockTest.now("HH:mm:ss", TimeZone.getDefault().getID());
		ClockTest.tick(1100);
		String shown = watch.chuThoiGian;
		assertNotEquals(first, shown);
		assertTrue(before + " <= " + shown, before.compareTo(shown) <= 0 && shown.compareTo(ClockTest.now("HH:mm:ss", TimeZone.getDefault().getID())) <= 0);
		// The stopwatch is left running, so destroy has to end both threads, not just the idle
		// one.
		watch.findViewById(R.id.nut_bat_dau).performClick();
		controller.destroy();
		watch.dtChayDHThoiGian.join(1500);
		watch.dtChayDHBamGio.join(1500);
		assertFalse(watch.dtChayDHThoiGian.isAlive() || watch.dtChayDHBamGio.isAlive());
	}
}
