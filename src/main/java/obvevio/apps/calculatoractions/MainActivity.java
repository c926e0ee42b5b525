/*
 * Runs the calculator's main screen: it styles the system bars, binds every keypad and display
 * view, and keeps the typed expression with a live preview of its result. Key input flows through
 * appendInput, then updateResult (display symbols mapped to ASCII operators, percentages expanded,
 * ExpressionParser evaluates), then refreshDisplay. onResume performs throttled update and review
 * checks, re-applies the stored theme when it changed, and may request an interstitial ad. State
 * shared across the process lives in singletons (UpdateChecker.instance,
 * InterstitialCache.instance, TriggerCounter), so activity instances see each other's timestamps.
 * onCreate must bind all views before setupClickListeners or onResume touch them.
 */
package obvevio.apps.calculatoractions;

import support.TextBuilder;
import app.recording.DispatchRunnable;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.HorizontalScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.consent.ConsentStarter;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.api.Status;
import app.model.InterstitialCache;
import com.google.android.gms.internal.measurement.j4_2;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import components.Api30WindowStyler;
import components.Api29WindowStyler;
import components.Api28WindowStyler;
import components.WindowStyler;
import components.ThemeFlag;
import components.EdgeConfig;
import components.WebMessagePortHolder;

import animation.ColorAnimationListener;

import callbacks.CompletionListener;

import results.ResultLauncher;

import contracts.ResultContract;

import evaluation.ExpressionNode;

import expression.ExpressionParser;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import checks.NullChecks;

import app.ui2.DelegatingHolder;
import data.ThemeManager;
import managers.UpdateChecker;
import app.ui2.TriggerCounter;

import app.confirm.ConfirmDialog;

import app.ui.listeners.ThemedActivity;
import app.ui.listeners.MainActionCallback;
import app.ui.listeners.CalculatorButtonListener;
import app.ui.listeners.CalculatorLongClickListener;
import app.ui.listeners.ListenerHolder;
import app.ui.listeners.AdLoadCallback;

import status.StatusException;

import work.BackgroundTask;

import review.ReviewRequestHandler;
import review.ReviewClient;

import service.ServiceConnector;
import service.ServiceRequest;

import app.camera2.MobileAdsInitializer;

import billing.PurchaseManager;

import prefs.PreferenceStore;

import config.LinkedNode;

import compat.ContextPermissions;

import graphics.ColorMixer;

import logging.PlayLogger;

import errors.ReviewErrorCodes;

import tasks.TaskSource;
import tasks.PendingTask;

/**
 * Holds the calculator state in public fields, so helper classes constructed with this activity
 * can read and change them directly.
 */
public class MainActivity extends ThemedActivity {

    public static final int DEFAULT_ZERO;

    // Expanded percentage pattern
    private static final Pattern PERCENT_PATTERN = Pattern.compile("(.+?)([+\\-])([\\d.]+)%");
    // View binding and animations
    public LinearLayoutCompat mainLinearLayout;                       // Main layout container
    public HorizontalScrollView displayPreviousScrollView, displayCurrentScrollView, displayNextScrollView;             // Horizontal scroll views for previous, current, and next display.
    public MaterialTextView displayPreviousTextView, displayCurrentTextView, displayNextTextView;                 // Display TextViews
    public MaterialCardView symbolAllClearCardView, digit7CardView, digit8CardView, digit9CardView, digit4CardView, digit5CardView, digit6CardView, digit1CardView, digit2CardView, digit3CardView, digit0CardView, symbolBracesCardView, symbolPercentageCardView, symbolDivideCardView, symbolMultiplyCardView, symbolDotCardView, symbolMinusCardView, symbolPlusCardView, symbolEqualsCardView, symbolPlusMinusCardView, backspaceCardView;

    // Calculation state
    public String previousExpression = "";

    /**
     * Raw text of the current line, still holding the display symbols from string resources rather
     * than ASCII operators.
     */
    public String expression = "";
    // View references
    public MaterialTextView symbolAllClearTextView, digit7TextView, digit8TextView, digit9TextView, digit4TextView, digit5TextView, digit6TextView, digit1TextView, digit2TextView, digit3TextView, digit0TextView, symbolBracesTextView, symbolPercentageTextView, symbolDivideTextView, symbolMultiplyTextView, symbolDotTextView, symbolMinusTextView, symbolPlusTextView, symbolEqualsTextView, symbolPlusMinusTextView;
    public AppCompatImageView backspaceImageView, shareImageView, themeImageView, moreImageView;

