/*
 * Holds the views of one theme-preview row, looked up once when the holder is created so that
 * ThemeAdapter.onBindViewHolder can recolor them on every bind without searching the view tree
 * again. The constructor resolves the calculator card and layout, the display, ten digit keys, the
 * operator and clear keys, the backspace icon, the selection badge and the theme name, then
 * attaches one click listener to the row's main layout. All references are final, so a holder
 * stays tied to the view it was built for even as RecyclerView rebinds it to other positions.
 */
package themepicker;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import obvevio.apps.calculatoractions.R;

import com.google.android.material.card.MaterialCardView;
import app.ui.listeners.ClickDispatcher;
import com.google.android.material.textview.MaterialTextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ThemeViewHolder extends RecyclerView.ViewHolder {

    /**
     * Back reference to the owning adapter, fixed for the holder's lifetime.
     */
    public final ThemeAdapter adapter;
    public final MaterialCardView calculatorCardView;
    public final LinearLayoutCompat calculatorLayout;
    public final MaterialTextView displayTextView;
    public final MaterialTextView symbolPercentageTextView;
    public final MaterialTextView symbolAllClearTextView;
    public final MaterialTextView digit7TextView;
    public final MaterialTextView digit8TextView;
    public final MaterialTextView digit9TextView;
    public final MaterialTextView digit4TextView;
    public final MaterialTextView digit5TextView;
    public final MaterialTextView digit6TextView;
    public final MaterialTextView digit1TextView;
    public final MaterialTextView digit2TextView;
    public final MaterialTextView digit3TextView;
    public final MaterialTextView digit0TextView;
    public final MaterialTextView symbolBracesTextView;
    public final MaterialTextView symbolDivideTextView;
    public final MaterialTextView symbolMultiplyTextView;
    public final MaterialTextView symbolMinusTextView;
    public final MaterialTextView symbolPlusTextView;
    public final MaterialTextView symbolEqualsTextView;
    public final MaterialTextView symbolPlusMinusTextView;
    public final MaterialTextView symbolDotTextView;
    /**
     * Badge shown only for the selected theme; the adapter toggles it between VISIBLE and GONE.
     */
    public final MaterialCardView selectedCardView;
    public final MaterialTextView themeNameTextView;
    public final AppCompatImageView backspaceImageView;

    /**
     * Constructs a new {@code ThemeViewHolder}.
     *
     * @param adapter The adapter
     * @param v       The view of the viewHolder
     */
    public ThemeViewHolder(ThemeAdapter adapter, View v) {
        super(v);

        this.adapter = adapter;

        // Kept local: the main layout is needed only to receive the click listener, never for
        // recoloring.
        final var mainLinearLayout = (LinearLayoutCompat) v.findViewById(R.id.mainLinearLayout);
        // findViewById returns null when an id is absent from item_theme, and the adapter would
        // then fail with a NullPointerException on first bind, so these ids must match the layout.
        calculatorCardView = v.findViewById(R.id.calculatorCardView);
        calculatorLayout = v.findViewById(R.id.calculatorLinearLayout);
        displayTextView = v.findViewById(R.id.displayTextView);
        symbolPercentageTextView = v.findViewById(R.id.symbolPercentageTextView);
        symbolAllClearTextView = v.findViewById(R.id.symbolAllClearTextView);
        digit7TextView = v.findViewById(R.id.digit7TextView);
        digit8TextView = v.findViewById(R.id.digit8TextView);
        digit9TextView = v.findViewById(R.id.digit9TextView);
        digit4TextView = v.findViewById(R.id.digit4TextView);
        digit5TextView = v.findViewById(R.id.digit5TextView);
        digit6TextView = v.findViewById(R.id.digit6TextView);
        digit1TextView = v.findViewById(R.id.digit1TextView);
        digit2TextView = v.findViewById(R.id.digit2TextView);
        digit3TextView = v.findViewById(R.id.digit3TextView);
        digit0TextView = v.findViewById(R.id.digit0TextView);
        symbolBracesTextView = v.findViewById(R.id.symbolBracesTextView);
        symbolDivideTextView = v.findViewById(R.id.symbolDivideTextView);
        symbolMultiplyTextView = v.findViewById(R.id.symbolMultiplyTextView);
        symbolMinusTextView = v.findViewById(R.id.symbolMinusTextView);
        symbolPlusTextView = v.findViewById(R.id.symbolPlusTextView);
        symbolEqualsTextView = v.findViewById(R.id.symbolEqualsTextView);
        symbolPlusMinusTextView = v.findViewById(R.id.symbolPlusMinusTextView);
        symbolDotTextView = v.findViewById(R.id.symbolDotTextView);
        selectedCardView = v.findViewById(R.id.selectedCardView);
        themeNameTextView = v.findViewById(R.id.themeNameTextView);
        backspaceImageView = v.findViewById(R.id.backspaceImageView);

        // Registered once here rather than on each bind, so a recycled holder keeps the same
        // listener whatever position it shows.
        mainLinearLayout.setOnClickListener(new ClickDispatcher(7, this));
    }
}
