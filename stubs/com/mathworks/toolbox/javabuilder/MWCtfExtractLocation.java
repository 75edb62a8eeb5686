// Stand-in for MATLAB Runtime's javabuilder.jar.
package com.mathworks.toolbox.javabuilder;

import java.io.File;

public class MWCtfExtractLocation
{
    /**
     * A folder under java.io.tmpdir named by the component id.
     */
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE = new MWCtfExtractLocation(null);

    private final String fFolder;

    public MWCtfExtractLocation(String folder)
    {
        fFolder = folder;
    }

    /**
     * The folder for the component with the given id.
     */
    public File getFolder(String componentId)
    {
        return fFolder != null ? new File(fFolder) : new File(System.getProperty("java.io.tmpdir"), componentId);
    }
}
