/*
 * These tests exercise Calculate7's ElriVia in three forms: an output count, an output array and
 * an output list. They also build it from a folder, build it from component options, and check its
 * failures, the printed output of main, disposal of all instances and a call over RMI. The
 * expected values show the function returning the sum of every input element.
 */
package ElriVia;

import static org.junit.Assert.*;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the component as its callers do, through <code>Calculate7</code>.
 */
public class Calculate7Test
{
    /**
     * The rule gives each test fresh temporary folders and deletes them afterward.
     */
    @Rule
    public TemporaryFolder fFolder = new TemporaryFolder();

    @Test
    public void callsEachForm() throws Exception
    {
        Calculate7 calculate = new Calculate7();
        Object[] rhs = {1, 2.5, new double[] {3, 4}};
        // The leading 1 asks for one output, and the sum is 1 + 2.5 + 3 + 4 = 10.5.
        assertArrayEquals(new Object[] {10.5}, calculate.ElriVia(1, rhs));
        Object[] lhs = new Object[1];
        // The length of lhs, here 1, sets how many outputs are filled in place.
        calculate.ElriVia(lhs, rhs);
        // The list is fixed-size, so the list form can set its element but not add one.
        List<Object> lhsList = Arrays.asList(new Object[1]);
        calculate.ElriVia(lhsList, Arrays.asList(rhs));
        assertEquals(Arrays.asList(10.5), Arrays.asList(lhs));
        assertEquals(Arrays.asList(10.5), lhsList);
    }

    @Test
    public void createsFromFolderAndOptions() throws Exception
    {
        String folder = fFolder.newFolder().getPath();
        // The folder constructor needs ElriVia.m present in the folder it is given.
        Files.copy(Paths.get("src/main/resources/ElriVia/ElriVia.m"), Paths.get(folder, "ElriVia.m"));
        assertEquals(3.0, new Calculate7(folder).ElriVia(1, 1, 2)[0]);
        // These options name only an extract folder, a new empty one.
        MWComponentOptions options = new MWComponentOptions(new MWCtfExtractLocation(fFolder.newFolder().getPath()));
        assertEquals(3.0, new Calculate7(options).ElriVia(1, 1, 2)[0]);
    }

    @Test
    public void failsOnTooManyInputsAndMissingCode() throws Exception
    {
        Calculate7 calculate = new Calculate7();
        // Eleven inputs after the output count must exceed the function's input limit.
        MWException error = assertThrows(MWException.class,
            () -> calculate.ElriVia(1, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11));
        assertTrue(error.getMessage(), error.getMessage().contains("too many inputs"));
        // A new empty folder holds no ElriVia.m, so construction fails.
        assertThrows(MWException.class, () -> new Calculate7(fFolder.newFolder().getPath()));
    }

    @Test
    public void mainPrintsTheSum()
    {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush is on so that main's output reaches the buffer before it is read.
        System.setOut(new PrintStream(printed, true));
        try {
            Calculate7.main(new String[] {"1", "2.5"});
        } finally {
            // Restoring the stream in finally keeps later tests printing normally even if main
            // throws.
            System.setOut(out);
        }
        assertTrue(printed.toString(), printed.toString().contains("3.5"));
    }

    @Test
    public void disposesAllInstances() throws Exception
    {
        Calculate7 first = new Calculate7();
        Calculate7 second = new Calculate7();
        // Both instances are disposed, so each later call throws.
        Calculate7.disposeAllInstances();
        assertThrows(MWException.class, () -> first.ElriVia(1, 1));
        assertThrows(MWException.class, () -> second.ElriVia(1, 1));
    }

    @Test
    public void answersOverRmi() throws Exception
    {
        // This makes the exported stub connect back through the loopback address.
        System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        Calculate7 calculate = new Calculate7();
        // The proxy forwards each remote call by reflection to the Calculate7 method with the same
        // name and parameter types. Every Calculate7Remote method therefore needs a match in
        // Calculate7.
        Calculate7Remote remote = (Calculate7Remote) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {Calculate7Remote.class}, (proxy, method, args) ->
                Calculate7.class.getMethod(method.getName(), method.getParameterTypes()).invoke(calculate, args));
        // Port 0 lets the system pick a free port, and calls on the returned stub then go through
        // RMI.
        Calculate7Remote stub = (Calculate7Remote) UnicastRemoteObject.exportObject(remote, 0);
        assertEquals(6.0, stub.ElriVia(1, 1, 2, 3)[0]);
        // Passing true unexports the object even if calls are still in progress.
        UnicastRemoteObject.unexportObject(remote, true);
    }
}
