// Stand-in for a UMP form action handler (unreachable here): a cast type only.
package action;

import app.consent.ActionHandler;

/** Another consent-form action handler. */
public abstract class ActionSource implements ActionHandler {
}
