/*
 * One class serving several unrelated roles, fixed by the constructor in kind; the Object fields
 * primary, secondary and store mean different things per kind and each method casts them back.
 * Kinds 0 and 2 build full-width dialogs (a PIN entry and a rename box) whose text field sits in
 * secondary for the click listeners, kind 3 schedules a delayed CameraReopenTask, kinds 4 and 5
 * wrap a profile source with a per-quality cache, kind 6 prints a keyword with a linked list of
 * values, kind 7 keeps three parallel lists sorted by score, and kind 8 only stores its arguments.
 */
package app.dialog;

import app.recording.CapabilityResolver;
import app.recording.EncoderConfig;
import app.recording.ProfileDefaults;
import app.recording.VideoCapabilities;

import android.content.Context;
import android.net.Uri;
import android.util.Rational;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;

import app.quality.ProfileCriteria;

import obvevio.apps.calculatoractions.R;

import com.google.android.gms.internal.ads.th;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import app.profiles.ProfileProvider;
import app.profiles.ProfileSet;
import app.profiles.VideoProfile;
import app.profiles.VideoProfiles;

import app.base.AppDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.camera2.CameraReopenTask;
import app.camera2.ScheduledExecutorHolder;

import app.media.MediaRequest;

import app.encoding.ProfileSource;
import app.common.LinkedNode;
import app.logging.Logger;
import app.conversion.ProfileConverter;
import app.matching.ProfileMatcher;

/**
 * Multi-purpose holder; {@code kind} tells which constructor set it up and how its methods behave.
 */
public final class ProfileProviderWrapper implements ProfileProvider {
    public final int kind;
    public Object primary;
    public Object secondary;
    public Object store;

    /**
     * Kind 0: a cancelable dialog with icon, title, message and a PIN field; primary holds the
     * dialog that show() opens and secondary the input, which the listeners below reach through
     * this object.
     */
    public ProfileProviderWrapper(Context context, String title, String message, int icon) {
        this.kind = 0;
        AppDialog dialog = new AppDialog(context, 0);
        this.primary = dialog;
        Window window = dialog.getWindow();
        window.setDimAmount(0.75F);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        // Full-width window over a transparent background so the layout's own cards form the
        // visible frame.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.flags = params.flags & ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(params);
        dialog.setContentView(R.layout.dialog_module_password_set);
        dialog.setCancelable(true);
        AppCompatImageView imageView = dialog.findViewById(R.id.iconImageView);
        MaterialTextView titleText = dialog.findViewById(R.id.titleTextView);
        MaterialTextView messageText = dialog.findViewById(R.id.descriptionTextView);
        TextInputEditText input = dialog.findViewById(R.id.pinEditText);
        this.secondary = input;
        MaterialCardView negative = dialog.findViewById(R.id.cancelCardView);
        MaterialCardView positive = dialog.findViewById(R.id.setCardView);
        imageView.setImageResource(icon);
        titleText.setText(title);
        messageText.setText(message);
        dialog.setOnCancelListener(new CancelListener(3, this));
        negative.setOnClickListener(new app.ui.listeners.ClickDispatcher(9, this));
        positive.setOnClickListener(new ActionClickListener(1, context, this));
    }

    /**
     * Kind 2: the same window setup with the rename layout, the text field prefilled with
     * currentName and kept in secondary.
     */
    public ProfileProviderWrapper(Context context, String currentName) {
        this.kind = 2;
        AppDialog dialog = new AppDialog(context, 0);
        this.primary = dialog;
        Window window = dialog.getWindow();
        window.setDimAmount(0.75F);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.flags = params.flags & ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(params);
        dialog.setContentView(R.layout.dialog_rename_file);
        dialog.setCancelable(true);
        TextInputEditText input = dialog.findViewById(R.id.nameEditText);
        this.secondary = input;
        MaterialButton negative = dialog.findViewById(R.id.cancelButton);
        MaterialButton positive = dialog.findViewById(R.id.okButton);
        input.setText(currentName);
        dialog.setOnCancelListener(new CancelListener(5, this));
        negative.setOnClickListener(new app.ui.listeners.ClickDispatcher(12, this));
        positive.setOnClickListener(new ActionClickListener(4, context, this));
    }

