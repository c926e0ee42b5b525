// Stand-in for CameraX SessionConfig (unreachable here): the built session.
package camerabase;

import java.util.List;

/** A capture-session definition. */
public class SessionDefinition {
    public final List surfaces;
    public final int templateType;
    public final Object errorListener;

    public SessionDefinition(List surfaces, int templateType, Object errorListener) {
        this.surfaces = surfaces;
        this.templateType = templateType;
        this.errorListener = errorListener;
    }
}
