/*
 * Makes a jar Manifest serializable by writing its main attributes and named entry sections as
 * counted runs of strings. writeExternal writes the main-attribute count and name/value pairs,
 * then the entry count, and for each entry its name, attribute count and pairs; readExternal reads
 * them back in that same order. Attribute names travel as plain strings and are rebuilt as
 * Attributes.Name on reading.
 */
package com.ibm.jsdt.productdef;

import java.io.Externalizable;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Iterator;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

public class SerialManifest extends Manifest implements Externalizable

{

    private static final String copyright = "(C) Copyright IBM Corporation 1999, 2003. ";

    /**
     * Externalizable deserialization creates the object through this public no-argument
     * constructor and then calls readExternal.
     */
    public SerialManifest() {
        super();
    }


    public SerialManifest(Manifest m) {
        super(m);
    }


    public SerialManifest(InputStream is) throws IOException {
        super(is);
    }


    public void readExternal(ObjectInput in)
            throws IOException, ClassNotFoundException {
        // Clears the existing main attributes and entries first, so the read data replaces the
        // current content instead of merging into it.
        clear();

        int count = in.readInt();
        String key, value;
        Attributes.Name name;
        for (int i = 0; i < count; i++) {
            key = (String)in.readObject();
            // Attributes.Name rejects names that are not valid manifest header names, so a
            // malformed stream fails here.
            name = new Attributes.Name(key);
            value = (String)in.readObject();
            getMainAttributes().put(name, value);
        }

        count = in.readInt();
        for (int i = 0; i < count; i++) {
            key = (String)in.readObject();
            int itemcount = in.readInt();
            Attributes attr = new Attributes(itemcount);
            for (int j = 0; j < itemcount; j++) {
                name = new Attributes.Name((String)in.readObject());
                value = (String)in.readObject();
                attr.put(name, value);
            }
            getEntries().put(key, attr);
        }
    }


    public void writeExternal(ObjectOutput out)
            throws IOException {
        Attributes attr = getMainAttributes();
        Iterator it = attr.entrySet().iterator();
        // Each count is written before its pairs because readExternal uses it to know how many
        // reads to make; both methods must keep the same order.
        out.writeInt(attr.size());

        Map.Entry me;
        while (it.hasNext()) {
            me = (Map.Entry)it.next();
            out.writeObject(me.getKey().toString());
            out.writeObject(me.getValue());
        }

        Map map = getEntries();
        it = map.entrySet().iterator();

        out.writeInt(map.size());
        while (it.hasNext()) {
            me = (Map.Entry)it.next();
            out.writeObject(me.getKey());
            Iterator attrIt = ((Attributes)me.getValue()).entrySet().iterator();
            out.writeInt(((Attributes)me.getValue()).size());
            while (attrIt.hasNext()) {
                Map.Entry attrEntry = (Map.Entry)attrIt.next();
                out.writeObject(attrEntry.getKey().toString());
                out.writeObject(attrEntry.getValue());
            }
        }

        out.flush();
    }

}
