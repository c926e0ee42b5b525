/*
 * Builds the settings list as a fixed sequence of SettingItem rows, each with an icon, an integer
 * code, a title and a subtitle. The subtitles come from preferences, resources or fixed text. A
 * pro upgrade row comes first only when PurchaseManager reports no purchase. The calculator theme,
 * app theme, haptic feedback, screenshot, forget-PIN, legal, privacy and version rows always
 * follow in that order. Row clicks and theme launcher results both go to CalculatorThemeCallback.
 * The back, brand and contact views each get a SettingsClickListener mode.
 */
package obvevio.apps.calculatoractions;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import results.ResultLauncher;

import contracts.ResultContract;

import java.util.ArrayList;

import data.ThemeManager;

import decoration.ItemDivider;

import app.ui.listeners.CalculatorThemeCallback;
import app.ui.listeners.ListenerHolder;
import app.ui.listeners.SettingsClickListener;
import app.ui.listeners.ThemedActivity;

import themepicker.ItemAdapter;

import rows.SettingItem;

import billing.PurchaseManager;

import config.LinkedNode;

public class SettingsActivity extends ThemedActivity {

    public AppCompatImageView backImageView;
    public RecyclerView recyclerView;
    public MaterialTextView brandTextView;
    public MaterialCardView contactMeCardView;

    public LinkedNode preferences;
    public LinkedNode themeStore;
    public ItemAdapter adapter;
    public ThemeManager themeManager;
    public int themeIndex;

    public static final int DEFAULT_VALUE = 0;
    /**
     * Registered as a field so the launcher exists before the activity starts; its results go to
     * CalculatorThemeCallback, the same class that receives row clicks.
     */
    public final ResultLauncher themesLauncher = registerForResult( new ResultContract( 2 ), new CalculatorThemeCallback( this ) );

