// Stand-in for the MATLAB Runtime's Java API: a MATLAB function's name. Octave itself checks the
// number of inputs and outputs against the function's own declaration.
package com.mathworks.toolbox.javabuilder.internal;

public class MWFunctionSignature
{
    final String fName;

    public MWFunctionSignature(int outputs, boolean varargout, String name, int inputs,
                               boolean varargin)
    {
        fName = name;
    }
}
