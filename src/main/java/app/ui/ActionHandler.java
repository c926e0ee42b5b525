/*
 * Routes answers from several screens' dialogs through one object. The constructor stores a kind
 * number and two payloads, and each of the three callback methods switches on kind to decide how
 * to cast first and second and what to do. The activity always arrives in first. Second carries
 * the dialog, contact, file, PIN prompt or ad helper that the branch needs. Branches work on the
 * activity's public fields and methods (preference stores, image views, reload methods), so they
 * act on whatever state the activity holds when the dialog answers. A kind a method does not list
 * falls to that method's default branch.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import obvevio.apps.calculatoractions.BrowserActivity;
import obvevio.apps.calculatoractions.CameraActivity;
import obvevio.apps.calculatoractions.MainActivity;
import obvevio.apps.calculatoractions.NotesActivity;
import obvevio.apps.calculatoractions.PrivateCallsActivity;
import obvevio.apps.calculatoractions.R;
import obvevio.apps.calculatoractions.StorageActivity;
import obvevio.apps.calculatoractions.VoiceActivity;

import app.base.AppDialog;

import java.io.File;

import app.confirm.ConfirmDialog;

import app.ui.listeners.MainActionCallback;

import app.dialog.ChoiceListener;
import app.dialog.ProfileProviderWrapper;
import app.dialog.StringResultListener;

import app.camera2.MobileAdsInitializer;

import app.result.PermissionResultListener;

import prefs.PreferenceStore;

import app.model.ContactEntry;

/**
 * Shared callback implementation; {@link #kind} selects which behaviour each callback method runs.
 */
public final class ActionHandler implements ChoiceListener, StringResultListener, PermissionResultListener {

    /**
     * Selects the branch in every callback and must match the runtime types of first and second,
     * or the casts at the top of the branch throw ClassCastException. For example, kind 21 expects
     * a PrivateCallsActivity and a ContactEntry.
     */
    public final int kind;
    /**
     * Host activity for the branch chosen by kind; each branch casts it to its own activity type.
     */
    public final Object first;
    /**
     * Branch-specific payload: a ConfirmDialog, ProfileProviderWrapper, ContactEntry, File or
     * MobileAdsInitializer, depending on kind.
     */
    public final Object second;

    public ActionHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onResult(boolean isSuccess) {
        // Kind 18 handles the MainActivity ad setup result; every other kind is treated as a
        // StorageActivity file-recovery result.
        switch (kind) {
            case 18: {
                MainActivity mainActivity = (MainActivity) first;
                MobileAdsInitializer adsInitializer = (MobileAdsInitializer) second;
                // On success the banner is configured on the activity's adView; a failure leaves
                // the view untouched.
                if (isSuccess) {
                    adsInitializer.configureBanner(mainActivity.adView);
                    return;
                } else {
                    int i = MainActivity.DEFAULT_ZERO;
                    return;
                }
            }
            default: {
                StorageActivity storageActivity = (StorageActivity) first;
                File fileObject = (File) second;
                // The dialog held in dataStore is dismissed before either outcome is reported.
                storageActivity.dataStore.dismiss();
                if (isSuccess) {
                    Toast.makeText(storageActivity, storageActivity.getString(R.string.file_recovered_success), 0).show();
                } else {
                    Toast.makeText(storageActivity, storageActivity.getString(R.string.file_recovered_error), 0).show();
                }
                // The reload and the trash-record removal below run whether or not recovery
                // succeeded, so a failed recovery also drops its record.
                storageActivity.loadFiles();
                PreferenceStore trash = storageActivity.trashPreferences;
                // The trash record is found by the file's bare name, not its full path.
                String name = fileObject.getName();
                trash.editor.remove(name);
                // apply makes the removal visible in memory at once and writes it to disk in the
                // background.
                storageActivity.trashPreferences.editor.apply();
                return;
            }
        }
    }

