/*
 * Click listener that finishes the FixOpenAdsActivity it was built with when the view is tapped.
 */
package com.melnevio.shareapp.ads;

import android.view.View;

public final class FinishOnClickListener implements View.OnClickListener {
    public final FixOpenAdsActivity activity;

    public FinishOnClickListener(FixOpenAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
