/*
 * Pairs a surface edge with its list of output configurations and rejects a null for either at
 * construction. Equality, hashing and the string form are all built from these two fields, so two
 * instances with equal parts compare equal and hash alike.
 */
package app.camera;

import java.util.List;

public final class SurfaceInput {
    public final SurfaceEdge surfaceEdge;
    public final List outConfigs;

    public SurfaceInput(SurfaceEdge surfaceEdge, List outConfigs) {
        if (surfaceEdge == null) {
            throw new NullPointerException("Null surfaceEdge");
        }
        this.surfaceEdge = surfaceEdge;
        if (outConfigs == null) {
            throw new NullPointerException("Null outConfigs");
        }
        this.outConfigs = outConfigs;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SurfaceInput) {
            SurfaceInput other = (SurfaceInput) o;
            // List equality is element by element in order, so the same configs in a different
            // order are unequal.
            if (surfaceEdge.equals(other.surfaceEdge) && outConfigs.equals(other.outConfigs)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The edge hash is XORed with 1000003, multiplied by 1000003, then XORed with the list
        // hash, so the two fields contribute in different ways.
        return (surfaceEdge.hashCode() ^ 1000003) * 1000003 ^ outConfigs.hashCode();
    }

    @Override
    public final String toString() {
        return "In{surfaceEdge=" + surfaceEdge + ", outConfigs=" + outConfigs + "}";
    }
}
