/*
 * Starts PlayingCards directly with a deal position passed as a String extra and reads the card
 * label it shows. It checks the first, middle and last parts of the deck, with French suit names
 * after the default locale changes.
 */
package tornevio.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayingCardsTest {

	/** Starts the trick as the dated check's passing branch would, with the deal position. */
	private static String cardShownAt(String position) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayingCards.class).putExtra("integer", position);
		PlayingCards screen = Robolectric.buildActivity(PlayingCards.class, intent).setup().get();
		return ((TextView) screen.findViewById(R.id.card)).getText().toString();
	}

	@Test
	public void showsTheCardAtTheDealPosition() {
		// 46 - 1 = 45; 45 / 4 = 11 gives "Q", and 45 % 4 = 1 gives Hearts.
		assertEquals("Q Hearts", cardShownAt("46"));
		assertEquals("A Spades", cardShownAt("1"));
		Locale.setDefault(Locale.FRENCH);
		// 52 - 1 = 51; 51 / 4 = 12 gives "K", and 51 % 4 = 3 gives the fourth French suit.
		assertEquals("K Carreau", cardShownAt("52"));
	}
}
