// Stand-in for the UMP debug parameter enum (unreachable here).
package app.consent;

/** Debug parameters of a consent request, in this order. */
public enum DebugParam {
    DEBUG_PARAM_UNKNOWN,
    ALWAYS_SHOW,
    GEO_OVERRIDE_EEA,
    GEO_OVERRIDE_REGULATED_US_STATE,
    GEO_OVERRIDE_OTHER,
    GEO_OVERRIDE_NON_EEA,
    PREVIEWING_DEBUG_MESSAGES
}
