/*
 * Stand-in for the Itasca prerequisite checker's input builder (outside code no registry serves).
 */
package com.ibm.eec.itasca.xmlhelper;

import com.ibm.eec.itasca.ItascaMain;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;

/**
 * Lists the products of the knowledge base: the file kb.properties in the Itasca home, one
 * product a line, productKey=name and version.
 */
public class InputBuilder {

    public static Set<KBProduct> getAvailableProducts() {
        Set<KBProduct> products = new LinkedHashSet<KBProduct>();
        if (ItascaMain.getItascaHome() != null) {
            File kb = new File(ItascaMain.getItascaHome(), "kb.properties");
            if (kb.isFile()) {
                Properties p = new Properties();
                try {
                    InputStream in = new FileInputStream(kb);
                    try {
                        p.load(in);
                    } finally {
                        in.close();
                    }
                } catch (IOException e) {
                    return products;
                }
                for (Map.Entry<Object, Object> e : new TreeMap<Object, Object>(p).entrySet()) {
                    products.add(new KBProduct((String) e.getKey(), (String) e.getValue()));
                }
            }
        }
        return products;
    }
}
