package ElriVia;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.io.Serializable;

/**
 * The constructor is private, so instances come only from the static newInstance methods.
 */
public class ElriViaMCRFactory implements Serializable
{
    /**
     * Component's uuid
     */
    private static final String sComponentId = "CalculateAss_88849f20-3f3a-4b48-b2bd-6e46885f07da";
    
    /**
     * Component name
     */
    private static final String sComponentName = "ElriVia";
    
    /**
     * Component's default MWComponentOptions
     */
    private final static MWComponentOptions sDefaultComponentOptions = 
        new MWComponentOptions(new Object[] {
            MWCtfExtractLocation.EXTRACT_TO_CACHE,
            new MWCtfClassLoaderSource(ElriViaMCRFactory.class)});
    
    /** Do not allow instantiation of this class */
    private ElriViaMCRFactory()
    {
    }
    
    /*
     * Create an instance of MWMCR for the ElriVia component using 
     * the specified options.
     */
    public static MWMCR newInstance(MWComponentOptions componentOptions) throws MWException
    {
        // A null componentOptions throws NullPointerException here. When no CTF source was given,
        // a new options object built from the argument receives the default class-loader source,
        // so the caller's object is never passed to the setter.
        if (null == componentOptions.getCtfSource()) {
            componentOptions = new MWComponentOptions(componentOptions);
            componentOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        return MWMCR.newInstance(
            componentOptions, ElriViaMCRFactory.class, sComponentName, 
            sComponentId, new int[] { 9,10,0 });
    }
    
    /*
     * Create an instance of MWMCR for the ElriVia component using
     * the default options.
     */
    public static MWMCR newInstance() throws MWException
    {
        // The defaults already carry a CTF source, so the fallback branch is skipped. The archive
        // extracts to the cache and is read through this class's class loader.
        return newInstance(sDefaultComponentOptions);
    }
}
