// Stand-in for the MATLAB Runtime's Java API: a component's runtime. It puts the component's
// MATLAB file in its extract folder and hands each call to GNU Octave (octave-cli) run there.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MWMCR
{
    /**
     * Prints each of the outputs named by %s on a line of its own: a char row as "s" and its
     * character codes, a real scalar as "d" and its value, any other value as "m", its row count
     * and its elements row by row.
     */
    private static final String sPrintOutputs = "for c = {%s}; v = c{1};"
        + " if ischar(v) && rows(v) < 2, fprintf('s'); fprintf(' %%d', double(v));"
        + " elseif isscalar(v) && isreal(v), fprintf('d %%.17g', v);"
        + " else fprintf('m %%d', rows(v)); fprintf(' %%.17g', double(v).'); end;"
        + " fprintf('\\n'); end";

    private final Path fDir;
    private boolean fDisposed;

    private MWMCR(Path dir)
    {
        fDir = dir;
    }

    /** Puts componentName.m from the options' CTF source into their extract location. */
    public static MWMCR newInstance(MWComponentOptions options, Class cls, String componentName,
                                    String componentId, int[] version)
      throws MWException
    {
        String path = options.getExtractLocation().getPath();
        Path dir = null == path
            ? Paths.get(System.getProperty("java.io.tmpdir"), componentId) : Paths.get(path);
        String fileName = componentName + ".m";
        try (InputStream in = options.getCtfSource().open(fileName)) {
            Files.createDirectories(dir);
            Files.copy(in, dir.resolve(fileName), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new MWException("Cannot extract " + fileName + ": " + e);
        }
        return new MWMCR(dir);
    }

    /** Calls the function with the inputs in rhs and sets its lhs.size() outputs into lhs. */
    public void invoke(List lhs, List rhs, MWFunctionSignature signature)
      throws MWException
    {
        String call = signature.fName + "(" + arguments(rhs) + ");";
        if (lhs.isEmpty()) {
            run(call);
            return;
        }
        StringBuilder outputs = new StringBuilder("o1");
        for (int i = 2; i <= lhs.size(); i++) {
            outputs.append(",o").append(i);
        }
        String[] lines = run("[" + outputs + "] = " + call
                             + String.format(sPrintOutputs, outputs)).split("\n");
        for (int i = 0; i < lhs.size(); i++) {
            lhs.set(i, fromOctave(lines[lines.length - lhs.size() + i].trim().split(" +")));
        }
    }

    /** Calls the function with args as char rows and prints its result as MATLAB's command line does. */
    public void runMain(MWFunctionSignature signature, String[] args)
      throws MWException
    {
        System.out.print(run(signature.fName + "(" + arguments(Arrays.asList(args)) + ")"));
    }

    public void dispose()
    {
        fDisposed = true;
    }

    public static List getRhsCompat(Object[] rhs, MWFunctionSignature signature)
    {
        return null == rhs ? Collections.emptyList() : Arrays.asList(rhs);
    }

    /** Runs code in octave-cli in the extract folder; returns its standard output. */
    private String run(String code)
      throws MWException
    {
        if (fDisposed) {
            throw new MWException("The component's runtime has been disposed");
        }
        String out;
        String err;
        int status;
        try {
            Process octave = new ProcessBuilder("octave-cli", "-q", "--norc", "--eval", code)
                .directory(fDir.toFile()).start();
            out = new String(octave.getInputStream().readAllBytes());
            err = new String(octave.getErrorStream().readAllBytes());
            status = octave.waitFor();
        } catch (IOException | InterruptedException e) {
            throw new MWException("Cannot run octave-cli: " + e);
        }
        if (0 != status) {
            throw new MWException(err.trim());
        }
        return out;
    }

    private static String arguments(List rhs)
      throws MWException
    {
        StringBuilder b = new StringBuilder();
        for (Object value : rhs) {
            b.append(b.length() > 0 ? "," : "").append(toOctave(value));
        }
        return b.toString();
    }

    private static String toOctave(Object value)
      throws MWException
    {
        if (value instanceof Number) {
            return Double.toString(((Number) value).doubleValue());
        } else if (value instanceof String) {
            return "'" + ((String) value).replace("'", "''") + "'";
        } else if (value instanceof double[]) {
            return toOctave(new double[][] {(double[]) value});
        } else if (value instanceof double[][]) {
            StringBuilder b = new StringBuilder("[");
            for (double[] row : (double[][]) value) {
                for (double x : row) {
                    b.append(x).append(' ');
                }
                b.append(';');
            }
            return b.append(']').toString();
        }
        throw new MWException("Unsupported input: " + value);
    }

    /** Reads back one line that sPrintOutputs printed, split into its words. */
    private static Object fromOctave(String[] words)
    {
        if ("d".equals(words[0])) {
            return Double.valueOf(words[1]);
        } else if ("s".equals(words[0])) {
            char[] text = new char[words.length - 1];
            for (int i = 0; i < text.length; i++) {
                text[i] = (char) Integer.parseInt(words[i + 1]);
            }
            return new String(text);
        }
        int rows = Integer.parseInt(words[1]);
        int columns = 0 == rows ? 0 : (words.length - 2) / rows;
        double[][] matrix = new double[rows][columns];
        for (int i = 0; i < words.length - 2; i++) {
            matrix[i / columns][i % columns] = Double.parseDouble(words[i + 2]);
        }
        return matrix;
    }
}
