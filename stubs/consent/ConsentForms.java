// Stand-in for a UMP internal form registry (unreachable here): a type only.
package consent;

/** Consent forms. */
public class ConsentForms {
}
