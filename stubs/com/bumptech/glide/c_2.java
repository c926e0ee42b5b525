// Stand-in for AndroidX CallbackToFutureAdapter.getFuture under an R8 name (unreachable here).
package com.bumptech.glide;

import app.concurrent.FutureResolver;
import completion.Completer;
import completion.CompleterFuture;

/** Static future helper. */
public final class c_2 {

    /**
     * Makes a future and hands its completer to the resolver (either resolver interface). An
     * exception thrown by the resolver fails the future.
     */
    public static CompleterFuture k(Object resolver) {
        CompleterFuture future = new CompleterFuture();
        try {
            if (resolver instanceof completion.FutureResolver) {
                ((completion.FutureResolver) resolver).attach(new Completer(future));
            } else if (resolver instanceof FutureResolver) {
                ((FutureResolver) resolver).attachCompleter(new app.concurrent.Completer(future));
            }
        } catch (Exception e) {
            future.completeExceptionally(e);
        }
        return future;
    }
}