    @Override
    public void onChoice(int choice) {
        // Kinds 15, 20 and 21 are handled explicitly; any other kind runs the StorageActivity
        // branch.
        switch (kind) {
            case 15: {
                BrowserActivity browserActivity = (BrowserActivity) first;
                ConfirmDialog confirmDialog = (ConfirmDialog) second;
                int i = BrowserActivity.NO_FLAGS;
                // Choice 0 shows the dialog again and opens the system app-details settings page;
                // choice 1 starts the download; any other value does nothing.
                if (choice == 0) {
                    confirmDialog.show();
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(268435456);
                    // A package URI built from getPackageName makes the settings screen open on
                    // this app's own details page.
                    intent.setData(Uri.fromParts("package", browserActivity.getPackageName(), null));
                    browserActivity.startActivity(intent);
                } else if (choice == 1) {
                    browserActivity.startDownload();
                }
                return;
            }
            case 20: {
                NotesActivity notesActivity = (NotesActivity) first;
                ConfirmDialog confirmDialog = (ConfirmDialog) second;
                int i = NotesActivity.DEFAULT_VALUE;
                // Choice -1 closes the notes screen, 0 re-shows the dialog and opens app settings,
                // and 1 reloads the notes; other values do nothing.
                if (choice == -1) {
                    notesActivity.finish();
                } else if (choice == 0) {
                    confirmDialog.show();
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.addFlags(268435456);
                    intent.setData(Uri.fromParts("package", notesActivity.getPackageName(), null));
                    notesActivity.startActivity(intent);
                } else if (choice == 1) {
                    notesActivity.loadNotes();
                }
                return;
            }
            case 21: {
                PrivateCallsActivity privateCallsActivity = (PrivateCallsActivity) first;
                ContactEntry call = (ContactEntry) second;
                // Only choice 0 deletes; any other choice leaves the stored calls as they are.
                if (choice == 0) {
                    PreferenceStore store = privateCallsActivity.callsPreferences;
                    SharedPreferences.Editor editor = store.editor;
                    String number = call.number;
                    SharedPreferences prefs = store.preferences;
                    // Entries sit in numbered slots c0 to c(total-1), each with a _p key holding
                    // the number and a paired _n key. Example: total 3 with the number in slot 1
                    // removes c1_n and c1_p, then stops.
                    long total = prefs.getLong("total", 0L);
                    // total is not decremented, so removed slots stay as gaps whose _p reads null,
                    // which the null check skips. Only the first slot with a matching number is
                    // removed.
                    for (int i = 0; i < total; i++) {
                        String string = prefs.getString("c" + i + "_p", null);
                        if (string != null && string.equals(number)) {
                            editor.remove("c" + i + "_n");
                            editor.remove("c" + i + "_p");
                            // commit finishes the write synchronously, before loadCalls runs.
                            editor.commit();
                            break;
                        }
                    }
                    privateCallsActivity.loadCalls();
                    return;
                } else {
                    int i = PrivateCallsActivity.DEFAULT_VALUE;
                    return;
                }
            }
            default: {
                StorageActivity storageActivity = (StorageActivity) first;
                ConfirmDialog confirmDialog = (ConfirmDialog) second;
                int i = StorageActivity.DEFAULT_VALUE;
                // Same three-way handling as the notes branch: -1 finishes, 0 opens app settings,
                // and 1 reloads the file list.
                if (choice == -1) {
                    storageActivity.finish();
                } else if (choice == 0) {
                    confirmDialog.show();
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.addFlags(268435456);
                    intent.setData(Uri.fromParts("package", storageActivity.getPackageName(), null));
                    storageActivity.startActivity(intent);
                } else if (choice == 1) {
                    storageActivity.loadFiles();
                }
                return;
            }
        }
    }

