// Stand-in for the MATLAB Runtime's Java API: a failure of the component or of its runtime. It is a
// RemoteException so that it reaches callers of the component's remote view as one.
package com.mathworks.toolbox.javabuilder;

import java.rmi.RemoteException;

public class MWException extends RemoteException
{
    public MWException(String message)
    {
        super(message);
    }
}
