// Stand-in for AndroidX Fragment SpecialEffectsController.Operation (unreachable here): a type only.
package app.fragment;

/** A pending fragment operation. */
public class PendingOperation {
}
