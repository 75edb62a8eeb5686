package ElriVia;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * This mirrors the nargout overload and dispose() of Calculate7 but declares RemoteException for
 * use across RMI, and as a Poolable it can be held in a pool.
 */
public interface Calculate7Remote extends Poolable
{
    /**
     * Provides the interface for calling the <code>ElriVia</code>
     * MATLAB function with the given input arguments. This method will
     * allocate and return the output arguments, as many as the
     * <code>nargout</code> parameter asks for.
     *
     * @param nargout Number of outputs to return.
     * @param rhs The inputs to the Java method.
     * @exception java.rmi.RemoteException An error has occurred during the
     * function call or in communication with the server.
     * @return Array of length nargout containing the function outputs.
     */
    public Object[] ElriVia(int nargout, Object... rhs) throws RemoteException;
    /**    
     * Frees resources associated with the remote server object
     * @exception java.rmi.RemoteException An error has occurred during the
     * function call or in communication with the server.
     */
    public void dispose() throws RemoteException;
    
}
