package app.model;

import models.Module;

/**
 * A row of the modules list. icon is the module's icon resource; pinned means a PIN is set
 * for the module; hidden means its recorder is running.
 */
public final class PendingModule {
    public Module module;
    public int icon;
    public String title;
    public String subtitle;
    public boolean pinned;
    public boolean hidden;
}
