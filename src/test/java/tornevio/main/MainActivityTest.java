/*
 * Drives MainActivity under Robolectric and checks the start screen's window flags and layout
 * sizes, the social links, the help screen and the card picker. Each test gets its activity from
 * start(), so the package's launcher entry must lead to MainActivity. The @Config qualifiers set
 * locale, screen size and density, and the pixel sizes checked follow from them. openPicker must
 * come before pick: it fetches the dialog that pick fills in and confirms. Results are read from
 * the intents the activity starts or from its var_carte_ok field.
 */
package tornevio.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** Starts MainActivity the way the launcher does, from the manifest's launcher entry. */
	private MainActivity start() {
		// Asks the package manager for the launcher intent, so the activity starts with the action
		// and category a launcher would send.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("tornevio.main");
		// setup() runs the lifecycle through resume and makes the activity visible, so views have
		// layout params and click listeners before the test touches them.
		return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
	}

	private static void assertSize(MainActivity activity, int id, int width, int height) {
		ViewGroup.LayoutParams params = activity.findViewById(id).getLayoutParams();
		// Both sizes are compared as one "WxH" string, so a failure shows both numbers at once.
		// These are layout param values in pixels, not measured sizes.
		assertEquals(width + "x" + height, params.width + "x" + params.height);
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-normal-xxhdpi")
	public void startScreenShowsEnglishSetOnNormalScreen() {
		MainActivity activity = start();
		int flags = activity.getWindow().getAttributes().flags;
		// The mask keeps only the two bits under test, so other window flags cannot break the
		// check. Both bits must be set.
		assertEquals(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				flags & (WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON));
		// At xxhdpi one dp is three pixels, so the 360 dp screen is 1080 px wide.
		assertSize(activity, R.id.titleus, 1080, 189);
		assertSize(activity, R.id.button_start_us, 1080, 189);
		assertSize(activity, R.id.button_watch_us, 1080, 189);
		assertSize(activity, R.id.LinearLayoutTopus, 1080, 1689);
		assertSize(activity, R.id.LinearLayoutbottom, 1080, 633);
		// The social buttons are square and a third of the width: 1080 / 3 = 360.
		assertSize(activity, R.id.social1, 360, 360);
		assertSize(activity, R.id.social3, 360, 360);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.LayoutPart2).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.LayoutPart3).getVisibility());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.LayoutPart22).getVisibility());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.LayoutPart33).getVisibility());
	}

	@Test
	@Config(qualifiers = "fr-w720dp-h1280dp-xlarge-mdpi")
	public void startScreenShowsFrenchSetOnXlargeScreen() {
		MainActivity activity = start();
		// At mdpi one dp is one pixel, so the width is 720 px.
		assertSize(activity, R.id.titlefr, 720, 126);
		assertSize(activity, R.id.button_start_fr, 720, 126);
		assertSize(activity, R.id.button_watch_fr, 720, 126);
		assertSize(activity, R.id.LinearLayoutTopfr, 720, 1126);
		// On an xlarge screen the buttons are a quarter of the width: 720 / 4 = 180.
		assertSize(activity, R.id.social2, 180, 180);
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.LayoutPart2).getVisibility());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.LayoutPart3).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.LayoutPart22).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.LayoutPart33).getVisibility());
	}

	@Test
	@Config(qualifiers = "w480dp-h800dp-large-mdpi")
	public void socialButtonsAreQuarterWideOnLargeAndThirdWideOnSmallScreens() {
		// 480 px / 4 = 120 on a large screen.
		assertSize(start(), R.id.social1, 120, 120);
		// The new qualifiers apply to the next activity built. 320 / 3 = 106.67, which is kept as
		// 106.
		RuntimeEnvironment.setQualifiers("w320dp-h426dp-small-mdpi");
		assertSize(start(), R.id.social1, 106, 106);
	}

	@Test
	public void socialButtonsOpenTheirAddresses() {
		MainActivity activity = start();
		activity.findViewById(R.id.social1).performClick();
		// Each getNextStartedActivity call uses up one started intent, so every click must be
		// followed by its own check.
		assertEquals("http://www.cardtrick-studio.example", shadowOf(activity).getNextStartedActivity().getDataString());
		activity.findViewById(R.id.social2).performClick();
		assertEquals("fb://page/000000000000000", shadowOf(activity).getNextStartedActivity().getDataString());
		activity.findViewById(R.id.social3).performClick();
		assertEquals("http://www.youtube.com/user/CardtrickStudio/", shadowOf(activity).getNextStartedActivity().getDataString());

		// Without the Facebook app, starting fb:// throws and the web page opens in a browser.
		shadowOf(activity.getApplication()).checkActivities(true);
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://touch.facebook.com/cardtrick.studio"));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		// Registers a browser that resolves only the web intent, so the fallback has somewhere to
		// go.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
		activity.findViewById(R.id.social2).performClick();
		assertEquals(web.getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());
	}

	private String helpTextAfterClicking(int watchButton) {
		MainActivity activity = start();
		activity.findViewById(watchButton).performClick();
		Intent help = shadowOf(activity).getNextStartedActivity();
		// The test checks that the started component is TrickHelp before it builds that screen
		// from the same intent.
		assertEquals(TrickHelp.class.getName(), help.getComponent().getClassName());
		TrickHelp screen = Robolectric.buildActivity(TrickHelp.class, help).setup().get();
		return ((TextView) screen.findViewById(R.id.help_text)).getText().toString();
	}

	@Test
	public void watchButtonOpensHelpInTheShownLanguage() {
		assertEquals("How to do the trick:", helpTextAfterClicking(R.id.button_watch_us).split("\n")[0]);
		// TrickHelp reads the default locale in onCreate, so setting it here switches the help
		// text to French.
		Locale.setDefault(Locale.FRENCH);
		assertEquals("Comment faire le tour :", helpTextAfterClicking(R.id.button_watch_fr).split("\n")[0]);
	}

	/** Clicks the shown Start button and returns the card picker it opens. */
	private static AlertDialog openPicker(MainActivity activity, int startButton) {
		activity.findViewById(startButton).performClick();
		// The picker is a dialog, not a view in the activity, so it is taken from ShadowDialog's
		// record of the latest dialog shown.
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	/**
	 * value is 1 to 13 and suit is 1 to 4. Both wheels are set before the confirm button is
	 * clicked.
	 */
	private static void pick(AlertDialog dialog, int value, int suit) {
		((NumberPicker) dialog.findViewById(R.id.pagenumberpicker1)).setValue(value);
		((NumberPicker) dialog.findViewById(R.id.pagenumberpicker2)).setValue(suit);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void pickedCardStartsTheTrickBehindTheDatedCheck() {
		MainActivity activity = start();
		AlertDialog dialog = openPicker(activity, R.id.button_start_us);
		assertArrayEquals(new String[] {"A", "2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K"},
				((NumberPicker) dialog.findViewById(R.id.pagenumberpicker1)).getDisplayedValues());
		assertArrayEquals(new String[] {"Spades", "Hearts", "Clubs", "Diamonds"},
				((NumberPicker) dialog.findViewById(R.id.pagenumberpicker2)).getDisplayedValues());
		assertEquals("Start the trick!", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

		// The Queen is value 12 and Hearts is suit 2, so the position is 4 * (12 - 1) + 2 = 46.
		pick(dialog, 12, 2);
		assertFalse(dialog.isShowing());
		// The position is stored as a String, the form PlayingCards reads from its extra.
		assertEquals("46", activity.var_carte_ok);
		// Today is past the 2018-01-01 cutoff, so the store listing opens instead of the trick.
		Intent store = shadowOf(activity).getNextStartedActivity();
		// The store is opened as an ACTION_VIEW intent.
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.tornevio5.app", store.getDataString());
	}

	@Test
	@Config(qualifiers = "fr")
	public void frenchPickerNamesSuitsAndButtonInFrench() {
		AlertDialog dialog = openPicker(start(), R.id.button_start_fr);
		assertArrayEquals(new String[] {"Pique", "Cœur", "Trèfle", "Carreau"},
				((NumberPicker) dialog.findViewById(R.id.pagenumberpicker2)).getDisplayedValues());
		assertEquals("Démarrer le tour!", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
	}

	@Test
	public void everyCardGetsItsAcesFirstDealPosition() {
		MainActivity activity = start();
		// Goes through all 52 cards on one activity, so the picker must open again after each
		// confirm. Positions run without gaps from 1 (value 1, suit 1) to 52 (value 13, suit 4).
		for (int suit = 1; suit <= 4; suit++) {
			for (int value = 1; value <= 13; value++) {
				pick(openPicker(activity, R.id.button_start_us), value, suit);
				// The "value/suit" message names the card that failed.
				assertEquals(value + "/" + suit, String.valueOf(4 * (value - 1) + suit), activity.var_carte_ok);
			}
		}
	}
}
