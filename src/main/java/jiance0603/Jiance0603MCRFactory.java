package jiance0603;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * The Jiance0603MCRFactory provides static methods
 * to initialize the MCR required by the jiance0603
 * component.
 */
public class Jiance0603MCRFactory 
{
    /** Component's uuid */
    private static final String sComponentId =
      "jiance0603_3B9312C7EC6E7F92F67CA6CCF0527F87";

    /** Component name */
    private static final String sComponentName =
      "jiance0603";

    /** The options used to create the factory */
    private static final MWComponentOptions sDefaultComponentOptions =
      new MWComponentOptions(
        MWCtfExtractLocation.EXTRACT_TO_CACHE,
        new MWCtfClassLoaderSource(Jiance0603MCRFactory.class)
        );

    // No public constructor needed for utility class.
    private Jiance0603MCRFactory() {}

    /**
     * Returns an initialized MCR using the given options; if they have no
     * CTF source, the default CTF source is used.
     * @throws MWException An error has occurred during the function call.
     * @return An initialized MCR.
     */
    public static MWMCR newInstance(final MWComponentOptions componentOptions) throws MWException
    {
        // Options with no CTF source get the default class-loader source; other settings are kept.
        if (null == componentOptions.getCtfSource()) {
            // Works on a copy, so the caller's options object is not modified.
            MWComponentOptions options =
                new MWComponentOptions(componentOptions);
            options.setCtfSource(sDefaultComponentOptions.getCtfSource());
            return MWMCR.newInstance(options, Jiance0603MCRFactory.class, sComponentName, 
                                 sComponentId, 
                                 new int[]{9,1,0});
        } else {
            // A caller-supplied CTF source is used as is.
            return MWMCR.newInstance(componentOptions, Jiance0603MCRFactory.class, sComponentName, 
                                 sComponentId, 
                                 new int[]{9,1,0});
        }
    }

    /**
     * Returns an initialized MCR using the default options.
     * @throws MWException An error has occurred during the function call.
     * @return An initialized MCR.
     */
    public static MWMCR newInstance() throws MWException
    {
        // The defaults extract to the cache and read the CTF through this class's class loader, so
        // their CTF source is never null.
        return newInstance(sDefaultComponentOptions);
    }
}
