/*
 * Receives MoPub native ad click and impression callbacks and does nothing with either;
 * TxDetailViewModel passes one to every banner ad load.
 */
package com.blockchain.android.ui.tx.detail;

import android.view.View;

import com.mopub.nativeads.NativeAd;

public final class AdEventListener implements NativeAd.MoPubNativeEventListener {

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onImpression(View view) {
    }
}
