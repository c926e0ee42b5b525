// Stand-in for Glide TranscoderRegistry.Entry (unreachable here): a from/to class pair.
package transform;

/** One registered conversion. */
public class TransformEntry {
    public Class fromClass;
    public Class toClass;
}
