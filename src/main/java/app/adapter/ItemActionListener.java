package app.adapter;

import android.view.View;

/**
 * Receives taps on a file row: action 0 is the row itself, action 1 its "more" button (the view is
 * then the popup anchor). position is the row's index in the adapter's items.
 */
public interface ItemActionListener {
    void onItemAction(View view, int action, int position);
}
