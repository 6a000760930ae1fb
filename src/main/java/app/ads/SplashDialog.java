/*
 * Builds and shows a splash ad dialog. Its content is one of three layouts: a full-screen image, a
 * framed image over a dimmed backdrop, or a landscape featured card with text and buttons. The
 * constructor picks the layout from the type string, the tablet flag, the orientation and
 * sometimes a random draw. Each builder finds the ad image as a file in the bitmap cache, calls
 * onReceiveAd or onFailedToReceiveAd on the AdBannerListener, and returns its layout even on
 * failure. onCreate later installs that layout and, only when buildImageLayout set adLoaded,
 * starts a Timer that dismisses the dialog after dismissSeconds. Back presses are held off for a
 * random 1 to 3 seconds after AdController.lastAdTime.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.evnetia.star.GameApplication;
import com.evnetia.star.ads.dialog.listener.OnMoreListener;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * A dialog interface to work together with AdController
 *
 */
public class SplashDialog extends Dialog {
	
	/**
	 * Formats today as yyMMdd for a text comparison with AdConfig.expireDate. Both strings are
	 * fixed-width digits in year-month-day order, so string order equals date order, but only if
	 * expireDate uses the same form.
	 */
	private static DateFormat f = new SimpleDateFormat("yyMMdd");
	/**
	 * Ad record picked by a builder. It stays null when an explicit imageUrl was passed in, and
	 * that decides whether splash.duration replaces dismissSeconds.
	 */
	private SplashAd splash;
	private Context context;
	/**
	 * Root view built once in the constructor and handed to setContentView in onCreate.
	 */
	private RelativeLayout contentLayout = null;
	/**
	 * Inner container, assigned only by the framed and featured builders after their early-return
	 * checks. It is package-visible so ExitClickListener can animate it, and onBackPressed treats
	 * null as having no frame to animate.
	 */
	RelativeLayout frameLayout = null;
	/**
	 * Set only by buildImageLayout once its cached image file is found; onCreate starts the
	 * auto-dismiss timer only when it is true.
	 */
	private boolean adLoaded = false;
	/**
	 * Seconds until auto-dismiss. It is 8 unless a splash record's duration replaces it, and zero
	 * or less makes scheduleDismiss do nothing.
	 */
	private int dismissSeconds = 8;
	private AdBannerListener adListener;
	/**
	 * When non-null, this URL and clickUrl are used directly; the splash lookup and the expiry
	 * check are skipped.
	 */
	private String imageUrl;
	private String clickUrl;
	OnMoreListener moreListener;

	public SplashDialog(Context context, String type,
			OnMoreListener listener,
			AdBannerListener adListener,
			String imageUrl,
			String clickUrl) 
	{
		// The dialog theme is a style resource looked up by name at run time.
		super(context, AppUtils.getStyleId(context, "dialog_splash"));
		this.context = context;
		this.adListener = adListener;
		this.moreListener = listener;
		this.imageUrl = imageUrl;
		this.clickUrl = clickUrl;
		this.adLoaded = false;

		// type must be non-null, since equalsIgnoreCase is called on it. Type "0" builds no layout
		// at all: contentLayout stays null and only the failure callback fires.
		if(type.equalsIgnoreCase("0")) {
			adListener.onFailedToReceiveAd(null, null);
		}
		else if(type.equalsIgnoreCase("1")) {
			// Type "1": tablets get the featured card in landscape and the framed layout in
			// portrait, while phones always get the full image.
			if(ScreenAdConfig.isTablet) {
				if(ScreenAdConfig.isLandscape()) {
					contentLayout = buildFeaturedLayout(context);
				}
				else {
					contentLayout = buildFrameLayout(context);
				}
			}
			else {
				contentLayout = buildImageLayout(context);
			}
		}
		else if(type.equalsIgnoreCase("2")) {
			// Type "2" matches "1" on tablets. Phones in landscape get the featured card, and
			// phones in portrait get a random choice between the full image and the framed layout.
			if(ScreenAdConfig.isTablet) {
				if(ScreenAdConfig.isLandscape()) {
					contentLayout = buildFeaturedLayout(context);
				}
				else {
					contentLayout = buildFrameLayout(context);
				}
			}
			else {
				if(ScreenAdConfig.isLandscape()) {
					contentLayout = buildFeaturedLayout(context);
				}
				else {
					// Draws under 3000 out of a range of 10000 pick the full image, about 30% of
					// the time; the rest get the framed layout.
					if(RandomUtil.nextInt(10000) < 3000) {
						contentLayout = buildImageLayout(context);
					}
					else {
						contentLayout = buildFrameLayout(context);
					}
				}
			}
		}
		else {
			// Any other type string: framed layout on tablets, full image on phones.
			if(ScreenAdConfig.isTablet) {
				contentLayout = buildFrameLayout(context);
			}
			else {
				contentLayout = buildImageLayout(context);
			}
		}
		
		// Clears the static hand-off after the layout is built, so a later dialog does not pick up
		// the same AdController splash. buildImageLayout is the only builder that reads it.
		AdController.currentSplash = null;
	}

