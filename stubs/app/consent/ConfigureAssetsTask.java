// Stand-in for a UMP app-assets task (unreachable here): nothing to configure here.
package app.consent;

/** Configures the form's app assets. */
public class ConfigureAssetsTask implements Runnable {
    public final Object owner;
    public final int kind;

    public ConfigureAssetsTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