    // Card views
    public MaterialCardView proVersionCardView;                         // Pro button
    public AdView adView;                            // Ad banner
    /**
     * Either empty or "= " plus the formatted value; updateResult rewrites it on every input and
     * leaves it empty when there is nothing to evaluate.
     */
    public String resultText = "";
    /**
     * When true, the next appendInput called with isOperation true starts from an empty
     * expression; every appendInput resets it to false.
     */
    public boolean clearOnInput = false;
    // Utility
    public NumberFormat numberFormat;
    // Managers and utilities
    public PreferenceStore settingsStore;
    public DelegatingHolder delegatingHolder;
    public ValueAnimator themeAnimator;                            // Animator for certain UI elements

    /**
     * Created with LinkedNode.of(this); refreshDisplay calls its vibrate(10) on every update.
     */
    public LinkedNode sharedNode;
    /**
     * A separately constructed node whose sharedPreferences supply the "calculator_theme" value
     * read in onResume.
     */
    public LinkedNode settingsNode;

    // Theme resources
    public ThemeManager themeCatalog;
    /**
     * Starts null, so the first onResume always applies a theme; later passes skip the recolouring
     * unless the stored name changed.
     */
    public String currentThemeName;

    // Purchase and ad resources
    public PurchaseManager purchaseManager;
    public MobileAdsInitializer adsInitializer;
    public InterstitialCache interstitialHolder;
    /**
     * Final and assigned in the instance initializer, so it exists before onCreate can launch it.
     */
    public final ResultLauncher permissionLauncher;

    {
        permissionLauncher = registerForResult(new ResultContract(1), new MainActionCallback(this, 1));
    }

    static {
        DEFAULT_ZERO = 0;
    }

    /**
     * Pushes the three state strings into their TextViews; callers must update resultText first,
     * which is why appendInput calls updateResult before this.
     */
    public final void refreshDisplay() {
        sharedNode.vibrate(10);

        displayPreviousTextView.setText(previousExpression);
        displayCurrentTextView.setText(expression);
        displayNextTextView.setText(resultText);

        // Looper.myLooper() returns null on a thread without a looper, and Handler rejects a null
        // looper, so this must run on a looper thread such as the UI thread; the runnable fires 50
        // ms later.
        new Handler(Looper.myLooper()).postDelayed(new DispatchRunnable(26, this), 50L);
    }

