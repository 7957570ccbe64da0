/*
 * Loads native ads into a shared list capped at ten and fills a NativeAdView from one of them.
 * loadNativeAds builds a loader whose listener appends each ad as it arrives and drops the oldest
 * once there are more than ten, then starts the request on a new thread. populateNativeAd binds
 * the newest cached ad, or, when the list is empty, loads one and binds it as soon as it arrives.
 * Every call to populateNativeAdView first starts another cache load and then binds the headline,
 * body, call to action and icon.
 */
package com.melnevio.shareapp.ads;

import android.os.RemoteException;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.internal.AdLoaderBuilder;
import com.google.android.gms.ads.internal.AdLoaderBuilderCreator;
import com.google.android.gms.ads.internal.AdapterCreator;
import com.google.android.gms.ads.internal.AdsClient;
import com.google.android.gms.ads.internal.AdsLog;
import com.google.android.gms.ads.internal.ClientApi;
import com.google.android.gms.ads.internal.NativeAdListener;
import com.google.android.gms.ads.internal.NativeAdListenerAdapter;
import com.google.android.gms.ads.internal.NativeAdLoader;
import com.google.android.gms.ads.internal.RequestConverter;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.common.internal.Preconditions;
import com.melnevio.shareapp.App;
import com.melnevio.shareapp.R;

import java.util.ArrayList;

public class NativeAdManager {
    /**
     * Oldest ad at index 0 and newest at the end. Binding an ad does not remove it, so the newest
     * ad can be shown again.
     */
    public static final ArrayList<NativeAd> nativeAds = new ArrayList<>();


    public static void loadNativeAds() {
        App context = App.instance;
        Preconditions.checkNotNull(context, "context cannot be null");
        ClientApi clientApi = AdsClient.INSTANCE.clientApi;
        AdapterCreator adapterCreator = new AdapterCreator();
        // The result of create(context, false) is cast to AdLoaderBuilder, and the listener and
        // loader below are built on it.
        AdLoaderBuilder builder = (AdLoaderBuilder) new AdLoaderBuilderCreator(clientApi, context, "YOUR_NATIVE_AD_UNIT_ID", adapterCreator).create(context, false);
        NativeAd.OnNativeAdLoadedListener listener = nativeAd -> {
            nativeAds.add(nativeAd);
            // Example: an 11th ad makes the size 11, so index 0 is removed and ten remain.
            if (nativeAds.size() > 10)
                nativeAds.remove(0);

        };
        try {
            // If adding the listener fails, the error is only logged and building goes on.
            builder.addNativeAdListener(new NativeAdListenerAdapter(listener));
        } catch (RemoteException e) {
            AdsLog.warn("Failed to add google native ad listener", e);
        }
        AdLoader adLoader;
        try {
            adLoader = new AdLoader(context, builder.build(), RequestConverter.INSTANCE);
        } catch (RemoteException e) {
            AdsLog.error("Failed to build AdLoader.", e);
            // If building fails, a loader over a bare NativeAdListener is used instead, so the
            // thread below always has a loader to run.
            adLoader = new AdLoader(context, new NativeAdLoader(new NativeAdListener()), RequestConverter.INSTANCE);
        }
        // The request runs on a new thread instead of the caller's.
        new Thread(new NativeAdLoadTask(adLoader, 2)).start();
    }

    public static void populateNativeAd(View root) {
        // Empty list: a one-off loader binds the ad straight into root instead of adding it to the
        // cache.
        if (nativeAds.size() == 0) {
            App context = App.instance;
            Preconditions.checkNotNull(context, "context cannot be null");
            ClientApi clientApi = AdsClient.INSTANCE.clientApi;
            AdapterCreator adapterCreator = new AdapterCreator();
            AdLoaderBuilder builder = (AdLoaderBuilder) new AdLoaderBuilderCreator(clientApi, context, "YOUR_NATIVE_AD_UNIT_ID", adapterCreator).create(context, false);
            NativeAd.OnNativeAdLoadedListener listener = nativeAd -> populateNativeAdView(root, nativeAd);
            try {
                builder.addNativeAdListener(new NativeAdListenerAdapter(listener));
            } catch (RemoteException e) {
                AdsLog.warn("Failed to add google native ad listener", e);
            }
            AdLoader adLoader;
            try {
                adLoader = new AdLoader(context, builder.build(), RequestConverter.INSTANCE);
            } catch (RemoteException e) {
                AdsLog.error("Failed to build AdLoader.", e);
                adLoader = new AdLoader(context, new NativeAdLoader(new NativeAdListener()), RequestConverter.INSTANCE);
            }
            new Thread(new NativeAdLoadTask(adLoader, 2)).start();

        } else {
            // Reuses the newest cached ad without removing it.
            populateNativeAdView(root, nativeAds.get(nativeAds.size() - 1));
        }
    }

    public static void populateNativeAdView(View root, NativeAd nativeAd) {
        // Each bind starts a fresh cache load, including binds that come from the empty-list path,
        // so the list refills over time.
        NativeAdManager.loadNativeAds();
        // root must contain R.id.native_ads, with an R.id.ad_view NativeAdView inside it.
        View container = root.findViewById(R.id.native_ads);
        NativeAdView adView = container.findViewById(R.id.ad_view);
        adView.setVisibility(View.VISIBLE);
        // Set other ad assets.
        TextView adTv = adView.findViewById(R.id.ad_headline);
        TextView adBody = adView.findViewById(R.id.ad_body);
        TextView adBt = adView.findViewById(R.id.ad_call_to_action);
        ImageView adIV = adView.findViewById(R.id.ad_icon);
        adView.setHeadlineView(adTv);
        adView.setBodyView(adBody);
        adView.setCallToActionView(adBt);
        adView.setIconView(adIV);

        // Null text fields become empty strings, which replaces any text left from an earlier ad
        // in a reused view.
        adTv.setText(nativeAd.getHeadline() == null ? "" : nativeAd.getHeadline());
        adBody.setText(nativeAd.getBody() == null ? "" : nativeAd.getBody());
        adBt.setText(nativeAd.getCallToAction() == null ? "" : nativeAd.getCallToAction());
        CardView cardView = adView.findViewById(R.id.cv_icon);
        // A drawable icon is preferred over a URI. With neither, or with no icon at all, the icon
        // card is hidden.
        if (nativeAd.getIcon() != null) {
            if (nativeAd.getIcon().drawable != null) {
                cardView.setVisibility(View.VISIBLE);
                adIV.setImageDrawable(nativeAd.getIcon().drawable);
            } else if (nativeAd.getIcon().uri != null) {
                cardView.setVisibility(View.VISIBLE);
                adIV.setImageURI(nativeAd.getIcon().uri);
            } else {
                cardView.setVisibility(View.GONE);
            }
        } else {
            cardView.setVisibility(View.GONE);
        }
        // setNativeAd is called last, after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);
    }
}
