// Stand-in for the MATLAB Runtime's Java API, which cannot be had here: an object that frees
// native resources.
package com.mathworks.toolbox.javabuilder;

public interface Disposable
{
    void dispose();
}