    /**
     * Kind 4: store is the per-quality cache for getWithBackupHdr, primary the profile source and
     * secondary the capability resolver used to vet the 10-bit variant.
     */
    public ProfileProviderWrapper(ProfileSource source) {
        this.kind = 4;
        this.store = new HashMap<>();
        this.primary = source;
        this.secondary = ProfileDefaults.RESOLVER;
    }

    /**
     * Kind 5: store is the per-quality cache for getFiltered, primary the wrapped provider and
     * secondary the criteria each video profile must match.
     */
    public ProfileProviderWrapper(ProfileProvider provider, ProfileCriteria criteria) {
        this.kind = 5;
        this.store = new HashMap<>();
        this.primary = provider;
        this.secondary = criteria;
    }

    public ProfileProviderWrapper(String keyword) {
        this.kind = 6;
        // secondary and store point to the same head node; toString starts printing at head.next,
        // so the head's own value is never shown.
        Object node = this.secondary = new LinkedNode(19, false);
        this.store = node;
        this.primary = keyword;
    }

    public ProfileProviderWrapper(LinkedNode node) {
        this.kind = 3;
        this.store = node;
        this.secondary = new AtomicBoolean(false);
        // Kind 3: the reopen task runs once after 2000 ms on the executor held by node.next;
        // primary keeps the returned future and secondary a flag that starts false.
        this.primary = ((ScheduledExecutorHolder) node.next).executor.schedule(new CameraReopenTask(this, 0), 2000L, TimeUnit.MILLISECONDS);
    }

    /**
     * Kind 8 keeps its second, third and fourth arguments in primary, secondary and store.
     */
    public ProfileProviderWrapper(MediaRequest request, th adRequest, Context context, Uri uri) {
        this.kind = 8;
        this.primary = adRequest;
        this.secondary = context;
        this.store = uri;
    }

