/*
 * Shows a list of contacts with a pin toggle, an add card and an ad, and places a phone call to a
 * chosen number. onCreate builds a separate PreferenceStore over "private_calls_preferences" and
 * sets up the adapter with a contacts list. It binds listeners, then calls loadCalls and requests
 * an ad if none is held. loadCalls checks storage permission on older APIs, clears the list and
 * runs a TaskRunnable on a background thread with a Handler for this looper. callNumber dials
 * phoneNumber once CALL_PHONE is granted and otherwise launches the permission request.
 */
package obvevio.apps.calculatoractions;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.camera.TaskRunnable;
import app.camera2.MobileAdsInitializer;
import app.ui.listeners.AdLoadCallback;
import app.ui.listeners.ListenerHolder;
import app.ui.listeners.PrivateCallsCallback;
import app.ui.listeners.PrivateCallsClickListener;
import app.ui.listeners.SecureActivity;

import com.google.android.gms.internal.ads.im;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import results.ResultLauncher;

import contracts.ResultContract;

import java.util.ArrayList;
import java.util.concurrent.Executors;

import themepicker.ItemAdapter;

import permissions.PermissionCompat;

import prefs.PreferenceStore;

public class PrivateCallsActivity extends SecureActivity {

    public ItemAdapter adapter;
    /**
     * Must be set before callNumber runs; it is appended after "tel:" unchanged.
     */
    public String phoneNumber;

    public AppCompatImageView backImageView;
    public AppCompatImageView pinImageView;
    public RecyclerView recyclerView;
    public MaterialCardView addCardView;
    public CircularProgressIndicator progressBar;
    public MaterialTextView emptyTextView;
    public MobileAdsInitializer adLoader;

    public PreferenceStore pinPreferences;
    public PreferenceStore callsPreferences;

    public im adView;

    /**
     * Both launchers use contract 1 and are launched with a permission name; results go to
     * PrivateCallsCallback modes 0 and 2. Registering them as fields keeps registration before the
     * activity starts.
     */
    public final ResultLauncher callPermissionLauncher = registerForResult( new ResultContract( 1 ), new PrivateCallsCallback( this, 0 ) );
    public final ResultLauncher storagePermissionLauncher = registerForResult( new ResultContract( 1 ), new PrivateCallsCallback( this, 2 ) );

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate( Bundle bundle ) {
        super.onCreate( bundle );

        setContentView( R.layout.activity_private_calls );
        setAndAttachInsetsListener( findViewById( R.id.main ) );

        pinPreferences = PreferenceStore.getInstance( this );
        // This store is built by hand over its own SharedPreferences file in mode 0
        // (MODE_PRIVATE), with its editor taken once up front, so call entries stay apart from the
        // shared pin store.
        var store = new PreferenceStore();
        store.preferences = getSharedPreferences( "private_calls_preferences", 0 );
        store.editor = store.preferences.edit();
        callsPreferences = store;
        adLoader = MobileAdsInitializer.getInstance( this );

        backImageView = findViewById( R.id.backImageView );
        pinImageView = findViewById( R.id.pinImageView );
        addCardView = findViewById( R.id.addCardView );
        recyclerView = findViewById( R.id.recyclerView );
        progressBar = findViewById( R.id.progressBar );
        emptyTextView = findViewById( R.id.emptyTextView );

        backImageView.setOnClickListener( new PrivateCallsClickListener( this, 0 ) );

        var backPressListener = new ListenerHolder( this, 6 );
        getBackDispatcher().addCallback( backPressListener );

        // This adapter gets a contacts list rather than the items list the other screens set;
        // loadCalls clears that list, so it must exist before the first load.
        var itemAdapter = new ItemAdapter( 0 );
        itemAdapter.contacts = new ArrayList<>();
        itemAdapter.context = this;
        itemAdapter.colors = new int[] {
                getColor( R.color.red ),
                getColor( R.color.yellow ),
                getColor( R.color.green ),
                getColor( R.color.blue )
        };
        adapter = itemAdapter;
        recyclerView.setLayoutManager( new LinearLayoutManager( 1 ) );
        recyclerView.setAdapter( adapter );

        pinImageView.setOnClickListener( new PrivateCallsClickListener( this, 1 ) );
        // The pin icon depends only on whether the key "phone_calls" exists in the pin
        // preferences.
        pinImageView.setImageResource( pinPreferences.preferences.contains( "phone_calls" ) ? R.drawable.ic_pin : R.drawable.ic_pin_off );
        addCardView.setOnClickListener( new PrivateCallsClickListener( this, 2 ) );
        adapter.listener = new PrivateCallsCallback( this, 3 );

        loadCalls();

        // The ad is requested only while no ad is held, after loading has already started.
        if ( adView != null ) return;

        adLoader.loadAd( "YOUR_PRIVATE_CALLS_AD_UNIT_ID",
                         new AdLoadCallback( this, 3 ) );
    }

    public final void callNumber() {
        // checkPermission returns 0 when granted; any other value launches the request and
        // returns, and PrivateCallsCallback mode 0 handles the answer.
        if ( PermissionCompat.checkPermission( this, "android.permission.CALL_PHONE" ) != 0 ) {
            callPermissionLauncher.launch( "android.permission.CALL_PHONE" );
            return;
        }

        // ACTION_CALL places the call directly without the dialer's confirmation step, which is
        // why the CALL_PHONE check above must pass first.
        var intent = new Intent( Intent.ACTION_CALL );
        intent.setData( Uri.parse( "tel:" + phoneNumber ) );
        startActivity( intent );
    }

    public final void loadCalls() {
        // Up to API 32, READ_EXTERNAL_STORAGE must be granted before loading; otherwise the
        // request is launched, loading stops, and callback mode 2 gets the result.
        if ( Build.VERSION.SDK_INT <= 32 && PermissionCompat.checkPermission( this, "android.permission.READ_EXTERNAL_STORAGE" ) != 0 ) {
            storagePermissionLauncher.launch( "android.permission.READ_EXTERNAL_STORAGE" );
            return;
        }

        emptyTextView.setVisibility( View.GONE );
        progressBar.setVisibility( View.VISIBLE );

        // Notifying right after clear keeps the RecyclerView from showing rows that no longer
        // exist while the background task runs.
        adapter.contacts.clear();
        adapter.notifyDataSetChanged();

        // Each call makes a fresh single-thread executor and shuts it down after submitting; the
        // task still runs and the thread ends when it finishes.
        var runnable = new TaskRunnable( 7, this, new Handler( Looper.myLooper() ) );
        var executor = Executors.newSingleThreadExecutor();
        executor.execute( runnable );
        executor.shutdown();
    }

}
