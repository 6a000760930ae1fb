package app.ads;

/**
 * 크기 단위
 */
public enum AdSizeUnit {
    /**
     * Screen width below 468dp.
     */
    ADSIZE_UNIT_320,

    /**
     * Screen width from 468dp to below 728dp.
     */
    ADSIZE_UNIT_468,

    /**
     * Screen width of 728dp or more.
     */
    ADSIZE_UNIT_728
}
