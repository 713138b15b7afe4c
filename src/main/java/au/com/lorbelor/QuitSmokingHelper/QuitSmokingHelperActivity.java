/*
 * Shows how long ago a chosen quit date was, with the cigarettes not smoked, money saved and time
 * saved that follow from it. The four user numbers are held as text fields and the date as year,
 * month and day fields, shared by every method. onCreate loads them from private preferences, with
 * defaults, and then calls UpdateStats to fill the main layout. The settings dialog checks the
 * entered numbers, overwrites the fields and calls UpdateStats again. onStop writes the fields
 * back to preferences, and the about box shows the version and build time.
 */
package au.com.lorbelor.QuitSmokingHelper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class QuitSmokingHelperActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// ALWAYS PORTRAIT
		// -----------------------------------------------------------------------
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		super.onCreate(savedInstanceState);

		// UpdateStats looks up its TextViews by id in this layout, so the content view must be set
		// before UpdateStats runs below.
		setContentView(R.layout.main);

		// ABOUT
		// -----------------------------------------------------------------------
		aboutBuilder = new AlertDialog.Builder(this);

		// SETTINGS
		// -----------------------------------------------------------------------
		settings = new Dialog(this);

		// This local hides the settings Dialog field.
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);

		// The defaults stay as text and are parsed only in UpdateStats; with the defaults, one
		// cigarette costs 20 / 25 = 0.8.
		costperpack = settings.getString("costperpack", "20");
		cigarettesperpack = settings.getString("cigarettesperpack", "25");
		cigarettesperday = settings.getString("cigarettesperday", "25");
		minspercigarette = settings.getString("minspercigarette", "5");

		Calendar cal = Calendar.getInstance();

		// With no saved date, today is used, so a first run shows 0 years, 0 days and zero
		// savings; m is 0-based, as Calendar and DatePicker expect.
		y = settings.getInt("y", cal.get(Calendar.YEAR));
		m = settings.getInt("m", cal.get(Calendar.MONTH));
		d = settings.getInt("d", cal.get(Calendar.DAY_OF_MONTH));

		// STATS
		// -----------------------------------------------------------------------
		UpdateStats();

		// ABOUT BUTTON CLICK
		// -----------------------------------------------------------------------
		final Button button2 = (Button) findViewById(R.id.button2);
		button2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ShowAboutBox();
			}
		});

		// SETTINGS BUTTON CLICK
		// -----------------------------------------------------------------------
		final Button button1 = (Button) findViewById(R.id.button1);
		button1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				ShowSettingsDialog();
			}
		});
	}

	/**
	 * One dialog is reused for every ShowSettingsDialog call, and its content view is set again
	 * each time.
	 */
	Dialog settings;
	AlertDialog.Builder aboutBuilder;
	public static final String PREFS_NAME = "QuitSmokingHelperPrefsFile";

	/**
	 * The values are stored as entered, so they pass between preferences and the EditTexts
	 * unchanged.
	 */
	String costperpack;
	String cigarettesperpack;
	String cigarettesperday;
	String minspercigarette;

	Integer y;
	Integer m;
	Integer d;

	// Counts whole days stepped from day1 until it is no longer before day2
	public static int daysBetween(Calendar day1, Calendar day2) {
		// Clones day1 so the caller's calendar is not moved. A partial day counts as a whole one:
		// day1 at 10:00 on the 1st and day2 at 09:00 on the 3rd step through the 2nd and 3rd and
		// return 2. A day2 not after day1 returns 0.
		Calendar dayOne = (Calendar) day1.clone();
		int days = 0;

		while (dayOne.before(day2)) {
			dayOne.add(Calendar.DAY_OF_MONTH, 1);
			days++;
		}

		return days;
	}

	// UPDATE THE STATS
	// ---------------------------------------------------------------------------------------
	public void UpdateStats() {

		// now is taken before date1, so date1 keeps a time of day at or after now's; a quit date
		// of today is therefore not before now and counts 0 days.
		Calendar now = Calendar.getInstance();
		Calendar date1 = Calendar.getInstance();		
		
		date1.set(y, m, d);

        Integer daysWithoutSmoking = daysBetween(date1, now);
		
        // Years are blocks of 365 days, so leap days are ignored: 800 days gives 2 years and 70
        // days.
        Integer years = daysWithoutSmoking/365;
        Integer remainingDays = daysWithoutSmoking-years*365;
		
		TextView dt = (TextView) findViewById(R.id.textView2);
		dt.setText(years + " years, " + remainingDays + " days");
		
		// CIGARETTES NOT SMOKED
		// ----------------------------------------------------------------------------------
		Float CostPerCigarette = Float.parseFloat(costperpack)
				/ Float.parseFloat(cigarettesperpack);
		// For example, 25 a day for 800 days gives 20000.
		Integer cigarettesNotSmoked = Integer.parseInt(cigarettesperday) * daysWithoutSmoking;

		TextView t3 = (TextView) findViewById(R.id.TextView05);
		// Uses the default locale's number pattern, so the count may be shown with grouping
		// separators.
		DecimalFormat formatter3 = new DecimalFormat();
		DecimalFormatSymbols symbols3 = new DecimalFormatSymbols();
		formatter3.setDecimalFormatSymbols(symbols3);
		t3.setText(formatter3.format(cigarettesNotSmoked));

		// MONEY SAVED
		// ----------------------------------------------------------------------------------
		Float moneySaved = cigarettesNotSmoked * CostPerCigarette;

		TextView t2 = (TextView) findViewById(R.id.TextView02);
		// Always shows two decimals, and the integer digits are optional: 16000 becomes
		// "16,000.00" and 0.8 becomes ".80".
		DecimalFormat formatter2 = new DecimalFormat("#,###,###.00");
		t2.setText("$ " + formatter2.format(moneySaved));

		// TIME SAVED NOT SMOKING
		// ----------------------------------------------------------------------------------
		Integer minutesSaved = Integer.parseInt(minspercigarette) * cigarettesNotSmoked;

		// Splits 100000 minutes into 69 days (99360 minutes), then 10 hours from the 640 minutes
		// left, with 40 minutes remaining.
		Integer days = minutesSaved / (60 * 24);
		Integer hours = (minutesSaved - days * 60 * 24) / 60;
		Integer minutes = minutesSaved - days * 60 * 24 - hours * 60;

		TextView t4 = (TextView) findViewById(R.id.TextView04);
		t4.setText(days.toString() + " days " + ", " + hours.toString()
				+ " hours, " + minutes.toString() + " minutes");

	}

	// SHOW THE SETTINGS DIALOG
	// ---------------------------------------------------------------------------------------------
	public void ShowSettingsDialog() {

		// Setting the layout again gives fresh views, which are then filled from the current
		// fields, so the dialog opens with the last accepted values.
		settings.setContentView(R.layout.settings);
		settings.setTitle("Quit Smoking Helper Settings");

		EditText e1 = (EditText) settings.findViewById(R.id.editText1);
		e1.setText(costperpack);

		EditText e2 = (EditText) settings.findViewById(R.id.editText2);
		e2.setText(cigarettesperpack);

		EditText e3 = (EditText) settings.findViewById(R.id.editText3);
		e3.setText(cigarettesperday);

		EditText e4 = (EditText) settings.findViewById(R.id.editText4);
		e4.setText(minspercigarette);

		DatePicker dp = (DatePicker) settings.findViewById(R.id.datePicker1);
		// The DatePicker month is 0-based as well, so m passes through unchanged.
		dp.updateDate(y, m, d);

		final Button button1 = (Button) settings.findViewById(R.id.button1);
		button1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {

				EditText e1 = (EditText) settings.findViewById(R.id.editText1);
				EditText e2 = (EditText) settings.findViewById(R.id.editText2);
				EditText e3 = (EditText) settings.findViewById(R.id.editText3);
				EditText e4 = (EditText) settings.findViewById(R.id.editText4);

				// UpdateStats parses each field, so while one is empty or not a number nothing is
				// taken and the dialog stays open to correct it.
				try {
					// Cost and pack size may be decimal, but cigarettes per day and minutes must
					// be whole numbers, because UpdateStats reads them with Integer.parseInt.
					Float.parseFloat(e1.getText().toString());
					Float.parseFloat(e2.getText().toString());
					Integer.parseInt(e3.getText().toString());
					Integer.parseInt(e4.getText().toString());
				} catch (NumberFormatException ex) {
					return;
				}

				// The fields change only after all four values have parsed.
				costperpack = e1.getText().toString();
				cigarettesperpack = e2.getText().toString();
				cigarettesperday = e3.getText().toString();
				minspercigarette = e4.getText().toString();

				DatePicker dp = (DatePicker) settings
						.findViewById(R.id.datePicker1);
				y = dp.getYear();
				m = dp.getMonth();
				d = dp.getDayOfMonth();

				settings.dismiss();

				// The stats refresh at once, but the new values reach preferences only when onStop
				// runs.
				UpdateStats();

			}
		});

		// SHOW THE DIALOG
		settings.show();

	}

	// ABOUT BOX
	// ---------------------------------------------------------------------------------------------
	public void ShowAboutBox() {
		aboutBuilder.setTitle("Quit Smoking Helper");

		// If formatting throws, this text is kept in the message.
		String lastModifDate = "Unknown build date";
		try {
			Date date = new Date(BuildConfig.TIMESTAMP);
			SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			lastModifDate = fmt.format(date);
		} catch (Exception ex) {
			// nothing to do just keep default date
		}

		// The same builder is reused on each call, and these setters replace the title, message
		// and buttons set by earlier calls.
		aboutBuilder.setMessage("Version " + BuildConfig.VERSION_NAME + " - "
				+ lastModifDate + "\n\n"
				+ "Created by Sam Sample\n\nwww.maker.example");

		aboutBuilder.setPositiveButton("OK",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// DO NOTHING
					}
				});

		aboutBuilder.setNeutralButton("Website",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Opens the website with whatever app handles a VIEW intent for that URI.
						Intent i = new Intent("android.intent.action.VIEW",
								Uri.parse("http://www.maker.example"));
						startActivity(i);
					}
				});

		aboutBuilder.setIcon(R.drawable.icon);

		aboutBuilder.show();
	}

	// ---------------------------------------------------------------------------------------------
	// ON STOP
	// ---------------------------------------------------------------------------------------------
	@Override
	protected void onStop() {
		super.onStop();

		// SAVE FIELDS TO PREFERENCES
		// -----------------------------------------------------------------------
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);

		// Every field is written on each stop, even unchanged ones, and commit writes them before
		// it returns.
		SharedPreferences.Editor editor = settings.edit();

		editor.putString("costperpack", costperpack);
		editor.putString("cigarettesperpack", cigarettesperpack);
		editor.putString("cigarettesperday", cigarettesperday);
		editor.putString("minspercigarette", minspercigarette);

		// These Integer fields are unboxed here; onCreate always sets them, from preferences or
		// from today's date.
		editor.putInt("y", y);
		editor.putInt("m", m);
		editor.putInt("d", d);

		editor.commit();

	}
}
