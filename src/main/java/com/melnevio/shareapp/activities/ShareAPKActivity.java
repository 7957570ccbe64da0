/*
 * Lists apps for sharing as all, installed or system apps, chosen by a show type (0, 1 or 2). The
 * type comes from the launching intent but is saved to the "show_type" preferences first, and
 * getShowType, loadApps and updateTitle all read the stored value, not the intent. loadApps shows
 * the progress bar and starts a background thread that asks AppInfoCache for the matching list,
 * passing a callback bound to this activity. While alive, the activity sits in AppSystemFollow's
 * listener list: an added package reloads the list and a removed one drops its row. A popup on the
 * title switches the type, and search and filter controls are wired to helper listeners.
 */
package com.melnevio.shareapp.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.AppInfoCache;
import app.model.AppItem;
import app.permission.InstalledAppAdapter;
import app.ui.helper.KeyboardUtils;

import activities.ActionClickListener;
import activities.AppListCallback;
import activities.BaseActivity;
import activities.ClearSearchClickListener;
import activities.FadeInRunnable;
import activities.SearchTextWatcher;
import activities.ShareBackClickListener;
import activities.ShowSearchClickListener;

import callbacks.AppsCallback;

import com.melnevio.shareapp.App;
import com.melnevio.shareapp.R;
import com.melnevio.shareapp.ads.NativeAdManager;
import com.melnevio.shareapp.helpers.AppSystemFollow;
import com.melnevio.shareapp.views.WrapContentLinearLayoutManager;

import functional.Consumer;

import dialog.ShareDialogClickListener;

import installed.InstalledAppsCallback;

import java.util.ArrayList;

public class ShareAPKActivity extends BaseActivity implements AppSystemFollow.PackageChangeListener {
    public RecyclerView recyclerView;
    /**
     * Set to true and timestamped by loadApps at the start of each load.
     */
    public boolean loading = false;
    public long lastLoadTime = 0;
    public InstalledAppAdapter adapter;
    public View progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ignored) {
        }
        setContentView(R.layout.activity_share_apk);

        // Saved before anything reads getShowType, since loadApps and updateTitle take the type
        // from preferences; a missing extra stores 0.
        saveShowType(getIntent().getIntExtra("show_type", 0));

        findViewById(R.id.bt_back).setOnClickListener(new ShareBackClickListener(this));

        NativeAdManager.populateNativeAd(findViewById(R.id.frame_native));

        progressBar = findViewById(R.id.pb_load);
        recyclerView = findViewById(R.id.rcv_installed_app);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        adapter = new InstalledAppAdapter(this, new ArrayList<>()) {
        };
        recyclerView.setAdapter(adapter);

        // The filter button's listener gets this activity and the value 2.
        findViewById(R.id.bt_filter).setOnClickListener(new ShareDialogClickListener(this, 2));

        View searchView = findViewById(R.id.search_view);
        searchView.setVisibility(View.GONE);
        EditText edtSearch = findViewById(R.id.edt_search);

        edtSearch.addTextChangedListener(new SearchTextWatcher(this, edtSearch));
        findViewById(R.id.bt_close_search).setOnClickListener(new ActionClickListener(this, edtSearch, searchView, 0));
        findViewById(R.id.bt_clear_search).setOnClickListener(new ClearSearchClickListener(edtSearch, 0));
        findViewById(R.id.bt_search).setOnClickListener(new ShowSearchClickListener(searchView, edtSearch));

        loadApps();

        // Removing first guarantees at most one entry for this activity in the shared static list;
        // onDestroy removes it again so a destroyed activity stops getting notified.
        AppSystemFollow.listeners.remove(this);
        AppSystemFollow.listeners.add(this);

        updateTitle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppSystemFollow.listeners.remove(this);
    }

    public int getShowType() {
        return App.instance.getSharedPreferences("show_type", Context.MODE_PRIVATE).getInt("show", 0);
    }

    @SuppressLint("SetTextI18n")
    public final void loadApps() {
        loading = true;
        lastLoadTime = System.currentTimeMillis();
        progressBar.setVisibility(View.VISIBLE);
        // Type 0 loads all apps, 1 installed apps and any other value system apps; each call
        // starts its own thread to keep the package queries off the main thread, so quick repeated
        // calls can run several loads at once.
        if (getShowType() == 0) {
            AppInfoCache cache = AppInfoCache.getInstance();
            AppListCallback callback = new AppListCallback(this);
            new Thread(() -> cache.getListApp(callback)).start();
        } else if (getShowType() == 1) {
            AppInfoCache cache = AppInfoCache.getInstance();
            InstalledAppsCallback callback = new InstalledAppsCallback(this);
            new Thread(() -> cache.getListInstalledApps(callback)).start();
        } else {
            AppInfoCache cache = AppInfoCache.getInstance();
            AppsCallback callback = new AppsCallback(this);
            new Thread(() -> cache.getListSystemApps(callback)).start();
        }
    }

    @Override
    public void onPackageChanged(boolean added, String packageName) {
        // An added package needs fresh data, so the whole list reloads; a removal is patched in
        // place.
        if (added) {
            loadApps();
        } else {
            InstalledAppAdapter currentAdapter = adapter;
            // Finds the first visible item with this package name, removes it from both items and
            // allItems, and tells the adapter one row at index i went away. A package absent from
            // the visible list leaves allItems untouched.
            for (int i = 0; i < currentAdapter.items.size(); i++) {
                AppItem item = currentAdapter.items.get(i);
                if (item.packageName.equals(packageName)) {
                    currentAdapter.items.remove(i);
                    currentAdapter.allItems.remove(item);
                    currentAdapter.notifyItemRangeRemoved(i, 1);
                    return;
                }
            }
        }
    }

    public final void fadeOutView(final RecyclerView view, final Consumer<Boolean> callback, final int fadeDuration, final int fadeDuration2) {
        // Fades the view to fully transparent over fadeDuration ms; animate() starts on its own,
        // and at the end FadeInRunnable runs with the callback, the view and fadeDuration2.
        view.animate().alpha(0f).setDuration(fadeDuration).withEndAction(new FadeInRunnable(callback, view, fadeDuration2));
    }

    public void saveShowType(int showType) {
        App.instance.getSharedPreferences("show_type", Context.MODE_PRIVATE).edit().putInt("show", showType).apply();
    }

    @SuppressLint("SetTextI18n")
    public final void updateTitle() {
        TextView tvTitle = findViewById(R.id.tv_title);
        // Maps 0 to all apps, 1 to installed and any other value to system apps, matching the
        // branches in loadApps.
        tvTitle.setText(getString(getShowType() == 0 ? R.string.all_app : (getShowType() == 1 ? R.string.install_app : R.string.system_app)));
        // setOnClickListener replaces any earlier listener, so calling updateTitle again doesn't
        // stack popups.
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(ShareAPKActivity.this, v);
                // Menu item ids 0, 1 and 2 are exactly the show types, so the clicked id can be
                // saved directly.
                popupMenu.getMenu().add(0, 0, 0, getString(R.string.all_app));
                popupMenu.getMenu().add(1, 1, 1, getString(R.string.install_app));
                popupMenu.getMenu().add(2, 2, 2, getString(R.string.system_app));
                popupMenu.show();
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // The type is saved first because loadApps and updateTitle both read it
                        // back from preferences.
                        saveShowType(item.getItemId());
                        loadApps();
                        updateTitle();
                        return true;
                    }
                });
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard, for example one opened by the search field, when the screen is
        // paused.
        KeyboardUtils.hideKeyboard(this, true);
    }
}
