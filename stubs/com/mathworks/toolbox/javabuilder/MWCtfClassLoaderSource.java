// Stand-in for MATLAB Runtime's javabuilder.jar.
package com.mathworks.toolbox.javabuilder;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

public class MWCtfClassLoaderSource extends MWCtfSource
{
    private final Class<?> fClass;

    public MWCtfClassLoaderSource(Class<?> beside)
    {
        fClass = beside;
    }

    @Override
    public void extract(String fileName, Path target) throws IOException
    {
        try (InputStream in = fClass.getResourceAsStream(fileName)) {
            if (in == null) {
                throw new FileNotFoundException(fileName + " beside " + fClass.getName());
            }
            Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
