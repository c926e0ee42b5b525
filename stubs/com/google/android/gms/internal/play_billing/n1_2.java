// Stand-in for AndroidX emoji2 EmojiCompat.MetadataRepoLoaderCallback (unreachable here).
package com.google.android.gms.internal.play_billing;

/** Told when emoji metadata failed to load. */
public abstract class n1_2 {
    public abstract void k(Throwable error);
}
