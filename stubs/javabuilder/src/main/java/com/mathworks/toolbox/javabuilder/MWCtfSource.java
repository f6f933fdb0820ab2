// Stand-in for the MATLAB Runtime's Java API: where a component's MATLAB files (its CTF) are read
// from.
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.io.InputStream;

public interface MWCtfSource
{
    InputStream open(String fileName) throws IOException;
}
