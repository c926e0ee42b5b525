package themepicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.adapter.ItemActionListener;
import app.model.FileItem;

import obvevio.apps.calculatoractions.R;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

/**
 * File list of Notes, Storage and the recorders: one item_row_file row per FileItem (icon, name,
 * details). Taps go to listener: the row as action 0, its "more" button as action 1.
 */
public final class FileAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<FileItem> items = new ArrayList<>();
    public ItemActionListener listener;

    public FileAdapter(Context context) {
        this.context = context;
    }

    /**
     * Empties the list and redraws it (the loaders refill it later).
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FileViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_row_file, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final var row = (FileViewHolder) holder;
        final FileItem item = items.get(position);
        row.iconImageView.setImageResource(item.icon);
        row.nameTextView.setText(item.name);
        row.detailsTextView.setText(item.details);
    }
}
