package ElriVia;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Calculate7 extends MWComponentInstance<Calculate7> implements Serializable
{
    /**
     * Tracks all live instances of this class so they can be disposed together.
     */
    private final static Set<Disposable> sInstances = new HashSet<Disposable>();
    
    /** Component's function signature information */
    private static final MWFunctionSignature sElriViaSignature = 
        new MWFunctionSignature(/* max outputs = */ 1,
                                /* has varargout = */ false,
                                /* function name = */ "ElriVia",
                                /* max inputs = */ 10,
                                /* has varargin = */ false);

    private Calculate7(MWMCR aMCR) throws MWException
    {
        super(aMCR);
        // add this to sInstances
        synchronized(Calculate7.class) {
            sInstances.add(this);
        }
    }

    /**
     * Constructs a new instance of the <code>Calculate7</code> class.
     */
    public Calculate7() throws MWException
    {
        this(ElriViaMCRFactory.newInstance());
    }

    /**
     * Builds component options that extract and read the CTF from the given path.
     */
    private static MWComponentOptions getPathToComponentOptions(String ctfPath)
    {
        // One path serves as both the extraction location and the directory the CTF is read from.
        return new MWComponentOptions(new MWCtfExtractLocation(ctfPath),
                                      new MWCtfDirectorySource(ctfPath));
    }

    /**
     * Constructs a new instance of the <code>Calculate7</code> class, using the specified
     * path to the CTF archive.
     */
    public Calculate7(String ctfPath) throws MWException
    {
        this(ElriViaMCRFactory.newInstance(getPathToComponentOptions(ctfPath)));
    }

    /**
     * Constructs a new instance of the <code>Calculate7</code> class, using the specified
     * <code>MWComponentOptions</code> instance.
     */
    public Calculate7(MWComponentOptions componentOptions) throws MWException
    {
        this(ElriViaMCRFactory.newInstance(componentOptions));
    }

    /**
     * @see MWComponentInstance#dispose()
     */
    @Override
    public void dispose()
    {
        try {
            super.dispose();
        } finally {
            // This runs in finally, so the instance leaves sInstances even when super.dispose()
            // throws.
            synchronized(Calculate7.class){
                sInstances.remove(this);
            }
        }
    }

    /**
     * Invoke the main function of this component. Does not call System.exit().
     * 
     * @param argsin command line input arguments
     */
    public static void main(String[] argsin)
    {
        try {
            MWMCR mcr = ElriViaMCRFactory.newInstance();
            mcr.runMain( sElriViaSignature, argsin);
            mcr.dispose();
        } catch (Throwable e) {
            // Failures of any kind, including Errors, are printed and not rethrown.
            e.printStackTrace();
        }
    }

    /**
     * Dispose of all instances of this component.
     */
    public static void disposeAllInstances()
    {
        synchronized(Calculate7.class) {
            // This loops over a copy because each dispose() removes itself from sInstances, and
            // changing the live set mid-loop would throw ConcurrentModificationException. The
            // nested lock in dispose() is the same reentrant monitor, so it cannot deadlock.
            for (Disposable disposable : new HashSet<Disposable>(sInstances)) {
                disposable.dispose();
            }
            sInstances.clear();
        }
    }

    /**
     * Provides the standard interface for calling the <code>ElriVia</code> 
     * MATLAB function with the given input arguments.
     *
     * @param lhs List to receive fcn outputs
     * @param rhs The inputs to the fcn.
     */
    public void ElriVia(List lhs, List rhs) throws MWException
    {
        fMCR.invoke(lhs,
                    rhs,
                    sElriViaSignature);
    }

    /**
     * Provides the standard interface for calling the <code>ElriVia</code> 
     * MATLAB function with the given input arguments.
     *
     * @param lhs Array of length nargout to receive fcn outputs
     * @param rhs The inputs to the fcn.
     */
    public void ElriVia(Object[] lhs, Object[] rhs) throws MWException
    {
        // Arrays.asList gives a fixed-size view backed by lhs, so values set through the list land
        // in the caller's array. The array's length decides how many slots there are.
        fMCR.invoke(Arrays.asList(lhs),
                    Arrays.asList(rhs),
                    sElriViaSignature);
    }

    /**
     * Provides the interface for calling the <code>ElriVia</code> MATLAB 
     * function with the given input arguments.
     * <p>
     * This method will allocate and return the output arguments, as many as
     * the <code>nargout</code> parameter asks for.
     *
     * @param nargout Number of outputs to return.
     * @param rhs The inputs to the Java method.
     * @return Array of length nargout containing the function outputs.
     */
    public Object[] ElriVia(int nargout, Object... rhs) throws MWException
    {
        // A negative nargout throws NegativeArraySizeException here, before any call is made. For
        // example, nargout 1 yields a one-element array filled through the list view.
        Object[] lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs),
                    MWMCR.getRhsCompat(rhs, sElriViaSignature),
                    sElriViaSignature);
        return lhs;
    }
}
