// Stand-in for the cocos2d-x engine's Cocos2dxActivity: a plain view stands for the game's surface.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {

	/**
	 * Loads no native library and runs no game, unlike the cocos2d-x activity, which starts its GL
	 * view here.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Cocos2dxHelper.init(this);
		FrameLayout surface = new FrameLayout(this);
		surface.setBackgroundColor(Color.DKGRAY);
		setContentView(surface);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
}
