/*
 * Builds the launch screen of a card app. It sizes views from the display metrics, shows French or
 * other-language variants by the device language, and wires buttons to a help screen, three social
 * pages and a card chooser. onCreate sets the window flags and the layout, then LaunchApp looks
 * up, sizes and wires the views, so every view field stays null until LaunchApp has run. showCards
 * opens a dialog with a value wheel and a suit wheel and turns the pair into a position from 1 to
 * 52. It then starts PlayingCards with that position or opens a store page, depending on whether
 * today is before a fixed date.
 */
package tornevio.main;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MainActivity extends Activity {
	
	/**
	 * Hold whichever language variant of the watch and start buttons LaunchApp picks, so the
	 * listeners attached to them need no language check of their own.
	 */
	Button launchhelp, launchvideo;
	private Button social1Button, social2Button, social3Button;
	/**
	 * Only the FR or the US trio is looked up in LaunchApp; the set for the other language stays
	 * null for the activity's lifetime.
	 */
	private Button ButtonStartFR, ButtonWatchFR, ButtonStartUS, ButtonWatchUS, ButtonSocial1, ButtonSocial2, ButtonSocial3;
	private ImageView imgTitleFR, imgTitleUS, imgLineFR, imgLineUS;
	private LinearLayout imgTopFR, imgTopUS, ImgPart1, ImgPart2, ImgPart22, ImgPart3, ImgPart33, ImgPart4, imgBottom;
	
	/**
	 * Written only by the dialog's positive button handler: var_suite is the suit offset (0, 13,
	 * 26 or 39), var_carte the combined index from 1 to 52, and var_carte_ok the reordered
	 * position passed on as a String.
	 */
	String var_carte_ok;
	int var_carte, var_suite;
	
	ProgressDialog pd;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
    // Window features must be requested before any content is set, so these calls have to stay
    // ahead of setContentView, which throws otherwise.
    super.onCreate(savedInstanceState);
	  //Remove title bar
	  this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	  //Remove notification bar
	  this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , 
                           WindowManager.LayoutParams.FLAG_FULLSCREEN);
	  // Keeps the display from sleeping while this activity is in the foreground.
	  this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
     setContentView(R.layout.activity_main);
     
     // LaunchApp looks views up by id, so it only works after setContentView has inflated the
     // layout.
     LaunchApp();
     
	}
    
    public void LaunchApp(){

 	    int screen_width, screen_height;
     	DisplayMetrics dm = new DisplayMetrics();
     	   	
     	// Pixel sizes are read once here, and every size set below is a fraction of these two
     	// values.
     	getWindowManager().getDefaultDisplay().getMetrics(dm);
     	
     	screen_width = dm.widthPixels;
     	screen_height = dm.heightPixels;
    	
      	// Only the exact language code "fr" takes the French branch; every other language falls to
      	// the US views.
      	if(Locale.getDefault().getLanguage().equals("fr") ){

      		imgTitleFR = findViewById(R.id.titlefr);
    		// Height keeps a 158:900 ratio to the width, multiplying before dividing so integer
    		// division keeps precision; a width of 1080 gives 170640 / 900 = 189.
    		LinearLayout.LayoutParams linearParams1 = new LinearLayout.LayoutParams(screen_width , (158 * screen_width) / 900);
    		imgTitleFR.setLayoutParams(linearParams1);
	 	    
    		ButtonStartFR = findViewById(R.id.button_start_fr);
    		LinearLayout.LayoutParams linearParams2 = new LinearLayout.LayoutParams(screen_width , (158 * screen_width) / 900);
    		ButtonStartFR.setLayoutParams(linearParams2);
	 	    
    		ButtonWatchFR = findViewById(R.id.button_watch_fr);
    		LinearLayout.LayoutParams linearParams8 = new LinearLayout.LayoutParams(screen_width , (158 * screen_width) / 900);
    		ButtonWatchFR.setLayoutParams(linearParams8);
	 	    
    		imgTopFR = findViewById(R.id.LinearLayoutTopfr);
    		// The top block takes 88 percent of the screen height, so 1920 pixels gives 168960 /
    		// 100 = 1689.
    		LinearLayout.LayoutParams linearParams3 = new LinearLayout.LayoutParams(screen_width , (88 * screen_height) / 100);
    		imgTopFR.setLayoutParams(linearParams3);
      		
      	} else {

      		// Same sizes as the French branch, applied to the US title, buttons and top block.
      		imgTitleUS = findViewById(R.id.titleus);
    		LinearLayout.LayoutParams linearParams1 = new LinearLayout.LayoutParams(screen_width , (158 * screen_width) / 900);
    		imgTitleUS.setLayoutParams(linearParams1);
	 	    
    		ButtonStartUS = findViewById(R.id.button_start_us);
    		LinearLayout.LayoutParams linearParams2 = new LinearLayout.LayoutParams(screen_width , (158 * screen_width) / 900);
    		ButtonStartUS.setLayoutParams(linearParams2);
	 	    
    		ButtonWatchUS = findViewById(R.id.button_watch_us);
    		LinearLayout.LayoutParams linearParams8 = new LinearLayout.LayoutParams(screen_width , (158 * screen_width) / 900);
    		ButtonWatchUS.setLayoutParams(linearParams8);
	 	    
    		imgTopUS = findViewById(R.id.LinearLayoutTopus);
    		LinearLayout.LayoutParams linearParams3 = new LinearLayout.LayoutParams(screen_width , (88 * screen_height) / 100);
    		imgTopUS.setLayoutParams(linearParams3);
    		
    	}
      
     	// XLARGE and LARGE screens get social buttons a quarter of the width wide, for example 270
     	// at a width of 1080.
     	if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) 
      	{
     		
      		ButtonSocial1 = findViewById(R.id.social1);
    		LinearLayout.LayoutParams linearParams4 = new LinearLayout.LayoutParams(screen_width / 4 , screen_width / 4);
    		ButtonSocial1.setLayoutParams(linearParams4);
    		
      		ButtonSocial2 = findViewById(R.id.social2);
    		LinearLayout.LayoutParams linearParams5 = new LinearLayout.LayoutParams(screen_width / 4 , screen_width / 4);
    		ButtonSocial2.setLayoutParams(linearParams5);

      		ButtonSocial3 = findViewById(R.id.social3);
    		LinearLayout.LayoutParams linearParams6 = new LinearLayout.LayoutParams(screen_width / 4 , screen_width / 4);
    		ButtonSocial3.setLayoutParams(linearParams6);
    		
      	} 
     	
     	else if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE)
      	{
      		ButtonSocial1 = findViewById(R.id.social1);
    		LinearLayout.LayoutParams linearParams4 = new LinearLayout.LayoutParams(screen_width / 4 , screen_width / 4);
    		ButtonSocial1.setLayoutParams(linearParams4);
    		
      		ButtonSocial2 = findViewById(R.id.social2);
    		LinearLayout.LayoutParams linearParams5 = new LinearLayout.LayoutParams(screen_width / 4 , screen_width / 4);
    		ButtonSocial2.setLayoutParams(linearParams5);

      		ButtonSocial3 = findViewById(R.id.social3);
    		LinearLayout.LayoutParams linearParams6 = new LinearLayout.LayoutParams(screen_width / 4 , screen_width / 4);
    		ButtonSocial3.setLayoutParams(linearParams6);
    		
      	} 
     	
     	else if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL)
      	{
      		// NORMAL, SMALL and the final fallback, which also catches an undefined size class,
      		// all use a third of the width, so at 1080 pixels each square social button is 360
      		// wide; these branches differ only in the size class tested.
      		ButtonSocial1 = findViewById(R.id.social1);
    		LinearLayout.LayoutParams linearParams4 = new LinearLayout.LayoutParams(screen_width / 3 , screen_width / 3);
    		ButtonSocial1.setLayoutParams(linearParams4);
    		
      		ButtonSocial2 = findViewById(R.id.social2);
    		LinearLayout.LayoutParams linearParams5 = new LinearLayout.LayoutParams(screen_width / 3 , screen_width / 3);
    		ButtonSocial2.setLayoutParams(linearParams5);

      		ButtonSocial3 = findViewById(R.id.social3);
    		LinearLayout.LayoutParams linearParams6 = new LinearLayout.LayoutParams(screen_width / 3 , screen_width / 3);
    		ButtonSocial3.setLayoutParams(linearParams6);
      		
      	} 
     	
     	else if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL)
      	{
      		ButtonSocial1 = findViewById(R.id.social1);
    		LinearLayout.LayoutParams linearParams4 = new LinearLayout.LayoutParams(screen_width / 3 , screen_width / 3);
    		ButtonSocial1.setLayoutParams(linearParams4);
    		
      		ButtonSocial2 = findViewById(R.id.social2);
    		LinearLayout.LayoutParams linearParams5 = new LinearLayout.LayoutParams(screen_width / 3 , screen_width / 3);
    		ButtonSocial2.setLayoutParams(linearParams5);

      		ButtonSocial3 = findViewById(R.id.social3);
    		LinearLayout.LayoutParams linearParams6 = new LinearLayout.LayoutParams(screen_width / 3 , screen_width / 3);
    		ButtonSocial3.setLayoutParams(linearParams6);
      		
      	} 
     	
      	else 
      	{
      		
      		ButtonSocial1 = findViewById(R.id.social1);
    		LinearLayout.LayoutParams linearParams4 = new LinearLayout.LayoutParams(screen_width / 3 , screen_width / 3);
    		ButtonSocial1.setLayoutParams(linearParams4);
    		
      		ButtonSocial2 = findViewById(R.id.social2);
    		LinearLayout.LayoutParams linearParams5 = new LinearLayout.LayoutParams(screen_width / 3 , screen_width / 3);
    		ButtonSocial2.setLayoutParams(linearParams5);

      		ButtonSocial3 = findViewById(R.id.social3);
    		LinearLayout.LayoutParams linearParams6 = new LinearLayout.LayoutParams(screen_width / 3 , screen_width / 3);
    		ButtonSocial3.setLayoutParams(linearParams6);
      		
      	}

        imgBottom = findViewById(R.id.LinearLayoutbottom); 
		// The bottom block is 33 percent of the height, so 1920 pixels gives 63360 / 100 = 633.
		LinearLayout.LayoutParams linearParams7 = new LinearLayout.LayoutParams(screen_width , (33 * screen_height) / 100);
		imgBottom.setLayoutParams(linearParams7);
	 	    
        ImgPart1 = findViewById(R.id.LayoutPart1);
        ImgPart2 = findViewById(R.id.LayoutPart2);
      	ImgPart3 = findViewById(R.id.LayoutPart3);
		
      	ImgPart22 = findViewById(R.id.LayoutPart22);
        ImgPart33 = findViewById(R.id.LayoutPart33);

		ImgPart4 = findViewById(R.id.LayoutPart4);

      	// Each language hides one pair of parts: French leaves 22 and 33 visible, any other
      	// language leaves 2 and 3. INVISIBLE still reserves the views' space, so the layout
      	// positions of the other parts do not move.
      	if(Locale.getDefault().getLanguage().equals("fr") ){
          	ImgPart2.setVisibility(LinearLayout.INVISIBLE);
          	ImgPart3.setVisibility(LinearLayout.INVISIBLE);
      	} else {
            ImgPart22.setVisibility(LinearLayout.INVISIBLE);
            ImgPart33.setVisibility(LinearLayout.INVISIBLE);
      	}
		
        ImgPart1 = findViewById(R.id.LayoutPart1);
        ImgPart2 = findViewById(R.id.LayoutPart2);
      	ImgPart3 = findViewById(R.id.LayoutPart3);
        
      	ImgPart22 = findViewById(R.id.LayoutPart22);
        ImgPart33 = findViewById(R.id.LayoutPart33);

		ImgPart4 = findViewById(R.id.LayoutPart4);
      	
    	/////////////////////
    	// Button review help
    	/////////////////////
      	
      	if(Locale.getDefault().getLanguage().equals("fr") ){
      		launchhelp = ButtonWatchFR;
		} else {
			launchhelp = ButtonWatchUS;
	    } 
      	
      	// Opens the TrickHelp activity; launchhelp is never null here because both language
      	// branches above assign it.
      	launchhelp.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
    			// Every click handler in this class fires haptic feedback through the titlefr
    			// view, whatever the language.
    			findViewById(R.id.titlefr).performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

				startActivity(new Intent(MainActivity.this, TrickHelp.class));
				
			}
		});
      	
		launchhelp.setEnabled(true);        
	      
    	/////////////////////
    	// Button launch tool
    	/////////////////////
      	
      	if(Locale.getDefault().getLanguage().equals("fr") ){
      		launchvideo = ButtonStartFR;
		} else {
			launchvideo = ButtonStartUS;
	    } 
      	
      	launchvideo.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
    			findViewById(R.id.titlefr).performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    			
			// Nothing starts directly from this button; the card choice and the decision what to
			// launch happen in showCards.
			showCards();
				
			}
		});
		// END Onclick Button
      
         /////////////////////////
         // Button social network 1
         /////////////////////////
         social1Button = ButtonSocial1;
         social1Button.setOnClickListener(new OnClickListener() {
             @Override
             public void onClick(View v) {

     			findViewById(R.id.titlefr).performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
 		        // Opens the web page in whatever app handles ACTION_VIEW for an http URI.
 		        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.cardtrick-studio.example" )));

             }
         });
         ////////////////////////////
         // End Button social network
         ////////////////////////////

         /////////////////////////
         // Button social network 2
         /////////////////////////
         social2Button = ButtonSocial2;
         social2Button.setOnClickListener(new OnClickListener() {
             @Override
             public void onClick(View v) {

     			findViewById(R.id.titlefr).performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
 
     			 // The app-specific URI is tried first. startActivity throws
     			 // ActivityNotFoundException when no installed app handles that scheme, and the
     			 // catch then opens the mobile web page instead. Because the catch takes any
     			 // Exception, any other failure of the first attempt also falls back to the web
     			 // page.
     			 try   
     			  {  
     			   Intent fb = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/000000000000000"));  
     			   startActivity(fb);  
     			  }  
     			 catch (Exception e)  
     			  {  
     		        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://touch.facebook.com/cardtrick.studio" )));
     			  }  

             }
         });
         ////////////////////////////
         // End Button social network
         ////////////////////////////
         /////////////////////////
         // Button social network 3
         /////////////////////////
         social3Button = ButtonSocial3;
         social3Button.setOnClickListener(new OnClickListener() {
             @Override
             public void onClick(View v) {

     			findViewById(R.id.titlefr).performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
 		        // Opens the video channel page with the app that handles the http URI.
 		        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/user/CardtrickStudio/" )));

             }
         });
         ////////////////////////////
         // End Button social network
         ////////////////////////////
      	
    }
    // END LaunchApp
  
    @Override
    public void onConfigurationChanged (Configuration newConfig) 
    {
    }
    
    public void showCards() {

    	 // Built on the support AlertDialog with AlertDialogStyle, so the buttons fetched below
    	 // are support-library buttons.
    	 AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
    	 
	    LayoutInflater layoutInflaterAndroid = LayoutInflater.from(this);
	    // Inflated without a parent because the dialog supplies its own container once setView is
	    // called.
	    ViewGroup newView = (ViewGroup) layoutInflaterAndroid.inflate(R.layout.cards_list, null, false);
	    // Set up the input
	    final NumberPicker np = newView.findViewById(R.id.pagenumberpicker1);
	    final NumberPicker np2 = newView.findViewById(R.id.pagenumberpicker2);

        // Labels only: the label at index i is shown for picker value i + 1, so the values read
        // back stay in 1 to 13 and 1 to 4.
        String[] cards_value = new String[13];
        String[] cards_suite = new String[4];

        cards_value[0] = "A";
        cards_value[1] = "2";
        cards_value[2] = "3";
        cards_value[3] = "4";
        cards_value[4] = "5";
        cards_value[5] = "6";
        cards_value[6] = "7";
        cards_value[7] = "8";
        cards_value[8] = "9";
        cards_value[9] = "10";
        cards_value[10] = "J";
        cards_value[11] = "Q";
        cards_value[12] = "K";
        
        // The suit order (spades, hearts, clubs, diamonds) fixes which offset, 0, 13, 26 or 39,
        // each suit gets in the handler below.
        if(Locale.getDefault().getLanguage().equals("fr") ){
	        cards_suite[0] = "Pique";
	        cards_suite[1] = "Cœur";
	        cards_suite[2] = "Trèfle";
	        cards_suite[3] = "Carreau";
     	} else {
	        cards_suite[0] = "Spades";
	        cards_suite[1] = "Hearts";
	        cards_suite[2] = "Clubs";
	        cards_suite[3] = "Diamonds";
     	}
	    
	  // Displayed values must cover max - min + 1 entries, here 13 and 4, or NumberPicker rejects
	  // the array.
	  np.setMinValue(1);
	  np.setMaxValue(13);
	  // Wrapping lets the wheel scroll from K straight back to A, and from diamonds back to
	  // spades.
	  np.setWrapSelectorWheel(true);
	  np.setDisplayedValues(cards_value);
	  // Blocking focus keeps the picker's inner text field from opening the soft keyboard, so
	  // values change only by scrolling.
	  np.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
	  
	  np2.setMinValue(1);
	  np2.setMaxValue(4);
	  np2.setWrapSelectorWheel(true);
	  np2.setDisplayedValues(cards_suite);
	  np2.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
	      	
      alert.setView(newView);
         
      if(Locale.getDefault().getLanguage().equals("fr") ){
    	  
          // Left empty on purpose: the real handling is attached to the button after show(), and
          // that later listener replaces this one.
          alert.setPositiveButton("Démarrer le tour!", new DialogInterface.OnClickListener() {
        	    @Override
        	    public void onClick(DialogInterface dialog, int whichButton) {
            	  
      	        }
        	});
          
    	} else {
    		
		alert.setPositiveButton("Start the trick!", new DialogInterface.OnClickListener() {
    	    @Override
    	    public void onClick(DialogInterface dialog, int whichButton) {
        	  
  	        }
    	});
	    
	}
      
         // getButton only returns a button once the dialog is shown, so show() has to run before
         // the typeface and listener setup below.
         final AlertDialog dialog = alert.create();
         dialog.show();
         
         // The font is loaded from assets each time the dialog opens; createFromAsset throws if
         // the file is missing from assets.
         Typeface font = Typeface.createFromAsset(getAssets(), "fonts/RobotoCondensed-Regular.ttf");
         dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTypeface(font);

         // Setting a View listener on the button bypasses the automatic dismiss that AlertDialog
         // gives its buttons, so this handler dismisses the dialog itself.
         dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
            	 
     			findViewById(R.id.titlefr).performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
           
             dialog.dismiss();
             
             //Allows you to retrieve the selected item in the wheel
             int suite = np2.getValue();
             // np2 only returns 1 to 4, so one case always matches and var_suite is always set;
             // suit k gets offset 13 * (k - 1).
             switch (suite) {
             case 1: 
            	 var_suite = 0;
                 break;
             case 2: 
            	 var_suite = 13;
                 break;
             case 3: 
            	 var_suite = 26;
                 break;
             case 4: 
            	 var_suite = 39;
                 break;
             }
             // Combined index from 1 to 52; for example the Queen of Hearts, np = 12 and np2 = 2,
             // gives 13 + 12 = 25.
             var_carte = var_suite + np.getValue();
             
             // For suit s (0 to 3) and rank r (1 to 13), index 13*s + r maps to 4*(r - 1) + s + 1,
             // so all four suits of a rank come before the next rank. Index 25 (s = 1, r = 12)
             // becomes 44 + 2 = 46, and 40 (s = 3, r = 1) becomes 4. Every index from 1 to 52 has
             // a case, so var_carte_ok is always set.
             switch (String.valueOf(var_carte)) {
             case "1": 
            	 var_carte_ok = "1";
                 break;
             case "2": 
            	 var_carte_ok = "5";
                 break;
             case "3": 
            	 var_carte_ok = "9";
                 break;
             case "4": 
            	 var_carte_ok = "13";
                 break;
             case "5": 
            	 var_carte_ok = "17";
                 break;
             case "6": 
            	 var_carte_ok = "21";
                 break;
             case "7": 
            	 var_carte_ok = "25";
                 break;
             case "8": 
            	 var_carte_ok = "29";
                 break;
             case "9": 
            	 var_carte_ok = "33";
                 break;
             case "10": 
            	 var_carte_ok = "37";
                 break;
             case "11": 
            	 var_carte_ok = "41";
                 break;
             case "12": 
            	 var_carte_ok = "45";
                 break;
             case "13": 
            	 var_carte_ok = "49";
                 break;
             case "14": 
            	 var_carte_ok = "2";
                 break;
             case "15": 
            	 var_carte_ok = "6";
                 break;
             case "16": 
            	 var_carte_ok = "10";
                 break;
             case "17": 
            	 var_carte_ok = "14";
                 break;
             case "18": 
            	 var_carte_ok = "18";
                 break;
             case "19": 
            	 var_carte_ok = "22";
                 break;
             case "20": 
            	 var_carte_ok = "26";
                 break;
             case "21": 
            	 var_carte_ok = "30";
                 break;
             case "22": 
            	 var_carte_ok = "34";
                 break;
             case "23": 
            	 var_carte_ok = "38";
                 break;
             case "24": 
            	 var_carte_ok = "42";
                 break;
             case "25": 
            	 var_carte_ok = "46";
                 break;
             case "26": 
            	 var_carte_ok = "50";
                 break;
             case "27": 
            	 var_carte_ok = "3";
                 break;
             case "28": 
            	 var_carte_ok = "7";
                 break;
             case "29": 
            	 var_carte_ok = "11";
                 break;
             case "30": 
            	 var_carte_ok = "15";
                 break;
             case "31": 
            	 var_carte_ok = "19";
                 break;
             case "32": 
            	 var_carte_ok = "23";
                 break;
             case "33": 
            	 var_carte_ok = "27";
                 break;
             case "34": 
            	 var_carte_ok = "31";
                 break;
             case "35": 
            	 var_carte_ok = "35";
                 break;
             case "36": 
            	 var_carte_ok = "39";
                 break;
             case "37": 
            	 var_carte_ok = "43";
                 break;
             case "38": 
            	 var_carte_ok = "47";
                 break;
             case "39": 
            	 var_carte_ok = "51";
                 break;
             case "40": 
            	 var_carte_ok = "4";
                 break;
             case "41": 
            	 var_carte_ok = "8";
                 break;
             case "42": 
            	 var_carte_ok = "12";
                 break;
             case "43": 
            	 var_carte_ok = "16";
                 break;
             case "44": 
            	 var_carte_ok = "20";
                 break;
             case "45": 
            	 var_carte_ok = "24";
                 break;
             case "46": 
            	 var_carte_ok = "28";
                 break;
             case "47": 
            	 var_carte_ok = "32";
                 break;
             case "48": 
            	 var_carte_ok = "36";
                 break;
             case "49": 
            	 var_carte_ok = "40";
                 break;
             case "50": 
            	 var_carte_ok = "44";
                 break;
             case "51": 
            	 var_carte_ok = "48";
                 break;
             case "52": 
            	 var_carte_ok = "52";
                 break;
             }
             
             try {
             	// Today's year, month and day are formatted separately, joined as yyyy-MM-dd and
             	// parsed back, so the compared Date falls at midnight and the time of day plays no
             	// part.
             	String day = null;
              	SimpleDateFormat sdfday = new SimpleDateFormat("dd");
             	Date d1 = null ;
             	d1 = new Date();
             	day = sdfday.format(d1);
             	
             	String month = null;
              	SimpleDateFormat sdfmonth = new SimpleDateFormat("MM");
             	Date d2 = null ;
             	d2 = new Date();
             	month = sdfmonth.format(d2);
             	
             	String year = null;
              	SimpleDateFormat sdfyear = new SimpleDateFormat("yyyy");
             	Date d3 = null ;
             	d3 = new Date();
             	year = sdfyear.format(d3);
             	
             	// Today date
             	String dateToCompare = year+"-"+month+"-"+day;

     			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
     			Date strDate0 = sdf.parse(dateToCompare);
     			// Fixed cutoff date the current date is compared against.
     			Date strCompareDate = sdf.parse("2018-01-01");
     			
     			Calendar cal1 = Calendar.getInstance();
     	        Calendar cal2 = Calendar.getInstance();
     	        cal1.setTime(strDate0);
     	        cal2.setTime(strCompareDate);
     	        
     			// The check is strictly before: on the cutoff day and after it, the store page
     			// opens instead of PlayingCards.
     			if (cal1.before(cal2)) {

                    // The position goes in as a String under the key "integer", so it has to be
                    // read back as a String extra, not an int extra.
                    startActivity(new Intent(MainActivity.this, PlayingCards.class).putExtra("integer", var_carte_ok));
     			} else {
     				
     				String app_package_name = MainActivity.this.getPackageName();
     				
     				// Opens a store details page through a market URI; startActivity throws if no
     				// installed app handles that scheme.
     				Uri uri = Uri.parse("market://details?id=com.tornevio5.app"); 
				    Intent intent = new Intent(Intent.ACTION_VIEW);
				    intent.setData(uri);
				    startActivity(intent); 
     				
     			}     	            
             	
             } catch (ParseException e1) {
     			// A parse failure is only logged; the dialog is already dismissed and no activity
     			// is started.
     			e1.printStackTrace();
     		}
          	

             
             }
         });
        
         
         
	}
    
}
// END MainActivity