    /**
     * Order matters here: the window is styled first, then the layout is inflated, views are
     * bound, shared managers are fetched, and only then are listeners attached or the permission
     * requested.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Enable edge-to-edge mode and configure system bars appearance.

        int v = EdgeConfig.lightScrimColor;
        ThemeFlag obj = ThemeFlag.INSTANCE;
        // Light style uses 0 for both colours while the dark style uses the light and dark scrim
        // colours; both share ThemeFlag.INSTANCE, which is also used below to test the resources.
        WebMessagePortHolder systemBarStyleLight = new WebMessagePortHolder(0, 0, obj);

        int moduleStartColor = EdgeConfig.lightScrimColor;
        int moduleEndColor = EdgeConfig.darkScrimColor;
        WebMessagePortHolder systemBarStyleDark = new WebMessagePortHolder(moduleStartColor, moduleEndColor, obj);

        View contentView = getWindow().getDecorView();
        NullChecks.checkExpression(contentView, "window.decorView");
        Resources res = contentView.getResources();
        NullChecks.checkExpression(res, "view.resources");

        // The same ThemeFlag test runs twice on the decor view's resources, once for each flag
        // passed to applyBarStyles.
        boolean lightStatusBarIcons = ((Boolean) obj.invoke(res)).booleanValue();

        Resources res2 = contentView.getResources();
        NullChecks.checkExpression(res2, "view.resources");

        boolean darkNavigationBarIcons = ((Boolean) obj.invoke(res2)).booleanValue();

        WindowStyler windowStyler;

        int sdkInt = Build.VERSION.SDK_INT;

        // Picks the newest styler the device supports; for example SDK 29 falls to the second
        // branch and gets Api29WindowStyler, while anything below 28 gets the base WindowStyler.
        if (30 <= sdkInt) {
            windowStyler = new Api30WindowStyler();
        } else if (29 <= sdkInt) {
            windowStyler = new Api29WindowStyler();
        } else if (28 <= sdkInt) {
            windowStyler = new Api28WindowStyler();
        } else {
            windowStyler = new WindowStyler();
        }

        Window window = getWindow();
        NullChecks.checkExpression(window, "window");

        windowStyler.applyBarStyles(systemBarStyleLight, systemBarStyleDark, window, contentView, lightStatusBarIcons, darkNavigationBarIcons);

        Window window2 = getWindow();
        NullChecks.checkExpression(window2, "window");

        windowStyler.adjustWindow(window2);

        // Inflating only after the window is styled; every findViewById below depends on this
        // layout, and a missing id would leave a null field that later calls dereference.
        setContentView(R.layout.activity_main);

        // Set up edge-to-edge insets listener.
        mainLinearLayout = findViewById(R.id.mainLinearLayout);
        // Insets go on the root layout, the same view whose background onResume later replaces
        // with the theme colour or gradient.
        setAndAttachInsetsListener(mainLinearLayout);

        // Setup the HorizontalScrollView references
        displayPreviousScrollView = findViewById(R.id.displayPreviousScrollView);
        displayCurrentScrollView = findViewById(R.id.displayCurrentScrollView);
        displayNextScrollView = findViewById(R.id.displayNextScrollView);

        // Initialize number formatter
        numberFormat = NumberFormat.getInstance();
        // With 0 to 6 fraction digits and grouping off, 2.0 formats as "2", 1234.5 as "1234.5" and
        // 1/3 as "0.333333".
        numberFormat.setMinimumFractionDigits(0);
        numberFormat.setMaximumFractionDigits(6);
        numberFormat.setGroupingUsed(false);

        // Setup the managers used by the activity.
        sharedNode = LinkedNode.of(this);
        settingsNode = new LinkedNode(this);
        themeCatalog = ThemeManager.getInstance(this);
        delegatingHolder = DelegatingHolder.getInstance(this);
        settingsStore = PreferenceStore.getInstance(this);

        // Setup the shared managers used by the activity.
        adsInitializer = MobileAdsInitializer.getInstance(this);
        // Uses the application context, so the purchase manager is not bound to this activity
        // instance.
        purchaseManager = PurchaseManager.getInstance(getApplicationContext());
        // Created once per process and shared. loadedAt starts at 0 so the 59-minute age check in
        // onResume passes on the first try.
        if (InterstitialCache.instance == null) {
            InterstitialCache holder = new InterstitialCache(11, false);
            holder.loadedAt = 0L;
            InterstitialCache.instance = holder;
        }
        interstitialHolder = InterstitialCache.instance;

        // Setup the ValueAnimator instance.
        themeAnimator = ValueAnimator.ofFloat(0f, 1f);
        // Runs from 0 to 1 and back forever, 500 ms per direction, so one full cycle takes one
        // second; onResume attaches the listener and starts or cancels it.
        themeAnimator.setRepeatCount(ValueAnimator.INFINITE);
        themeAnimator.setRepeatMode(ValueAnimator.REVERSE);
        themeAnimator.setDuration(500);

        //Setup the view references object include the cardView for button.
        symbolAllClearCardView = findViewById(R.id.symbolAllClearCardView);
        digit7CardView = findViewById(R.id.digit7CardView);

        digit8CardView = findViewById(R.id.digit8CardView);
        digit9CardView = findViewById(R.id.digit9CardView);
        digit4CardView = findViewById(R.id.digit4CardView);
        digit5CardView = findViewById(R.id.digit5CardView);
        digit6CardView = findViewById(R.id.digit6CardView);
        digit1CardView = findViewById(R.id.digit1CardView);
        digit2CardView = findViewById(R.id.digit2CardView);
        digit3CardView = findViewById(R.id.digit3CardView);
        digit0CardView = findViewById(R.id.digit0CardView);
        symbolBracesCardView = findViewById(R.id.symbolBracesCardView);
        symbolPercentageCardView = findViewById(R.id.symbolPercentageCardView);
        symbolDivideCardView = findViewById(R.id.symbolDivideCardView);
        symbolMultiplyCardView = findViewById(R.id.symbolMultiplyCardView);
        symbolDotCardView = findViewById(R.id.symbolDotCardView);
        symbolMinusCardView = findViewById(R.id.symbolMinusCardView);
        symbolPlusCardView = findViewById(R.id.symbolPlusCardView);
        symbolEqualsCardView = findViewById(R.id.symbolEqualsCardView);
        symbolPlusMinusCardView = findViewById(R.id.symbolPlusMinusCardView);
        backspaceCardView = findViewById(R.id.backspaceCardView);

        // Setup the view references object include the imageView for button.
        backspaceImageView = findViewById(R.id.backspaceImageView);

        // Setup the view references object include the textView for button.
        symbolAllClearTextView = findViewById(R.id.symbolAllClearTextView);
        digit7TextView = findViewById(R.id.digit7TextView);
        digit8TextView = findViewById(R.id.digit8TextView);
        digit9TextView = findViewById(R.id.digit9TextView);
        digit4TextView = findViewById(R.id.digit4TextView);
        digit5TextView = findViewById(R.id.digit5TextView);
        digit6TextView = findViewById(R.id.digit6TextView);
        digit1TextView = findViewById(R.id.digit1TextView);
        digit2TextView = findViewById(R.id.digit2TextView);
        digit3TextView = findViewById(R.id.digit3TextView);
        digit0TextView = findViewById(R.id.digit0TextView);
        symbolBracesTextView = findViewById(R.id.symbolBracesTextView);
        symbolPercentageTextView = findViewById(R.id.symbolPercentageTextView);
        symbolDivideTextView = findViewById(R.id.symbolDivideTextView);
        symbolMultiplyTextView = findViewById(R.id.symbolMultiplyTextView);
        symbolDotTextView = findViewById(R.id.symbolDotTextView);
        symbolMinusTextView = findViewById(R.id.symbolMinusTextView);
        symbolPlusTextView = findViewById(R.id.symbolPlusTextView);
        symbolEqualsTextView = findViewById(R.id.symbolEqualsTextView);
        symbolPlusMinusTextView = findViewById(R.id.symbolPlusMinusTextView);

        // Setup the view references object include text for display.
        displayPreviousTextView = findViewById(R.id.displayPreviousTextView);
        displayCurrentTextView = findViewById(R.id.displayCurrentTextView);
        displayNextTextView = findViewById(R.id.displayNextTextView);

        // Setup the view references object include the imageView for button.
        shareImageView = findViewById(R.id.shareImageView);
        themeImageView = findViewById(R.id.themeImageView);
        moreImageView = findViewById(R.id.moreImageView);

        // Setup the view references object include cardView for pro button.
        proVersionCardView = findViewById(R.id.proVersionCardView);

        // Setup the view objects for load ad banner.
        adView = findViewById(R.id.adView);

        // Request the notification permission first, otherwise set up the click listeners.
        if (33 <= sdkInt
                && ContextPermissions.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0)
            permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        else setupClickListeners();
    }

    /**
     * Runs four independent blocks on every resume: update check, review prompt, theme refresh and
     * ad loading; the first two are throttled to once a minute through in-memory timestamps.
     */
    @Override
    public final void onResume() {
        // Consent is started before super.onResume is called.
        ConsentStarter.start(this);

        super.onResume();

        var context = getApplicationContext();

        // Check for updates.
        {
            var manager = UpdateChecker.instance;
            // Created lazily once per process; lastCheckTime 0 makes the first one-minute throttle
            // check pass immediately.
            if (manager == null) {
                manager = new UpdateChecker();
                manager.context = context;
                var preferences = context.getSharedPreferences("cfy-app-updates", MODE_PRIVATE);
                manager.preferences = preferences;
                manager.editor = preferences.edit();
                manager.lastCheckTime = 0;
                UpdateChecker.instance = manager;
            }

            // From here on the context is the one stored in the shared checker, which may come
            // from an earlier call rather than this resume.
            context = (Context) manager.context;
            var preferences = (SharedPreferences) manager.preferences;

            // Both bounds default to Integer.MIN_VALUE, so with nothing stored neither dialog can
            // show, since 13 is never below that value.
            var min = preferences.getInt("min", Integer.MIN_VALUE);
            var max = preferences.getInt("max", Integer.MIN_VALUE);

            final var
                    currentVersion = 13; // Version code of this build

            // A mandatory dialog is built with a null negative button, so it offers only the
            // update choice; with min 14 this branch wins even if max is also above 13.
            if (currentVersion < min) { // Show mandatory update dialog
                var title = getString(R.string.update_required);
                var message = getString(R.string.update_required_hint);
                var buttonPositive = getString(R.string.update);

                var confirmDialog = new ConfirmDialog(this,
                        title,
                        message,
                        null,
                        buttonPositive,
                        true);
                confirmDialog.listener = new MainActionCallback(this, 5);
                confirmDialog.show();
            } else if (currentVersion < max) { // Show optional update dialog
                var title = context.getString(R.string.update_available);
                var message = context.getString(R.string.update_available_hint);
                var buttonNegative = context.getString(R.string.skip);
                var buttonPositive = context.getString(R.string.update);

                var confirmDialog = new ConfirmDialog(this,
                        title,
                        message,
                        buttonNegative,
                        buttonPositive,
                        true);

                confirmDialog.listener = new MainActionCallback(this, 6);
                confirmDialog.show();
            } else if (60L * 1e3 <= System.currentTimeMillis() - manager.lastCheckTime) {
                manager.lastCheckTime = System.currentTimeMillis();

                var time = preferences.getLong("time", 0);

                if (6 * 60 * 60 * 1e3 <= System.currentTimeMillis() - time) { // Vérifier toutes les 6h
                    // A fresh single-thread executor per check; shutdown after execute lets the
                    // queued task finish and then ends the thread.
                    var executor = Executors.newSingleThreadExecutor();
                    executor.execute(new BackgroundTask(23, manager));
                    executor.shutdown();
                }
            }
        }

        // Check for review app.
        {
            // Same singleton the ad block reads trigger_count from, so both blocks share one
            // counter.
            var manager = TriggerCounter.getInstance(getApplicationContext());

            var preferences = (SharedPreferences) manager.prefs;

            var current = System.currentTimeMillis();

            if (60L * 1e3 <= current - manager.lastCheckTime) {
                manager.lastCheckTime = System.currentTimeMillis();

                var triggerCount = preferences.getLong("trigger_count", 0);
                var reviewGiven = preferences.getBoolean("review_given", false);

                // Asks for a review once trigger_count exceeds 5, for example at 6, and never
                // after review_given is stored as true.
                if (5 < triggerCount && !reviewGiven) {
                    var applicationContext = getApplicationContext();
                    // Falls back to the activity itself when no application context is available.
                    Context currentContext = applicationContext == null ? this : applicationContext;

                    var reviewManager = new ReviewClient(currentContext);

                    var request = new review.ReviewManager(reviewManager);
                    PendingTask task;
                    {
                        var rm = (ReviewClient) request.target;

                        ReviewClient.LOGGER.info("requestInAppReview (%s)", rm.clientName);

                        ServiceConnector finalRm = rm.service;
                        // Without a service connection no request is sent; a task already failed
                        // with status code -1 is built instead, and the message adds the
                        // ReviewErrorCodes text and name only when code -1 is present in MESSAGES.
                        if (finalRm == null) {
                            Object[] objArr = new Object[0];

                            if (Log.isLoggable("PlayCore", 6))
                                Log.e("PlayCore", PlayLogger.format(ReviewClient.LOGGER.tag, "Play Store app is either not installed or not the official version", objArr));

                            var s = String.format(Locale.getDefault(),
                                    "Review Error(%d): %s", -1,
                                    ReviewErrorCodes.MESSAGES.containsKey(-1) ?
                                            (String) ReviewErrorCodes.MESSAGES.get(-1) + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" + (String) ReviewErrorCodes.NAMES.get(-1) + ")" :
                                            "");
                            var status = new Status(-1, s, null, null);
                            task = j4_2.f(new StatusException(status));
                        } else {
                            // The same TaskSource is passed twice to both the handler and the
                            // request, and its task is what the completion listener below waits
                            // on.
                            var taskSource = new TaskSource();
                            ReviewRequestHandler finalRm1 = new ReviewRequestHandler(rm, taskSource, taskSource);
                            finalRm.getHandler().post(new ServiceRequest(finalRm, taskSource, taskSource, finalRm1));
                            task = taskSource.task;
                        }
                    }

                    // Both branches end with a task, so the completion listener is attached
                    // whether the request was sent or failed up front.
                    task.onComplete(new CompletionListener(manager, request, this, 17));
                }
            }
        }

