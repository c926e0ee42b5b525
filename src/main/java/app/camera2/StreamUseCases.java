/*
 * Keeps static lookup tables that tie a numeric stream use case to the capture kinds allowed to
 * use it, plus a stricter table for stream sharing. The tables are filled only on SDK 33 or
 * higher. withStreamUseCase writes the use case into a copy of a config. isSupportedCombination
 * checks a capture kind, or a sharing group, against the tables. isEligibleForCapture tests two
 * config options together with the last capture kind used.
 */
package app.camera2;

import android.os.Build;

import cameraconfig.TaggedConfig;
import camerabase.CaptureKind;
import camerabase.ConfigOption;
import camerabase.MutableOptions;
import camerabase.OptionSource;
import camerabase.OutputSettings;
import camerabase.UseCaseSettings;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class StreamUseCases {
    /**
     * Long-typed option with a null default, read and written by withStreamUseCase.
     */
    public static final ConfigOption STREAM_USE_CASE_KEY = new ConfigOption("camera2.streamSpec.streamUseCase", Long.TYPE, null);
    public static final HashMap<Long, Set<CaptureKind>> STREAM_USE_CASE_MAP = new HashMap<>();
    public static final HashMap<Long, Set<CaptureKind>> STREAM_SHARING_MAP = new HashMap<>();

    static {
        // Below SDK 33 both maps stay empty, and isSupportedCombination also checks the SDK
        // version itself, so every combination is rejected there.
        if (Build.VERSION.SDK_INT >= 33) {
            HashSet<CaptureKind> singleUseCaseMeter = new HashSet<>();
            singleUseCaseMeter.add(CaptureKind.PREVIEW);
            singleUseCaseMeter.add(CaptureKind.METERING_REPEATING);
            // Keys 4 and 1 both admit PREVIEW and METERING_REPEATING, and key 1 also admits
            // IMAGE_ANALYSIS.
            STREAM_USE_CASE_MAP.put(4L, singleUseCaseMeter);
            HashSet<CaptureKind> singleUseCaseMeterCamera = new HashSet<>();
            singleUseCaseMeterCamera.add(CaptureKind.PREVIEW);
            singleUseCaseMeterCamera.add(CaptureKind.METERING_REPEATING);
            singleUseCaseMeterCamera.add(CaptureKind.IMAGE_ANALYSIS);
            STREAM_USE_CASE_MAP.put(1L, singleUseCaseMeterCamera);
            HashSet<CaptureKind> singleUseCaseImageCapture = new HashSet<>();
            singleUseCaseImageCapture.add(CaptureKind.IMAGE_CAPTURE);
            STREAM_USE_CASE_MAP.put(2L, singleUseCaseImageCapture);
            HashSet<CaptureKind> singleUseCaseVideoCapture = new HashSet<>();
            singleUseCaseVideoCapture.add(CaptureKind.VIDEO_CAPTURE);
            STREAM_USE_CASE_MAP.put(3L, singleUseCaseVideoCapture);

            // Each entry in the sharing map is the exact set of kinds that must coexist, not a set
            // of allowed kinds.
            HashSet<CaptureKind> stream_sharing_mode_default = new HashSet<>();
            stream_sharing_mode_default.add(CaptureKind.PREVIEW);
            stream_sharing_mode_default.add(CaptureKind.IMAGE_CAPTURE);
            stream_sharing_mode_default.add(CaptureKind.VIDEO_CAPTURE);
            STREAM_SHARING_MAP.put(4L, stream_sharing_mode_default);

            HashSet<CaptureKind> stream_sharing_mode_zsl = new HashSet<>();
            stream_sharing_mode_zsl.add(CaptureKind.PREVIEW);
            stream_sharing_mode_zsl.add(CaptureKind.VIDEO_CAPTURE);
            STREAM_SHARING_MAP.put(3L, stream_sharing_mode_zsl);
        }
    }

    // Returns null when the config already carries this stream use case.
    public static TaggedConfig withStreamUseCase(final OptionSource baseConfig, long streamUseCase) {
        // The && stops retrieveOption from running when the key is absent. For a config holding 2,
        // asking for 2 returns null and asking for 1 returns a tagged config holding 1.
        if ((baseConfig.containsOption(STREAM_USE_CASE_KEY)) && ((Long) baseConfig.retrieveOption(STREAM_USE_CASE_KEY)).longValue() == streamUseCase) {
            return null;
        }
        MutableOptions mutableConfig = MutableOptions.from(baseConfig);
        mutableConfig.insert(STREAM_USE_CASE_KEY, streamUseCase);
        return new TaggedConfig(5, mutableConfig);
    }
    /**
     * For STREAM_SHARING with key 3, [PREVIEW, VIDEO_CAPTURE] passes, while [PREVIEW] fails the
     * size check. [PREVIEW, PREVIEW] also passes, because it has the right size and each entry is
     * in the set. Other kinds only need membership: IMAGE_ANALYSIS with key 1 is true, PREVIEW
     * with key 2 is false, and an unknown key is false.
     */
    public static boolean isSupportedCombination(CaptureKind currentCaseType, long streamUseCase, List<CaptureKind> coexistList) {
        if (Build.VERSION.SDK_INT >= 33) {
            if (currentCaseType == CaptureKind.STREAM_SHARING) {
                if (!STREAM_SHARING_MAP.containsKey(streamUseCase)) {
                    return false;
                }
                Set<CaptureKind> sharingCombineCases = STREAM_SHARING_MAP.get(streamUseCase);
                if (coexistList.size() != sharingCombineCases.size()) {
                    return false;
                }
                for (CaptureKind coexistTypes : coexistList) {
                    if (!sharingCombineCases.contains(coexistTypes)) {
                        return false;
                    }
                }
                return true;
            } else if (STREAM_USE_CASE_MAP.containsKey(streamUseCase)) {
                return STREAM_USE_CASE_MAP.get(streamUseCase).contains(currentCaseType);
            }
        }
        return false;
    }
    /**
     * True only when FLAG_OPTION is absent or false, MODE_OPTION is present and equals 2, and
     * lastUsedUseCase is the first CaptureKind constant (ordinal 0).
     */
    public static boolean isEligibleForCapture(final OptionSource baseConfig, CaptureKind lastUsedUseCase) {
        if (!(Boolean) baseConfig.retrieveOrDefault(UseCaseSettings.FLAG_OPTION, Boolean.FALSE)) {
            if (baseConfig.containsOption(OutputSettings.MODE_OPTION)) {
                int mode = (Integer) baseConfig.retrieveOption(OutputSettings.MODE_OPTION);
                if (lastUsedUseCase.ordinal() == 0 && mode == 2) {
                    return true;
                }
            }
        }
        return false;
    }
}
