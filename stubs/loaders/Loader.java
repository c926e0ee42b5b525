// Stand-in for Glide ModelLoader (unreachable here): a type only.
package loaders;

/** Loads data for a model. */
public interface Loader {
}
