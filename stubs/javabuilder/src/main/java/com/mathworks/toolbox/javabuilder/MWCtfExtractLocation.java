// Stand-in for the MATLAB Runtime's Java API: the folder a component's MATLAB files are put in.
package com.mathworks.toolbox.javabuilder;

public class MWCtfExtractLocation
{
    /** A folder named for the component id under the system temp folder. */
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE = new MWCtfExtractLocation(null);

    private final String fPath;

    public MWCtfExtractLocation(String path)
    {
        fPath = path;
    }

    /** The folder, or null for the cache. */
    public String getPath()
    {
        return fPath;
    }
}
