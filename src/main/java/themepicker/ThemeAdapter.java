/*
 * Binds a list of theme items to RecyclerView rows, each row drawing a small calculator preview in
 * that theme's colors. onCreateViewHolder inflates R.layout.item_theme into a ThemeViewHolder that
 * keeps a reference back to this adapter, and onBindViewHolder reads the ThemeItem at the position
 * and paints the display, background, keys and selection markers. The public fields get no values
 * here, so activity, both stroke widths and themes must be assigned before the RecyclerView asks
 * for rows.
 */
package themepicker;

import app.recording.IndexedCallback;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import obvevio.apps.calculatoractions.CalculatorThemesActivity;
import obvevio.apps.calculatoractions.R;

import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

public final class ThemeAdapter extends RecyclerView.Adapter {
    public CalculatorThemesActivity activity;
    public int selectedStrokeWidth;
    public int unselectedStrokeWidth;
    public IndexedCallback callback;
    /**
     * Row order equals list order; which theme is chosen is kept in each item's selected flag, not
     * in the adapter.
     */
    public ArrayList<ThemeItem> themes;

    @Override
    public int getItemCount() {
        return themes.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to parent itself; the activity
        // serves as the inflater's context.
        return new ThemeViewHolder(this, LayoutInflater.from(activity).inflate(
                R.layout.item_theme, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final var holder2 = (ThemeViewHolder) holder;
        final var context = activity;
        final var themeItem = themes.get(position);
        final var colors = themeItem.theme;

        final var selectedCardView = holder2.selectedCardView;
        final var symbolEqualsTextView = holder2.symbolEqualsTextView;
        final var symbolAllClearTextView = holder2.symbolAllClearTextView;
        final var calculatorLayout = holder2.calculatorLayout;
        final var calculatorCardView = holder2.calculatorCardView;
        final var themeNameTextView = holder2.themeNameTextView;
        final boolean selected = themeItem.selected;
        final String name = colors.name;
        final int backgroundColor = colors.clearBackgroundColor;
        final int text1Color = colors.symbolTextColor;
        final int text2Color = colors.symbolBackgroundColor;
        final int[] gradient = colors.backgroundColors;
        final GradientDrawable.Orientation orientation = colors.orientation;

        // Every selection-dependent property is set in both states because holders are recycled: a
        // row that was selected before must turn grey again, with the unselected stroke width and
        // the badge hidden.
        selectedCardView.setVisibility(selected ? View.VISIBLE : View.GONE);
        themeNameTextView.setText(name);
        calculatorCardView.setStrokeColor(selected ? context.getColor(R.color.purple_500) : context.getColor(R.color.grey));
        calculatorCardView.setStrokeWidth(selected ? selectedStrokeWidth : unselectedStrokeWidth);
        selectedCardView.setCardBackgroundColor(selected ? context.getColor(R.color.purple_500) : context.getColor(R.color.grey));
        themeNameTextView.setTextColor(selected ? context.getColor(R.color.purple_500) : context.getColor(R.color.grey));

        holder2.displayTextView.setTextColor(colors.displayTextColor);

        // A null orientation means a flat color taken from the first gradient entry, so
        // backgroundColors must then hold at least one color; otherwise all entries feed a
        // GradientDrawable.
        if (orientation == null) {
            calculatorLayout.setBackgroundColor(gradient[0]);
        } else {
            calculatorLayout.setBackground(new GradientDrawable(orientation, gradient));
        }

        final MaterialTextView[] digitViews = {
                holder2.digit0TextView,
                holder2.digit1TextView,
                holder2.digit2TextView,
                holder2.digit3TextView,
                holder2.digit4TextView,
                holder2.digit5TextView,
                holder2.digit6TextView,
                holder2.digit7TextView,
                holder2.digit8TextView,
                holder2.digit9TextView,
        };

        final MaterialTextView[] symbolViews = {
                holder2.symbolDivideTextView,
                holder2.symbolMultiplyTextView,
                holder2.symbolDotTextView,
                holder2.symbolMinusTextView,
                holder2.symbolPlusTextView,
                holder2.symbolBracesTextView,
                holder2.symbolPlusMinusTextView,
                holder2.symbolPercentageTextView,
        };

        for (var digitView : digitViews) {
            digitView.setBackgroundColor(colors.digitBackgroundColor);
            digitView.setTextColor(colors.digitTextColor);
        }

        // Operator keys share the symbol colors, and the equals key below uses the same pair
        // swapped, with the text color as its background.
        for (var symbolView : symbolViews) {
            symbolView.setBackgroundColor(text2Color);
            symbolView.setTextColor(text1Color);
        }

        // clearBackgroundColor serves twice: as the tint of the backspace icon and as the
        // all-clear key's background.
        holder2.backspaceImageView.setColorFilter(backgroundColor);
        symbolAllClearTextView.setBackgroundColor(backgroundColor);
        symbolAllClearTextView.setTextColor(colors.clearTextColor);
        symbolEqualsTextView.setBackgroundColor(text1Color);
        symbolEqualsTextView.setTextColor(text2Color);
    }
}