    @Override
    public void onResult(String pin) {
        // Most kinds assign a PIN to one feature key. Kind 17 stores the hidden_tools PIN, and
        // kind 25 treats the string as a new folder name instead.
        switch (kind) {
            case 16: {
                CameraActivity cameraActivity = (CameraActivity) first;
                ProfileProviderWrapper provider = (ProfileProviderWrapper) second;
                // A null string changes nothing.
                if (pin != null) {
                    // A null result from findByPin means no feature holds this PIN yet, so it is
                    // stored under the camera key and the pin icon is shown. Otherwise a toast
                    // appears and the prompt is shown again so another PIN can be entered.
                    if (cameraActivity.pinSettings.findByPin(pin) == null) {
                        cameraActivity.pinSettings.putPin("camera", pin);
                        cameraActivity.pinImage.setImageResource(R.drawable.ic_pin);
                    } else {
                        Toast.makeText(cameraActivity, cameraActivity.getString(R.string.pin_already_used), 0).show();
                        provider.show();
                    }
                } else {
                    int i = CameraActivity.defaultFlag;
                }
                return;
            }
            case 17: {
                MainActivity mainActivity = (MainActivity) first;
                ProfileProviderWrapper provider = (ProfileProviderWrapper) second;
                if (pin != null) {
                    // The test is inverted here: a non-null match means the PIN is taken. A free
                    // PIN is written straight to hidden_tools through the editor rather than
                    // putPin. A next-step dialog then follows, and its answer goes to a
                    // MainActionCallback built with 4.
                    if (mainActivity.settingsStore.findByPin(pin) != null) {
                        Toast.makeText(mainActivity, mainActivity.getString(R.string.pin_already_used), 0).show();
                        provider.show();
                    } else {
                        SharedPreferences.Editor editor = mainActivity.settingsStore.editor;
                        editor.putString("hidden_tools", pin);
                        // apply queues the disk write; the dialog is shown without waiting for it.
                        editor.apply();
                        ConfirmDialog nextStepDialog = new ConfirmDialog(mainActivity, mainActivity.getString(R.string.next_step), mainActivity.getString(R.string.pin_setup_next_step_hint), null, mainActivity.getString(R.string.ok), true);
                        nextStepDialog.listener = new MainActionCallback(mainActivity, 4);
                        nextStepDialog.show();
                    }
                } else {
                    int i = MainActivity.DEFAULT_ZERO;
                }
                return;
            }
            case 19: {
                NotesActivity notesActivity = (NotesActivity) first;
                ProfileProviderWrapper provider = (ProfileProviderWrapper) second;
                if (pin != null) {
                    if (notesActivity.pinPreferences.findByPin(pin) == null) {
                        // Same duplicate check as the camera branch, using the notes key.
                        notesActivity.pinPreferences.putPin("notes", pin);
                        notesActivity.pinImageView.setImageResource(R.drawable.ic_pin);
                    } else {
                        Toast.makeText(notesActivity, notesActivity.getString(R.string.pin_already_used), 0).show();
                        provider.show();
                    }
                } else {
                    int i = NotesActivity.DEFAULT_VALUE;
                }
                return;
            }
            case 22: {
                PrivateCallsActivity privateCallsActivity = (PrivateCallsActivity) first;
                ProfileProviderWrapper provider = (ProfileProviderWrapper) second;
                if (pin != null) {
                    if (privateCallsActivity.pinPreferences.findByPin(pin) == null) {
                        privateCallsActivity.pinPreferences.putPin("phone_calls", pin);
                        privateCallsActivity.pinImageView.setImageResource(R.drawable.ic_pin);
                    } else {
                        Toast.makeText(privateCallsActivity, privateCallsActivity.getString(R.string.pin_already_used), 0).show();
                        provider.show();
                    }
                } else {
                    int i = PrivateCallsActivity.DEFAULT_VALUE;
                }
                return;
            }
            case 23: {
                StorageActivity storageActivity = (StorageActivity) first;
                ProfileProviderWrapper provider = (ProfileProviderWrapper) second;
                if (pin != null) {
                    if (storageActivity.pinPreferences.findByPin(pin) == null) {
                        storageActivity.pinPreferences.putPin("gallery", pin);
                        storageActivity.pinImageView.setImageResource(R.drawable.ic_pin);
                    } else {
                        Toast.makeText(storageActivity, storageActivity.getString(R.string.pin_already_used), 0).show();
                        provider.show();
                    }
                } else {
                    int i = StorageActivity.DEFAULT_VALUE;
                }
                return;
            }
            case 25: {
                StorageActivity storageActivity = (StorageActivity) first;
                ProfileProviderWrapper provider = (ProfileProviderWrapper) second;
                // The folder dialog is cast from provider.primary before the null check, so
                // primary must be an AppDialog even when the name is null.
                Dialog folderDialog = (AppDialog) provider.primary;
                int i = StorageActivity.DEFAULT_VALUE;
                if (pin != null) {
                    // The entered text becomes a direct child of currentFolder; for example,
                    // Photos typed inside folder Vault gives Vault/Photos.
                    File file = new File(storageActivity.currentFolder, pin);
                    if (!file.exists()) {
                        // mkdir creates only one level and returns false when the directory cannot
                        // be made; the dialog is then reopened so the user can try again.
                        if (file.mkdir()) {
                            storageActivity.loadFiles();
                        } else {
                            Toast.makeText(storageActivity, storageActivity.getString(R.string.unable_to_create_folder), 0).show();
                            // Exceptions from reopening the dialog are swallowed, so a failed
                            // reopen leaves only the toast.
                            try {
                                folderDialog.show();
                            } catch (Exception exception) {
                            }
                        }
                    } else {
                        Toast.makeText(storageActivity, storageActivity.getString(R.string.folder_file_already_exists), 0).show();
                        try {
                            folderDialog.show();
                        } catch (Exception exception) {
                        }
                    }
                }
                return;
            }
            default: {
                // Any kind not listed above is treated as the voice recorder PIN prompt.
                VoiceActivity voiceActivity = (VoiceActivity) first;
                ProfileProviderWrapper provider = (ProfileProviderWrapper) second;
                if (pin != null) {
                    if (voiceActivity.pinSettings.findByPin(pin) == null) {
                        voiceActivity.pinSettings.putPin("voice_recorder", pin);
                        voiceActivity.pinImageView.setImageResource(R.drawable.ic_pin);
                    } else {
                        Toast.makeText(voiceActivity, voiceActivity.getString(R.string.pin_already_used), 0).show();
                        provider.show();
                    }
                } else {
                    int i = VoiceActivity.DEFAULT_VALUE;
                }
                return;
            }
        }
    }
}
