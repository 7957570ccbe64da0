/*
 * RecyclerView adapter for the language picker. selectedCode starts from
 * LanguageUtils.getLanguageCode(). Each bind marks a row as selected when its code equals
 * selectedCode. A tap replaces selectedCode, saves the new code under the key "code", and redraws
 * the rows so the old row loses its mark.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.LanguageUtils;
import app.model.LanguageItem;

import com.melnevio.shareapp.R;

import java.util.List;

/**
 * Lists the languages with flag and name. Tapping a row selects it and stores its code in the
 * "language_code" preferences.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.Holder> {
    public final Activity activity;
    public final List<LanguageItem> items;
    /**
     * Read once, when the adapter is built; a change saved elsewhere later shows only in a new
     * adapter.
     */
    public String selectedCode = LanguageUtils.getLanguageCode();

    public LanguageAdapter(Activity activity, List<LanguageItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        LanguageItem item = items.get(position);
        holder.imgFlag.setImageResource(item.flag);
        holder.txtName.setText(item.name);
        // A row with a null code throws here. A null selectedCode matches no row.
        holder.itemView.setSelected(item.code.equals(selectedCode));
        holder.itemView.setOnClickListener(v -> {
            selectedCode = item.code;
            // apply() writes in the background; selectedCode already holds the new value, so the
            // redraw does not wait for the write.
            activity.getSharedPreferences("language_code", Context.MODE_PRIVATE).edit().putString("code", item.code).apply();
            // Redraws every row, because the position of the row selected before is not kept.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView imgFlag;
        public final TextView txtName;

        public Holder(View view) {
            super(view);
            imgFlag = view.findViewById(R.id.img_flag);
            txtName = view.findViewById(R.id.txt_name);
        }
    }
}
