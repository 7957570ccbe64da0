/*
 * Consumer that fills the permission header once the app info loads: the icon and name come from
 * the loaded item, and the version comes from the adapter's packageInfo. The adapter and views are
 * fixed when the binder is built.
 */
package app.permission;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.NamedIconIntItem;

import functional.Consumer;

/**
 * Fills the header's icon and name from the loaded app info, and its version from the package info.
 */
public final class AppInfoBinder implements Consumer<NamedIconIntItem> {
    public final PermissionAdapter adapter;
    public final ImageView iconView;
    public final TextView nameView;
    public final TextView versionView;
    public final View topView;

    public AppInfoBinder(PermissionAdapter adapter, ImageView iconView, TextView nameView, TextView versionView, View topView) {
        this.adapter = adapter;
        this.iconView = iconView;
        this.nameView = nameView;
        this.versionView = versionView;
        this.topView = topView;
    }

    @Override
    public final void accept(NamedIconIntItem value) {
        onAppInfoLoaded(value);
    }

    /**
     * Reads adapter.packageInfo at call time, so that field must be set before the load finishes.
     * A null item or a null packageInfo throws here.
     */
    public final void onAppInfoLoaded(NamedIconIntItem item) {
        iconView.setImageDrawable(item.icon);
        nameView.setText(item.name);
        versionView.setText(adapter.packageInfo.versionName);
    }
}
