package jiance0603;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The Jiance0603 class provides a Java interface to the MATLAB function jiance0603.
 */
public class Jiance0603 extends MWComponentInstance<Jiance0603> implements Jiance0603Remote
{
    /**
     * Tracks all instances of this class so that disposeAllInstances can
     * dispose them.
     */
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();

    /** Signature of the jiance0603 MATLAB function: up to 3 outputs and 3 inputs */
    private static final MWFunctionSignature sJiance0603Signature =
      new MWFunctionSignature(3, false, "jiance0603", 3, false);

    /**
     * Every public constructor ends here, so each live instance is registered for
     * disposeAllInstances.
     */
    private Jiance0603(MWMCR mcr) 
      throws MWException
    {
        super(mcr);
        // The class lock guards sInstances, a plain HashSet, and is the same lock dispose and
        // disposeAllInstances take.
        synchronized(Jiance0603.class) {
            sInstances.add(this);
        }
    }

    /**
     * Create a new instance of the Jiance0603 component using the
     * default component options.  If required, the component will be extracted
     * to a cache location.
     *
     * @throws MWException An error has occurred during the function call.
     */
    public Jiance0603() 
      throws MWException
    {
        // Default options extract the component to the cache and load its CTF through this class's
        // class loader.
        this(Jiance0603MCRFactory.newInstance());
    }
    
    /**
     * The same path serves as both the extract location and the CTF source.
     */
    private static MWComponentOptions getPathToComponentOptions(String path)
    {
        return new MWComponentOptions(
            new MWCtfExtractLocation(path),
            new MWCtfDirectorySource(path));
    }

    /**
     * Create a new instance of the Jiance0603 component using the
     * provided path to the component.  The options configure this instance
     * to extract to and load from the provided path.
     *
     * @param path     The path from which to load the component.
     * @throws MWException An error has occurred during the function call.
     */
    public Jiance0603(final String path) 
      throws MWException
    {
        // Loads from and extracts to the given path instead of the cache.
        this(Jiance0603MCRFactory.newInstance(getPathToComponentOptions(path)));
    }

    /**
     * Create a new instance of the Jiance0603 component using the
     * provided options.
     *
     * @param componentOptions  Component configuration options.
     * @throws MWException An error has occurred during the function call.
     */
    public Jiance0603(final MWComponentOptions componentOptions) 
      throws MWException
    {
        this(Jiance0603MCRFactory.newInstance(componentOptions));
    }

    @Override
    public void dispose()
    {
        // Removal sits in finally so the instance is deregistered even when super.dispose throws.
        try {
          super.dispose();
        } finally {
            synchronized(Jiance0603.class) {
                sInstances.remove(this);
            }
        }
    }

    /**
     * Invokes the main function of the component.
     *
     * @param args     Array of Java Strings containing the arguments to main.
     */
    public static void main (String[] args)
    {
        // This MCR is not registered in sInstances, so disposeAllInstances never reaches it; every
        // Throwable is printed and not rethrown.
        try {
            MWMCR mcr = Jiance0603MCRFactory.newInstance();
            mcr.runMain( sJiance0603Signature, args);
            mcr.dispose();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
    
    /**
     * Call disposeAllInstances to ensure that Java native resources are cleaned 
     * up before the process exit.
     */
    public static void disposeAllInstances()
    {
        // Holding the class lock for the whole sweep keeps other threads from adding or removing
        // instances midway. The loop walks a copy, since each dispose removes its instance from
        // the set.
        synchronized(Jiance0603.class) {
            for(Disposable obj : sInstances.toArray(new Disposable[0])) {
                obj.dispose();
            }
            // The set is emptied afterwards, so a second call disposes nothing.
            sInstances.clear();
        }
    }
    
    /**
     * Provides the standard interface for calling the <code>jiance0603</code> MATLAB function with 
     * 3 input arguments, storing the desired number of
     * return arguments in the cell array specified by <code>lhs</code>.
     * 
     * This method is intended to provide the user maximum flexibility in handling return values.
     *
     * @param lhs Array in which to place output.
     * @param rhs Array containing input arguments.
     *
     * @throws MWException An error has occurred during the function call.
     */
    public void jiance0603(
      final List lhs,
      final List rhs
      )
      throws MWException
    {
      fMCR.invoke(
        lhs,
        rhs,
        sJiance0603Signature
        );
    }

    /**
     * Provides the standard interface for calling the <code>jiance0603</code> MATLAB function with 
     * 3 input arguments, storing the desired number of
     * return arguments in the cell array specified by <code>lhs</code>.
     * 
     * This method is intended to provide the user maximum flexibility in handling return values.
     *
     * @param lhs Array in which to place output.
     * @param rhs Array containing input arguments.
     *
     * @throws MWException An error has occurred during the function call.
     */
    public void jiance0603(
      final Object[] lhs,
      final Object[] rhs
      )
      throws MWException
    {
      // Arrays.asList returns fixed-size views backed by the arrays, so outputs written into the
      // lhs list land in the caller's lhs array.
      fMCR.invoke(
        Arrays.asList(lhs),
        Arrays.asList(rhs),
        sJiance0603Signature
        );
    }

    /**
     * Provides the standard interface for calling the <code>jiance0603</code> MATLAB function with 
     * 3 input arguments.  Input arguments are passed as an array
     * of Java Objects.  This method allows a
     * user to specify the number of return arguments to receive.
     *
     * @param nargout Number of outputs to return.
     * @param rhs The inputs to the MATLAB function.
     * @return Array of java.lang.Objects with size nargout.
     *
     * @throws MWException An error has occurred during the function call
     */
    public Object[] jiance0603(
      final int nargout,
      final Object... rhs
      )
      throws MWException
    {
        // The array length is the number of outputs asked for: zero gives an empty array, a
        // negative value throws NegativeArraySizeException, and the signature declares at most 3.
        Object[] lhs = new Object[nargout];
        // The rhs varargs go through getRhsCompat with the signature before the call instead of
        // being wrapped directly.
        fMCR.invoke(Arrays.asList(lhs), MWMCR.getRhsCompat(rhs, sJiance0603Signature),                
                    sJiance0603Signature);
        return lhs;
    }
}
