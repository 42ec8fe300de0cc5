/*
 * Shows topic names with a read mark. On tap it records the topic in the shared ReadTopics, saves
 * that object through UserPrefs and starts WebViewActivity with the topic as an extra under the
 * unit string key. The ReadTopics instance belongs to the caller, so topics added here also change
 * what the caller sees.
 */
package app.quiz.adapters;

import soltelin.commerce.R;
import soltelin.commerce.activities.WebViewActivity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.quiz.model.ReadTopics;

import prefs.UserPrefs;

/**
 * Lists the topics, marking those already read. A tap marks the topic covered, saves it and opens
 * its page.
 */
public final class TopicsAdapter extends RecyclerView.Adapter<TopicsAdapter.TopicHolder> {
    public final Context context;
    public final List<String> topics;
    public final ReadTopics readTopics;
    public final UserPrefs userPrefs;

    public TopicsAdapter(Context context, List<String> topics, ReadTopics readTopics, UserPrefs userPrefs) {
        this.context = context;
        this.topics = topics;
        this.readTopics = readTopics;
        this.userPrefs = userPrefs;
    }

    @Override
    public TopicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TopicHolder(LayoutInflater.from(context).inflate(R.layout.item_topic, parent, false));
    }

    @Override
    public void onBindViewHolder(TopicHolder holder, int position) {
        String topic = topics.get(position);
        holder.name.setText(topic);
        // INVISIBLE rather than GONE keeps the mark's space in the layout, so an unread row takes
        // up the same room as a read one.
        holder.mark.setVisibility(readTopics.topics.contains(topic) ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(view -> {
            // The contains check keeps each name in the list once, so a repeat tap on a read topic
            // only reopens its page and skips the save.
            if (!readTopics.topics.contains(topic)) {
                readTopics.topics.add(topic);
                userPrefs.setCoveredTopics(readTopics);
                // The position is read at click time rather than taken from the bind, since the
                // item may have moved since then; the rebind then shows the mark.
                notifyItemChanged(holder.getAdapterPosition());
            }
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra(context.getString(R.string.unit), topic);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    public static final class TopicHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView mark;

        public TopicHolder(View view) {
            super(view);
            name = view.findViewById(R.id.topic_name);
            mark = view.findViewById(R.id.topic_mark);
        }
    }
}
