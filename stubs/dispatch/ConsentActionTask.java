// Stand-in for a UMP action-dispatch task (unreachable here): offers the action to each handler in turn.
package dispatch;

import app.consent.ActionHandler;

import org.json.JSONException;
import org.json.JSONObject;

/** Parses the args and offers the action to the handlers until one takes it. */
public class ConsentActionTask implements Runnable {
    public final String action;
    public final String args;
    public final ActionHandler[] handlers;
    public final int kind;

    public ConsentActionTask(String action, String args, ActionHandler[] handlers, int kind) {
        this.action = action;
        this.args = args;
        this.handlers = handlers;
        this.kind = kind;
    }

    @Override
    public void run() {
        JSONObject json;
        try {
            json = args == null ? new JSONObject() : new JSONObject(args);
        } catch (JSONException e) {
            json = new JSONObject();
        }
        for (ActionHandler handler : handlers) {
            if (handler != null && handler.handleAction(action, json)) {
                return;
            }
        }
    }
}
