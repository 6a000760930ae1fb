/*
 * Holds the shared PlatformInfo, built when this class first initializes on getInstance.
 */
package app.ads;

class PlatformInfoHolder {
    static PlatformInfo instance = new PlatformInfo();
}
