// Stand-in for a media request type (unreachable here): a type only.
package app.media;

/** A media request. */
public class MediaRequest {
}
