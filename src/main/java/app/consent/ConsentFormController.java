/*
 * Drives a consent and notes flow through one class whose eight untyped fields mean different
 * things depending on which of three constructors filled them, and each method casts those fields
 * to the types it needs. The application constructor, reached through getInstance, wires a graph
 * of providers around the application. The file constructor builds a note dialog and keeps its
 * views in the same fields, and the eight-argument constructor stores whatever it is given.
 * requestConsentResponse posts a JSON description of a ConsentRequest and parses the reply, while
 * handleConsentUrl queues a ConsentActionTask that is given this controller as a handler, and
 * handleAction finishes loading, opens links and dismisses the form.
 */
package app.consent;

import android.app.Application;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.JsonReader;
import android.util.JsonWriter;
import android.util.Log;
import android.webkit.WebSettings;

import androidx.appcompat.widget.AppCompatImageView;

import action.ActionSource;
import adclient.AdClient;
import client.ClientInfo;
import device.DeviceInfo;
import dialog.ProgressDialog;
import dispatch.ConsentActionTask;
import factory.ProviderFactory;
import app.ui2.DelegatingHolder;
import job.ConsentJob;
import app.dialog.ActionClickListener;
import app.dialog.CancelListener;
import optional.OptionalValue;
import request.ConsentRequest;
import result.PendingResult;
import sdk.SdkInfo;
import services.AppServices;
import signals.SignalsCollector;
import sizing.WebViewSize;
import source.ProfileSource;
import supply.ExecutorSupplier;
import app.camera.TaskRunnable;
import app.base.AppDialog;
import app.webview.compat.ObjectWrapper;

import obvevio.apps.calculatoractions.R;

import com.google.android.gms.internal.ads.ac_2;
import com.google.android.gms.internal.ads.ai;
import com.google.android.gms.internal.ads.aw;
import com.google.android.gms.internal.ads.cf;
import com.google.android.gms.internal.ads.fc_2;
import com.google.android.gms.internal.ads.g90;
import com.google.android.gms.internal.ads.is;
import com.google.android.gms.internal.ads.jp0;
import com.google.android.gms.internal.ads.jw0;
import com.google.android.gms.internal.ads.pp0;
import com.google.android.gms.internal.ads.qc0;
import com.google.android.gms.internal.ads.qc_2;
import com.google.android.gms.internal.ads.s0_2;
import com.google.android.gms.internal.ads.sa_2;
import com.google.android.gms.internal.ads.uc0;
import com.google.android.gms.internal.ads.vb_2;
import com.google.android.gms.internal.ads.vk0;
import com.google.android.gms.internal.ads.vv;
import com.google.android.gms.internal.ads.ye;
import com.google.android.gms.internal.ads.yv;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Every field is declared as Object and cast at the point of use, so a method only works on an
 * instance whose constructor put the matching type in each field it reads; a mismatch fails with
 * ClassCastException when that method runs.
 */
public final class ConsentFormController implements jw0, ActionHandler {
    /**
     * Written only by getInstance, which creates it under the class lock on the first call and
     * returns the same object afterwards.
     */
    public static ConsentFormController instance;
    /**
     * Holds this controller in the application constructor and the ProgressDialog in the file
     * constructor; a_5 casts it to Context, requestConsentResponse to Application and
     * collectSignals to jp0.
     */
    public final Object context;
    /**
     * The ApplicationHolder, the note-type image view or the first constructor argument;
     * handleAction casts it to HostActivity to start the browser activity.
     */
    public final Object activityRef;
    /**
     * The handler provider, the note-type text view or an AdClient; getExecutor casts it to
     * Handler.
     */
    public final Object handler;
    /**
     * Title input in the note dialog; handleAction runs configure_app_assets work on it as an
     * Executor.
     */
    public final Object executor;
    /**
     * Description input in the note dialog; handleConsentUrl reads it as a RequestDispatcher and
     * collectSignals as the network monitor.
     */
    public final Object requestClient;
    /**
     * Not final because the application constructor first parks the executor provider here before
     * the other providers are built.
     */
    public Object signalsCollector;
    /**
     * A WebViewHolder, a DelegatingHolder shown while a stored note loads, or the URL string that
     * a_5 loads.
     */
    public final Object webViewHolder;
    /**
     * Either the note File, the ConsentState that handleAction reads, the node passed to ai.f, or
     * the timing record read by collectSignals.
     */
    public Object noteFile;

