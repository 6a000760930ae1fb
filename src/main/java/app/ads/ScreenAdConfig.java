/*
 * Holds screen facts as static state shared across the process: density, pixel size, an ad size
 * unit, and QVGA, landscape and tablet flags. initialize computes all of them from an activity's
 * display metrics; until then the getters return zero, ADSIZE_UNIT_320 and false. FacebookBanner
 * reads the size unit, so initialize has to run before banners are built.
 */
package app.ads;

import android.app.Activity;
import android.util.DisplayMetrics;

public class ScreenAdConfig {
    private static float density = 0.0f;

    private static AdSizeUnit adSizeUnit = AdSizeUnit.ADSIZE_UNIT_320;

    private static boolean isQvga = false;

    private static boolean isLandscape = false;

    private static int screenWidth = 0;

    private static int screenHeight = 0;

    public static boolean isTablet = false;

    public ScreenAdConfig() {
    }

    public static float getDensity() {
        return density;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static AdSizeUnit getAdSizeUnit() {
        return adSizeUnit;
    }

    private static void setDensity(float aDensity) {
        density = aDensity;
    }

    /**
     * 화면의 밀도 설정
     */
    public static void initialize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();

        float density = activity.getResources().getDisplayMetrics().density;
        setDensity(density);

        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        // Width in dp is truncated: 1080 pixels at density 3.0 gives 360, which falls in
        // ADSIZE_UNIT_320. Widths under 320dp also fall back to that unit.
        int screenDpWidth = (int)(screenWidth / density);
        if (screenDpWidth >= 320 && screenDpWidth < 468) {
            setAdSizeUnit(AdSizeUnit.ADSIZE_UNIT_320);
        } else
        if (screenDpWidth >= 468 && screenDpWidth < 728) {
            setAdSizeUnit(AdSizeUnit.ADSIZE_UNIT_468);
        } else
        if (screenDpWidth >= 728) {
            setAdSizeUnit(AdSizeUnit.ADSIZE_UNIT_728);
        } else {
            setAdSizeUnit(AdSizeUnit.ADSIZE_UNIT_320);
        }

        // QVGA Check
        if (screenWidth == 240 && screenHeight == 320) {
            isQvga = true;
        }

        // QVGA Check
        if (screenHeight == 240 && screenWidth == 320) {
            isQvga = true;
        }

        // 현재 Portrait인가 아닌가
        if (screenWidth > screenHeight) {
            isLandscape = true;
        } else {
            isLandscape = false;
        }

        // 타블릿 계산
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float physicalWidth = displayMetrics.widthPixels; // Get screen size
        float physicalHeight = displayMetrics.heightPixels;
        double diagonalPixels = Math.sqrt(Math.pow(physicalWidth, 2) + Math.pow(physicalHeight, 2));
        // Pixels divided by density times 160 gives inches: 1200 by 1920 at density 2.0 is about
        // 2264 pixels of diagonal, or 7.08 inches, so it counts as a tablet.
        double diagonalInches = diagonalPixels / (displayMetrics.density * DisplayMetrics.DENSITY_DEFAULT);

        isTablet = diagonalInches > 7.0;
    }

    private static void setAdSizeUnit(AdSizeUnit aAdSizeUnit) {
        adSizeUnit = aAdSizeUnit;
    }

    public static boolean isQvgaScreen() {
        return isQvga;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static boolean isLandscape() {
        return isLandscape;
    }
}