    /**
     * Returns the cached or source profiles for the quality, extended by a 10-bit variant derived
     * from the first profile with dynamic range 0 when the encoder supports it.
     */
    public final ProfileSet getWithBackupHdr(int quality) {
        ProfileSource source = (ProfileSource) this.primary;
        HashMap cache = (HashMap) this.store;
        // The cache is checked before support, and null results are cached too by the put at the
        // end, so each quality is computed at most once, failed lookups included.
        if (cache.containsKey(quality)) {
            return (ProfileSet) cache.get(quality);
        }
        if (!source.isSupported(quality)) {
            return null;
        }
        ProfileSet original = source.load(quality);
        VideoProfiles result = null;
        if (original != null) {
            // Copying the originals keeps them first in the result; the derived variant, if any,
            // is appended after them.
            ArrayList profiles = new ArrayList<>(original.videoProfiles());
            VideoProfile source10Bit = null;
            java.util.Iterator iterator = original.videoProfiles().iterator();
            while (iterator.hasNext()) {
                VideoProfile profile = (VideoProfile) iterator.next();
                // Only the first profile with dynamic range 0 is used as the base; later ones are
                // ignored.
                if (profile.dynamicRange == 0) {
                    source10Bit = profile;
                    break;
                }
            }
            if (source10Bit == null) {
                source10Bit = null;
            } else {
                int codec = source10Bit.codec;
                String mime = source10Bit.mime;
                int bitrate = source10Bit.bitrate;
                int frameRate = source10Bit.frameRate;
                int width = source10Bit.width;
                int height = source10Bit.height;
                int profileIndex = source10Bit.profileIndex;
                int bitDepth = source10Bit.bitDepth;
                int colorStandard = source10Bit.colorStandard;
                int dynamicRange = source10Bit.dynamicRange;
                int targetBitDepth = 10;
                // The base always has dynamic range 0 here, so it is switched to codec 5, HEVC,
                // profile index 2.
                if (1 != dynamicRange) {
                    codec = 5;
                    mime = "video/hevc";
                    profileIndex = 2;
                }
                // Scale the bitrate by the ratio of target to source bit depth.
                if (targetBitDepth != bitDepth) {
                    // Example: an 8-bit base at 10,000,000 bps gives 10/8 = 1.25 and an adjusted
                    // 12,500,000 bps; a base already at 10 bits keeps its bitrate. The int cast
                    // drops any fraction.
                    double scale = new Rational(targetBitDepth, bitDepth).doubleValue();
                    int adjusted = (int) (bitrate * scale);
                    if (Logger.isEnabled(3, "BackupHdrProfileEncoderProfilesProvider")) {
                        Logger.debug("BackupHdrProfileEncoderProfilesProvider", String.format("Base Bitrate(%dbps) * Bit Depth Ratio (%d / %d) = %d", bitrate, Integer.valueOf(targetBitDepth), Integer.valueOf(bitDepth), adjusted));
                    }
                    bitrate = adjusted;
                }
                // The variant is 10-bit with dynamic range 1 and keeps the base's frame rate, size
                // and color standard.
                source10Bit = new VideoProfile(codec, mime, bitrate, frameRate, width, height, profileIndex, targetBitDepth, colorStandard, 1);
            }

            VideoProfile adapted = null;
            CapabilityResolver resolver = (CapabilityResolver) this.secondary;
            if (source10Bit == null) {
                adapted = null;
            } else {
                EncoderConfig request = ProfileConverter.toEncoderConfig(source10Bit);
                VideoCapabilities caps = (VideoCapabilities) resolver.apply(request);
                // Without capabilities for the converted config, or if they reject the size, no
                // variant is added.
                if (caps == null || !caps.supportsSize(source10Bit.width, source10Bit.height)) {
                    adapted = null;
                } else {
                    int requested = request.bitrate;
                    // Example: a supported range of 1,000,000 to 10,000,000 bps clamps a requested
                    // 12,500,000 to 10,000,000 and a new profile carries that bitrate; an in-range
                    // request reuses the variant as is.
                    int clamped = ((Integer) caps.bitrateRange().clamp(requested)).intValue();
                    if (clamped == requested) {
                        adapted = source10Bit;
                    } else {
                        int codec = source10Bit.codec;
                        String mime = source10Bit.mime;
                        int frameRate = source10Bit.frameRate;
                        int width = source10Bit.width;
                        int height = source10Bit.height;
                        int profileIndex = source10Bit.profileIndex;
                        int bitDepth = source10Bit.bitDepth;
                        int colorStandard = source10Bit.colorStandard;
                        int dynamicRange = source10Bit.dynamicRange;
                        adapted = new VideoProfile(codec, mime, clamped, frameRate, width, height, profileIndex, bitDepth, colorStandard, dynamicRange);
                    }
                }
            }

            if (adapted != null) {
                profiles.add(adapted);
            }
            // The list is empty only when the source had no video profiles and no variant passed,
            // in which case null is cached and returned.
            if (!profiles.isEmpty()) {
                result = VideoProfiles.create(original.durationSeconds(), original.fileFormat(), original.audioProfiles(), profiles);
            }
        }

        cache.put(quality, result);
        return result;
    }

    /** Inserts the value keeping entries ordered by score, then by the tie-breaker. */
    public final void insertSorted(String value, double score, double fallback) {
        // Kind 7 state: primary holds values, store the scores and secondary the tie-breakers, all
        // index-aligned; the local named scores holds tie-breakers and the one named fallbacks
        // holds scores.
        ArrayList scores = (ArrayList) this.secondary;
        ArrayList fallbacks = (ArrayList) this.store;
        int index = 0;
        ArrayList tokens = (ArrayList) this.primary;
        while (index < tokens.size()) {
            double currentScore = ((Double) fallbacks.get(index)).doubleValue();
            double currentFallback = ((Double) scores.get(index)).doubleValue();
            // The scan stops at the first entry that sorts after the new one, keeping ascending
            // order and placing an entry equal in both keys after existing equals. Example: scores
            // [1.0, 2.0] with tie-breakers [0, 0.7]; inserting score 2.0, tie-breaker 0.5 stops at
            // index 1, ahead of the old 2.0.
            if (score < currentScore) {
                break;
            }
            if (currentScore == score && fallback < currentFallback) {
                break;
            }
            index += 1;
        }

        // All three lists are inserted at the same index so they stay aligned.
        tokens.add(index, value);
        fallbacks.add(index, Double.valueOf(score));
        scores.add(index, Double.valueOf(fallback));
    }