    public ConsentFormController(Application application) {
        // Wires the providers of the consent components.
        this.context = this;
        // One holder wraps the application and is shared by every factory below, so they all see
        // the same application.
        this.activityRef = new ApplicationHolder(application);
        this.handler = Providers.provide(new ProviderFactory(17, this.activityRef));
        this.executor = Providers.provide(ExecutorFactory.INSTANCE);
        ProviderFactory providerFactory = new ProviderFactory(16, this);
        this.requestClient = Providers.provide(new ProviderFactory(18, providerFactory));
        // Reads activityRef and handler, so it must stay after the lines that assign them; moved
        // earlier, it would receive nulls.
        ScopedFactory scopedFactory = new ScopedFactory((ApplicationHolder) this.activityRef, (Providers) this.handler, 1);
        // The executor supplier result is stored in a field and then reused through the local
        // alias, so later factories share this one provider.
        this.signalsCollector = Providers.provide(new ExecutorSupplier(3));
        Providers executorProvider = (Providers) this.signalsCollector;
        Providers wrapperProvider = Providers.provide(new ObjectWrapper(16, this.activityRef));
        Providers scopedProvider = Providers.provide(new ScopedFactory((ApplicationHolder) this.activityRef, wrapperProvider, 0));
        // Gets the holder, the handler provider and the scoped provider built from the wrapper, so
        // both of those must exist first.
        this.webViewHolder = new WebViewHolder((ApplicationHolder) this.activityRef, (Providers) this.handler, scopedProvider);
        // Combines the shared executor provider with the web view holder and handler, and is then
        // handed to the collector below.
        ProfileSource profileSource = new ProfileSource(executorProvider, this.webViewHolder, this.handler, 20, false);
        // The collector takes almost every provider built above; after this line noteFile ends up
        // holding the provider over it.
        SignalsCollector collector = new SignalsCollector(this.activityRef, this.executor, this.handler, this.requestClient, scopedFactory, profileSource, executorProvider, 3);
        this.noteFile = Providers.provide(new ProfileSource(this.handler, collector, this.requestClient, 22, false));
    }

    public ConsentFormController(Context context, File file) {
        // showNoteDialog checks whether this file exists to choose between loading a stored note
        // and starting a blank one; null counts as missing.
        this.noteFile = file;
        this.webViewHolder = new DelegatingHolder(context);
        // The layout is set on the dialog before any findViewById call, because the views looked
        // up below come from it; the back key cancels the dialog, but a touch outside it does not.
        this.context = new ProgressDialog(context);
        ((ProgressDialog) this.context).setContentView(R.layout.dialog_notes);
        ((ProgressDialog) this.context).setCancelable(true);
        ((ProgressDialog) this.context).setCanceledOnTouchOutside(false);
        // The dialog's views are kept in the shared fields: image in activityRef, label in
        // handler, title in executor and description in requestClient.
        this.activityRef = (AppCompatImageView) ((AppDialog) this.context).findViewById(R.id.noteTypeImageView);
        this.handler = (MaterialTextView) ((AppDialog) this.context).findViewById(R.id.noteTypeTextView);
        this.executor = (TextInputEditText) ((AppDialog) this.context).findViewById(R.id.titleEditText);
        this.requestClient = (TextInputEditText) ((AppDialog) this.context).findViewById(R.id.descriptionEditText);
        MaterialCardView materialCardView = (MaterialCardView) ((AppDialog) this.context).findViewById(R.id.cancelCardView);
        MaterialCardView materialCardView2 = (MaterialCardView) ((AppDialog) this.context).findViewById(R.id.okCardView);
        ((Dialog) this.context).setOnCancelListener(new CancelListener(4, this));
        // Cancel and OK cards get listeners that carry this controller; the OK listener also gets
        // the original context. Canceling the dialog itself goes to the CancelListener.
        materialCardView.setOnClickListener(new app.ui.listeners.ClickDispatcher(11, this));
        materialCardView2.setOnClickListener(new ActionClickListener(3, context, this));
    }