    @Override
    public final void onCreate( Bundle bundle ) {
        super.onCreate( bundle );

        setContentView( R.layout.activity_settings );
        setAndAttachInsetsListener( findViewById( R.id.main ) );

        backImageView = findViewById( R.id.backImageView );
        recyclerView = findViewById( R.id.recyclerView );
        brandTextView = findViewById( R.id.obveVioTextView );
        contactMeCardView = findViewById( R.id.contactMeCardView );

        // Rows are added through addItem in the order below, and that order is their on-screen
        // order.
        var itemAdapter = new ItemAdapter( 2 );
        itemAdapter.items = new ArrayList<>();
        itemAdapter.context = this;
        itemAdapter.colors = new int[] {
                getColor( R.color.red ),
                getColor( R.color.yellow ),
                getColor( R.color.green ),
                getColor( R.color.blue )
        };

        adapter = itemAdapter;

        var dividerItemDecoration = new ItemDivider( this );
        recyclerView.addItemDecoration( dividerItemDecoration );
        recyclerView.setLayoutManager( new LinearLayoutManager( 1 ) );
        recyclerView.setAdapter( adapter );

        // Initialize other necessary variables
        preferences = new LinkedNode( this );
        // preferences is created directly rather than through getInstance, and every setting read
        // below goes through it.
        themeStore = LinkedNode.getInstance( this );
        themeManager = ThemeManager.getInstance( this );

        // Load theme colors based on current settings
        var themeName = ( ( SharedPreferences ) preferences.sharedPreferences ).getString( "calculator_theme", "default" );
        // The theme name falls back to "default" when the key is absent.
        var themeColors = themeManager.findTheme( themeName );

        // Pro upgrade item, shown only without pro
        if ( !PurchaseManager.getInstance( getApplicationContext() ).isPurchased() ) {
            var title = getString( R.string.upgrade_to_pro );
            var subtitle = getString( R.string.upgrade_to_pro_hint );
            // The second argument is the row code; across this screen each code from 0 to 8 is
            // used exactly once, and 3 belongs to the upgrade row.
            var item = new SettingItem( R.drawable.ic_pro, 3, title, subtitle );
            adapter.addItem( item );
        }

        // Calculator theme setup
        var title = getString( R.string.calculator_theme );
        var subtitle = getString( R.string.calculator_theme_not_set );

        // findTheme can return null, in which case the subtitle keeps the not-set text.
        if ( themeColors != null ) {
            subtitle = themeColors.name;
        }

        var item = new SettingItem( R.drawable.ic_theme, 6, title, subtitle );
        adapter.addItem( item );

        // Setup theme preference
        title = getString( R.string.app_theme );

        // The cast requires the LinkedNode's context to be a ThemedActivity; the three theme
        // labels are read through it.
        Context context = ( ThemedActivity ) preferences.context;
        var array = new String[] {
                context.getString( R.string.app_theme_light ),
                context.getString( R.string.app_theme_dark ),
                context.getString( R.string.app_theme_system )
        };

        // The stored int indexes the labels directly, so it must be 0 (light), 1 (dark) or 2
        // (system); an unset key gives 2, the system label.
        var preferenceValue = ( ( SharedPreferences ) preferences.sharedPreferences ).getInt( "app_theme", 2 );
        subtitle = array[ preferenceValue ];

        item = new SettingItem( R.drawable.ic_light_dark_mode, 5, title, subtitle );
        adapter.addItem( item );

        // Setup haptic feedback
        title = getString( R.string.haptic_feedback );
        // Haptic feedback reads as on when the key is missing; preferenceValue is reused here to
        // hold a string resource id, not the theme index.
        preferenceValue = ( ( SharedPreferences ) preferences.sharedPreferences ).getBoolean( "haptic_feedback",
                                                  true ) ? R.string.on : R.string.off;

        subtitle = getString( preferenceValue );
        item = new SettingItem( R.drawable.ic_vibration, 7, title, subtitle );
        adapter.addItem( item );

        // Setup screenshot visibility
        title = getString( R.string.screenshot_allowed );
        // Screenshots read as not allowed when the key is missing.
        preferenceValue = ( ( SharedPreferences ) preferences.sharedPreferences ).getBoolean( "screenshot_allowed",
                                                  false ) ? R.string.yes : R.string.no;

        subtitle = getString( preferenceValue );
        item = new SettingItem( R.drawable.ic_screenshot, 8, title, subtitle );
        adapter.addItem( item );

        // Security settings
        title = getString( R.string.forget_pin );

        subtitle = getString( R.string.forget_pin_hint );
        // The forget-PIN row reuses the pin icon and takes code 2.
        item = new SettingItem( R.drawable.ic_pin, 2, title, subtitle );
        adapter.addItem( item );

        // Legal items setup
        title = getString( R.string.legal_notice );
        // The legal, privacy and version rows use fixed text as subtitles rather than string
        // resources.
        subtitle = "developer.example/apps/calculator-actions/legal/";
        item = new SettingItem( R.drawable.ic_legal, 4, title, subtitle );
        adapter.addItem( item );

        // Legal items setup
        title = getString( R.string.privacy_policy );
        subtitle = "developer.example/apps/calculator-actions/#privacy-policy";
        item = new SettingItem( R.drawable.ic_policy, 0, title, subtitle );
        adapter.addItem( item );

        // Version items setup
        title = getString( R.string.app_version );
        subtitle = "5.3.2 - Check for Updates";
        item = new SettingItem( R.drawable.ic_version, 1, title, subtitle );
        adapter.addItem( item );

        // Set click listeners
        backImageView.setOnClickListener( new SettingsClickListener( this, 0 ) );
        // Each view gets its own SettingsClickListener mode: 0 for back, 1 for the brand text and
        // 2 for the contact card.
        brandTextView.setOnClickListener( new SettingsClickListener( this, 1 ) );
        contactMeCardView.setOnClickListener( new SettingsClickListener( this, 2 ) );

        var backPressListener = new ListenerHolder( this, 7 );
        getBackDispatcher().addCallback( backPressListener );

        adapter.listener = new CalculatorThemeCallback( this );
    }

}
