/*
 * Browses files in the app's storage, starting at a folder passed in the intent or at the app's
 * external files directory, and loads the list on a background thread. onCreate reads the starting
 * folder, records it as rootFolder, and wires the adapter, pin toggle, new-folder and add-files
 * cards and back handling. It then calls loadFiles. loadFiles checks storage permission on older
 * APIs and switches the empty hint and action bar between normal and Trash mode. It shows the path
 * relative to storage, starts a FileTask, and requests an ad when none is held. copyFile copies a
 * file to the path stored under its name in the trash preferences, or to the storage top level,
 * through a FileImporter task.
 */
package obvevio.apps.calculatoractions;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ActionHandler;

import com.google.android.gms.internal.ads.im;
import app.util.IntentExtras;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import results.ResultLauncher;

import contracts.ResultContract;

import java.io.File;
import java.util.LinkedList;
import java.util.concurrent.Executors;

import app.ui2.DelegatingHolder;

import app.ui.listeners.AdLoadCallback;
import app.ui.listeners.ListenerHolder;
import app.ui.listeners.SecureActivity;
import app.ui.listeners.StorageActivityCallback;
import app.ui.listeners.StorageClickHandler;

import themepicker.FileAdapter;

import app.camera2.MobileAdsInitializer;

import app.files.FileImporter;

import files.FileTask;

import permissions.PermissionCompat;

import prefs.PreferenceStore;

public class StorageActivity extends SecureActivity {

    public AppCompatImageView backImageView;
    public AppCompatImageView pinImageView;
    public RecyclerView recyclerView;
    public MaterialTextView emptyTextView;
    public CircularProgressIndicator progressBar;
    public MobileAdsInitializer adLoader;
    public MaterialTextView pathTextView;
    public MaterialCardView newFolderCardView;
    public DelegatingHolder dataStore;
    public MaterialCardView addFilesCardView;
    public LinearLayoutCompat actionsLinearLayout;

    public PreferenceStore pinPreferences;
    /**
     * Maps a file name to a path relative to the app's external files directory; copyFile appends
     * that path to the directory to find where the file goes.
     */
    public PreferenceStore trashPreferences;

    public FileAdapter adapter;
    public File currentFolder;
    public File rootFolder;
    public File trashDir;

    public im adView;

    /**
     * All three launchers are registered as fields, so they exist before the activity starts. The
     * two using contract 2 report to StorageActivityCallback modes 3 and 5, and the permission
     * launcher uses contract 1 with mode 6.
     */
    public final ResultLauncher galleryLauncher = registerForResult( new ResultContract( 2 ), new StorageActivityCallback( this, 3 ) );
    public final ResultLauncher addFilesLauncher = registerForResult( new ResultContract( 2 ), new StorageActivityCallback( this, 5 ) );
    public final ResultLauncher permissionLauncher = registerForResult( new ResultContract( 1 ), new StorageActivityCallback( this, 6 ) );

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate( Bundle bundle ) {
        super.onCreate( bundle );

        setContentView( R.layout.activity_storage );
        setAndAttachInsetsListener( findViewById( R.id.main ) );

        dataStore = new DelegatingHolder( this );
        pinPreferences = PreferenceStore.getInstance( this );
        var store = new PreferenceStore();
        store.preferences = getSharedPreferences( "trash_preferences", 0 );
        store.editor = store.preferences.edit();
        trashPreferences = store;
        adLoader = MobileAdsInitializer.getInstance( getApplicationContext() );

        try {
            // From API 33 the extra is read through IntentExtras; older versions read it with
            // getSerializableExtra and a cast to File.
            if ( Build.VERSION.SDK_INT >= 33 ) {
                currentFolder = IntentExtras.currentFolder( getIntent() );
            } else {
                currentFolder = ( File ) getIntent().getSerializableExtra( "currentFolder" );
            }

            // A missing extra falls back to the app's external files directory.
            if ( currentFolder == null ) {
                currentFolder = getExternalFilesDir( null );
            }
        } catch ( Exception e ) {
            // Any failure while reading the extra, such as a ClassCastException from the cast,
            // falls back to the same directory.
            currentFolder = getExternalFilesDir( null );
        }

        // rootFolder records the starting folder and at this point is the same File object as
        // currentFolder.
        rootFolder = currentFolder;

        backImageView = findViewById( R.id.backImageView );
        recyclerView = findViewById( R.id.recyclerView );
        progressBar = findViewById( R.id.progressBar );
        emptyTextView = findViewById( R.id.emptyTextView );
        pathTextView = findViewById( R.id.pathTextView );
        pinImageView = findViewById( R.id.pinImageView );
        newFolderCardView = findViewById( R.id.newFolderCardView );
        addFilesCardView = findViewById( R.id.addFilesCardView );
        actionsLinearLayout = findViewById( R.id.actionsLinearLayout );

        // The slide animation is applied to rows as the RecyclerView lays them out.
        var anim = AnimationUtils.loadAnimation( this, R.anim.slide_right_to_left );
        var controller = new LayoutAnimationController( anim );
        recyclerView.setLayoutAnimation( controller );

        adapter = new FileAdapter( this );
        recyclerView.setLayoutManager( new LinearLayoutManager( 1 ) );
        recyclerView.setAdapter( adapter );
        adapter.listener = new StorageActivityCallback( this, 7 );

        pinImageView.setOnClickListener( new StorageClickHandler( this, 0 ) );
        newFolderCardView.setOnClickListener( new StorageClickHandler( this, 1 ) );
        addFilesCardView.setOnClickListener( new StorageClickHandler( this, 2 ) );
        // The pin icon depends only on whether the key "gallery" exists in the pin preferences.
        pinImageView.setImageResource( pinPreferences.preferences.contains( "gallery" ) ? R.drawable.ic_pin : R.drawable.ic_pin_off );

        backImageView.setOnClickListener( new StorageClickHandler( this, 3 ) );

        var backPressListener = new ListenerHolder( this, 8 );
        getBackDispatcher().addCallback( backPressListener );

        loadFiles();
    }