    /**
     * Assigns the arguments to the fields in declaration order, so callers must pass each object
     * in the slot the method that uses it expects.
     */
    public ConsentFormController(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8) {
        this.context = obj;
        this.activityRef = obj2;
        this.handler = obj3;
        this.executor = obj4;
        this.requestClient = obj5;
        this.signalsCollector = obj6;
        this.noteFile = obj7;
        this.webViewHolder = obj8;
    }

    /**
     * Uses the application context, so the singleton does not keep the caller's activity alive;
     * calls after the first return the existing instance whatever context they pass.
     */
    public static ConsentFormController getInstance(Context context) {
        ConsentFormController consentFormController;
        synchronized (ConsentFormController.class) {
            if (instance == null) {
                Application application = (Application) context.getApplicationContext();
                instance = new ConsentFormController(application);
            }
            consentFormController = instance;
        }
        return consentFormController;
    }

    /**
     * Wraps the Handler held in handler, so it is only usable on an instance whose handler field
     * holds a Handler.
     */
    @Override
    public Executor getExecutor() {
        Handler handler = (Handler) this.handler;
        return new HandlerExecutor(handler, 0);
    }

    /**
     * Builds a web view through ai.f with a zero WebViewSize, an empty string and two false flags,
     * wraps it in a ye adapter, and returns that adapter as the pending result. The yv listener is
     * attached before loadUrl, so it is in place when loading of the URL in webViewHolder begins.
     */
    @Override
    public PendingResult a_5() throws aw {
        ai webViewFactory = AppServices.instance.webViewFactory;
        Context context = (Context) this.context;
        qc0 scriptSettings = (qc0) this.requestClient;
        WebViewSize webViewSize = new WebViewSize(0, 0, 0);
        vb_2 adUnitSettings = (vb_2) this.activityRef;
        vk0 cookieSettings = (vk0) this.signalsCollector;
        ClientInfo clientInfo = (ClientInfo) this.executor;
        AdClient adClient = (AdClient) this.handler;
        g90 linkedNode = (g90) this.noteFile;
        vv ff = ai.f(context, webViewSize, "", false, false, adUnitSettings, null, adClient, null, clientInfo, new cf(), null, null, scriptSettings, cookieSettings, linkedNode);
        ye webViewAdAdapter = new ye(ff);
        ff.D().l0 = new yv(webViewAdAdapter, 0);
        ff.loadUrl((String) this.webViewHolder);
        return webViewAdAdapter;
    }

    /**
     * Must be called on a thread that has a Looper, normally the main thread, because the handler
     * passed to the background task is bound to the caller's looper.
     */
    public void showNoteDialog() {
        MaterialTextView materialTextView = (MaterialTextView) this.handler;
        AppCompatImageView appCompatImageView = (AppCompatImageView) this.activityRef;
        // Any exception here, including a failed cast or a missing looper, is caught and ignored
        // below, so the caller gets no signal that the dialog was not prepared.
        try {
            ((ProgressDialog) this.context).show();
            // The dialog is already visible at this point; an existing file switches the icon and
            // label, shows the holder and reads the note in the background.
            if (this.noteFile != null && ((File) this.noteFile).exists()) {
                appCompatImageView.setImageResource(R.drawable.ic_file_notes);
                materialTextView.setText(R.string.hidden_note);
                ((DelegatingHolder) this.webViewHolder).show();
                Handler handler = new Handler(Looper.myLooper());
                // A fresh single-thread executor runs the one task; shutdown stops new submissions
                // but still lets the queued task finish, after which the thread ends.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new TaskRunnable(18, this, handler));
                executor.shutdown();
                return;
            }
            // No file yet: the dialog is reset for a new note by clearing both inputs, so text
            // from an earlier use does not remain.
            appCompatImageView.setImageResource(R.drawable.ic_create_note);
            materialTextView.setText(R.string.new_note);
            ((TextInputEditText) this.executor).setText("");
            ((TextInputEditText) this.requestClient).setText("");
        } catch (Exception unused) {
        }
    }

