// Stand-in for CameraX UseCaseConfig options (unreachable here).
package camerabase;

/** The flag option StreamUseCases reads. */
public final class UseCaseSettings {
    public static final ConfigOption FLAG_OPTION = new ConfigOption("useCase.flag", Boolean.class, null);
}
