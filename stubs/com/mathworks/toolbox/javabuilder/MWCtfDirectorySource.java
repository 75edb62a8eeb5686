// Stand-in for MATLAB Runtime's javabuilder.jar.
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

public class MWCtfDirectorySource extends MWCtfSource
{
    private final File fFolder;

    public MWCtfDirectorySource(String folder)
    {
        fFolder = new File(folder);
    }

    /**
     * Copies nothing when the target is the source file itself.
     */
    @Override
    public void extract(String fileName, Path target) throws IOException
    {
        Files.copy(new File(fFolder, fileName).toPath(), target, StandardCopyOption.REPLACE_EXISTING);
    }
}