	/**
	 * Builds the full-screen image layout: the cached ad image as the background (rotated in
	 * landscape), a random badge, and a close button. On every path it tells adListener the
	 * outcome. On failure it returns the layout as built so far, which may be empty or partly
	 * filled.
	 */
	private RelativeLayout buildImageLayout(Context context) {
		RelativeLayout contentLayout = new RelativeLayout(context);

		// Maybe exception of loading bitmap will occur.
		// For example, insufficient memory or bitmap file not exists.
		try {
			String cachedBitmapUrl = null;
			String clickUrl = null;
			// With no explicit URL, a splash set on AdController takes priority over the
			// application's current splash.
			if(imageUrl == null) {
				// Get splash ad
				if(null == AdController.currentSplash) {
					splash = GameApplication.getInstance().currentSplash();
				}
				else {
					splash = AdController.currentSplash;
				}
				if(splash == null || splash.imageUrl == null) {
					adListener.onFailedToReceiveAd(null, null);
					return contentLayout;
				}
				
				// stop once the expiry date has passed
				String currentTime = f.format(new Date());
				// Skipped when expireDate is null or empty. Otherwise a today string that sorts
				// after expireDate means the ad has expired, so it fails here.
				if(AdConfig.expireDate  !=  null && !"".equals(AdConfig.expireDate) && currentTime.compareTo(AdConfig.expireDate) > 0) {
					adListener.onFailedToReceiveAd(null, null);
					return contentLayout;
				}

				// The cache file name is img- plus the hashCode of the URL's last path segment, or
				// of the whole URL when no '/' appears after index 0. A URL ending "/a.png" maps
				// to img- plus "a.png".hashCode(), so two URLs with the same file name share one
				// cache file. A negative hash gives a name like img--123.
				if(splash != null && splash.imageUrl != null) {
					cachedBitmapUrl = GameApplication.BITMAPCACHE + File.separator + "img-" + splash.imageUrl.hashCode();
					int idx = splash.imageUrl.lastIndexOf('/');
					if(idx > 0) {
						String fileName = splash.imageUrl.substring(idx + 1);
						cachedBitmapUrl = GameApplication.BITMAPCACHE + File.separator + "img-" + fileName.hashCode();
					}
				}
				// Only an image already in the cache is shown; nothing here downloads it.
				if(TextUtils.isEmpty(cachedBitmapUrl) || !(new File(cachedBitmapUrl).exists())) {
					adListener.onFailedToReceiveAd(null, null);
					return contentLayout;
				}
				clickUrl = splash.clickUrl;
			}
			else {
				// Same cache-name rule as above, applied to the given URL, but with no expiry
				// check on this branch.
				cachedBitmapUrl = GameApplication.BITMAPCACHE + File.separator + "img-" + imageUrl.hashCode();
				int idx = imageUrl.lastIndexOf('/');
				if(idx > 0) {
					String fileName = imageUrl.substring(idx + 1);
					cachedBitmapUrl = GameApplication.BITMAPCACHE + File.separator + "img-" + fileName.hashCode();
				}
				if(TextUtils.isEmpty(cachedBitmapUrl) || !(new File(cachedBitmapUrl).exists())) {
					adListener.onFailedToReceiveAd(null, null);
					return contentLayout;
				}
				clickUrl = this.clickUrl;
			}
			
			// no splash ad is loaded when a direct image url was given
			if(splash != null) {
				dismissSeconds = splash.duration;
			}
			// Set before any decoding, so an exception further down still leaves adLoaded true,
			// and onCreate still schedules the dismiss.
			adLoaded = true;
			
			// In landscape the bitmap is rotated by -90 degrees, which swaps its width and height;
			// the 1x scale changes nothing. decodeFile returns null for a file it cannot decode,
			// and getWidth on null throws, which lands in the catch.
			if (ScreenAdConfig.isLandscape()) {

				Bitmap bitmap = BitmapFactory.decodeFile(cachedBitmapUrl);
				Matrix matrix = new Matrix();
		        matrix.postScale(1f, 1f);
		        matrix.postRotate(-90);
		        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		        contentLayout.setBackgroundDrawable(new BitmapDrawable(rotated));
			}
			else {
				contentLayout.setBackgroundDrawable(new BitmapDrawable(BitmapFactory.decodeFile(cachedBitmapUrl)));
			}

			// The whole background is the click target for the ad link, and clicking does not
			// close the dialog.
			contentLayout.setOnClickListener(new Launch0ClickListener(this, context, clickUrl));

			// The badge is a 70 dp square: 70 times the density gives pixels, e.g. 140 px at
			// density 2.0.
			LayoutParams imageTag = new LayoutParams((int) (70 * ScreenAdConfig.getDensity()),
					(int) (70 * ScreenAdConfig.getDensity()));
			ImageView badge = new ImageView(context);
			// Portrait puts the badge top-right as a background resource. Landscape puts it
			// top-left and rotates it by -90 degrees to match the rotated ad image.
			if (!ScreenAdConfig.isLandscape()) {

				imageTag.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				contentLayout.addView(badge, imageTag);
				switch (RandomUtil.nextInt(3)) {
				case 0:
					badge.setBackgroundResource(AppUtils.getDrawableId(context, "evnetia_dialog_new"));
					break;
				case 1:
					badge.setBackgroundResource(AppUtils.getDrawableId(context, "evnetia_dialog_hot"));
					break;
				case 2:
					badge.setBackgroundResource(AppUtils.getDrawableId(context, "evnetia_dialog_free"));
					break;
				}

			}
			else {
				Matrix matrix = new Matrix();
		        matrix.postScale(1f, 1f);
		        matrix.postRotate(-90);
		        
		        imageTag.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				contentLayout.addView(badge, imageTag);
				String imageName = null;
				switch (RandomUtil.nextInt(3)) {
				case 0:
					imageName = "evnetia_dialog_new";
					break;
				case 1:
					imageName = "evnetia_dialog_hot";
					break;
				case 2:
					imageName = "evnetia_dialog_free";
					break;
				}
				
				// Landscape needs the badge as a Bitmap so it can be rotated. The cast requires
				// the resource to be a BitmapDrawable; any other drawable throws and ends in the
				// catch.
				Bitmap bitmap = ((BitmapDrawable) GameApplication.getInstance().getResources().getDrawable(AppUtils.getDrawableId(context, imageName))).getBitmap();
				bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix,  true);
				
				badge.setImageBitmap(bitmap);

			}

			// A 30 dp close button, top-left in portrait and bottom-left in landscape, since left
			// is the RelativeLayout default when no horizontal rule is set.
			RelativeLayout.LayoutParams buttonTag = new RelativeLayout.LayoutParams((int) (30 * ScreenAdConfig.getDensity()), (int) (30 * ScreenAdConfig.getDensity()));
			if (!ScreenAdConfig.isLandscape()) {
				buttonTag.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			} else {
				buttonTag.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			}

			ImageButton closeButton = new ImageButton(context);
			// The close-button drawable name ends in a random number from RandomUtil.nextInt(4).
			closeButton.setBackgroundResource(AppUtils.getDrawableId(context, "evnetia_btn_x_" + RandomUtil.nextInt(4)));
			contentLayout.addView(closeButton, buttonTag);
			// This close button dismisses at once, unlike the ExitClickListener used by the other
			// two layouts.
			closeButton.setOnClickListener(new CloseClickListener(this));
			// Success is tracked and reported only after every view is in place; any exception
			// before this point reports failure instead.
			AppUtils.trackEvent(context, "op_launch0");
			adListener.onReceiveAd(null);
		}
		catch(Exception e) {
			// Views added before the exception stay in the returned layout.
			adListener.onFailedToReceiveAd(null, null);
		}