    public final void loadFiles() {
        // Up to API 32, READ_EXTERNAL_STORAGE must be granted before loading; otherwise the
        // request is launched, loading stops, and callback mode 6 gets the answer.
        if ( Build.VERSION.SDK_INT <= 32 && PermissionCompat.checkPermission( this, "android.permission.READ_EXTERNAL_STORAGE" ) != 0 ) {
            permissionLauncher.launch( "android.permission.READ_EXTERNAL_STORAGE" );
            return;
        }

        // A folder counts as trash only when its name is exactly "Trash", wherever it sits; then
        // the action bar is hidden and the trash hint is used.
        var isTrash = currentFolder.getName().equals( "Trash" );
        if ( isTrash ) {
            actionsLinearLayout.setVisibility( View.GONE );
            emptyTextView.setText( getString( R.string.trash_empty_hint ) );
        } else {
            actionsLinearLayout.setVisibility( View.VISIBLE );
            emptyTextView.setText( getString( R.string.hidden_storage_empty_hint ) );
        }

        var rootPath = getExternalFilesDir( null );
        var currentPath = currentFolder.getAbsolutePath();
        // The storage prefix is swapped for "Storage:", e.g. with root /root/files and current
        // folder /root/files/Docs the label reads Storage:/Docs.
        pathTextView.setText( currentPath.replace( rootPath.getAbsolutePath(), "Storage:" ) );

        emptyTextView.setVisibility( View.GONE );
        progressBar.setVisibility( View.VISIBLE );

        // Clearing before the task starts keeps rows from the previous folder out of the new list.
        adapter.clear();

        LinkedList list = new LinkedList<>();
        // FileTask in mode 2 gets the storage root, the list to fill and a Handler for this
        // looper; the executor is shut down after submitting, so its thread ends once the task
        // finishes.
        var runnable = new FileTask( this, rootPath, list, new Handler( Looper.myLooper() ), 2 );
        var executor = Executors.newSingleThreadExecutor();
        executor.execute( runnable );
        executor.shutdown();

        // An ad is requested on each load, but only while adView is still null.
        if ( adView != null ) return;

        adLoader.loadAd( "YOUR_STORAGE_AD_UNIT_ID",
                         new AdLoadCallback( this, 4 ) );
    }

    public final void copyFile(File file) {
        dataStore.show();

        var androidDir = getExternalFilesDir( null );
        var fileName = file.getName();

        // A stored path is appended to the root as is, so it needs its own leading separator, e.g.
        // root /root/files and stored /Docs/a.txt give /root/files/Docs/a.txt. Without a stored
        // path, the file goes directly under the root with its own name.
        var path = trashPreferences.preferences.getString( fileName, null );
        path = path != null
                ? androidDir.getAbsolutePath() + path
                : androidDir.getAbsolutePath() + File.separator + file.getName();

        File destination = new File( path );
        File destinationDir = destination.getParentFile();
        // Missing parent folders are created first so the copy has a directory to write into.
        if ( !destinationDir.exists() ) {
            destinationDir.mkdirs();
        }

        // An ActionHandler in mode 26 is built around the source file and given to FileImporter.
        // FileTask mode 6 then runs with the destination and source on a background thread, with a
        // Handler for this looper.
        var onSuccess = new ActionHandler( 26, this, file );
        var fileImporter = new FileImporter( onSuccess );
        var handler = new Handler( Looper.myLooper() );
        var runnable = new FileTask(fileImporter, destination, file, handler, 6);
        var executor = Executors.newSingleThreadExecutor();
        executor.execute( runnable );
        executor.shutdown();
    }

}
