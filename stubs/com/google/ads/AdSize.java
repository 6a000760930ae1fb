// Stand-in for the AdMob mediation banner size (com.google.ads.AdSize); passed through only.
package com.google.ads;

public class AdSize {
}
