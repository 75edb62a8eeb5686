// Stand-in for MATLAB Runtime's javabuilder.jar.
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.nio.file.Path;

public abstract class MWCtfSource
{
    /**
     * Copies the named file of this source to the target; fails when the source has no such file.
     */
    public abstract void extract(String fileName, Path target) throws IOException;
}