    /**
     * Posts the request as JSON with a 10-second connect timeout and a 30-second read timeout, and
     * returns the parsed response or throws ConsentException. Any nullable field that is null is
     * left out of the body; storedInfos, debugParams and the screen insets list must not be null,
     * because isEmpty is called on them directly.
     */
    public uc0 requestConsentResponse(ConsentRequest consentRequest) {
        try {
            try {
                HttpURLConnection httpURLConnection = (HttpURLConnection) new URL("https://fundingchoicesmessages.google.com/a/consent").openConnection();
                httpURLConnection.setRequestProperty("User-Agent", WebSettings.getDefaultUserAgent((Application) this.context));
                httpURLConnection.setConnectTimeout(10000);
                httpURLConnection.setReadTimeout(30000);
                httpURLConnection.setDoOutput(true);
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setRequestProperty("Content-Type", "application/json");
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(httpURLConnection.getOutputStream(), "UTF-8");
                try {
                    JsonWriter jsonWriter = new JsonWriter(outputStreamWriter);
                    try {
                        jsonWriter.beginObject();
                        // Only present values are written; for example, a request with just an app
                        // id and a language code produces an object holding only admob_app_id and
                        // language_code.
                        String str = (String) consentRequest.appId;
                        if (str != null) {
                            jsonWriter.name("admob_app_id");
                            jsonWriter.value(str);
                        }
                        DeviceInfo deviceInfo = (DeviceInfo) consentRequest.deviceInfo;
                        if (deviceInfo != null) {
                            jsonWriter.name("device_info");
                            jsonWriter.beginObject();
                            int osType = deviceInfo.osType;
                            // 1 leaves the OS type out, 2 is unknown, 3 is Android.
                            if (osType != 1) {
                                jsonWriter.name("os_type");
                                if (osType == 2) {
                                    jsonWriter.value("UNKNOWN");
                                } else if (osType == 3) {
                                    jsonWriter.value("ANDROID");
                                }
                            }
                            String model = (String) deviceInfo.model;
                            if (model != null) {
                                jsonWriter.name("model");
                                jsonWriter.value(model);
                            }
                            Integer apiLevel = (Integer) deviceInfo.apiLevel;
                            if (apiLevel != null) {
                                jsonWriter.name("android_api_level");
                                jsonWriter.value(apiLevel);
                            }
                            jsonWriter.endObject();
                        }
                        String str2 = (String) consentRequest.languageCode;
                        if (str2 != null) {
                            jsonWriter.name("language_code");
                            jsonWriter.value(str2);
                        }
                        Boolean bool = (Boolean) consentRequest.underAgeOfConsent;
                        if (bool != null) {
                            jsonWriter.name("tag_for_under_age_of_consent");
                            jsonWriter.value(bool.booleanValue());
                        }
                        Map map = (Map) consentRequest.storedInfos;
                        // Keys and values are cast to String, so the map must hold only strings;
                        // an empty map leaves out stored_infos_map altogether.
                        if (!map.isEmpty()) {
                            jsonWriter.name("stored_infos_map");
                            jsonWriter.beginObject();
                            for (Object item : map.entrySet()) {
                                Map.Entry entry = (Map.Entry) item;
                                jsonWriter.name((String) entry.getKey());
                                jsonWriter.value((String) entry.getValue());
                            }
                            jsonWriter.endObject();
                        }
                        is screenInfo = (is) consentRequest.screenInfo;
                        // Width, height and density are each written only when set; insets become
                        // an array of objects whose four sides are also optional.
                        if (screenInfo != null) {
                            jsonWriter.name("screen_info");
                            jsonWriter.beginObject();
                            Integer width = (Integer) screenInfo.Y;
                            if (width != null) {
                                jsonWriter.name("width");
                                jsonWriter.value(width);
                            }
                            Integer height = (Integer) screenInfo.Z;
                            if (height != null) {
                                jsonWriter.name("height");
                                jsonWriter.value(height);
                            }
                            Double density = (Double) screenInfo.i0_3;
                            if (density != null) {
                                jsonWriter.name("density");
                                jsonWriter.value(density);
                            }
                            List insets = (List) screenInfo.j0_3;
                            if (!insets.isEmpty()) {
                                jsonWriter.name("screen_insets");
                                jsonWriter.beginArray();
                                for (Object item : insets) {
                                    ScreenInsets screenInsets = (ScreenInsets) item;
                                    jsonWriter.beginObject();
                                    Integer top = screenInsets.top;
                                    if (top != null) {
                                        jsonWriter.name("top");
                                        jsonWriter.value(top);
                                    }
                                    Integer left = screenInsets.left;
                                    if (left != null) {
                                        jsonWriter.name("left");
                                        jsonWriter.value(left);
                                    }
                                    Integer right = screenInsets.right;
                                    if (right != null) {
                                        jsonWriter.name("right");
                                        jsonWriter.value(right);
                                    }
                                    Integer bottom = screenInsets.bottom;
                                    if (bottom != null) {
                                        jsonWriter.name("bottom");
                                        jsonWriter.value(bottom);
                                    }
                                    jsonWriter.endObject();
                                }
                                jsonWriter.endArray();
                            }
                            jsonWriter.endObject();
                        }
                        ProfileSource appInfo = (ProfileSource) consentRequest.appInfo;
                        if (appInfo != null) {
                            jsonWriter.name("app_info");
                            jsonWriter.beginObject();
                            String packageName = (String) appInfo.packageName;
                            if (packageName != null) {
                                jsonWriter.name("package_name");
                                jsonWriter.value(packageName);
                            }
                            String publisherDisplayName = (String) appInfo.publisherDisplayName;
                            if (publisherDisplayName != null) {
                                jsonWriter.name("publisher_display_name");
                                jsonWriter.value(publisherDisplayName);
                            }
                            String version = (String) appInfo.version;
                            if (version != null) {
                                jsonWriter.name("version");
                                jsonWriter.value(version);
                            }
                            jsonWriter.endObject();
                        }
                        // Only whether sdkInfo is present matters; its contents are never read,
                        // and a fixed version string is written instead.
                        if ((SdkInfo) consentRequest.sdkInfo != null) {
                            jsonWriter.name("sdk_info");
                            jsonWriter.beginObject();
                            jsonWriter.name("version");
                            jsonWriter.value("3.2.0");
                            jsonWriter.endObject();
                        }
                        List list = (List) consentRequest.debugParams;
                        // Each debug parameter is written by its enum ordinal; for example ordinal
                        // 2 becomes GEO_OVERRIDE_EEA, and ordinals outside 0 to 6 write nothing.
                        if (!list.isEmpty()) {
                            jsonWriter.name("debug_params");
                            jsonWriter.beginArray();
                            Iterator it = list.iterator();
                            while (it.hasNext()) {
                                switch (((DebugParam) it.next()).ordinal()) {
                                    case 0:
                                        jsonWriter.value("DEBUG_PARAM_UNKNOWN");
                                        break;
                                    case 1:
                                        jsonWriter.value("ALWAYS_SHOW");
                                        break;
                                    case 2:
                                        jsonWriter.value("GEO_OVERRIDE_EEA");
                                        break;
                                    case 3:
                                        jsonWriter.value("GEO_OVERRIDE_REGULATED_US_STATE");
                                        break;
                                    case 4:
                                        jsonWriter.value("GEO_OVERRIDE_OTHER");
                                        break;
                                    case 5:
                                        jsonWriter.value("GEO_OVERRIDE_NON_EEA");
                                        break;
                                    case 6:
                                        jsonWriter.value("PREVIEWING_DEBUG_MESSAGES");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            jsonWriter.endArray();
                        }
                        jsonWriter.endObject();
                    } catch (Throwable th) {
                        try {
                            jsonWriter.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                        throw th;
                    }
                    jsonWriter.close();
                } catch (Throwable th3) {
                    try {
                        outputStreamWriter.close();
                    } catch (Throwable th4) {
                        th3.addSuppressed(th4);
                    }
                    throw th3;
                }
                // The body is closed before the response code is read, so the whole JSON has been
                // flushed to the connection first.
                outputStreamWriter.close();
                int responseCode = httpURLConnection.getResponseCode();
                // Any status other than 200 reads the whole error body, because the delimiter
                // matches only at the start of input, and throws IOException, which becomes
                // ConsentException code 2 below. An empty error body makes next throw
                // NoSuchElementException, which is not an IOException and so escapes unchanged.
                if (responseCode != 200) {
                    String next = new Scanner(httpURLConnection.getErrorStream()).useDelimiter("\\A").next();
                    throw new IOException("Http error code - " + responseCode + ".\n" + next);
                }
                // When this header is present, the response is parsed from the header's JSON and
                // the raw body is stored in field a, instead of parsing the body.
                String headerField = httpURLConnection.getHeaderField("x-ump-using-header");
                if (headerField != null) {
                    uc0 consentResponse = uc0.d(new JsonReader(new StringReader(headerField)));
                    consentResponse.a = new Scanner(httpURLConnection.getInputStream()).useDelimiter("\\A").next();
                    return consentResponse;
                }
                // Without the header, the body is read as UTF-8 and parsed as JSON after its first
                // line is dropped.
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream(), "UTF-8"));
                uc0 parsed;
                try {
                    // The first line of the body is skipped before parsing.
                    bufferedReader.readLine();
                    JsonReader jsonReader = new JsonReader(bufferedReader);
                    try {
                        parsed = uc0.d(jsonReader);
                    } catch (Throwable th5) {
                        try {
                            jsonReader.close();
                        } catch (Throwable th6) {
                            th5.addSuppressed(th6);
                        }
                        throw th5;
                    }
                    jsonReader.close();
                } catch (Throwable th7) {
                    try {
                        bufferedReader.close();
                    } catch (Throwable th8) {
                        th7.addSuppressed(th8);
                    }
                    throw th7;
                }
                bufferedReader.close();
                return parsed;
            } catch (SocketTimeoutException e) {
                throw new ConsentException(4, e, "The server timed out.");
            } catch (IOException e2) {
                throw new ConsentException(2, e2, "Error making request.");
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns false only for unknown action names; every known action returns true, even when its
     * listener is missing or the activity cannot be started.
     */
    @Override
    public boolean handleAction(String name, JSONObject args) {
        ConsentState consentState = (ConsentState) this.noteFile;
        switch (name) {
            case "load_complete": {
                // getAndSet(null) takes the listener at most once, so a repeated load_complete
                // finds null, calls nothing and still returns true.
                LoadCompleteTask loadCompleteTask = (LoadCompleteTask) consentState.loadListener.getAndSet(null);
                if (loadCompleteTask == null) {
                    break;
                }
                loadCompleteTask.onLoaded(consentState);
                return true;
            }
            case "configure_app_assets": {
                // The task runs on the executor field rather than inside this call.
                ConfigureAssetsTask configureAssetsTask = new ConfigureAssetsTask(this, 1);
                ((Executor) this.executor).execute(configureAssetsTask);
                return true;
            }
            case "browser": {
                // An empty url or a url without a scheme is only logged; the code still tries to
                // open it, and a failure to find an activity is logged and treated as handled.
                String optString = args.optString("url");
                if (TextUtils.isEmpty(optString)) {
                    Log.d("UserMessagingPlatform", "Action[browser]: empty url.");
                }
                Uri parse = Uri.parse(optString);
                if (parse.getScheme() == null) {
                    Log.d("UserMessagingPlatform", "Action[browser]: empty scheme: ".concat(String.valueOf(optString)));
                }
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", parse);
                    ((HostActivity) this.activityRef).startActivity(intent);
                    return true;
                } catch (ActivityNotFoundException e) {
                    Log.d("UserMessagingPlatform", "Action[browser]: can not open url: ".concat(String.valueOf(optString)), e);
                    return true;
                }
            }
            case "dismiss": {
                // Maps the status to the stored value: the four consent signals and personalized
                // or non_personalized give 3, CONSENT_SIGNAL_NOT_REQUIRED gives 1, and anything
                // else gives -1.
                String optString2 = args.optString("status");
                int i;
                switch (optString2) {
                    case "CONSENT_SIGNAL_NON_PERSONALIZED_ADS":
                    case "personalized":
                    case "CONSENT_SIGNAL_SUFFICIENT":
                    case "CONSENT_SIGNAL_PERSONALIZED_ADS":
                    case "non_personalized":
                        i = 3;
                        break;
                    case "CONSENT_SIGNAL_NOT_REQUIRED":
                        i = 1;
                        break;
                    default:
                        i = -1;
                        break;
                }
                // Both branches take down the form the same way: dismiss the dialog, clear the
                // form reference, unregister the lifecycle callbacks and take the dismiss listener
                // once. The error branch reports instead of storing a status.
                if (i == -1) {
                    ConsentException consentException = new ConsentException(1, "We are getting something wrong with the webview.");
                    Dialog dialog = consentState.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                        consentState.dialog = null;
                    }
                    consentState.formReference.target = null;
                    ActivityCallbacks activityCallbacks = (ActivityCallbacks) consentState.lifecycleCallbacks.getAndSet(null);
                    if (activityCallbacks != null) {
                        activityCallbacks.applicationHolder.application.unregisterActivityLifecycleCallbacks(activityCallbacks);
                    }
                    ConsentJob consentJob = (ConsentJob) consentState.dismissListener.getAndSet(null);
                    if (consentJob == null) {
                        break;
                    }
                    // The exception is reported only when a dismiss listener was still registered;
                    // without one the teardown still happens silently.
                    consentException.report();
                    consentJob.onDismissed();
                    return true;
                }
                Dialog dialog2 = consentState.dialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                    consentState.dialog = null;
                }
                consentState.formReference.target = null;
                ActivityCallbacks activityCallbacks2 = (ActivityCallbacks) consentState.lifecycleCallbacks.getAndSet(null);
                if (activityCallbacks2 != null) {
                    activityCallbacks2.applicationHolder.application.unregisterActivityLifecycleCallbacks(activityCallbacks2);
                }
                ConsentJob consentJob2 = (ConsentJob) consentState.dismissListener.getAndSet(null);
                if (consentJob2 == null) {
                    break;
                }
                // commit writes synchronously, so the listener called next already sees the new
                // status; for example, a status of personalized stores 3 under consent_status.
                consentState.consentStore.preferences.edit().putInt("consent_status", i).commit();
                consentJob2.onDismissed();
                return true;
            }
            default:
                return false;
        }
        return true;
    }

    /**
     * Values that are always present are added first; the timing, network and viewability entries
     * are added only when the noteFile record is non-null.
     */
    public HashMap collectSignals() {
        HashMap hashMap = new HashMap<>();
        jp0 versionInfo = (jp0) this.context;
        OptionalValue signalsOptional = (OptionalValue) ((is) this.activityRef).j0_3;
        // Falls back to pp0.a when the optional holds no value, so the int and att entries are
        // always filled.
        sa_2 adSignals = pp0.a;
        if (signalsOptional.isPresent()) {
            adSignals = (sa_2) signalsOptional.get();
        }
        hashMap.put("v", versionInfo.a);
        hashMap.put("gms", versionInfo.c);
        hashMap.put("int", adSignals.n0());
        hashMap.put("attts", adSignals.m0().w());
        hashMap.put("att", adSignals.m0().y());
        hashMap.put("attkid", adSignals.m0().z());
        hashMap.put("up", ((fc_2) this.executor).a);
        // A new Throwable records the stack at the moment of the call rather than any error.
        hashMap.put("t", new Throwable());
        s0_2 l0 = (s0_2) this.noteFile;
        if (l0 != null) {
            hashMap.put("tcq", l0.a);
            hashMap.put("tpq", l0.b);
            hashMap.put("tcv", l0.c);
            hashMap.put("tpv", l0.d);
            hashMap.put("tchv", l0.e);
            hashMap.put("tphv", l0.f);
            hashMap.put("tcc", l0.g);
            hashMap.put("tpc", l0.h);
            ac_2 networkMonitor = (ac_2) this.requestClient;
            if (networkMonitor != null) {
                // Stays -1 when there are no capabilities or none of the three transports match;
                // VPN is tested first, so a VPN over Wi-Fi reports 2.
                long networkType = -1L;
                synchronized (ac_2.class) {
                    // Transport 4 is VPN, 1 is Wi-Fi, 0 is cellular.
                    NetworkCapabilities capabilities = (NetworkCapabilities) networkMonitor.Y;
                    if (capabilities != null) {
                        if (capabilities.hasTransport(4)) {
                            networkType = 2L;
                        } else if (((NetworkCapabilities) networkMonitor.Y).hasTransport(1)) {
                            networkType = 1L;
                        } else if (((NetworkCapabilities) networkMonitor.Y).hasTransport(0)) {
                            networkType = 0L;
                        }
                    }
                }
                hashMap.put("nt", networkType);
            }
            qc_2 viewabilityTracker = (qc_2) this.signalsCollector;
            if (viewabilityTracker != null) {
                // Reports the span b minus a only while d is set, otherwise -1; for example a of
                // 100 and b of 350 give 250.
                hashMap.put("vs", viewabilityTracker.d ? viewabilityTracker.b - viewabilityTracker.a : -1L);
                // The value is read and then reset to -1, so each value is reported once and the
                // next call sends -1 until it is set again.
                long j = viewabilityTracker.c;
                viewabilityTracker.c = -1L;
                hashMap.put("vf", j);
            }
        }
        return hashMap;
    }

    public void handleConsentUrl(String url) {
        Log.d("UserMessagingPlatform", "Receive consent action: ".concat(String.valueOf(url)));
        Uri parse = Uri.parse(url);
        // A missing action or args parameter comes back as null and is passed on as null.
        String queryParameter = parse.getQueryParameter("action");
        String queryParameter2 = parse.getQueryParameter("args");
        // The handlers are this controller and the ActionSource held in signalsCollector; the task
        // is handed to the dispatcher's executor, so handling is not done inside this call.
        ActionHandler[] actionHandlerArr = {this, (ActionSource) this.signalsCollector};
        RequestDispatcher requestDispatcher = (RequestDispatcher) this.requestClient;
        ConsentActionTask consentActionTask = new ConsentActionTask(queryParameter, queryParameter2, actionHandlerArr, 11);
        requestDispatcher.executor.execute(consentActionTask);
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(...) to end the
        // method.
        throw (T) thrown;
    }
}
