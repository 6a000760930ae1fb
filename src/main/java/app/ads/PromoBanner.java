package app.ads;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnetia.star.GameApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Builds the app's own cross-promotion banner from a list of other apps. loadAd filters the list,
 * picks a layout through bannerMode and chance, and calls buildSingleAd (one app with an action
 * button) or buildGridAd (four icons and a "more" button). Each builder replaces the previous
 * children and reports onReceiveAd. Click listeners hold this banner for its activity and
 * adListener.
 */
public class PromoBanner extends RelativeLayout implements AdBanner {
	AdBannerListener adListener = null;

	private boolean loaded = false;
	/**
	 * Filled by loadAd and read by both builders; they depend on loadAd having left at least one
	 * entry.
	 */
	private List<AppInfo> apps = null;

	Activity activity;

	public PromoBanner(Activity activity) {
		super(activity);
		this.activity = activity;
	}

	private void buildSingleAd() {
		// Clearing first makes each reload replace the old layout instead of stacking another one.
		removeAllViews();

		RelativeLayout relativeLayout = new RelativeLayout(activity);
		relativeLayout.setBackgroundColor(Color.WHITE);

		ImageView imageView = new ImageView(activity);
		TextView tvTitle = new TextView(activity);
		tvTitle.setGravity(Gravity.CENTER_VERTICAL);
		tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		tvTitle.setTextColor(Color.BLACK);

		TextView tvSubTitle = new TextView(activity);
		tvSubTitle.setGravity(Gravity.TOP);
		tvSubTitle.setTextColor(Color.BLACK);

		RelativeLayout.LayoutParams params = null;
		RelativeLayout.LayoutParams paramsIcon = null;
		RelativeLayout.LayoutParams paramsCenter = null;
		RelativeLayout.LayoutParams paramsRight = null;

		// The ad size unit sets the outer size, the icon, text size, center margin and right panel
		// width. With unit 728 in portrait at density 2, the row is full width by 144 px, the icon
		// 144x144 px, the left margin 144 px and the right panel 288 px wide.
		if (ScreenAdConfig.getAdSizeUnit() == AdSizeUnit.ADSIZE_UNIT_468) {
			if (ScreenAdConfig.isLandscape()) {
				params = new RelativeLayout.LayoutParams(
						(int) (320 * ScreenAdConfig
								.getDensity()), (int) (50 * ScreenAdConfig
								.getDensity()));
			} else {
				params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						(int) (60 * ScreenAdConfig.getDensity()));
			}
			paramsIcon = new RelativeLayout.LayoutParams(
					(int) (50 * ScreenAdConfig.getDensity()),
					(int) (50 * ScreenAdConfig.getDensity()));
			paramsCenter = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			tvTitle.setTextSize(12);
			tvSubTitle.setTextSize(12);

			paramsCenter.leftMargin = (int) (48 * ScreenAdConfig.getDensity());
			paramsRight = new RelativeLayout.LayoutParams(
					(int) (110 * ScreenAdConfig.getDensity()),
					RelativeLayout.LayoutParams.MATCH_PARENT);
		} else if (ScreenAdConfig.getAdSizeUnit() == AdSizeUnit.ADSIZE_UNIT_728) {
			if (ScreenAdConfig.isLandscape()) {
				params = new RelativeLayout.LayoutParams(
						(int) (400 * ScreenAdConfig
								.getDensity()), (int) (72 * ScreenAdConfig
								.getDensity()));
			} else {
				params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						(int) (72 * ScreenAdConfig.getDensity()));
			}
			paramsIcon = new RelativeLayout.LayoutParams(
					(int) (72 * ScreenAdConfig.getDensity()),
					(int) (72 * ScreenAdConfig.getDensity()));
			paramsCenter = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			tvTitle.setTextSize(15);
			tvSubTitle.setTextSize(15);

