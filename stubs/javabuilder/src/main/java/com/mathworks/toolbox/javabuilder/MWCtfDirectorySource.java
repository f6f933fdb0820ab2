// Stand-in for the MATLAB Runtime's Java API: a component's MATLAB files read from a folder.
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

public class MWCtfDirectorySource implements MWCtfSource
{
    private final String fPath;

    public MWCtfDirectorySource(String path)
    {
        fPath = path;
    }

    public InputStream open(String fileName) throws IOException
    {
        return Files.newInputStream(Paths.get(fPath, fileName));
    }
}
