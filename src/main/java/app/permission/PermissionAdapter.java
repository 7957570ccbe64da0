/*
 * Lists the permissions an installed package requests in a RecyclerView, grouped into dangerous,
 * normal and other sections. The constructor queries PackageManager once, resolves labels and
 * descriptions through AppInfoStore, and builds one flat list where each section starts with a
 * title row. It also fills per-group counts, which the title rows display. Each item's type is
 * also its view type: non-negative types get the detail layout and negative types get the title
 * layout. The dangerous-section title also shows a top panel with the app's icon, name and
 * version, loaded from the cache or on a background thread, plus action buttons.
 */
package app.permission;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.AppInfoStore;
import app.cache.AppUtils;
import app.cache.LoadAppInfoTask;

import app.model.PermissionItem;

import com.melnevio.shareapp.App;
import com.melnevio.shareapp.R;

import java.util.ArrayList;

import activities.ClearSearchClickListener;

public class PermissionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Fixed after construction, in the order title -1, type 0 items, title -2, type 1 items, title
     * -3, type 2 items. All three titles are present even when a group is empty.
     */
    public final ArrayList<PermissionItem> items;
    public final Activity activity;
    public final PackageInfo packageInfo;
    /**
     * Indexed by item type 0 to 2 and filled only in the constructor.
     */
    public final int[] counts = {0, 0, 0}; //敏感、普通、其他权限数量
    /**
     * Shared by the permission label and description lookups and by the top panel's app info.
     */
    public final AppInfoStore cache = new AppInfoStore();

    public PermissionAdapter(Activity activity, PackageInfo packageInfo) {
        this.packageInfo = packageInfo;
        this.activity = activity;
        String packageName = packageInfo.packageName;
        PackageManager pm = App.instance.getPackageManager();
        ArrayList<PermissionItem> normalPermissionlist = new ArrayList<>();
        ArrayList<PermissionItem> sensitivePermissionlist = new ArrayList<>();
        ArrayList<PermissionItem> otherPermissionlist = new ArrayList<>();
        try {
            // Only the package name of the passed PackageInfo is used here. Permissions come from
            // this fresh query with GET_PERMISSIONS. If the query fails, the catch below leaves
            // only the three title rows.
            PackageInfo pkgInfo = pm.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);

            // app list <uses-permission/>
            String[] requestedPermissions = pkgInfo.requestedPermissions;
            if (requestedPermissions != null) {
                for (int i = 0; i < requestedPermissions.length; i++) {
                    // protection level decides the group of the permission
                    int protectionLevel = -1;
                    boolean granted = false; // whether permission is granted
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            // getProtection returns only the base protection level, while the raw
                            // protectionLevel field also carries flag bits.
                            protectionLevel = pm.getPermissionInfo(requestedPermissions[i], 0).getProtection();
                        } else {
                            protectionLevel = pm.getPermissionInfo(requestedPermissions[i], 0).protectionLevel;
                        }
                    } catch (Exception ex) {
                        // ignore
                    }

                    if (protectionLevel == PermissionInfo.PROTECTION_DANGEROUS) {
                        String label = cache.getPermissionLabel(pm, requestedPermissions[i]);
                        String desc = cache.getPermissionDescription(pm, requestedPermissions[i]);
                        // requestedPermissionsFlags runs parallel to requestedPermissions, so the
                        // same index i refers to the same permission.
                        granted = (pkgInfo.requestedPermissionsFlags[i] & PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0;

                        sensitivePermissionlist.add(new PermissionItem(0, label, desc, granted));
                    } else if (protectionLevel == PermissionInfo.PROTECTION_NORMAL) {
                        String label = cache.getPermissionLabel(pm, requestedPermissions[i]);
                        String desc = cache.getPermissionDescription(pm, requestedPermissions[i]);
                        // Normal permissions are always marked granted; their switch is hidden
                        // anyway.
                        normalPermissionlist.add(new PermissionItem(1, label, desc, true));
                    } else {
                        String label = cache.getPermissionLabel(pm, requestedPermissions[i]);
                        String desc = cache.getPermissionDescription(pm, requestedPermissions[i]);
                        // An "other" permission is dropped only when both label and description
                        // are empty; one non-empty text is enough to keep it.
                        if (TextUtils.isEmpty(label) && TextUtils.isEmpty(desc)) {
                            continue;
                        }
                        otherPermissionlist.add(new PermissionItem(2, label, desc, true));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ArrayList<PermissionItem> list = new ArrayList<>();
        // Title rows use negative types. Their empty description and false granted flag are never
        // shown.
        list.add(new PermissionItem(-1, App.instance.getString(R.string.sen), "", false));
        list.addAll(sensitivePermissionlist);

        list.add(new PermissionItem(-2, App.instance.getString(R.string.nor), "", false));
        list.addAll(normalPermissionlist);

        list.add(new PermissionItem(-3, App.instance.getString(R.string.oth), "", false));
        list.addAll(otherPermissionlist);

        this.items = list;

        // count
        for (PermissionItem item : items) {
            // Title rows are skipped. For example, 2 dangerous, 5 normal and no other permissions
            // give counts {2, 5, 0}.
            if (item.type >= 0) {
                counts[item.type]++;
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Because the type is the view type, titles -1, -2 and -3 get separate holder pools even
        // though they share one layout.
        return items.get(position).type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 0 to 2 are permission rows; -1 to -3 are section titles.
        if (viewType >= 0) {
            View v = LayoutInflater.from(activity).inflate(R.layout.item_permission_detail, parent, false);
            return new PermissionViewHolder(v);
        } else {
            View v = LayoutInflater.from(activity).inflate(R.layout.item_permission_title, parent, false);
            return new TitleViewHolder(v);
        }
    }

    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder rawHolder, int position) {
        // items never changes after construction, so the adapter position indexes it directly.
        PermissionItem item = items.get(position);

        if (rawHolder instanceof PermissionViewHolder) {
            PermissionViewHolder holder = (PermissionViewHolder) rawHolder;

            holder.nameView.setText(item.label);
            holder.descView.setText(item.description);
            holder.switchView.setChecked(item.granted);
            // Consuming every touch event makes the switch display-only; it only reflects the
            // granted state.
            holder.switchView.setOnTouchListener((v, event) -> true);

            // Each group gets its own icon tint. Only dangerous permissions show the switch,
            // because only they carry a real granted state.
            if (item.type == 0) {
                holder.iconView.setColorFilter(Color.parseColor("#FFA000"));
                holder.switchView.setVisibility(View.VISIBLE);
            } else if (item.type == 1) {
                holder.iconView.setColorFilter(Color.parseColor("#388E3C"));
                holder.switchView.setVisibility(View.GONE);
            } else {
                holder.iconView.setColorFilter(Color.parseColor("#888888"));
                holder.switchView.setVisibility(View.GONE);
            }
            // Returning here keeps the permission holder from reaching the title cast below.
            return;
        }

        TitleViewHolder holder = (TitleViewHolder) rawHolder;

        holder.titleView.setText(item.label);
        if (item.type == -1) {
            // Title types map to count indexes: -1 to 0, -2 to 1, and anything else (-3) to 2.
            holder.sizeView.setText(counts[0] + "");
        } else if (item.type == -2) {
            holder.sizeView.setText(counts[1] + "");
        } else {
            holder.sizeView.setText(counts[2] + "");
        }

        // Only the dangerous-section title shows the top panel; the other titles hide that part of
        // the shared layout.
        if (item.type == -1) {
            holder.sizeView.setTextColor(Color.parseColor("#FF6C2E"));
            holder.topView.setVisibility(View.VISIBLE);
            // init top info view;
            {
                ImageView imgIcon = holder.topView.findViewById(R.id.img_app);
                TextView tvAppName = holder.topView.findViewById(R.id.tv_app_name);
                TextView tvVersionName = holder.topView.findViewById(R.id.tv_app_version);
                String packageName = packageInfo.packageName;
                // The binder receives the app info. When the info is cached it is called
                // synchronously right here.
                AppInfoBinder binder = new AppInfoBinder(this, imgIcon, tvAppName, tvVersionName, holder.topView);
                // use the cached app info, otherwise load it in the background
                if (cache.infoMap.containsKey(packageName)) {
                    binder.onAppInfoLoaded(cache.infoMap.get(packageName));
                } else {
                    // Every bind that misses the cache starts a new thread, so the load runs off
                    // the main thread.
                    new Thread(new LoadAppInfoTask(cache, packageName, binder)).start();
                }

                String pkgName = packageInfo.packageName;

                // open app
                holder.topView.findViewById(R.id.bt_open_app).setOnClickListener(
                        new OpenAppListener(this, pkgName)
                );

                // open app
                holder.topView.findViewById(R.id.bt_open_app).setVisibility(
                        AppUtils.hasLaunchIntent(activity, pkgName) ? View.VISIBLE : View.GONE
                );

                // share apk
                holder.topView.findViewById(R.id.bt_share_apk).setOnClickListener(
                        new ShareApkListener(this, pkgName)
                );

                // uninstall
                holder.topView.findViewById(R.id.bt_uninstall).setOnClickListener(
                        new UninstallListener(this, pkgName)
                );

                // visible
                holder.topView.findViewById(R.id.bt_uninstall).setVisibility(
                        AppUtils.isUserApp(activity, pkgName) ? View.VISIBLE : View.GONE
                );

                // app info
                holder.topView.findViewById(R.id.bt_app_info).setOnClickListener(
                        new ClearSearchClickListener(this, 1)
                );
            }
        } else {
            // Normal and other titles get a grey count and no top panel.
            holder.sizeView.setTextColor(Color.parseColor("#787878"));
            holder.topView.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the views of a permission row (types 0 to 2), looked up once per holder.
     */
    public static class PermissionViewHolder extends RecyclerView.ViewHolder {

        public final TextView nameView;
        public final TextView descView;
        public final SwitchCompat switchView;
        public final ImageView iconView;

        public PermissionViewHolder(View v) {
            super(v);
            nameView = v.findViewById(R.id.tv_permission_name);
            descView = v.findViewById(R.id.tv_permission_des);
            switchView = v.findViewById(R.id.sw_granted);
            iconView = v.findViewById(R.id.img_info);
        }
    }

    /**
     * Holds the views of a section title row; topView is the panel that only the dangerous-section
     * title shows.
     */
    public static class TitleViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;
        public final TextView sizeView;
        public final View topView;

        public TitleViewHolder(View v) {
            super(v);
            titleView = v.findViewById(R.id.tv_permission_title);
            sizeView = v.findViewById(R.id.tv_permission_size);
            topView = v.findViewById(R.id.view_top);
        }
    }
}
