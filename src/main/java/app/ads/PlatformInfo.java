/*
 * Reports whether the Play Store package is installed, checked once at construction, and whether
 * the default locale appears in a locale list. The upper-cased locale tag is cached on first use,
 * so later changes to the default locale go unseen.
 */
package app.ads;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.evnetia.star.BaseApplication;

import java.util.Locale;

public class PlatformInfo {

    private boolean hasPlayStore;

    private String locale = null;

    public PlatformInfo() {
        checkPlayStore();
    }

    public static PlatformInfo getInstance() {
        return PlatformInfoHolder.instance;
    }

    private String getLocaleTag() {
        if (locale == null) {
            locale = "" + Locale.getDefault();
            locale = locale.toUpperCase();
        }
        return locale;
    }

    private void checkPlayStore() {
        PackageInfo info = null;
        try {
            PackageManager packageManager = BaseApplication.getInstance().getPackageManager();
            // getPackageInfo throws when the package is absent; the catch then leaves info null,
            // which is recorded as no Play Store.
            info = packageManager.getPackageInfo("com.android.vending", 0);
        } catch (Exception ignore) {
        }
        this.hasPlayStore = info != null;
    }

    public boolean isPlayStoreInstalled() {
        return this.hasPlayStore;
    }

    public boolean matchesLocale(String sLocale, boolean b) {
        // A null or empty list returns the caller's default b; otherwise b is ignored.
        if (!TextUtils.isEmpty(sLocale)) {
            b = false;
            sLocale = sLocale.toUpperCase();

            if (sLocale.contains(getLocaleTag())) {
                b = true;
            } else {
                int index = getLocaleTag().lastIndexOf('_');
                // With tag KO_KR and list kr,jp, the full tag is absent but KR, the part after the
                // last underscore, is present, so the result is true. With no underscore the index
                // is -1, and the whole tag is tried again.
                if (sLocale.contains(getLocaleTag().substring(index + 1))) {
                    b = true;
                }
            }
        }
        return b;
    }

    public boolean isChinese() {
        String locale = "" + Locale.CHINA;
        locale = locale.toUpperCase();
        return getLocaleTag().equalsIgnoreCase(locale);
    }
}
