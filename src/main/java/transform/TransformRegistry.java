/*
 * Keeps a list of from/to class pairs and answers which registered target classes a source class
 * can become within a requested supertype.
 */
package transform;

import java.util.ArrayList;

public final class TransformRegistry
{
    public final ArrayList entries;

    public TransformRegistry(int type)
    {
        super();
        switch(type)
        {
            default:
                entries = new ArrayList();
                return;
            case 1:
                entries = new ArrayList();
                return;
        }
    }

    /**
     * Lists the target classes into which {@code from_class} can be turned and that are
     * assignable to {@code to_class}.
     */
    public synchronized ArrayList findTargets(Class from_class, Class to_class)
    {
        var result = new ArrayList();

        // A direct assignable match returns just to_class, skipping the entries; for Integer to
        // Number the result is [Number].
        if(to_class.isAssignableFrom(from_class))
        {
            result.add(to_class);

            return result;
        }

        for(var entry : entries)
        {
            var child = (TransformEntry)entry;

            // With an Integer source, an Object target and an entry from Number to String, String
            // is added once; the contains check drops repeats.
            if(child.fromClass.isAssignableFrom(from_class) &&
                to_class.isAssignableFrom(child.toClass) &&
                !result.contains(child.toClass))
            {
                result.add(child.toClass);
            }
        }

        return result;
    }
}
