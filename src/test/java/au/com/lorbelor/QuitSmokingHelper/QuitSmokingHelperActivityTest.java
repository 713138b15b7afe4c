/*
 * Robolectric tests that launch the app's start activity from its launch intent and check what it
 * shows. Most tests open the settings dialog, enter values and compare the four stats views
 * against expected strings worked out from the quit date. The shared controller field ties each
 * test to the activity it started, so a test can tear that activity down and start a fresh one
 * against the same shared preferences.
 */
package au.com.lorbelor.QuitSmokingHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class QuitSmokingHelperActivityTest {

	/**
	 * Set by each call to start; the latest started activity's lifecycle can be driven through it,
	 * as the restart test does.
	 */
	ActivityController<? extends Activity> controller;

	// Starts the app as a launcher does, from the package's launch intent.
	Activity start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> start = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup takes the activity through create, start and resume, so views and stored settings
		// are in place before any assertion.
		controller = Robolectric.buildActivity(start, launch).setup();
		return controller.get();
	}

	/**
	 * Negative counts give past dates; -10 is ten days before now, at the current time of day.
	 */
	static Calendar daysFromToday(int days) {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, days);
		return day;
	}

	static String text(Object view) {
		return ((TextView) view).getText().toString();
	}

	/**
	 * Order matches the screen: time since quitting, cigarettes not smoked, money saved, time of
	 * life saved.
	 */
	static void assertStats(Activity a, String time, String cigarettes, String money, String saved) {
		assertEquals(time, text(a.findViewById(R.id.textView2)));
		assertEquals(cigarettes, text(a.findViewById(R.id.TextView05)));
		assertEquals(money, text(a.findViewById(R.id.TextView02)));
		assertEquals(saved, text(a.findViewById(R.id.TextView04)));
	}

	static Dialog openSettings(Activity a) {
		a.findViewById(R.id.button1).performClick();
		// The settings dialog is the dialog most recently shown, since nothing else opens one
		// first.
		return ShadowDialog.getLatestDialog();
	}

	// Enters cost per pack, cigarettes a day and the quit date, then presses OK.
	static void enterSettings(Dialog dialog, String cost, String perDay, Calendar quit) {
		((EditText) dialog.findViewById(R.id.editText1)).setText(cost);
		((EditText) dialog.findViewById(R.id.editText3)).setText(perDay);
		((DatePicker) dialog.findViewById(R.id.datePicker1)).updateDate(quit.get(Calendar.YEAR),
				quit.get(Calendar.MONTH), quit.get(Calendar.DAY_OF_MONTH));
		// This button1 is the dialog's own OK button, looked up in the dialog, not the activity's
		// settings button.
		dialog.findViewById(R.id.button1).performClick();
	}

	@Test
	public void startShowsStatsForStoredQuitDate() throws Exception {
		Calendar quit = daysFromToday(-10);
		// commit writes synchronously, so the stored quit date is there before the activity first
		// reads it.
		RuntimeEnvironment.getApplication()
				.getSharedPreferences(QuitSmokingHelperActivity.PREFS_NAME, Context.MODE_PRIVATE).edit()
				.putInt("y", quit.get(Calendar.YEAR)).putInt("m", quit.get(Calendar.MONTH))
				.putInt("d", quit.get(Calendar.DAY_OF_MONTH)).commit();

		Activity a = start();

		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
		// With the defaults of 20 a pack, 25 a pack and 25 a day, 10 days give 250 cigarettes, 10
		// packs costing 200, and 250 times 5 minutes is 1250 minutes, or 20 hours 50 minutes.
		assertStats(a, "0 years, 10 days", "250", "$ 200.00", "0 days , 20 hours, 50 minutes");
	}

	@Test
	public void settingsDialogShowsValuesAndRecomputesStats() throws Exception {
		Activity a = start();
		Dialog dialog = openSettings(a);

		assertEquals("Quit Smoking Helper Settings", shadowOf(dialog).getTitle().toString());
		assertEquals("20", text(dialog.findViewById(R.id.editText1)));
		assertEquals("25", text(dialog.findViewById(R.id.editText2)));
		assertEquals("25", text(dialog.findViewById(R.id.editText3)));
		assertEquals("5", text(dialog.findViewById(R.id.editText4)));

		// A cleared field is not taken: the dialog stays open to correct it.
		enterSettings(dialog, "", "10", daysFromToday(-800));
		assertTrue(dialog.isShowing());
		assertEquals("0 years, 0 days", text(a.findViewById(R.id.textView2)));

		enterSettings(dialog, "30", "10", daysFromToday(-800));

		assertFalse(dialog.isShowing());
		// 800 days is 2 years of 365 plus 70; at 10 a day that is 8000 cigarettes, or 320 packs at
		// 30, giving 9600; 8000 times 5 minutes is 40000 minutes, or 27 days, 18 hours, 40
		// minutes.
		assertStats(a, "2 years, 70 days", "8,000", "$ 9,600.00", "27 days , 18 hours, 40 minutes");
	}

	@Test
	public void settingsAreKeptAcrossStarts() throws Exception {
		enterSettings(openSettings(start()), "30", "10", daysFromToday(-800));
		// Destroying the first activity makes the second start read everything back from storage,
		// not from live views.
		controller.pause().stop().destroy();

		Activity again = start();

		assertStats(again, "2 years, 70 days", "8,000", "$ 9,600.00", "27 days , 18 hours, 40 minutes");
		assertEquals("30", text(openSettings(again).findViewById(R.id.editText1)));
	}

	@Test
	public void quitDateInTheFutureShowsZeros() throws Exception {
		Activity a = start();

		enterSettings(openSettings(a), "20", "25", daysFromToday(5));

		// A zero amount is expected to show as "$ .00", with no digit before the point.
		assertStats(a, "0 years, 0 days", "0", "$ .00", "0 days , 0 hours, 0 minutes");
	}

	@Test
	public void aboutBoxShowsVersionAndOpensWebsite() throws Exception {
		Activity a = start();
		a.findViewById(R.id.button2).performClick();
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();

		assertEquals("Quit Smoking Helper", shadowOf(about).getTitle().toString());
		// The pattern accepts any date and time in the message, so the test holds for every build.
		assertTrue(shadowOf(about).getMessage().toString().matches(
				"Version 1\\.4 - \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\n\nCreated by Sam Sample\n\nwww.maker.example"));
		assertNotNull(((ImageView) about.findViewById(android.R.id.icon)).getDrawable());

		about.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		// Idling the main looper runs any work the button click queued, so the started activity is
		// recorded before it is read.
		shadowOf(Looper.getMainLooper()).idle();

		Intent website = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, website.getAction());
		assertEquals("http://www.maker.example", website.getDataString());
	}
}
