package tornevio.main;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.Locale;

/**
 * Help screen of the card trick, opened by the Watch button of the start screen. It tells, in
 * French or English as the start screen chooses, how the trick is run with the app.
 */
public class TrickHelp extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trick_help);

		TextView helpText = findViewById(R.id.help_text);
		if(Locale.getDefault().getLanguage().equals("fr") ){
			helpText.setText("Comment faire le tour :\n\n"
					+ "1. Appuyez sur Démarrer.\n"
					+ "2. Choisissez la carte du spectateur sur les deux roues : la valeur, puis la couleur.\n"
					+ "3. Appuyez sur « Démarrer le tour! » : le tour montre cette carte.");
		} else {
			helpText.setText("How to do the trick:\n\n"
					+ "1. Press Start.\n"
					+ "2. Pick the spectator's card on the two wheels: the value, then the suit.\n"
					+ "3. Press \"Start the trick!\": the trick shows that card.");
		}
	}
}
