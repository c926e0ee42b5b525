// Stand-in for kotlinx.serialization SerialDescriptor (unreachable here): a return type only.
package descriptors;

/** Describes a serialized type. */
public interface Descriptor {
}
