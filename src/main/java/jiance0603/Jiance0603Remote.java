package jiance0603;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * Poolable view of the component: the same call shape as Jiance0603, with failures reported as
 * RemoteException; dispose frees the remote instance's native resources.
 */
public interface Jiance0603Remote extends Poolable
{
    /*
     * Provides the standard interface for calling the <code>jiance0603</code> MATLAB function with 
     * 3 input arguments.  Input arguments are passed as an array
     * of Java Objects.  This method allows a
     * user to specify the number of return arguments to receive.
     *
     * @param nargout Number of outputs to return.
     * @param rhs The inputs to the MATLAB function.
     * @return Array of java.lang.Objects with size nargout.
     * @throws java.rmi.RemoteException An error has occurred during the function call.
     */
    Object[] jiance0603(
      final int nargout,
      final Object... rhs
      )
      throws RemoteException;
    
    /**
     * Frees native resources associated with the remote Jiance0603
     * instance.
     *
     * @throws java.rmi.RemoteException An error has occurred during the function call
     */
    public void dispose() throws RemoteException;
}
