// Stand-in for Google Mobile Ads' AdSize, which no registry here serves: only the BANNER size.
package com.google.android.gms.ads;

public final class AdSize {

    /**
     * In this stub BANNER has no width or height, unlike the real 320x50 size.
     */
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
