/*
 * RecyclerView adapter for the share screen's app list. apps is the source; apply sorts it and
 * rebuilds items, the filtered list that getItemCount and onBindViewHolder read, so apply has to
 * run after query changes before the filter shows. Each bound row asks AppInfoCache for its icon
 * through a callback and opens an ActionDialog when tapped.
 */
package app.permission;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.AppInfoCache;
import app.model.AppItem;
import app.model.NamedIconItem;

import com.melnevio.shareapp.R;
import com.melnevio.shareapp.activities.ShareAPKActivity;

import crashlytics.SortComparator;

import dialogs.ActionDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Lists the apps with icon, name and package. showType is the sort order: 0 by name, 1 newest
 * first. Tapping a row selects it and opens its ActionDialog.
 */
public class InstalledAppAdapter extends RecyclerView.Adapter<InstalledAppAdapter.Holder> {
    public final ShareAPKActivity activity;
    public ArrayList<AppItem> apps;
    /**
     * After apply this is the same list object as apps, so the sort reorders apps itself.
     */
    public ArrayList<AppItem> allItems;
    /**
     * Starts as apps, so until the first apply every app shows, unsorted and unfiltered.
     */
    public ArrayList<AppItem> items;
    public int showType = 0;
    /**
     * apply sets this to the order value, so it always equals showType after apply.
     */
    public int selectedPosition = 0;
    /**
     * When empty, every name matches, because every string contains the empty string.
     */
    public String query = "";

    public InstalledAppAdapter(ShareAPKActivity activity, ArrayList<AppItem> apps) {
        this.activity = activity;
        this.apps = apps;
        this.allItems = apps;
        this.items = apps;
    }

    /**
     * Sorts apps in the given order into allItems and keeps in items those whose name holds the
     * search query.
     */
    public void apply(int order, boolean notify) {
        showType = order;
        selectedPosition = order;
        allItems = apps;
        // Every order other than 1 uses case-insensitive name order; for example, order 0 puts
        // "apple" before "Zoom".
        Comparator<AppItem> comparator = order == 1 ? SortComparator.BY_TIMESTAMP : (a, b) -> a.name.compareToIgnoreCase(b.name);
        Collections.sort(allItems, comparator);
        items = new ArrayList<>();
        for (AppItem item : allItems) {
            // Case-insensitive substring match: the query "cam" keeps both "Camera" and "WebCam".
            if (item.name.toLowerCase().contains(query.toLowerCase())) {
                items.add(item);
            }
        }
        // With notify false, the view is not told and keeps its old rows until something else
        // notifies it.
        if (notify) {
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AppItem item = items.get(position);
        // Set before the icon request so the callback can check which package the row shows now.
        holder.itemView.setTag(item.packageName);
        holder.txtName.setText(item.name);
        holder.txtPackage.setText(item.packageName);
        // Clears the icon left by a recycled row until this app's icon arrives.
        holder.imgIcon.setImageDrawable(null);
        // The icon arrives later; a row already bound to another package ignores it.
        AppInfoCache.getInstance().getAppInfo(item.packageName, info -> {
            if (item.packageName.equals(holder.itemView.getTag())) {
                holder.imgIcon.setImageDrawable(((NamedIconItem) info).icon);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            // The row stays selected while the dialog is open; closing the dialog deselects it
            // through DeselectOnResult.
            v.setSelected(true);
            new ActionDialog(activity, this, item, v).show();
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView imgIcon;
        public final TextView txtName;
        public final TextView txtPackage;

        public Holder(View view) {
            super(view);
            imgIcon = view.findViewById(R.id.img_icon);
            txtName = view.findViewById(R.id.txt_name);
            txtPackage = view.findViewById(R.id.txt_package);
        }
    }
}
