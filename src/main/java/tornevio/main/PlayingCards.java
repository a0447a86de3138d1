package tornevio.main;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.Locale;

/**
 * The trick. MainActivity hands over a deal position from 1 to 52 as a String under the extra
 * "integer"; the deck is dealt value first (the four aces, then the four twos, and so on), each
 * value in the suit order of the card picker. This screen shows the card at that position.
 */
public class PlayingCards extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.playing_cards);

		String[] cards_value = {"A", "2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K"};
		String[] cards_suite;
		if(Locale.getDefault().getLanguage().equals("fr") ){
			cards_suite = new String[] {"Pique", "Cœur", "Trèfle", "Carreau"};
		} else {
			cards_suite = new String[] {"Spades", "Hearts", "Clubs", "Diamonds"};
		}

		// Position 4 * (value - 1) + suit + 1, so 46 is the Queen of the second suit.
		int position = Integer.parseInt(getIntent().getStringExtra("integer")) - 1;
		TextView card = findViewById(R.id.card);
		card.setText(cards_value[position / 4] + " " + cards_suite[position % 4]);
	}
}
