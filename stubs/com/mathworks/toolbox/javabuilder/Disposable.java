// Stand-in for MATLAB Runtime's javabuilder.jar.
package com.mathworks.toolbox.javabuilder;

public interface Disposable
{
    /**
     * Frees the resources of this object.
     */
    void dispose();
}
