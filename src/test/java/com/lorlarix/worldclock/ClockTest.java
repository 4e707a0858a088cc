/*
 * Checks the DKClock screen against the real clock: helpers sleep in real time and then drain the
 * main looper, so whatever the activity posted meanwhile runs before the fields are read. Expected
 * values come from formatting the current time in the same zone, and the tests bracket them with a
 * reading before and after each tick. Zone choice goes through the spinner, style choice goes
 * through the dialog that a touch on dtVeDongHo opens, and saved state is read back from the
 * activity's own preferences.
 */
package com.lorlarix.worldclock;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The clock screen. */
@RunWith(RobolectricTestRunner.class)
public class ClockTest {

	/**
	 * The sleep has to be real time because the activity reads the wall clock. The idle then runs
	 * every main-thread message that became due during the sleep.
	 */
	static void tick(long millis) throws InterruptedException {
		Thread.sleep(millis);
		ShadowLooper.idleMainLooper();
	}

	/**
	 * A fresh formatter on each call keeps one zone's setting from leaking into another call.
	 */
	static String now(String pattern, String zone) {
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		format.setTimeZone(TimeZone.getTimeZone(zone));
		return format.format(new Date());
	}

	/**
	 * The idle lets the spinner deliver its selection callback before the caller reads tpDuocChon
	 * or the hands.
	 */
	static void select(DKClock clock, String zone) {
		clock.dsChonTP.setSelection(clock.adapter.getPosition(zone));
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Only ACTION_DOWN at (20, 20) is sent. The latest shown dialog is returned, so the caller
	 * gets null if the touch opened none.
	 */
	static AlertDialog touchSkin(DKClock clock) {
		long t = SystemClock.uptimeMillis();
		clock.dtVeDongHo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void launcherStartsTheClock() {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(DKClock.class.getName(), intent.getComponent().getClassName());
		// setup() runs create, start and resume, so a null view here would mean the layout never
		// reached the field.
		assertNotNull(Robolectric.buildActivity(DKClock.class, intent).setup().get().dtVeDongHo);
	}

	/** Ticks once and checks the texts and the hands against the time in that zone. */
	static void assertShowsTimeIn(DKClock clock, String zone) throws InterruptedException {
		String before = now("HH:mm:ss", zone);
		tick(1100);
		String after = now("HH:mm:ss", zone), shown = clock.chuThoiGian;
		// Zero-padded HH:mm:ss strings order by their characters the same way as by time, so plain
		// compareTo works as the bracket.
		assertTrue(before + " <= " + shown + " <= " + after, before.compareTo(shown) <= 0 && shown.compareTo(after) <= 0);
		int minute = Integer.parseInt(shown.substring(3, 5)), second = Integer.parseInt(shown.substring(6));
		// Each second adds 6 degrees and 270 is twelve o'clock, because screen y grows downward;
		// at 15 s the angle is 360.
		assertEquals(second * 6 + 270, clock.gocKimGiay, 0);
		// At 10:20:30 the minute hand is 120 + 270 + 3 = 393; the angles are not reduced modulo
		// 360.
		assertEquals(minute * 6 + 270 + second / 10.0, clock.gocKimPhut, 1e-9);
		// At 10:20:30 the hour hand is 300 + 270 + 123 / 12 = 580.25, so the hour hand creeps with
		// both the minute and the second.
		assertEquals(Integer.parseInt(shown.substring(0, 2)) % 12 * 30 + 270 + (minute * 6 + second / 10.0) / 12, clock.gocKimGio, 1e-9);
		assertEquals(now("EE  dd - MM - yyyy", zone), clock.chuNgayThang);
		assertEquals(now("aa", zone), clock.am_pm);
	}

	@Test
	public void faceShowsTheTimeAndRedrawsEverySecond() throws Exception {
		ActivityController<DKClock> controller = Robolectric.buildActivity(DKClock.class).setup();
		DKClock clock = controller.get();
		assertShowsTimeIn(clock, TimeZone.getDefault().getID());
		String first = clock.chuThoiGian;
		// The flag is cleared between ticks, so the check after the second tick proves that the
		// tick itself asked for a redraw.
		shadowOf(clock.dtVeDongHo).clearWasInvalidated();
		assertShowsTimeIn(clock, TimeZone.getDefault().getID());
		assertNotEquals(first, clock.chuThoiGian);
		assertTrue(shadowOf(clock.dtVeDongHo).wasInvalidated());
		// The hand end points are only computed while drawing, so a draw into an offscreen bitmap
		// must come before the coordinate checks.
		clock.dtVeDongHo.draw(new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888)));
		assertEquals(clock.x_GocToaDo + 58 * Math.cos(Math.toRadians(clock.gocKimGiay)), clock.x_KimGiay, 1e-9);
		assertEquals(clock.y_GocToaDo + 43 * Math.sin(Math.toRadians(clock.gocKimGio)), clock.y_KimGio, 1e-9);
		controller.destroy();
		// The first tick after destroy drains any update that was already queued; only the second
		// tick shows that nothing is scheduled any more.
		tick(1100);
		shadowOf(clock.dtVeDongHo).clearWasInvalidated();
		tick(1100);
		assertFalse(shadowOf(clock.dtVeDongHo).wasInvalidated());
	}

