// Stand-in for the Play In-App Review error-code tables (not served by Maven Central).
package errors;

import java.util.HashMap;
import java.util.Map;

/** Message and constant name per review error code. */
public final class ReviewErrorCodes {
    public static final Map<Integer, String> MESSAGES = new HashMap<>();
    public static final Map<Integer, String> NAMES = new HashMap<>();

    static {
        MESSAGES.put(-1, "The Play Store app is either not installed or not the official version.");
        NAMES.put(-1, "PLAY_STORE_NOT_FOUND");
    }
}
