package themepicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import app.biometric.BiometricPrompt;
import app.confirm.ConfirmDialog;
import app.dialog.ChoiceListener;
import app.dialog.RecordingStateListener;
import app.links.LinkOpener;
import app.model.ContactEntry;
import app.model.PendingModule;
import app.ui.listeners.PrivateCallsCallback;
import app.ui.listeners.SettingsCancelListener;
import app.ui.listeners.ThemeDialogClickListener;
import billing.PurchaseManager;
import androidx.recyclerview.widget.RecyclerView;
import obvevio.apps.calculatoractions.CalculatorThemesActivity;
import obvevio.apps.calculatoractions.R;
import obvevio.apps.calculatoractions.SettingsActivity;
import prefs.PreferenceStore;
import rows.SettingItem;
import tasks.ActionCallback;

/**
 * The list adapter of three screens, by kind: 0 private-call contacts (list `contacts`, listener a
 * PrivateCallsCallback), 1 modules (list `items` of PendingModule, listener an ActionCallback),
 * 2 settings (list `items` of SettingItem; a tap runs the row's job here, with `context` the
 * SettingsActivity). Row icons take the colours of `colors` in turn.
 */
public final class ItemAdapter extends RecyclerView.Adapter implements ChoiceListener, RecordingStateListener {
    public final int kind;
    public List<Object> items;
    public List<Object> contacts;
    public Context context;
    public int[] colors;
    public Object listener;

    public ItemAdapter(int kind) {
        this.kind = kind;
    }