		return contentLayout;
	}

	/**
	 * Builds the framed layout: a dimmed backdrop holding frameLayout, which holds a randomly
	 * chosen frame with the ad photo, a badge and a close button in one of six random spots. It
	 * leaves dismissSeconds and adLoaded unchanged, so this layout never auto-dismisses. On older
	 * Android it may play an enter animation.
	 */
	private RelativeLayout buildFrameLayout(Context context) {
		RelativeLayout contentLayout = new RelativeLayout(context);

		// Maybe exception of loading bitmap will occur.
		// For example, insufficient memory or bitmap file not exists.
		try {
			String cachedBitmapUrl = null;
			String clickUrl = null;
			if(imageUrl == null) {
				// Always reads the application's splash; AdController.currentSplash is not
				// consulted here.
				splash = GameApplication.getInstance().currentSplash();
				if(splash == null || splash.imageUrl == null) {
					adListener.onFailedToReceiveAd(null, null);
					return contentLayout;
				}
				
				AlarmScheduler.log("Show Self:" + splash.name);
				
				// stop once the expiry date has passed
				String currentTime = f.format(new Date());
				if(AdConfig.expireDate  !=  null && !"".equals(AdConfig.expireDate) && currentTime.compareTo(AdConfig.expireDate) > 0) {
					adListener.onFailedToReceiveAd(null, null);
					return contentLayout;
				}

				if(splash != null && splash.imageUrl != null) {
					cachedBitmapUrl = GameApplication.BITMAPCACHE + File.separator + "img-" + splash.imageUrl.hashCode();
					int idx = splash.imageUrl.lastIndexOf('/');
					if(idx > 0) {
						String fileName = splash.imageUrl.substring(idx + 1);
						cachedBitmapUrl = GameApplication.BITMAPCACHE + File.separator + "img-" + fileName.hashCode();
					}
				}
				if(TextUtils.isEmpty(cachedBitmapUrl) || !(new File(cachedBitmapUrl).exists())) {
					adListener.onFailedToReceiveAd(null, null);
					return contentLayout;
				}
				
				clickUrl = splash.clickUrl;
			}
			else {
				cachedBitmapUrl = GameApplication.BITMAPCACHE + File.separator + "img-" + imageUrl.hashCode();
				int idx = imageUrl.lastIndexOf('/');
				if(idx > 0) {
					String fileName = imageUrl.substring(idx + 1);
					cachedBitmapUrl = GameApplication.BITMAPCACHE + File.separator + "img-" + fileName.hashCode();
				}
				if(TextUtils.isEmpty(cachedBitmapUrl) || !(new File(cachedBitmapUrl).exists())) {
					adListener.onFailedToReceiveAd(null, null);
					return contentLayout;
				}
				clickUrl = this.clickUrl;
			}
			
			// Black at alpha 0x80, about half opacity, so what is behind the dialog shows through
			// dimmed.
			contentLayout.setBackgroundColor(0x80000000);
			
			RelativeLayout.LayoutParams contentTag = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			frameLayout = new RelativeLayout(context);
			contentLayout.addView(frameLayout, contentTag);
			
			// Margins are dp times density: 90 and 81 on tablets, 15 and 27 on phones. At density
			// 2.0 a phone gets 30 px on the left and right and 54 px on the top and bottom.
			RelativeLayout.LayoutParams rootTag = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			if(ScreenAdConfig.isTablet) {
				rootTag.setMargins((int)(90 * ScreenAdConfig.getDensity()), (int)(81 * ScreenAdConfig.getDensity()),
						(int)(90 * ScreenAdConfig.getDensity()), (int)(81 * ScreenAdConfig.getDensity()));
			}
			else {
				rootTag.setMargins((int)(15 * ScreenAdConfig.getDensity()), (int)(27 * ScreenAdConfig.getDensity()),
						(int)(15 * ScreenAdConfig.getDensity()), (int)(27 * ScreenAdConfig.getDensity()));
			}
			RelativeLayout rootLayout = new RelativeLayout(context);
			// One of six frame drawables, named with a random index from RandomUtil.nextInt(6).
			rootLayout.setBackgroundResource(AppUtils.getDrawableId(context, "evnetia_dialog_frame_" + RandomUtil.nextInt(6)));
			frameLayout.addView(rootLayout, rootTag);
			
			RelativeLayout.LayoutParams photoTag = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			ImageView photo = new ImageView(context);
			rootLayout.addView(photo, photoTag);

			// View.setBackground exists only from JELLY_BEAN on, so older versions go through
			// setBackgroundDrawable.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				photo.setBackground(AppUtils.toDrawable(BitmapFactory.decodeFile(cachedBitmapUrl)));
			}
			else {
				photo.setBackgroundDrawable(new BitmapDrawable(BitmapFactory.decodeFile(cachedBitmapUrl)));
			}
			// Only the photo opens the link; the dimmed backdrop around the frame has no click
			// listener.
			photo.setOnClickListener(new Launch1ClickListener(this, context, clickUrl));
			
			RelativeLayout.LayoutParams imageTag = new RelativeLayout.LayoutParams(
					(int) (70 * ScreenAdConfig.getDensity()), (int) (70 * ScreenAdConfig.getDensity()));
			imageTag.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			ImageView image = new ImageView(context);
			rootLayout.addView(image, imageTag);
			switch (RandomUtil.nextInt(3)) {
				case 0:
					image.setBackgroundResource(AppUtils.getDrawableId(context, "evnetia_dialog_new"));
					break;
				case 1:
					image.setBackgroundResource(AppUtils.getDrawableId(context, "evnetia_dialog_hot"));
					break;
				case 2:
					image.setBackgroundResource(AppUtils.getDrawableId(context, "evnetia_dialog_free"));
					break;
			}
			
			ImageButton closeButton = new ImageButton(context);
			closeButton.setBackgroundResource(AppUtils.getDrawableId(context, "evnetia_btn_x_" + RandomUtil.nextInt(4)));
			RelativeLayout.LayoutParams buttonTag = new RelativeLayout.LayoutParams(
					(int)(30 * ScreenAdConfig.getDensity()), (int)(30 * ScreenAdConfig.getDensity()));
			// The close button's side and margins are picked at random from six cases. No vertical
			// rule is added, so it always sits at the top.
			switch(RandomUtil.nextInt(6)) {
			case 0:
				buttonTag.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				buttonTag.setMargins(0, (int) (20 * ScreenAdConfig.getDensity()), (int) (10 * ScreenAdConfig.getDensity()), 0);
				break;
			case 1:
				buttonTag.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				buttonTag.setMargins(10, (int) (20 * ScreenAdConfig.getDensity()), 0, 0);
				break;
			case 2:
				buttonTag.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				buttonTag.setMargins(0, 0, 0, 0);
				break;
			case 3:
				buttonTag.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				buttonTag.setMargins(0, 0, 0, 0);
				break;
			case 4:
				buttonTag.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				buttonTag.setMargins(0, (int) (5 * ScreenAdConfig.getDensity()), (int) (5 * ScreenAdConfig.getDensity()), 0);
				break;
			case 5:
				buttonTag.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				buttonTag.setMargins((int) (5 * ScreenAdConfig.getDensity()), (int) (5 * ScreenAdConfig.getDensity()), 0, 0);
				break;
			}
			// Added to frameLayout rather than to the framed rootLayout, so its margins are
			// measured from the full area and not from the frame.
			frameLayout.addView(closeButton, buttonTag);
			closeButton.setOnClickListener(new ExitClickListener(this));
			AppUtils.trackEvent(context, "op_launch1");
			adListener.onReceiveAd(null);
		}
		catch(Exception e) {
			adListener.onFailedToReceiveAd(null, null);
		}

		// Up to KITKAT_WATCH, an even millisecond clock starts the enter animation, about half the
		// time. This runs even when the build above failed.
		if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
			if(System.currentTimeMillis() % 2 == 0) {
				contentLayout.startAnimation(new EnterAnimation());
			}
		}
		
		return contentLayout;
	}

	/**
	 * Builds the featured card for landscape: a dark backdrop, a frame holding the ad photo and
	 * badge, and beside it a column with the title, a random tagline, stars, a get button and
	 * possibly a more button. Reading a splash sets the title and dismissSeconds, but adLoaded
	 * stays false, so onCreate starts no timer for this layout.
	 */
	private RelativeLayout buildFeaturedLayout(Context context) {
		RelativeLayout contentLayout = new RelativeLayout(context);

		// Maybe exception of loading bitmap will occur.
		// For example, insufficient memory or bitmap file not exists.
		try {
			String cachedBitmapUrl = null;
			String clickUrl = null;
			// Default title, kept when an explicit imageUrl is used, since only the splash branch
			// replaces it.
			String title = "Featured Game";
			if(imageUrl == null) {
				splash = GameApplication.getInstance().currentSplash();
				if(splash == null || splash.imageUrl == null) {
					adListener.onFailedToReceiveAd(null, null);
					return contentLayout;
				}
				
				// stop once the expiry date has passed
				String currentTime = f.format(new Date());
				if(AdConfig.expireDate  !=  null && !"".equals(AdConfig.expireDate) && currentTime.compareTo(AdConfig.expireDate) > 0) {
					adListener.onFailedToReceiveAd(null, null);
					return contentLayout;
				}

				if(splash != null && splash.imageUrl != null) {
					cachedBitmapUrl = GameApplication.BITMAPCACHE + File.separator + "img-" + splash.imageUrl.hashCode();
					int idx = splash.imageUrl.lastIndexOf('/');
					if(idx > 0) {
						String fileName = splash.imageUrl.substring(idx + 1);
						cachedBitmapUrl = GameApplication.BITMAPCACHE + File.separator + "img-" + fileName.hashCode();
					}
				}
				if(TextUtils.isEmpty(cachedBitmapUrl) || !(new File(cachedBitmapUrl).exists())) {
					adListener.onFailedToReceiveAd(null, null);
					return contentLayout;
				}
				clickUrl = splash.clickUrl;
				title = splash.title;
				dismissSeconds = splash.duration;
			}
			else {
				cachedBitmapUrl = GameApplication.BITMAPCACHE + File.separator + "img-" + imageUrl.hashCode();
				int idx = imageUrl.lastIndexOf('/');
				if(idx > 0) {
					String fileName = imageUrl.substring(idx + 1);
					cachedBitmapUrl = GameApplication.BITMAPCACHE + File.separator + "img-" + fileName.hashCode();
				}
				if(TextUtils.isEmpty(cachedBitmapUrl) || !(new File(cachedBitmapUrl).exists())) {
					adListener.onFailedToReceiveAd(null, null);
					return contentLayout;
				}
				clickUrl = this.clickUrl;
			}
			
			// Dark grey at alpha 0xd5, mostly opaque.
			contentLayout.setBackgroundColor(0xd5303030);
			
			RelativeLayout.LayoutParams contentTag = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			frameLayout = new RelativeLayout(context);
			contentLayout.addView(frameLayout, contentTag);
			
			RelativeLayout.LayoutParams rootTag = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
			rootTag.addRule(RelativeLayout.CENTER_HORIZONTAL);
			LinearLayout horizontalLayout = new LinearLayout(context);
			horizontalLayout.setGravity(Gravity.CENTER);
			horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
			frameLayout.addView(horizontalLayout, rootTag);
			
			// The frame width is 70% of the screen height, cut to an int: a 720 px height gives
			// 504 px.
			int layoutWidth = (int) (ScreenAdConfig.getScreenHeight() * 0.7);
			
			LinearLayout.LayoutParams tableTag = new LinearLayout.LayoutParams(
					layoutWidth, LayoutParams.MATCH_PARENT);
			RelativeLayout rootLayout = new RelativeLayout(context);
			rootLayout.setBackgroundResource(AppUtils.getDrawableId(context, "evnetia_dialog_frame_" + RandomUtil.nextInt(6)));
			horizontalLayout.addView(rootLayout, tableTag);
			
			RelativeLayout.LayoutParams photoTag = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			ImageView photo = new ImageView(context);
			rootLayout.addView(photo, photoTag);
			photo.setBackgroundDrawable(new BitmapDrawable(BitmapFactory.decodeFile(cachedBitmapUrl)));
			photo.setOnClickListener(new Launch1ClickListener(this, context, clickUrl));
			
			RelativeLayout.LayoutParams imageTag = new RelativeLayout.LayoutParams(
					(int) (45 * ScreenAdConfig.getDensity()), (int) (45 * ScreenAdConfig.getDensity()));
			imageTag.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			ImageView image = new ImageView(context);
			rootLayout.addView(image, imageTag);
			switch (RandomUtil.nextInt(3)) {
				case 0:
					image.setBackgroundResource(AppUtils.getDrawableId(context, "evnetia_dialog_new"));
					break;
				case 1:
					image.setBackgroundResource(AppUtils.getDrawableId(context, "evnetia_dialog_hot"));
					break;
				case 2:
					image.setBackgroundResource(AppUtils.getDrawableId(context, "evnetia_dialog_free"));
					break;
			}
			
			// The text column is 7/8 of the frame width in integer math: 504 * 7 / 8 = 441 px.
			LinearLayout.LayoutParams tableLayoutTag = new LinearLayout.LayoutParams(
					layoutWidth * 7 / 8, LayoutParams.WRAP_CONTENT);
			LinearLayout tableLayout = new LinearLayout(context);
			tableLayout.setGravity(Gravity.CENTER);
			tableLayout.setOrientation(LinearLayout.VERTICAL);
			horizontalLayout.addView(tableLayout, tableLayoutTag);
			
			TextView titleView = new TextView(context);
			titleView.setText(title);
			titleView.setTextColor(Color.WHITE);
			// The plain setTextSize(float) call uses sp, so 22 here and 14 below scale with the
			// user's font size.
			titleView.setTextSize(22.0f);
			titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC));
			titleView.setGravity(Gravity.CENTER);
			tableLayout.addView(titleView);
			
			LinearLayout.LayoutParams textTag = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			textTag.setMargins(0, (int) (10 * ScreenAdConfig.getDensity()), 0, 0);
			TextView text = new TextView(context);
			switch (RandomUtil.nextInt(3)) {
				case 0:
					text.setText("Come on,play with your friends!!");
					break;
				case 1:
					text.setText("Wow,can you break the record?");
					break;
				case 2:
					text.setText("Oh,Your friends break a new record!!");
					break;
			}
			text.setTextColor(Color.WHITE);
			text.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
			text.setTextSize(14.0f);
			text.setGravity(Gravity.CENTER);
			tableLayout.addView(text, textTag);
			
			ImageView stars = new ImageView(context);
			stars.setBackgroundResource(AppUtils.getDrawableId(context, "evnetia_dialog_stars"));
			// The same textTag is reused, so the stars image gets the same 10 dp top margin as the
			// tagline.
			tableLayout.addView(stars, textTag);
			
			LinearLayout.LayoutParams downloadTag = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			downloadTag.setMargins(0, (int) (35 * ScreenAdConfig.getDensity()), 0, 0);
			LinearLayout downloadLayout = new LinearLayout(context);
			downloadLayout.setGravity(Gravity.CENTER);
			downloadLayout.setOrientation(LinearLayout.HORIZONTAL);
			tableLayout.addView(downloadLayout, downloadTag);
			
			ImageButton downloadButton = new ImageButton(context);
			downloadButton.setImageResource(AppUtils.getDrawableId(context, "evnetia_btns_get"));
			downloadButton.setBackgroundColor(Color.TRANSPARENT);
			downloadLayout.addView(downloadButton);
			// The more button is added only when MoreGamesHelper reports it is available, and it
			// gets its own listener.
			if (MoreGamesHelper.isAvailable()) {
				ImageButton moreButton = new ImageButton(context);
				moreButton.setImageResource(AppUtils.getDrawableId(context, "evnetia_btns_more"));
				moreButton.setBackgroundColor(Color.TRANSPARENT);
				downloadLayout.addView(moreButton);
				moreButton.setOnClickListener(new MoreButtonClickListener(this));
			}
			
			// The close button is aligned to the top-right of frameLayout, i.e. of the whole
			// backdrop, not of the frame.
			ImageButton buttonX = new ImageButton(context);
			buttonX.setBackgroundResource(AppUtils.getDrawableId(context, "evnetia_btn_x_" + RandomUtil.nextInt(4)));
			RelativeLayout.LayoutParams buttonXTag = new RelativeLayout.LayoutParams(
					(int)(30 * ScreenAdConfig.getDensity()), (int)(30 * ScreenAdConfig.getDensity()));
			buttonXTag.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			frameLayout.addView(buttonX, buttonXTag);
			
			// The get button opens the same click URL as the photo and logs the same
			// op_launch1_click event.
			downloadButton.setOnClickListener(new Launch1ClickListener(this, context, clickUrl));
			buttonX.setOnClickListener(new ExitClickListener(this));
			AppUtils.trackEvent(context, "op_launch1");
			adListener.onReceiveAd(null);
		}
		catch(Exception e) {
			adListener.onFailedToReceiveAd(null, null);
		}

		if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
			if(System.currentTimeMillis() % 2 == 0) {
				contentLayout.startAnimation(new EnterAnimation());
			}
		}
		
		return contentLayout;
	}
	
	/**
	 * Starts a new Timer that dismisses the dialog after dismissSeconds, e.g. 8 gives 8000 ms; the
	 * task runs on the timer's own thread. A duration above 2147483 seconds overflows to a
	 * negative delay, which Timer.schedule rejects with IllegalArgumentException.
	 */
	public void scheduleDismiss() {
		if(dismissSeconds > 0) {
			TimerTask task = new AutoDismissTask(this);
			Timer timer = new Timer();
			timer.schedule(task, dismissSeconds * 1000);
		}
	}
	
	/**
	 * Dismisses 700 ms later on a new Timer. Both callers may first have started an exit
	 * animation, which then has time to play.
	 */
	public void scheduleQuickDismiss() {
		TimerTask task = new DelayedDismissTask(this);
		Timer timer = new Timer();
		timer.schedule(task, 700);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Starts true so every key other than back goes straight to super.
		boolean result = true;
		switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_BACK:
				// swallow the back key for a short random time after an ad was shown
				if(System.currentTimeMillis() - AdController.lastAdTime >= (1000 + RandomUtil.nextInt(2000))) {
					// The threshold is 1000 ms plus a random extra under 2000, drawn anew for each
					// event: 2500 ms elapsed passes a threshold of 1800 but not one of 2600. Once
					// one passes, lastAdTime becomes -1, so the elapsed time is huge and every
					// later back press passes.
					AdController.lastAdTime = -1;
				}
				else {
					// Too soon: the event is reported as not handled and the dialog takes no
					// action on it.
					result = false;
				}
			// The back case falls into this on purpose. A false result short-circuits the call, so
			// super never sees the key.
			default:
				result =  result && super.dispatchKeyEvent(event);
				break;
		}
		return result;
	}

	/**
	 * With no frameLayout (the image layout, or a build that failed early) it dismisses at once.
	 * Otherwise, up to KITKAT_WATCH, it plays the exit animation about half the time and always
	 * dismisses 700 ms later; newer versions dismiss at once.
	 */
	@Override
	public void onBackPressed() {
		if(frameLayout == null) {
			dismiss();
		}
		else {
			if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
				if(System.currentTimeMillis() % 2 == 0) {
					frameLayout.startAnimation(new ExitAnimation());
				}
				scheduleQuickDismiss();
			}
			else {
				dismiss();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// Installs the layout chosen by the constructor, which is still null for type "0".
		setContentView(contentLayout, layoutParams);
		
		// onCreate runs when the dialog is first created or shown, so the countdown starts then
		// and not at construction.
		if(adLoaded) {
			scheduleDismiss();
		}
	}

}
