/*
 * Stand-in for the remote execution and access library: a reader of a remote text file that can
 * turn its line ends into a given line separator.
 */
package com.ibm.tivoli.remoteaccess;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

public class ConvertingReader extends Reader {

    private Reader in;
    private final String lineSeparator;

    public ConvertingReader(Reader in, String lineSeparator) {
        this.in = in;
        this.lineSeparator = lineSeparator;
    }

    @Override
    public int read(char[] buf, int off, int len) throws IOException {
        if (lineSeparator != null && !(in instanceof StringReader)) {
            StringBuilder text = new StringBuilder();
            char[] chunk = new char[4096];
            for (int n; (n = in.read(chunk)) > 0;) {
                text.append(chunk, 0, n);
            }
            in.close();
            in = new StringReader(text.toString().replaceAll("\r\n|\r|\n", java.util.regex.Matcher.quoteReplacement(lineSeparator)));
        }
        return in.read(buf, off, len);
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}
