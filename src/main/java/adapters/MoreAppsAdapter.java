/*
 * Fills a RecyclerView from two parallel raw lists matched by index, with names for the text and
 * links for the tap target. The item count comes from names alone, so links must hold at least as
 * many entries. Every element of both lists must be a String, or the casts in onBindViewHolder
 * throw.
 */
package adapters;

import soltelin.commerce.R;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Shows each app's name; a tap opens the link at the same position.
 */
public final class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.AppHolder> {
    public final Context context;
    public final List names;
    public final List links;

    public MoreAppsAdapter(Context context, List names, List links) {
        this.context = context;
        this.names = names;
        this.links = links;
    }

    @Override
    public AppHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppHolder(LayoutInflater.from(context).inflate(R.layout.item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(AppHolder holder, int position) {
        holder.name.setText((String) names.get(position));
        // The link is read at bind time and the click listener is replaced on every bind, so a
        // recycled holder never opens the URL of the item it showed before.
        String link = (String) links.get(position);
        holder.itemView.setOnClickListener(view -> context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link))));
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    public static final class AppHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public AppHolder(View view) {
            super(view);
            name = view.findViewById(R.id.app_name);
        }
    }
}
