// Stand-in for Kotlin EnumEntries (unreachable here): a marker list interface.
package collections.enums;

import java.util.List;

/** List of the constants of one enum. */
public interface EnumEntryList extends List {
}