    public void addItem(SettingItem item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * The row at position changed; the list is bound again.
     */
    public void updateItem(int position) {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return kind == 0 ? contacts.size() : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        switch (kind) {
            case 0:
                layout = R.layout.item_row_contact;
                break;
            case 1:
                layout = R.layout.item_row_module;
                break;
            default:
                layout = R.layout.item_row_setting;
                break;
        }
        return new RowHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Clicks read the listener and the holder's position when they happen: the listener may be
        // set after the first bind, and the position stays right when rows are inserted before.
        RowHolder row = (RowHolder) holder;
        int color = colors[position % colors.length];
        switch (kind) {
            case 0: {
                // Contact: coloured initial, name, number, call (action 1) and delete (action 2).
                ContactEntry contact = (ContactEntry) contacts.get(position);
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(color);
                row.initial.setBackground(circle);
                row.initial.setText(contact.name.isEmpty() ? "" : contact.name.substring(0, 1).toUpperCase());
                row.title.setText(contact.name);
                row.summary.setText(contact.number);
                row.call.setOnClickListener(v -> ((PrivateCallsCallback) listener).onContactAction(1, row.getBindingAdapterPosition()));
                row.delete.setOnClickListener(v -> ((PrivateCallsCallback) listener).onContactAction(2, row.getBindingAdapterPosition()));
                return;
            }
            case 1: {
                // Module: icon, title, subtitle, PIN state (tap: action 1), recording dot; a tap on
                // the row is action 0.
                PendingModule module = (PendingModule) items.get(position);
                row.icon.setImageResource(module.icon);
                row.icon.setColorFilter(color);
                row.title.setText(module.title);
                row.summary.setText(module.subtitle);
                row.pin.setImageResource(module.pinned ? R.drawable.ic_pin : R.drawable.ic_pin_off);
                row.recording.setVisibility(module.hidden ? View.VISIBLE : View.GONE);
                row.itemView.setOnClickListener(v -> ((ActionCallback) listener).onItemAction(v, 0, row.getBindingAdapterPosition()));
                row.pin.setOnClickListener(v -> ((ActionCallback) listener).onItemAction(v, 1, row.getBindingAdapterPosition()));
                return;
            }
            default: {
                SettingItem setting = (SettingItem) items.get(position);
                row.icon.setImageResource(setting.icon);
                row.icon.setColorFilter(color);
                row.title.setText(setting.title);
                row.summary.setText(setting.summary);
                row.itemView.setOnClickListener(v -> onSettingClick(row.getBindingAdapterPosition()));
                return;
            }
        }
    }

    /**
     * Kind 2: the job of the tapped settings row, by its type: 6 calculator theme, 5 app theme,
     * 7 haptics, 8 screenshots, 3 upgrade, 2 forget PIN, 4 legal notice, 0 privacy policy,
     * 1 version (store page).
     */
    public void onSettingClick(int position) {
        SettingsActivity host = (SettingsActivity) context;
        SettingItem setting = (SettingItem) items.get(position);
        SharedPreferences preferences = (SharedPreferences) host.preferences.sharedPreferences;
        switch (setting.type) {
            case 6:
                // The result reaches CalculatorThemeCallback, which refreshes this row.
                host.themesLauncher.launch(new Intent(host, CalculatorThemesActivity.class));
                return;
            case 5: {
                // OK stores themeIndex, so it starts at the stored value.
                host.themeIndex = preferences.getInt("app_theme", 2);
                String[] labels = {
                        host.getString(R.string.app_theme_light),
                        host.getString(R.string.app_theme_dark),
                        host.getString(R.string.app_theme_system)
                };
                new AlertDialog.Builder(host)
                        .setTitle(host.getString(R.string.app_theme))
                        .setSingleChoiceItems(labels, host.themeIndex, new ThemeDialogClickListener(host, 0))
                        .setPositiveButton(host.getString(R.string.ok), new ThemeDialogClickListener(host, 1))
                        .setOnCancelListener(new SettingsCancelListener())
                        .show();
                return;
            }
            case 7: {
                boolean on = !preferences.getBoolean("haptic_feedback", true);
                preferences.edit().putBoolean("haptic_feedback", on).apply();
                setting.summary = host.getString(on ? R.string.on : R.string.off);
                updateItem(position);
                return;
            }
            case 8: {
                boolean allowed = !preferences.getBoolean("screenshot_allowed", false);
                preferences.edit().putBoolean("screenshot_allowed", allowed).apply();
                setting.summary = host.getString(allowed ? R.string.yes : R.string.no);
                updateItem(position);
                return;
            }
            case 3:
                PurchaseManager.getInstance(host).startPurchase(host);
                return;
            case 2: {
                ConfirmDialog confirmDialog = new ConfirmDialog(host, host.getString(R.string.forget_pin),
                        host.getString(R.string.forget_pin_hint), host.getString(R.string.no), host.getString(R.string.yes), true);
                confirmDialog.listener = this;
                confirmDialog.show();
                return;
            }
            case 1:
                LinkOpener.open(host, "market://details?id=" + host.getPackageName());
                return;
            default:
                // Legal notice (4) and privacy policy (0) show their address as the summary.
                LinkOpener.open(host, "https://" + setting.summary);
                return;
        }
    }

    /**
     * Kind 2, forget-PIN dialog: "yes" asks for the device credential first.
     */
    @Override
    public void onChoice(int choice) {
        if (choice == 1) {
            Activity host = (Activity) context;
            BiometricPrompt prompt = new BiometricPrompt(host, host.getString(R.string.biometric_reset_password));
            prompt.callback = this;
            prompt.show();
        }
    }

    /**
     * Kind 2, device check passed (0): every stored PIN (the master one and each module's) is
     * forgotten, so new ones can be set. -1, the device has no screen lock: they stay. BiometricPrompt
     * never reports -2.
     */
    @Override
    public void onAuthResult(int result) {
        if (result == 0 || result == -2) {
            PreferenceStore store = PreferenceStore.getInstance(context);
            for (String key : new ArrayList<>(store.preferences.getAll().keySet())) {
                store.removePin(key);
            }
        } else if (result == -1) {
            Toast.makeText(context, context.getString(R.string.biometric_on_device_locked), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The views of one row; a row layout has only the views its kind uses, the others stay null.
     */
    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView initial;
        public final TextView title;
        public final TextView summary;
        public final ImageView pin;
        public final View recording;
        public final ImageView call;
        public final ImageView delete;

        public RowHolder(View v) {
            super(v);
            icon = v.findViewById(R.id.rowIconImageView);
            initial = v.findViewById(R.id.rowInitialTextView);
            title = v.findViewById(R.id.rowTitleTextView);
            summary = v.findViewById(R.id.rowSummaryTextView);
            pin = v.findViewById(R.id.rowPinImageView);
            recording = v.findViewById(R.id.rowRecordingView);
            call = v.findViewById(R.id.rowCallImageView);
            delete = v.findViewById(R.id.rowDeleteImageView);
        }
    }
}