    @Override
    public final boolean hasProfiles(int quality) {
        switch (this.kind) {
            case 4:
                // getWithBackupHdr repeats the support check; a non-null result means at least one
                // video profile is available.
                return ((ProfileSource) this.primary).isSupported(quality) && getWithBackupHdr(quality) != null;
            default:
                // Any kind other than 4 is handled as a filtering wrapper, so primary must be a
                // ProfileProvider, as kind 5 sets it.
                return ((ProfileProvider) this.primary).hasProfiles(quality) && getFiltered(quality) != null;
        }
    }

    @Override
    public final ProfileSet getProfiles(int quality) {
        switch (this.kind) {
            case 4:
                return getWithBackupHdr(quality);
            default:
                return getFiltered(quality);
        }
    }

    /** Returns the cached or provider profiles for the quality, keeping only those matching the criteria. */
    public final ProfileSet getFiltered(int quality) {
        ProfileProvider provider = (ProfileProvider) this.primary;
        HashMap cache = (HashMap) this.store;
        // Same caching rule as getWithBackupHdr: hits, cached nulls included, skip the provider
        // entirely.
        if (cache.containsKey(quality)) {
            return (ProfileSet) cache.get(quality);
        }
        if (!provider.hasProfiles(quality)) {
            return null;
        }

        ProfileSet original = provider.getProfiles(quality);
        ProfileCriteria criteria = (ProfileCriteria) this.secondary;
        VideoProfiles result = null;
        if (original != null) {
            ArrayList profiles = new ArrayList<>();
            java.util.Iterator iterator = original.videoProfiles().iterator();
            while (iterator.hasNext()) {
                VideoProfile profile = (VideoProfile) iterator.next();
                // Matching profiles keep their original order; audio profiles, duration and file
                // format pass through unfiltered.
                if (ProfileMatcher.matches(profile, criteria)) {
                    profiles.add(profile);
                }
            }
            // If no video profile matches, the quality yields null even though the provider had
            // profiles for it.
            if (!profiles.isEmpty()) {
                result = VideoProfiles.create(original.durationSeconds(), original.fileFormat(), original.audioProfiles(), profiles);
            }
        }

        cache.put(quality, result);
        return result;
    }

    public final void show() {
        // Both branches open the dialog in primary and swallow any exception; only kinds 0 and 2
        // store a dialog there.
        switch (this.kind) {
            case 0:
                try {
                    ((AppDialog) this.primary).show();
                } catch (Exception ignored) {
                }
                return;
            default:
                try {
                    ((AppDialog) this.primary).show();
                } catch (Exception ignored) {
                }
                return;
        }
    }

    public final String toString() {
        switch (this.kind) {
            case 6:
                // Example: keyword "Cam" with values 3 and null prints Cam{3, null}.
                StringBuilder b = new StringBuilder(32);
                b.append((String) this.primary);
                b.append('{');
                LinkedNode node = (LinkedNode) ((LinkedNode) this.secondary).next;
                boolean first = true;
                while (node != null) {
                    Object el = node.value;
                    if (first) {
                        first = false;
                    } else {
                        b.append(", ");
                    }
                    if (el == null || !el.getClass().isArray()) {
                        b.append(el);
                    } else {
                        // Wrapping the array lets deepToString handle primitive and nested arrays
                        // alike; stripping the outer brackets turns "[[1, 2]]" into "[1, 2]".
                        String s = Arrays.deepToString(new Object[]{el});
                        b.append(s, 1, s.length() - 1);
                    }
                    node = (LinkedNode) node.next;
                }
                b.append('}');
                return b.toString();
            default:
                return super.toString();
        }
    }

    public ProfileProviderWrapper(int kind) {
        this.kind = kind;
        // Only kind 7 allocates state here: three empty lists for insertSorted; any other kind
        // leaves all three fields null.
        switch (kind) {
            case 7:
                this.primary = new ArrayList<>();
                this.secondary = new ArrayList<>();
                this.store = new ArrayList<>();
                return;
            default:
                return;
        }
    }
}
