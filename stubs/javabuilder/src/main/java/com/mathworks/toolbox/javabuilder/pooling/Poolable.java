// Stand-in for the MATLAB Runtime's Java API: a component's remote view, which may be pooled.
package com.mathworks.toolbox.javabuilder.pooling;

import java.rmi.Remote;

public interface Poolable extends Remote
{
}
