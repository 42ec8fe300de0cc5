/*
 * Binds Tip rows to a RecyclerView: onCreateViewHolder inflates an item_tip card per holder,
 * onBindViewHolder writes the tip text at that position into it, and getItemCount sizes the row
 * from the same list. The list is kept by reference, so changes to it show once the adapter is
 * notified.
 */
package adapter;

import soltelin.commerce.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import model.Tip;

/**
 * Shows each tip as a card in the home screen's row.
 */
public final class TipAdapter extends RecyclerView.Adapter<TipAdapter.TipHolder> {
    public final Context context;
    public final List<Tip> tips;

    public TipAdapter(Context context, List<Tip> tips) {
        this.context = context;
        this.tips = tips;
    }

    @Override
    public TipHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the card itself while the
        // parent still supplies its layout params.
        return new TipHolder(LayoutInflater.from(context).inflate(R.layout.item_tip, parent, false));
    }

    @Override
    public void onBindViewHolder(TipHolder holder, int position) {
        holder.text.setText(tips.get(position).tip);
    }

    @Override
    public int getItemCount() {
        return tips.size();
    }

    public static final class TipHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public TipHolder(View view) {
            super(view);
            text = view.findViewById(R.id.tip_text);
        }
    }
}
