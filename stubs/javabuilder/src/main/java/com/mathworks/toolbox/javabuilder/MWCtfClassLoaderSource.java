// Stand-in for the MATLAB Runtime's Java API: a component's MATLAB files read as resources beside
// a class.
package com.mathworks.toolbox.javabuilder;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class MWCtfClassLoaderSource implements MWCtfSource
{
    private final Class fClass;

    public MWCtfClassLoaderSource(Class cls)
    {
        fClass = cls;
    }

    public InputStream open(String fileName) throws IOException
    {
        InputStream in = fClass.getResourceAsStream(fileName);
        if (null == in) {
            throw new FileNotFoundException(fileName + " beside " + fClass.getName());
        }
        return in;
    }
}
