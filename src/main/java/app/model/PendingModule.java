package app.model;

import u4.b_2;

/**
 * A row of the modules list. position is the module's icon resource; pinned means a PIN is set
 * for the module; hidden means its recorder is running.
 */
public final class PendingModule {
    public b_2 module;
    public int position;
    public String title;
    public String subtitle;
    public boolean pinned;
    public boolean hidden;
}
