package transform;

import d5.h_2;

import f5.x_2;

/**
 * Turns a resource into another resource.
 */
public interface Transformation
{
    /**
     * Transforms a resource and returns the resulting resource.
     *
     * @param resource the resource to transform
     * @param options  the options of the request
     * @return the resulting resource; may be the passed resource itself
     */
    x_2 transform(x_2 resource, h_2 options);
}
