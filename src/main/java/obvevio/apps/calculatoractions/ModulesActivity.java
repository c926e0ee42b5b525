/*
 * Shows the module list in a vertical RecyclerView and rebuilds its rows from dataStore each time
 * the screen resumes. onCreate wires the adapter, the preference stores, and the click and
 * back-press listeners. It then posts a DispatchRunnable to run about 250 ms later on the current
 * looper. loadItems reads each Module held by dataStore and marks it pinned when the pin store
 * holds its name. It takes the row's hidden flag from the module's type code and a recording
 * setting.
 */
package obvevio.apps.calculatoractions;

import tasks.ActionCallback;
import app.recording.DispatchRunnable;
import app.ui.listeners.ListenerHolder;
import app.ui.listeners.SecureActivity;
import themepicker.ItemAdapter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.ClickDispatcher;

import java.util.ArrayList;
import java.util.LinkedList;

import models.Module;

import app.model.PendingModule;

import settings.AppSettings;
import settings.VoiceAppSettings;

import prefs.PreferenceStore;

import config.LinkedNode;

import app.ui2.DelegatingHolder;

public class ModulesActivity extends SecureActivity {

    public AppCompatImageView backImageView;
    public RecyclerView recyclerView;

    public PreferenceStore pinPreferences;
    public LinkedNode themePreferences;
    public DelegatingHolder dataStore;

    public ItemAdapter adapter;

    public static final int DEFAULT_VALUE = 0;
    // Read (and never written) by DispatchRunnable as a class-init no-op.
    public static int launchCount;

    @Override
    public final void onCreate( Bundle bundle ) {
        super.onCreate( bundle );

        setContentView( R.layout.activity_modules );
        setAndAttachInsetsListener( findViewById( R.id.main ) );

        // The adapter gets an empty items list before it is attached, so loadItems can clear and
        // fill it; the colours go in red, yellow, green, blue order.
        var itemAdapter = new ItemAdapter( 1 );
        itemAdapter.items = new ArrayList<>();
        itemAdapter.context = this;
        itemAdapter.colors = new int[] {
                getColor( R.color.red ),
                getColor( R.color.yellow ),
                getColor( R.color.green ),
                getColor( R.color.blue )
        };
        adapter = itemAdapter;

        dataStore = DelegatingHolder.createHiddenFeatures( this );
        pinPreferences = PreferenceStore.getInstance( this );
        themePreferences = LinkedNode.getInstance( this );

        backImageView = findViewById( R.id.backImageView );
        recyclerView = findViewById( R.id.recyclerView );

        recyclerView.setLayoutManager( new LinearLayoutManager( 1 ) );
        recyclerView.setAdapter( adapter );

        backImageView.setOnClickListener( new ClickDispatcher( 2, this ) );
        adapter.listener = new ActionCallback( 24, this );

        var backPressListener = new ListenerHolder( this, 4 );
        getBackDispatcher().addCallback( backPressListener );

        // onCreate runs on the UI thread, so this Handler posts to the main looper and the
        // runnable runs there after the 250 ms delay.
        var handler = new Handler( Looper.myLooper() );
        var runnable = new DispatchRunnable( 27, this );
        handler.postDelayed( runnable, 250 );
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rebuilding on every resume, not only in onCreate, makes the pin and hidden flags match
        // the stores' current state each time the screen returns.
        loadItems();
    }

    public final void loadItems() {
        // Clearing and notifying first means repeated calls never stack duplicate rows; rows are
        // then inserted one at a time below.
        adapter.items.clear();
        adapter.notifyDataSetChanged();

        // The cast requires dataStore.delegate to hold a LinkedList of Module; any other type
        // throws ClassCastException here.
        for ( var item : ( LinkedList<Module> ) dataStore.delegate ) {
            var icon = item.icon;
            var title = item.title;
            var subtitle = item.subtitle;
            // A module counts as pinned when its name exists as a key in the pin
            // SharedPreferences, whatever value is stored under it.
            var isPinned = pinPreferences.preferences.contains( item.name );
            // Type code 8 is never hidden. Code 9 follows AppSettings, and every other code
            // follows VoiceAppSettings.
            var isHidden = switch ( item.type.code ) {
                case 8 -> false;
                case 9 -> AppSettings.getInstance().recording;
                default -> VoiceAppSettings.getInstance().recording;
            };

            var row = new PendingModule();
            row.module = item;
            row.icon = icon;
            row.title = title;
            row.subtitle = subtitle;
            row.pinned = isPinned;
            row.hidden = isHidden;

            // The size read before add is the new row's position, e.g. with two rows already
            // present the row lands at index 2 and notifyItemInserted(2) is sent.
            var size = adapter.items.size();
            adapter.items.add( row );
            adapter.notifyItemInserted( size );
        }
    }

}
