// Stand-in for MATLAB Runtime's javabuilder.jar.
package com.mathworks.toolbox.javabuilder;

public class MWComponentOptions
{
    private MWCtfExtractLocation fExtractLocation = MWCtfExtractLocation.EXTRACT_TO_CACHE;
    private MWCtfSource fCtfSource;

    /**
     * Takes an extract location and/or a CTF source, in any order.
     */
    public MWComponentOptions(Object... options)
    {
        for (Object option : options) {
            if (option instanceof MWCtfExtractLocation) {
                fExtractLocation = (MWCtfExtractLocation) option;
            } else if (option instanceof MWCtfSource) {
                fCtfSource = (MWCtfSource) option;
            }
        }
    }

    public MWComponentOptions(MWComponentOptions other)
    {
        this(other.fExtractLocation, other.fCtfSource);
    }

    public MWCtfExtractLocation getExtractLocation()
    {
        return fExtractLocation;
    }

    public MWCtfSource getCtfSource()
    {
        return fCtfSource;
    }

    public void setCtfSource(MWCtfSource ctfSource)
    {
        fCtfSource = ctfSource;
    }
}
