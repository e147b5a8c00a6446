/*
 * Reads IStatement objects one at a time from a gzip-compressed Java serialization file and offers
 * them as an Iterator. The constructor opens the stream. loadNext reads lazily and caches the
 * object in nextStatement, so hasNext followed by next returns the same object. next then clears
 * the cache. The eof and error flags stop all further reads once set, and hasErrors reports the
 * error flag. The caller closes the file with close.
 */
package com.ibm.jsdt.support.dbapp;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Iterator;
import java.util.zip.GZIPInputStream;

public class SerializedStatementIterator extends StatementBase implements Iterator<IStatement> {
    public static final String copyright = "(C) Copyright Sample Vendor 2008, 2009.";
    
    private static final long serialVersionUID = 1619552797125028003L;
    
    /**
     * Both flags only ever go from false to true, so after either is set every later hasNext
     * returns false.
     */
    private boolean eof;
    private boolean error;
    private IStatement nextStatement;
    private FileInputStream fis;
    private ObjectInputStream ois;
    
    public SerializedStatementIterator(File dataFile) {
        this.eof = false;
        this.error = false;
        this.nextStatement = null;
        this.fis = null;
        this.ois = null;
        try {
            this.fis = new FileInputStream(dataFile);
            this.ois = new ObjectInputStream(new GZIPInputStream(new BufferedInputStream(fis)));
        } catch (Exception e) {
            // If opening fails, ois stays null; it is never read, because loadNext checks error
            // before touching it.
            this.error = true;
            logException(e);
        }
    }
    
    private IStatement loadNext() {
        if (this.eof) {
            this.nextStatement = null;
        } else if (this.error) {
            this.nextStatement = null;
        } else {
            // Reads only when nothing is cached, so calling hasNext several times does not skip
            // statements.
            if (this.nextStatement == null) {
                try {
                    this.nextStatement = (IStatement) this.ois.readObject();
                } catch (EOFException e) {
                    this.eof = true;
                    this.nextStatement = null;
                } catch (IOException e) {
                    // a bad gzip trailer at the end of the stream is treated as end of data
                    if ("Corrupt GZIP trailer".equals(e.getMessage())) {
                        this.eof = true;
                    } else {
                        this.error = true;
                        logException(e);
                    }
                    this.nextStatement = null;
                } catch (Exception e) {
                    this.error = true;
                    this.nextStatement = null;
                    logException(e);
                }
            }
        }
        return this.nextStatement;
    }
    
    public boolean hasNext() {
        return loadNext() != null;
    }
    
    public IStatement next() {
        IStatement retval = loadNext();
        // Clearing the cache makes the next call read a new object; once the data runs out, next
        // returns null.
        this.nextStatement = null;
        return retval;
    }
    
    public void remove() {
        // do nothing
    }
    
    public boolean hasErrors() {
        return this.error;
    }
    
    public void close() {
        if (fis != null) {
            try {
                fis.close();
                fis = null;
            } catch (Exception e) {
                // ignore
            }
        }
    }
    
}
