package themepicker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import obvevio.apps.calculatoractions.R;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of one item_row_file row. It is also their click listener: the row reports action 0
 * and the "more" view action 1, with the row's adapter position.
 */
public final class FileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final FileAdapter adapter;
    public final ImageView iconImageView;
    public final TextView nameTextView;
    public final TextView detailsTextView;
    public final View moreView;

    public FileViewHolder(FileAdapter adapter, View row) {
        super(row);
        this.adapter = adapter;
        iconImageView = row.findViewById(R.id.fileIconImageView);
        nameTextView = row.findViewById(R.id.fileNameTextView);
        detailsTextView = row.findViewById(R.id.fileDetailsTextView);
        moreView = row.findViewById(R.id.fileMoreTextView);
        row.setOnClickListener(this);
        moreView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemAction(view, view == moreView ? 1 : 0, getBindingAdapterPosition());
    }
}
