/*
 * Asks the player to confirm quitting: Yes finishes with RESULT_OK and No with RESULT_CANCELED, so
 * the activity that started it for a result can act on the choice. The menu music runs while the
 * screen is shown and pauses in onPause, and each click logs an analytics event and plays the
 * button sound.
 */
package com.welritia.crusheggs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;

public class Quit_Popup extends Activity implements View.OnClickListener{

	TextView yes , no;
	MainActivity main;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quit);
		
		main = new MainActivity();
		
		yes = findViewById(R.id.button1);
		no = findViewById(R.id.button2);

		yes.setOnClickListener(this);
		no.setOnClickListener(this);
	
		Music_Manager.startMediaPlayer();
		
	}
	@Override
	protected void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		Music_Manager.stopMediaPlayer();
	}
	
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.button1:
			main.Google_Analytics("Button", "Click",
							"QuitPopup Yes Button");
			System.out.println("YES CALLED");
			 setResult(RESULT_OK, new Intent()); 
			 finish();
			break;
			
		case R.id.button2:
			main.Google_Analytics("Button", "Click",
					"QuitPopup No Button");
			System.out.println("NO CALLED");
			setResult(RESULT_CANCELED, new Intent());
			finish();
			break;

		default:
			break;
		}
		
		// Runs after the switch for any clicked view, including after finish has been requested.
		Music_Manager.play_button();
	}
	
}
