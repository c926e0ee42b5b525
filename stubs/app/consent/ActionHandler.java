// Stand-in for the UMP form JS-bridge action handler interface (unreachable here).
package app.consent;

import java.util.concurrent.Executor;

import org.json.JSONObject;

/** Handles a named action from the consent form. */
public interface ActionHandler {
    Executor getExecutor();

    boolean handleAction(String name, JSONObject args);
}
