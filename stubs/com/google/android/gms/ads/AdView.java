/*
 * Stand-in for Google Mobile Ads' AdView (the SDK is not served here): an empty banner slot that
 * the layouts hold. No ad is ever served, so loadAd leaves it blank.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
