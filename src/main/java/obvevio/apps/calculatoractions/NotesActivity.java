/*
 * Lists note files in a vertical RecyclerView, with a pin toggle, a new-note card and an ad.
 * onCreate binds views and listeners, shows the pin state for the "notes" key, and calls
 * loadNotes. loadNotes either requests storage read permission or clears the adapter. It then runs
 * a TaskRunner on a single background thread, given a Handler on the caller's looper. loadAd
 * requests an ad only while adView is null. prepareNoteDialog hands a dismiss callback and this
 * activity to the held ad, and does nothing when there is none.
 */
package obvevio.apps.calculatoractions;

import app.recording.TaskRunner;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.camera2.MobileAdsInitializer;
import app.ui.listeners.AdLoadCallback;
import app.ui.listeners.ListenerHolder;
import app.ui.listeners.NotesCallback;
import app.ui.listeners.NotesClickListener;
import app.ui.listeners.SecureActivity;
import app.ui2.DelegatingHolder;

import app.ui.listeners.AdDismissCallback;
import com.google.android.gms.internal.ads.im;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import results.ResultLauncher;

import contracts.ResultContract;

import permissions.PermissionCompat;

import java.io.File;
import java.util.LinkedList;
import java.util.concurrent.Executors;

import themepicker.FileAdapter;

import prefs.PreferenceStore;

public class NotesActivity extends SecureActivity {

    public FileAdapter adapter;

    public AppCompatImageView backImageView;
    public AppCompatImageView pinImageView;
    public RecyclerView recyclerView;
    public CircularProgressIndicator progressBar;
    public MaterialTextView emptyTextView;
    public MaterialCardView newCardView;

    public MobileAdsInitializer adLoader;

    public PreferenceStore pinPreferences;
    public File notesDir;
    public DelegatingHolder dataStore;

    /**
     * Both launchers are registered as field initializers, so registration happens before the
     * activity starts, as the Activity Result API requires; results go to NotesCallback modes 5
     * and 6.
     */
    public final ResultLauncher createNoteLauncher = registerForResult( new ResultContract( 2 ), new NotesCallback( this, 5 ) );
    public final ResultLauncher permissionLauncher = registerForResult( new ResultContract( 1 ), new NotesCallback( this, 6 ) );

    public static final int DEFAULT_VALUE = 0;
    public im adView;

    @Override
    public final void onCreate( Bundle bundle ) {
        super.onCreate( bundle );
        setContentView( R.layout.activity_notes );
        setAndAttachInsetsListener( findViewById( R.id.main ) );

        pinPreferences = PreferenceStore.getInstance( getApplicationContext() );
        adLoader = MobileAdsInitializer.getInstance( getApplicationContext() );

        backImageView = findViewById( R.id.backImageView );
        pinImageView = findViewById( R.id.pinImageView );
        recyclerView = findViewById( R.id.recyclerView );
        progressBar = findViewById( R.id.progressBar );
        emptyTextView = findViewById( R.id.emptyTextView );
        newCardView = findViewById( R.id.newCardView );

        backImageView.setOnClickListener( new NotesClickListener( this, 0 ) );

        var backPressListener = new ListenerHolder( this, 5 );
        getBackDispatcher().addCallback( backPressListener );

        adapter = new FileAdapter( this );
        recyclerView.setLayoutManager( new LinearLayoutManager( 1 ) );
        recyclerView.setAdapter( adapter );
        dataStore = new DelegatingHolder( this );
        adapter.listener = new NotesCallback( this, 4 );

        pinImageView.setOnClickListener( new NotesClickListener( this, 1 ) );
        // The pin icon depends only on whether the key "notes" exists in the pin preferences.
        pinImageView.setImageResource( pinPreferences.preferences.contains( "notes" ) ? R.drawable.ic_pin : R.drawable.ic_pin_off );
        newCardView.setOnClickListener( new NotesClickListener( this, 2 ) );

        loadNotes();
    }

    public final void loadAd() {
        // Returns early while an ad is held, so repeated calls never start a second request.
        if ( adView != null ) return;

        adLoader.loadAd( "YOUR_NOTES_AD_UNIT_ID",
                         new AdLoadCallback( this, 2 ) );
    }

    public final void loadNotes() {
        // Up to API 32, reading shared storage needs READ_EXTERNAL_STORAGE; checkPermission
        // returns 0 when granted. Any other value launches the request and stops loading, and
        // NotesCallback mode 6 receives the answer. From API 33 the check is skipped entirely.
        if ( Build.VERSION.SDK_INT <= 32 && PermissionCompat.checkPermission( this, "android.permission.READ_EXTERNAL_STORAGE" ) != 0 ) {
            permissionLauncher.launch( "android.permission.READ_EXTERNAL_STORAGE" );
            return;
        }

        emptyTextView.setVisibility( View.GONE );
        progressBar.setVisibility( View.VISIBLE );

        // Clearing before the task starts keeps rows from an earlier load from mixing with the new
        // results.
        adapter.clear();

        // The raw list is handed to TaskRunner to fill off the UI thread, and the Handler built on
        // this looper gives it a way to post back to this thread.
        LinkedList list = new LinkedList<>();
        var runnable = new TaskRunner( this, list, new Handler( Looper.myLooper() ), 13 );
        var executor = Executors.newSingleThreadExecutor();
        executor.execute( runnable );
        // shutdown lets the already submitted task finish and then ends the thread, so each call
        // creates and releases its own executor.
        executor.shutdown();
    }

    public final void prepareNoteDialog() {
        if ( adView == null ) return;

        adView.b(new AdDismissCallback( 2, this ));
        adView.c( this );
    }

}
