// Stand-in for an unused import of TaskRunnable (unreachable here).
package adapters;

/** Empty. */
public class ContactListAdapter {
}
