// Stand-in for the AdMob mediation request (com.google.ads.mediation.MediationAdRequest); passed through only.
package com.google.ads.mediation;

public class MediationAdRequest {
}
