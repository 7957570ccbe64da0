/*
 * Screen showing one installed app's permission details. It looks up the package named by the
 * "pkg" extra, leaves through back when that package isn't found, and otherwise fills the native
 * ad slot and lists permissions through PermissionAdapter in a vertical RecyclerView.
 */
package com.melnevio.shareapp.activities;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.permission.PermissionAdapter;

import activities.AppInfoBackClickListener;
import activities.BaseActivity;

import com.melnevio.shareapp.App;
import com.melnevio.shareapp.R;
import com.melnevio.shareapp.ads.NativeAdManager;

public class AppInfoActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public PackageInfo packageInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ignored) {
        }
        setContentView(R.layout.activity_app_info);
        findViewById(R.id.bt_back).setOnClickListener(new AppInfoBackClickListener(this));

        // Appending "" turns a missing extra into the string "null" instead of a null reference,
        // so the lookup gets a non-null name and simply fails to find it.
        String packageName = getIntent().getStringExtra("pkg") + "";
        PackageInfo packageInfo = null;
        try {
            packageInfo = App.instance.getPackageManager().getPackageInfo(packageName, DEFAULT_FLAG);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        this.packageInfo = packageInfo;
        // Returning right after onBackPressed keeps the ad and list setup from running with no
        // package.
        if (packageInfo == null) {
            onBackPressed();
            return;
        }

        NativeAdManager.populateNativeAd(findViewById(R.id.frame_native));

        RecyclerView rcvPermission = findViewById(R.id.rcv_permission_detail);
        rcvPermission.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter gets the PackageInfo fetched with flag 0.
        rcvPermission.setAdapter(new PermissionAdapter(this, packageInfo));
    }

}