        // Update theme.
        var calculatorTheme = ((SharedPreferences) settingsNode.sharedPreferences).getString("calculator_theme", "default");

        // Skips the whole recolouring pass when the stored theme name equals the one already
        // applied.
        if (!calculatorTheme.equals(currentThemeName)) {
            // Keep track of the previous theme to avoid unnecessary processing.
            currentThemeName = calculatorTheme;

            var themeColors = themeCatalog.findTheme(currentThemeName);

            // The digit arrays are paired by index, card i with text i in the same 0-to-9 order,
            // and the symbol arrays likewise; the loops below use the card array's length for
            // both, so pairs must stay aligned and equal in size (10 and 8).
            var views1 = new MaterialCardView[]{digit0CardView, digit1CardView, digit2CardView, digit3CardView, digit4CardView, digit5CardView, digit6CardView, digit7CardView, digit8CardView, digit9CardView};
            var views2 = new MaterialTextView[]{digit0TextView, digit1TextView, digit2TextView, digit3TextView, digit4TextView, digit5TextView, digit6TextView, digit7TextView, digit8TextView, digit9TextView};
            var views3 = new MaterialCardView[]{symbolDivideCardView, symbolMultiplyCardView, symbolDotCardView, symbolMinusCardView, symbolPlusCardView, symbolBracesCardView, symbolPlusMinusCardView, symbolPercentageCardView};
            var views4 = new MaterialTextView[]{symbolDivideTextView, symbolMultiplyTextView, symbolDotTextView, symbolMinusTextView, symbolPlusTextView, symbolBracesTextView, symbolPlusMinusTextView, symbolPercentageTextView};

            var operatorCardColor = themeColors.symbolBackgroundColor;
            var operatorTextColor = themeColors.symbolTextColor;
            var digitCardColor = themeColors.digitBackgroundColor;
            var digitTextColor = themeColors.digitTextColor;

            var backgroundColors = themeColors.backgroundColors;
            var backgroundOrientation = themeColors.orientation;

            // The clear colours are used crosswise: the backspace card gets clearTextColor with
            // its icon tinted clearBackgroundColor, while the AC card takes clearBackgroundColor
            // with clearTextColor text.
            var iconColor = themeColors.clearBackgroundColor;
            var backspaceCardColor = themeColors.clearTextColor;
            var displayTextColor = themeColors.displayTextColor;

            // Update the colors of digit and operation buttons and their texts.
            {
                for (var i = 0; i < views1.length; i++) {
                    views1[i].setCardBackgroundColor(digitCardColor);
                    views2[i].setTextColor(digitTextColor);
                }

                for (var i = 0; i < views3.length; i++) {
                    views3[i].setCardBackgroundColor(operatorCardColor);
                    views4[i].setTextColor(operatorTextColor);
                }
            }

            // Change the background color and its text corresponding to the icons.
            {
                backspaceCardView.setCardBackgroundColor(backspaceCardColor);
                backspaceImageView.setColorFilter(iconColor);

                symbolAllClearCardView.setCardBackgroundColor(iconColor);
                symbolAllClearTextView.setTextColor(backspaceCardColor);
            }

            // Change the background color and its text of the equal to button.
            {
                // Equals inverts the operator scheme: operator text colour as background, operator
                // background as stroke and text.
                symbolEqualsCardView.setCardBackgroundColor(operatorTextColor);
                symbolEqualsCardView.setStrokeColor(operatorCardColor);
                symbolEqualsTextView.setTextColor(operatorCardColor);
            }

            // Set the text colors of the display  views.
            {
                displayPreviousTextView.setTextColor(displayTextColor);
                displayCurrentTextView.setTextColor(displayTextColor);
                // The hint colour is ColorMixer.mix at 0.5 between the display text colour and 0.
                displayCurrentTextView.setHintTextColor(ColorMixer.mix(0.5f, displayTextColor, 0));
                displayNextTextView.setTextColor(displayTextColor);
            }

            // Set the colors of the icon images corresponding to the display.
            {
                themeImageView.setColorFilter(displayTextColor);
                moreImageView.setColorFilter(displayTextColor);
                shareImageView.setColorFilter(displayTextColor);
            }

            // Set a solid background color or a gradient background.
            {
                // With no orientation only backgroundColors[0] is used, so the array needs at
                // least one entry; otherwise all colours form a gradient.
                if (backgroundOrientation == null) {
                    mainLinearLayout.setBackgroundColor(backgroundColors[0]);
                } else {
                    var gradientDrawable = new GradientDrawable(backgroundOrientation, backgroundColors);
                    mainLinearLayout.setBackground(gradientDrawable);
                }
            }

            // Remove ongoing animations and add a new one.
            {
                // Reuse the existing ValueAnimator instead of creating a new one each time.
                themeAnimator.removeAllUpdateListeners();
                themeAnimator.addUpdateListener(new ColorAnimationListener(2, this, themeColors));

                // Start or cancel animation based on preference.
                if (settingsStore.preferences.contains("hidden_tools")) {
                    themeAnimator.cancel();
                } else {
                    themeAnimator.start();
                }
            }
        }

