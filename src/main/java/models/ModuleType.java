package models;

/**
 * A module's type code: 8 plain module, 9 hidden camera, 10 voice recorder.
 */
public final class ModuleType {
    public final int code;

    public ModuleType(int code) {
        this.code = code;
    }
}