	@Test
	public void pickedZoneMovesHandsAndTexts() throws Exception {
		DKClock clock = Robolectric.buildActivity(DKClock.class).setup().get();
		String[] ids = TimeZone.getAvailableIDs();
		// The device zone sits in row 0, ahead of every available ID, which is why the count is
		// one higher.
		assertEquals(ids.length + 1, clock.adapter.getCount());
		assertEquals(TimeZone.getDefault().getID(), clock.adapter.getItem(0));
		assertEquals(ids[ids.length - 1], clock.adapter.getItem(ids.length));
		select(clock, "Asia/Tokyo");
		assertShowsTimeIn(clock, "Asia/Tokyo");
	}

	@Test
	public void skinDialogChangesTheStyleAndCancelKeepsIt() {
		DKClock clock = Robolectric.buildActivity(DKClock.class).setup().get();
		AlertDialog dialog = touchSkin(clock);
		assertTrue(dialog.isShowing());
		assertEquals("Select style", shadowOf(dialog).getTitle().toString());
		assertEquals(4, shadowOf(dialog).getItems().length);
		shadowOf(dialog).clickOnItem(2);
		// Item index 2 gives style 3, so style numbers are the item index plus one.
		assertEquals(3, clock.kieuMauDongHo);
		// A second dialog is opened and cancelled; the style chosen before must survive.
		touchSkin(clock).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(3, clock.kieuMauDongHo);
	}

	@Test
	public void pauseSavesRowAndStyleAndTheNextStartRestoresThem() {
		ActivityController<DKClock> first = Robolectric.buildActivity(DKClock.class).setup();
		select(first.get(), "Asia/Tokyo");
		int row = first.get().dsChonTP.getSelectedItemPosition();
		touchSkin(first.get());
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		first.pause();
		// The saved text is "row@style", for example "<Tokyo row>@2" after picking item 1.
		assertEquals(row + "@2", first.get().getPreferences(Context.MODE_PRIVATE).getString("VBLuu", null));
		DKClock next = Robolectric.buildActivity(DKClock.class).setup().get();
		// The restored selection reaches tpDuocChon only after the spinner's callback has run.
		ShadowLooper.idleMainLooper();
		assertEquals(row, next.dsChonTP.getSelectedItemPosition());
		assertEquals("Asia/Tokyo", next.tpDuocChon);
		assertEquals(2, next.kieuMauDongHo);
	}

	@Test
	public void nothingSavedOrUnparsableGivesRowZeroAndSilver() {
		DKClock clock = Robolectric.buildActivity(DKClock.class).setup().get();
		assertEquals(0, clock.dsChonTP.getSelectedItemPosition());
		assertEquals(1, clock.kieuMauDongHo);
		clock.getPreferences(Context.MODE_PRIVATE).edit().putString("VBLuu", "7@x").commit();
		// The style is set to 4 first, so a reset back to 1 is visible. The numeric row 7 is
		// dropped too once the style part fails to parse.
		clock.kieuMauDongHo = 4;
		clock.ptKhoiPhucTrangThaiDH();
		assertEquals(0, clock.dsChonTP.getSelectedItemPosition());
		assertEquals(1, clock.kieuMauDongHo);
	}
}
