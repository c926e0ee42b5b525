/*
 * Theme picker screen that lists every theme from ThemeManager in a grid and marks the one saved
 * under calculator_theme as selected. onCreate wires up back handling, builds the ThemeAdapter by
 * hand and attaches it to the RecyclerView. It then fills the adapter one item at a time. The
 * adapter's callback is an IndexedCallback bound to this activity.
 */
package obvevio.apps.calculatoractions;

import app.recording.IndexedCallback;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.ListenerHolder;
import app.ui.listeners.ThemedActivity;

import data.ThemeManager;

import app.ui.listeners.ClickDispatcher;

import java.util.ArrayList;
import java.util.LinkedList;

import navigation.BackDispatcher;

import config.LinkedNode;

import themepicker.ThemeAdapter;

import themes.ThemeColors;

import themepicker.ThemeItem;

public class CalculatorThemesActivity extends ThemedActivity {
    public AppCompatImageView backButton;
    public RecyclerView themeList;
    public static final int DEFAULT_FLAG = 0;

    public ThemeManager themeStore;
    public ThemeAdapter themeAdapter;
    public LinkedNode preferences;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_calculator_themes);
        setAndAttachInsetsListener(findViewById(R.id.main));
        backButton = (AppCompatImageView) findViewById(R.id.backImageView);
        themeList = (RecyclerView) findViewById(R.id.recyclerView);

        backButton.setOnClickListener(new ClickDispatcher(1, this));

        BackDispatcher dispatcher = this.getBackDispatcher();
        ListenerHolder listener = new ListenerHolder(this, 1);
        dispatcher.getClass();
        dispatcher.addCallback(listener);

        themeStore = ThemeManager.getInstance(this);
        preferences = new LinkedNode(this);
        ThemeAdapter adapter = new ThemeAdapter();
        adapter.themes = new ArrayList<>();
        adapter.activity = this;
        // Stroke widths are 1dp and 2dp converted to rounded pixels; at a density of 2.75 they
        // become 3 and 6 pixels (2.75 and 5.5 rounded).
        adapter.unselectedStrokeWidth = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        adapter.selectedStrokeWidth = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
        this.themeAdapter = adapter;
        GridLayoutManager manager = new GridLayoutManager();
        themeList.setLayoutManager(manager);
        themeList.setAdapter(themeAdapter);
        themeAdapter.callback = new IndexedCallback(23, this);
        // Falls back to "default" when nothing is saved, so the equals call below always has a
        // non-null receiver.
        String currentTheme = ((SharedPreferences) preferences.sharedPreferences).getString("calculator_theme", "default");
        for (ThemeColors theme : (LinkedList<ThemeColors>) themeStore.themes) {
            ThemeAdapter target = themeAdapter;
            // Only a theme whose id equals the saved value is marked; if none match, no item is
            // selected.
            boolean isSelected = currentTheme.equals(theme.id);
            ThemeItem item = new ThemeItem();
            item.theme = theme;
            item.selected = isSelected;
            target.themes.add(item);
            // Each append is reported to the adapter as a single insertion at the new last
            // position.
            target.notifyItemInserted(target.themes.size() - 1);
        }
    }
}
