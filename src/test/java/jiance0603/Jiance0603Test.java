/*
 * Exercises the generated jiance0603 component end to end against the javabuilder runtime in
 * MWMCR, which copies jiance0603.m into an extract folder and runs each call through octave-cli
 * there. The tests cover the calling forms, folder and option sources, main's printing, disposal,
 * and the remote view. Every call needs octave-cli on the PATH.
 */
package jiance0603;

import static org.junit.Assert.*;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class Jiance0603Test
{
    @Test
    public void defaultOptionsExtractToCacheAndCall() throws Exception
    {
        // The apostrophe checks that MWMCR doubles quotes inside Octave char literals.
        Object[] out = new Jiance0603().jiance0603(2, 1.5, "it's");
        assertArrayEquals(new Object[] {1.5, "it's"}, out);
        assertTrue(Files.exists(Paths.get(System.getProperty("java.io.tmpdir"),
            "jiance0603_3B9312C7EC6E7F92F67CA6CCF0527F87", "jiance0603.m")));
    }

    @Test
    public void outputsGoIntoCallersArrayAndList() throws Exception
    {
        Jiance0603 component = new Jiance0603();
        Object[] lhs = new Object[3];
        double[][] matrix = {{1, 2}, {3, 4}};
        // Three slots in lhs make MWMCR request outputs o1,o2,o3.
        component.jiance0603(lhs, new Object[] {2, "ab", matrix});
        // The Integer 2 comes back as 2.0 because toOctave sends every Number as a double and a
        // real scalar is read back as a Double.
        assertEquals(2.0, lhs[0]);
        assertEquals("ab", lhs[1]);
        // The matrix prints as "m 2 1 2 3 4", which gives 2 rows and (6-2)/2 = 2 columns.
        assertArrayEquals(matrix, (double[][]) lhs[2]);
        List list = new ArrayList(Arrays.asList((Object) null));
        // A double[] is sent as a one-row matrix and, not being scalar, comes back as double[][].
        component.jiance0603(list, Arrays.asList(new double[] {5, 6}));
        assertArrayEquals(new double[][] {{5, 6}}, (double[][]) list.get(0));
    }

    @Test
    public void pathRunsTheFilesInThatFolder() throws Exception
    {
        Path dir = Files.createTempDirectory("jiance0603");
        // A different function body in the folder proves the folder's copy is the one that runs:
        // 10 * 2 gives 20.
        Files.write(dir.resolve("jiance0603.m"), "function a = jiance0603(x)\n a = 10 * x;\nend\n".getBytes());
        assertEquals(20.0, new Jiance0603(dir.toString()).jiance0603(1, 2)[0]);
    }

    @Test
    public void optionsWithoutSourceGetTheClasspathSource() throws Exception
    {
        Path dir = Files.createTempDirectory("jiance0603");
        MWComponentOptions options = new MWComponentOptions(new MWCtfExtractLocation(dir.toString()), null);
        assertEquals("x", new Jiance0603(options).jiance0603(1, "x")[0]);
        assertTrue(Files.exists(dir.resolve("jiance0603.m")));
        // The caller's options must keep their null source.
        assertNull(options.getCtfSource());
    }

    @Test
    public void mainPrintsTheResultAndPrintsFailures() throws Exception
    {
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        ByteArrayOutputStream failure = new ByteArrayOutputStream();
        // The finally block restores the real streams so that later tests print normally.
        try {
            System.setOut(new PrintStream(printed, true));
            System.setErr(new PrintStream(failure, true));
            Jiance0603.main(new String[] {"p", "q", "r"});
            // Four inputs make Octave fail, so main must report on stderr rather than throw.
            Jiance0603.main(new String[] {"p", "q", "r", "s"});
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        assertEquals("ans = p", printed.toString().trim());
        assertTrue(failure.toString().contains("MWException"));
    }

    @Test
    public void disposeFreesInstances() throws Exception
    {
        Jiance0603 one = new Jiance0603();
        one.dispose();
        assertThrows(MWException.class, () -> one.jiance0603(1, 1));
        Jiance0603 two = new Jiance0603();
        Jiance0603 three = new Jiance0603();
        Jiance0603.disposeAllInstances();
        assertThrows(MWException.class, () -> two.jiance0603(1, 1));
        assertThrows(MWException.class, () -> three.jiance0603(1, 1));
        // A second call with nothing left to dispose must not throw.
        Jiance0603.disposeAllInstances();
    }

    @Test
    public void remoteViewReportsRemoteException() throws Exception
    {
        Jiance0603Remote remote = new Jiance0603();
        assertEquals("x", remote.jiance0603(1, "x")[0]);
        // MWException extends RemoteException, so Octave's error reaches the remote view as one.
        assertThrows(RemoteException.class, () -> remote.jiance0603(4, 1));
        remote.dispose();
        assertThrows(RemoteException.class, () -> remote.jiance0603(1, 1));
    }

    @Test
    public void octaveErrorsAndMissingFilesThrowMWException() throws Exception
    {
        MWException e = assertThrows(MWException.class,
            () -> new Jiance0603().jiance0603(1, 1, 2, 3, 4));
        assertTrue(e.getMessage().contains("too many inputs"));
        String empty = Files.createTempDirectory("jiance0603").toString();
        // The empty folder has no jiance0603.m, so extraction fails in the constructor.
        assertThrows(MWException.class, () -> new Jiance0603(empty));
    }
}
