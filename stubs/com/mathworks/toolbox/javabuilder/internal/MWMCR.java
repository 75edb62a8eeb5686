// Stand-in for MATLAB Runtime's javabuilder.jar: runs the component's MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class MWMCR implements Disposable
{
    private final File fFolder;
    private boolean fDisposed;

    private MWMCR(File folder)
    {
        fFolder = folder;
    }

    /**
     * Extracts the component's MATLAB file, <code>name.m</code>, from the options' CTF source.
     */
    public static MWMCR newInstance(MWComponentOptions options, Class<?> componentClass, String name,
                                   String componentId, int[] version) throws MWException
    {
        File folder = options.getExtractLocation().getFolder(componentId);
        folder.mkdirs();
        try {
            options.getCtfSource().extract(name + ".m", new File(folder, name + ".m").toPath());
        } catch (IOException e) {
            throw new MWException("Cannot extract the MATLAB code of " + name + ": " + e);
        }
        return new MWMCR(folder);
    }

    /**
     * Returns the inputs as a list.
     */
    public static List<Object> getRhsCompat(Object[] rhs, MWFunctionSignature signature)
    {
        return Arrays.asList(rhs);
    }

    /**
     * Calls the function with <code>lhs.size()</code> outputs and sets each into <code>lhs</code>.
     */
    public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException
    {
        int nargout = lhs.size();
        List<String> lines = octave("o = cell(1, " + nargout + "); [o{:}] = " + call(signature, rhs)
            + "; for k = 1:" + nargout + ", printf('%.17g ', o{k}); printf('\\n'); end");
        for (int i = 0; i < nargout; i++) {
            double[] values = Arrays.stream(lines.get(lines.size() - nargout + i).trim().split(" "))
                .filter(word -> !word.isEmpty()).mapToDouble(Double::parseDouble).toArray();
            lhs.set(i, values.length == 1 ? (Object) values[0] : values);
        }
    }

    /**
     * Calls the function with the command-line words as char inputs and prints what Octave displays.
     */
    public void runMain(MWFunctionSignature signature, String[] args) throws MWException
    {
        for (String line : octave(call(signature, Arrays.asList(args)))) {
            System.out.println(line);
        }
    }

    @Override
    public void dispose()
    {
        fDisposed = true;
    }

    private static String call(MWFunctionSignature signature, List<?> rhs)
    {
        return rhs.stream().map(MWMCR::toOctave).collect(Collectors.joining(", ", signature.fName + "(", ")"));
    }

    /**
     * Writes a <code>Number</code>, <code>String</code> or <code>double[]</code> row as Octave code.
     */
    private static String toOctave(Object input)
    {
        if (input instanceof String) {
            return "'" + ((String) input).replace("'", "''") + "'";
        }
        return input instanceof double[] ? Arrays.toString((double[]) input) : input.toString();
    }

    /**
     * Runs the code in octave-cli and returns the lines it prints; an Octave error throws its message.
     */
    private List<String> octave(String code) throws MWException
    {
        if (fDisposed) {
            throw new MWException("This component instance has been disposed");
        }
        try {
            Process process = new ProcessBuilder("octave-cli", "--eval", code).directory(fFolder).start();
            List<String> lines = read(process.getInputStream());
            if (process.waitFor() != 0) {
                throw new MWException(String.join("\n", read(process.getErrorStream())));
            }
            return lines;
        } catch (IOException | InterruptedException e) {
            throw new MWException("Cannot run octave-cli: " + e);
        }
    }

    private static List<String> read(InputStream in)
    {
        return new BufferedReader(new InputStreamReader(in)).lines().collect(Collectors.toList());
    }
}