			paramsCenter.leftMargin = (int) (72 * ScreenAdConfig.getDensity());
			paramsRight = new RelativeLayout.LayoutParams(
					(int) (144 * ScreenAdConfig.getDensity()),
					RelativeLayout.LayoutParams.MATCH_PARENT);
		} else { // default
			if (ScreenAdConfig.isLandscape()) {
				params = new RelativeLayout.LayoutParams(
						(int) (320 * ScreenAdConfig
								.getDensity()),
						(int) (50 * ScreenAdConfig.getDensity()));
			} else {
				params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						(int) (50 * ScreenAdConfig.getDensity()));
			}
			paramsIcon = new RelativeLayout.LayoutParams(
					(int) (50 * ScreenAdConfig.getDensity()),
					(int) (50 * ScreenAdConfig.getDensity()));
			paramsCenter = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			tvTitle.setTextSize(10);
			tvSubTitle.setTextSize(10);

			paramsCenter.leftMargin = (int) (50 * ScreenAdConfig.getDensity());
			paramsRight = new RelativeLayout.LayoutParams(
					(int) (100 * ScreenAdConfig.getDensity()),
					RelativeLayout.LayoutParams.MATCH_PARENT);
		}

		// In landscape the icon gets 2 dp margins on the left, top and bottom, and none on the
		// right.
		paramsIcon.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		// adjust the 'margin'
		if (ScreenAdConfig.isLandscape()) {
			paramsIcon.setMargins(
					(int) (2 * ScreenAdConfig.getDensity()),
					(int) (2 * ScreenAdConfig.getDensity()),
					0,
					(int) (2 * ScreenAdConfig.getDensity()));
		}

		addView(relativeLayout, params);

		Random random = new Random();
		// Uniform pick over the filtered list. The list must not be empty, which loadAd checks
		// before calling here.
		int index = random.nextInt(apps.size());

		final AppInfo appInfo = apps.get(index);

		try {
			// The cache name uses the hash of the text after the last '/': an icon URL ending in
			// "/a/icon.png" gives "img-" plus "icon.png".hashCode(). With no '/', or only one at
			// index 0, the whole URL is hashed.
			String imageName = "img-" + appInfo.iconUrl.hashCode();
			int idx = appInfo.iconUrl.lastIndexOf('/');
			if (idx > 0) {
				imageName = "img-"
						+ appInfo.iconUrl.substring(idx + 1).hashCode();
			}

			// A null URL or a failed load lands in the empty catch, and the icon stays blank while
			// the rest of the banner is built.
			Bitmap bitmap = AppUtils.loadImage(imageName);

			imageView.setImageBitmap(bitmap);
		} catch (Exception e) {

		}

		tvTitle.setText(appInfo.title);
		tvSubTitle.setText(appInfo.description);

		// The whole row is clickable, so a tap anywhere outside the right panel opens the chosen
		// app.
		relativeLayout.setOnClickListener(new SingleAdClickListener(this, appInfo));

		relativeLayout.addView(imageView, paramsIcon);

		LinearLayout linearLayoutCenter = new LinearLayout(activity);
		linearLayoutCenter.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams paramsTextView = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		// Equal weights split the center column's height between title and subtitle.
		paramsTextView.weight = 1.0f;
		paramsTextView.setMargins((int) (8 * ScreenAdConfig.getDensity()),
				(int) (8 * ScreenAdConfig.getDensity()), 0, 0);
		linearLayoutCenter.addView(tvTitle, paramsTextView);

		paramsTextView = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		paramsTextView.weight = 1.0f;
		paramsTextView.setMargins((int) (8 * ScreenAdConfig.getDensity()),
				(int) (3 * ScreenAdConfig.getDensity()), 0,
				(int) (8 * ScreenAdConfig.getDensity()));
		linearLayoutCenter.addView(tvSubTitle, paramsTextView);

		relativeLayout.addView(linearLayoutCenter, paramsCenter);

		final LinearLayout linearLayoutRight = new LinearLayout(activity);

		linearLayoutRight.setBackgroundColor(Color.parseColor("#65b436"));
		paramsRight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

		linearLayoutRight.setGravity(Gravity.CENTER_HORIZONTAL
				| Gravity.CENTER_VERTICAL);
		final TextView textView = new TextView(activity);
		textView.setTextColor(Color.WHITE);
		textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

		// Only values 1 to 3 get a label in the switch; any other value leaves the button text
		// empty.
		int labelIndex = RandomUtil.nextInt(3);
		labelIndex++;

		switch (labelIndex) {
		case 1:
			textView.setText("Install Now");
			break;
		case 2:
			textView.setText("Download It");
			break;
		case 3:
			textView.setText("Get It Free");
			break;
		}

		textView.setTextSize(17);
		linearLayoutRight.addView(textView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		relativeLayout.addView(linearLayoutRight, paramsRight);

		// onReceiveAd fires after the views are attached and before the optional animation starts.
		if (adListener != null) {
			adListener.onReceiveAd(this);
		}

		// Mode "1" animates the new row; other modes show it at once.
		if (AdConfig.bannerMode.equalsIgnoreCase("1")) {
			relativeLayout.startAnimation(AppUtils.createAnimation(600, 104));
		}
	}

	private void buildGridAd() {
		List<ImageView> imageViews = new ArrayList<ImageView>();
		imageViews.add(new ImageView(activity));
		imageViews.add(new ImageView(activity));
		imageViews.add(new ImageView(activity));
		imageViews.add(new ImageView(activity));

		// Asks for four indices from 0 to size-1. A null result means the call could not supply
		// them, and the build stops.
		int[] indices = AppUtils.randomIndices(0, apps.size() - 1, 4);

		// Returning here comes before removeAllViews, so the banner keeps its previous children.
		if (indices == null) {
			if (adListener != null) {
				adListener.onFailedToReceiveAd(this, null);
			}
			return;
		}

		for (int i = 0; i < 4; i++) {
			AppInfo appData = apps.get(indices[i]);

			// The icon name is derived as in buildSingleAd. The click listener is set after the
			// bitmap loads, so an icon whose load throws stays without a click handler.
			try {
				String iconName = "img-" + appData.iconUrl.hashCode();
				int idx = appData.iconUrl.lastIndexOf('/');
				if (idx > 0) {
					iconName = "img-"
							+ appData.iconUrl.substring(idx + 1).hashCode();
				}
				Bitmap bitmap = AppUtils.loadImage(iconName);
				imageViews.get(i).setImageBitmap(bitmap);
				imageViews.get(i).setOnClickListener(
						new IconClickListener(this, appData));
			} catch (Exception e) {
			}
		}

		removeAllViews();

		RelativeLayout relativeLayout = new RelativeLayout(activity);

		relativeLayout.setBackgroundColor(Color.parseColor("#F0F0F0"));
		RelativeLayout.LayoutParams params = null;
		LinearLayout.LayoutParams paramsIcon = null;

		// Units 468 and the default use 42 dp icons and a 50 dp tall row; unit 728 uses 64 dp
		// icons and a 72 dp row. In portrait the width wraps its content.
		if (ScreenAdConfig.getAdSizeUnit() == AdSizeUnit.ADSIZE_UNIT_468) {
			if (ScreenAdConfig.isLandscape()) {
				params = new RelativeLayout.LayoutParams(
						(int) (320 * ScreenAdConfig
								.getDensity()), (int) (50 * ScreenAdConfig
								.getDensity()));
			} else {
				params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						(int) (50 * ScreenAdConfig.getDensity()));
			}
			// icon sizes
			paramsIcon = new LinearLayout.LayoutParams(
					(int) (42 * ScreenAdConfig.getDensity()),
					(int) (42 * ScreenAdConfig.getDensity()));
		} else if (ScreenAdConfig.getAdSizeUnit() == AdSizeUnit.ADSIZE_UNIT_728) {
			if (ScreenAdConfig.isLandscape()) {
				params = new RelativeLayout.LayoutParams(
						(int) (400 * ScreenAdConfig
								.getDensity()), (int) (72 * ScreenAdConfig
								.getDensity()));
			} else {
				params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						(int) (72 * ScreenAdConfig.getDensity()));
			}
			paramsIcon = new LinearLayout.LayoutParams(
					(int) (64 * ScreenAdConfig.getDensity()),
					(int) (64 * ScreenAdConfig.getDensity()));
		} else { // default
			if (ScreenAdConfig.isLandscape()) {
				params = new RelativeLayout.LayoutParams(
						(int) (320 * ScreenAdConfig
								.getDensity()),
						(int) (50 * ScreenAdConfig.getDensity()));
			} else {
				params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						(int) (50 * ScreenAdConfig.getDensity()));
			}
			paramsIcon = new LinearLayout.LayoutParams(
					(int) (42 * ScreenAdConfig.getDensity()),
					(int) (42 * ScreenAdConfig.getDensity()));
		}
		// One params object is shared by all four icons. With unit 728 at density 2, each icon
		// takes 12+128+8 = 148 px across, so the row is 592 px wide.
		paramsIcon.setMargins((int) (6 * ScreenAdConfig.getDensity()),
				(int) (4 * ScreenAdConfig.getDensity()),
				(int) (4 * ScreenAdConfig.getDensity()),
				(int) (3 * ScreenAdConfig.getDensity()));
		// Centers the panel horizontally inside this banner.
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		addView(relativeLayout, params);

		LinearLayout linearLayout = new LinearLayout(activity);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);

		for (int i = 0; i < 4; i++) {
			// Icons are added in the order of the random indices, so their order changes on each
			// build.
			linearLayout.addView(imageViews.get(i), paramsIcon);
		}

		RelativeLayout.LayoutParams paramsImagePanel = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		paramsImagePanel.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		paramsImagePanel.addRule(RelativeLayout.CENTER_IN_PARENT);
		paramsImagePanel.leftMargin = (int) (3 * ScreenAdConfig.getDensity());
		relativeLayout.addView(linearLayout, paramsImagePanel);

		ImageView moreImage = new ImageView(activity);
		moreImage.setImageResource(AppUtils.getResourceId(activity,
				"evnetia_banner_more"));

		moreImage.setOnClickListener(new MoreClickListener(this));
		paramsImagePanel = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		paramsImagePanel.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		paramsImagePanel.addRule(RelativeLayout.CENTER_HORIZONTAL);

		relativeLayout.addView(moreImage, paramsImagePanel);

		// Reported only on the path that finished the layout; the null-indices path reported
		// failure instead.
		if (adListener != null) {
			adListener.onReceiveAd(this);
		}

		if (AdConfig.bannerMode.equalsIgnoreCase("1")) {
			relativeLayout.startAnimation(AppUtils.createAnimation(600, 104));
		}
	}

	@Override
	public void loadAd() {
		loaded = false;
		GameApplication application = GameApplication.getInstance();

		// A fresh list on each load, so the filtering below never changes the application's own
		// list.
		apps = new ArrayList<AppInfo>();
		apps.addAll(application.getDistinctAppDataList());
		java.util.List<Integer> indices = new ArrayList<Integer>();

		for (int i = 0; i < apps.size(); i++) {
			try {
				// getPackageInfo succeeds only for installed packages, so the indices collected
				// are apps already on the device, and those are the ones removed.
				activity.getPackageManager().getPackageInfo(
						apps.get(i).packageName, 0);
				indices.add(i);
			} catch (Exception e) {
				// do nothing
			}
		}

		// remove from the end so earlier removals do not shift later indices
		for (int i = indices.size() - 1; i >= 0; i--) {
			try {
				// index is an int local, so remove(int) removes by position, not remove(Object) by
				// value.
				int index = indices.get(i);
				apps.remove(index);
			} catch (Exception e) {

			}
		}

		// With every app installed or none listed, failure is reported and nothing is built.
		if (apps == null || apps.size() == 0) {
			if (adListener != null) {
				adListener.onFailedToReceiveAd(this, null);
			}
			return;
		}

		// Mode "0" turns the banner off, even when apps are left after filtering.
		if (AdConfig.bannerMode.equalsIgnoreCase("0")) {
			if (adListener != null) {
				adListener.onFailedToReceiveAd(this, null);
			}
			return;
		}

		if (AdConfig.bannerMode.equalsIgnoreCase("3")) {
			buildSingleAd();
		} else {
			Random random = new Random();
			// nextInt() may be negative; any even value, negative or not, gives 0 here and builds
			// the single ad, so roughly half the loads take that path.
			if (random.nextInt() % 2 == 0) {
				buildSingleAd();
			} else if (apps.size() < 4) {
				buildSingleAd();
			} else {
				// Any exception from buildGridAd is discarded, and the listener gets no call for
				// it.
				try {
					buildGridAd();
				} catch (Exception e) {
				}
			}
		}

		// Reached on every path that called a builder, whatever the builder reported.
		loaded = true;
	}

	public void destroy(Activity activity) {
		removeAllViews();
	}

	@Override
	public void setAdListener(AdBannerListener adListener) {
		this.adListener = adListener;
	}
}
