/*
 * Shows the sign-in layout and wires its two buttons. The sign-in button gets a
 * SignInCloseListener holding this activity. The close button only finishes, so the caller gets
 * RESULT_CANCELED.
 */
package com.valroren.buzzle;

import android.app.Activity;
import android.os.Bundle;

import app.ads.SignInCloseListener;

/**
 * The sign-in screen: its sign-in button closes it with result true, its close button without a
 * result.
 */
public class GRSignInActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gr_sign_in);
		findViewById(R.id.sign_in).setOnClickListener(new SignInCloseListener(this));
		findViewById(R.id.close).setOnClickListener(view -> finish());
	}
}