        // Load an ad.
        {
            // Adding 1 tests the count as if this resume were one more trigger.
            var count = ((SharedPreferences) TriggerCounter.getInstance(getApplicationContext()).prefs).getLong("trigger_count", 0) + 1;
            // Up to a count of 20 every third count qualifies, after that every second;
            // trigger_count 5 gives 6, divisible by 3, and 21 gives 22, divisible by 2.
            var frequency = count <= 20 ? 3 : 2;

            if (count % frequency == 0) {
                // A new ad is requested only when none is held (ad null) or when loadedAt is at
                // least 59 minutes old.
                if (interstitialHolder.ad == null || System.currentTimeMillis() >= interstitialHolder.loadedAt + 59 * 60 * 1000)
                    adsInitializer.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdLoadCallback(this, 1));
            }
        }
    }

    /**
     * Rewrites each '%' into plain arithmetic before parsing: "555+15%" evaluates the base 555,
     * adds 555*15/100 = 83.25 and yields "638.25", while "10-5%" yields 9.5.
     */
    public static String expandPercentages(String expression) {
        var maxAttempts = 50;
        var attempts = 0;

        // Each pass removes at most one '%'; the 50-pass cap ends the loop even when a '%' cannot
        // be rewritten, for example a lone "%" with no digits before it, and that text is then
        // returned unchanged.
        while (expression.contains("%") && attempts++ < maxAttempts) {
            // Pattern for expressions like "555+15%" or "555-15%".
            var matcher = PERCENT_PATTERN.matcher(expression);

            if (matcher.find()) {
                String base = matcher.group(1);
                String operator = matcher.group(2);
                double percentage = Double.parseDouble(matcher.group(3));

                // Only the base left of the sign is parsed; parse or number errors propagate to
                // the caller, and updateResult turns any such exception into an empty preview.
                ExpressionParser parser = new ExpressionParser(base);

                ExpressionNode node = parser.parse();

                double value = node.evaluate();

                // Calculate the percentage expansion.
                double percentValue = value * percentage / 100.0;

                if (operator.equals("+")) {
                    value += percentValue;
                } else {
                    value -= percentValue;
                }

                // Replace in the expression.
                expression = value + expression.substring(matcher.end());
            } else {
                // Fallback for numbers followed by '%'.
                expression = expression.replaceFirst("([\\d.]+)%", "($1/100)");
            }
        }

        return expression;
    }

    /**
     * Called by the key listeners; with isOperation true and clearOnInput set, the old expression
     * is discarded before input is added.
     */
    public final void appendInput(String input, boolean isOperation) {
        previousExpression = "";
        if (clearOnInput && isOperation) {
            expression = "";
        }
        // The new expression is built from the current one and the input by TextBuilder.append
        // with a fresh builder.
        expression = TextBuilder.append(new StringBuilder(), expression, input);
        clearOnInput = false;
        updateResult();
        refreshDisplay();
    }

    /**
     * Leaves resultText empty for a plain number, for a negative plain number such as "-5", and
     * for any expression that fails to parse or evaluate.
     */
    public final void updateResult() {
        if (!containsOperator(0)) {
            resultText = "";
            return;
        }

        // Skipping index 0 ignores a leading minus, so "-5" shows no preview while "-5+2" does.
        if (expression.startsWith("-") && !containsOperator(1)) {
            resultText = "";
            return;
        }

        try {
            var expression = this.expression;
            // The display symbols are string resources, so they are mapped to the ASCII operators
            // the parser and PERCENT_PATTERN expect before anything is evaluated.
            var expEvaluator = expression.replace(getString(R.string.symbol_add), "+")
                    .replace(getString(R.string.symbol_subtract), "-")
                    .replace(getString(R.string.symbol_multiply), "*")
                    .replace(getString(R.string.symbol_divide), "/")
                    .replace(getString(R.string.symbol_percentage), "%");
            expression = expandPercentages(expEvaluator);
            var result = new ExpressionParser(expression).parse();
            resultText = "= " + numberFormat.format(result.evaluate());
        } catch (Exception e) {
            resultText = "";
        }
    }

    /**
     * Returns true on the first character from startIndex that is not a digit or '.', which
     * includes brackets, '%' and the display symbols; "12.5" gives false and "(5)" gives true.
     */
    public final boolean containsOperator(int startIndex) {
        for (var i = startIndex; i < expression.length(); i++) {
            char c = expression.charAt(i);

            if (c != '0' && c != '1' && c != '2' && c != '3' && c != '4'
                    && c != '5' && c != '6' && c != '7' && c != '8' && c != '9' && c != '.') {
                return true;
            }
        }

        return false;
    }

    /**
     * Called from onCreate only when no notification permission request is launched; it wires the
     * purchase callback, back handling and every button.
     */
    public final void setupClickListeners() {
        // Register the purchase callback.
        purchaseManager.purchaseListener = new MainActionCallback(this, 0);
        // Notify the callback right away when already purchased.
        if (((SharedPreferences) purchaseManager.preferences).contains("purchased")) {
            // The listener is read back from the manager field and null-checked before
            // checkLockAuth is called.
            MainActionCallback listener = (MainActionCallback) purchaseManager.purchaseListener;
            if (listener != null) {
                listener.checkLockAuth();
            }
        }

        var dispatcher = getBackDispatcher();
        {
            // ListenerHolder(this, 3) is registered with the back dispatcher.
            dispatcher.addCallback(new ListenerHolder(this, 3));
        }

        // Each listener gets a distinct integer that does not follow digit order (digit 0 gets 1,
        // digit 9 gets 8), so copy the value for a button rather than derive it from its label.
        digit0CardView.setOnClickListener(new CalculatorButtonListener(this, 1));
        digit1CardView.setOnClickListener(new CalculatorButtonListener(this, 10));
        digit2CardView.setOnClickListener(new CalculatorButtonListener(this, 11));
        digit3CardView.setOnClickListener(new CalculatorButtonListener(this, 12));
        digit4CardView.setOnClickListener(new CalculatorButtonListener(this, 13));
        digit5CardView.setOnClickListener(new CalculatorButtonListener(this, 14));
        digit6CardView.setOnClickListener(new CalculatorButtonListener(this, 15));
        digit7CardView.setOnClickListener(new CalculatorButtonListener(this, 16));
        digit8CardView.setOnClickListener(new CalculatorButtonListener(this, 17));
        digit9CardView.setOnClickListener(new CalculatorButtonListener(this, 8));
        symbolDotCardView.setOnClickListener(new CalculatorButtonListener(this, 18));
        symbolPlusCardView.setOnClickListener(new CalculatorButtonListener(this, 19));
        symbolMinusCardView.setOnClickListener(new CalculatorButtonListener(this, 20));
        symbolMultiplyCardView.setOnClickListener(new CalculatorButtonListener(this, 21));
        symbolDivideCardView.setOnClickListener(new CalculatorButtonListener(this, 22));
        symbolPercentageCardView.setOnClickListener(new CalculatorButtonListener(this, 23));
        symbolAllClearCardView.setOnClickListener(new CalculatorButtonListener(this, 24));
        symbolBracesCardView.setOnClickListener(new CalculatorButtonListener(this, 25));
        symbolEqualsCardView.setOnClickListener(new CalculatorButtonListener(this, 0));
        backspaceCardView.setOnClickListener(new CalculatorButtonListener(this, 2));
        // Backspace and plus-minus also get long-click listeners, numbered 0 and 1, besides their
        // click listeners.
        backspaceCardView.setOnLongClickListener(new CalculatorLongClickListener(this, 0));
        symbolPlusMinusCardView.setOnClickListener(new CalculatorButtonListener(this, 3));
        symbolPlusMinusCardView.setOnLongClickListener(new CalculatorLongClickListener(this, 1));
        // The previous-expression line and the share, theme, more and pro views use the same
        // listener class as the keypad.
        displayPreviousTextView.setOnClickListener(new CalculatorButtonListener(this, 4));
        shareImageView.setOnClickListener(new CalculatorButtonListener(this, 5));
        themeImageView.setOnClickListener(new CalculatorButtonListener(this, 6));
        moreImageView.setOnClickListener(new CalculatorButtonListener(this, 7));
        proVersionCardView.setOnClickListener(new CalculatorButtonListener(this, 9));
    }

}
