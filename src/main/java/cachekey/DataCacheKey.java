/*
 * Immutable lookup key made of a model, a transformation and a signature; two keys match when all
 * three parts match pairwise through y_2.l, and the hash is fixed at construction.
 */
package cachekey;

import java.util.Arrays;

import o7.m_2;

import q7.b_2;

import s7.y_2;

public final class DataCacheKey
{
    public final int hash;
    public final m_2 model;
    public final String signature;
    public final b_2 transformation;

    public DataCacheKey(m_2 model, b_2 transform, String signature)
    {
        super();
        this.model = model;
        this.transformation = transform;
        this.signature = signature;
        // Computed once from the three parts, in this order, so hashCode only reads the stored
        // field instead of rehashing on every lookup.
        this.hash = Arrays.hashCode(new Object[]{model, transform, signature});
    }

    @Override
    public boolean equals(Object other)
    {
        if(other == null)
        {
            return false;
        }

        if(other == this)
        {
            return true;
        }

        if(!(other instanceof DataCacheKey))
        {
            return false;
        }

        var key = (DataCacheKey)other;

        return y_2.l(model, key.model) &&
            y_2.l(transformation, key.transformation) &&
            y_2.l(signature, key.signature);
    }

    @Override
    public int hashCode()
    {
        return hash;
    }
}
