package com.melnevio.shareapp.ads;

import android.os.RemoteException;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.melnevio.shareapp.App;
import com.melnevio.shareapp.R;

import i4.f0_2;
import i4.j_2;
import i4.m_2;
import i4.o;
import i4.s3_2;
import i4.v2_2;
import i4.w2_2;

import java.util.ArrayList;

import l5.cw;
import l5.ew;
import l5.kt;
import l5.s20;

/**
 * Caches loaded native ads. Only the 10 newest are kept: adding an 11th removes index 0.
 */
public class NativeAdManager {
    public static final ArrayList<p4.c_2> nativeAds = new ArrayList<>();


    public static void loadNativeAds() {
        App context = App.instance;
        c4.g_2.v(context, "context cannot be null");
        m_2 clientApi = o.f.b;
        kt adapterCreator = new kt();
        // Every native load builds its own loader.
        f0_2 builder = (f0_2) new j_2(clientApi, context, "YOUR_NATIVE_AD_UNIT_ID", adapterCreator).d(context, false);
        p4.c_2.c_3 listener = nativeAd -> {
            nativeAds.add(nativeAd);
            if (nativeAds.size() > 10)
                nativeAds.remove(0);

        };
        try {
            builder.N0(new ew(listener));
        } catch (RemoteException e) {
            s20.h("Failed to add google native ad listener", e);
        }
        c4.d_2 adLoader;
        try {
            // If building the loader throws, a fallback loader is still created so the thread
            // below always has one to run.
            adLoader = new c4.d_2(context, builder.c(), s3_2.a);
        } catch (RemoteException e) {
            s20.e("Failed to build AdLoader.", e);
            adLoader = new c4.d_2(context, new v2_2(new w2_2()), s3_2.a);
        }
        // The load runs on a new thread, so ads are added to the list asynchronously.
        new Thread(new l1.m_2(adLoader, 2)).start();
    }

    /**
     * With an empty cache, an ad is requested and fills root when it arrives. Otherwise the newest
     * cached ad is used and stays in the list.
     */
    public static void populateNativeAd(View root) {
        if (nativeAds.size() == 0) {
            App context = App.instance;
            c4.g_2.v(context, "context cannot be null");
            m_2 clientApi = o.f.b;
            kt adapterCreator = new kt();
            f0_2 builder = (f0_2) new j_2(clientApi, context, "YOUR_NATIVE_AD_UNIT_ID", adapterCreator).d(context, false);
            p4.c_2.c_3 listener = nativeAd -> populateNativeAdView(root, nativeAd);
            try {
                builder.N0(new ew(listener));
            } catch (RemoteException e) {
                s20.h("Failed to add google native ad listener", e);
            }
            c4.d_2 adLoader;
            try {
                adLoader = new c4.d_2(context, builder.c(), s3_2.a);
            } catch (RemoteException e) {
                s20.e("Failed to build AdLoader.", e);
                adLoader = new c4.d_2(context, new v2_2(new w2_2()), s3_2.a);
            }
            new Thread(new l1.m_2(adLoader, 2)).start();

        } else {
            populateNativeAdView(root, nativeAds.get(nativeAds.size() - 1));
        }
    }

    public static void populateNativeAdView(View root, p4.c_2 nativeAd) {
        // Each population queues another load, so the cache refills; the 10-ad cap bounds its
        // size.
        NativeAdManager.loadNativeAds();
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

        // Missing text assets show as empty strings rather than null.
        adTv.setText(nativeAd.c() == null ? "" : nativeAd.c());
        adBody.setText(nativeAd.a() == null ? "" : nativeAd.a());
        adBt.setText(nativeAd.b() == null ? "" : nativeAd.b());
        CardView cardView = adView.findViewById(R.id.cv_icon);
        // An icon drawable is preferred, then a URI. With neither, the icon card is hidden.
        if (nativeAd.d() != null) {
            if (((cw) nativeAd.d()).b != null) {
                cardView.setVisibility(View.VISIBLE);
                adIV.setImageDrawable(((cw) nativeAd.d()).b);
            } else if (((cw) nativeAd.d()).c != null) {
                cardView.setVisibility(View.VISIBLE);
                adIV.setImageURI(((cw) nativeAd.d()).c);
            } else {
                cardView.setVisibility(View.GONE);
            }
        } else {
            cardView.setVisibility(View.GONE);
        }
        // Set after the asset views are registered so the ad view tracks them.
        adView.setNativeAd(nativeAd);
    }
}
