/*
 * Keeps a clob's text as a plain char array so it can be serialized, copying it out of a
 * SerialClob when constructed and building a new clob from those chars on request.
 */
package com.ibm.jsdt.support.dbapp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Serializable;
import java.sql.Clob;
import java.sql.SQLException;

import javax.sql.rowset.serial.SerialClob;
import javax.sql.rowset.serial.SerialException;

public class Db2Clob implements Serializable
{
    public static final String copyright = "(C) Copyright Example Vendor 2008.";

    static final long serialVersionUID = -7792121849637031272L;

    private char[] clobChars;

    public Db2Clob( SerialClob clob ) throws SerialException, IOException
    {
        setSerialClob(clob);
    }

    private void setSerialClob(SerialClob serialClob) throws SerialException, IOException
    {
        // A null clob leaves clobChars null, so getClob returns null and getSize returns 0.
        if ( serialClob != null )
        {
            StringBuilder builder = new StringBuilder();

            BufferedReader reader = new BufferedReader(serialClob.getCharacterStream());
            int charsRead = 0;
            char[] chars = new char[2048];

            // Reads 2048-char chunks until -1; only charsRead chars are appended, since the last
            // chunk may be partial.
            while ((charsRead = reader.read(chars, 0, 2048)) != -1) {
                builder.append(chars, 0, charsRead);
            }
            reader.close();

            clobChars = builder.toString().toCharArray();
        }
    }

    public Clob getClob() throws SerialException, SQLException
    {
        SerialClob clob = null;

        if ( clobChars != null )
        {
            clob = new JSDTSerialClob(clobChars);
        }
        return clob;
    }

    public char[] getClobChars()
    {
        return clobChars;
    }

    public long getSize()
    {
        // Counts bytes in the platform default charset, not chars, so a non-ASCII char can add
        // several.
        return getClobChars() == null ? 0 : new String(getClobChars()).getBytes().length;
    }
}
