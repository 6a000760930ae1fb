// Stand-in for the Facebook Audience Network ad type (com.facebook.ads.Ad).
package com.facebook.ads;

/**
 * Declares no methods here; the Audience Network's Ad declares destroy().
 */
public interface Ad {
}
