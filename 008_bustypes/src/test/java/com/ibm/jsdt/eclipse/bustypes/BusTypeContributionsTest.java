package com.ibm.jsdt.eclipse.bustypes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The bundle's plugin.xml contributes each bus type of the package to the integration bus: its TYPE
 * as the name and its keys as the attribute ids, with images the bundle holds.
 */
public class BusTypeContributionsTest {

    @Test
    public void everyBusTypeIsContributedWithItsKeys() throws Exception {
        Element plugin = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(getClass().getResourceAsStream("/plugin.xml")).getDocumentElement();
        // Only the first extension element is read, so the bus types must sit in it.
        Element extension = (Element) plugin.getElementsByTagName("extension").item(0);
        assertEquals("com.ibm.eec.integrationbus.busTypes", extension.getAttribute("point"));
        NodeList busTypes = extension.getElementsByTagName("busType");

        // Lists the package folder under the location MySQLType was loaded from, which works only
        // when that location is a folder of classes; every file there is treated as a class of the
        // package.
        File[] classes = new File(new File(MySQLType.class.getProtectionDomain().getCodeSource().getLocation().toURI()), "com/ibm/jsdt/eclipse/bustypes").listFiles();
        int typeCount = 0;
        for (File classFile : classes) {
            // Stripping .class from the file name gives the binary class name to load.
            Class<?> c = Class.forName("com.ibm.jsdt.eclipse.bustypes." + classFile.getName().replace(".class", ""));
            Field type = null;
            List<String> keys = new ArrayList<String>();
            for (Field f : c.getDeclaredFields()) {
                // The f.get(null) calls below read these fields statically, so the matching public
                // String fields must be static.
                if (Modifier.isPublic(f.getModifiers()) && f.getType() == String.class && !f.getName().equals("copyright")) {
                    if (f.getName().equals("TYPE")) {
                        type = f;
                    } else {
                        // Keys are kept in the order getDeclaredFields returns them, and the list
                        // comparison below depends on that order.
                        keys.add((String) f.get(null));
                    }
                }
            }
            if (type == null) {
                continue; // AttributeParticipantMetadataTypes: no bus type
            }
            typeCount++;
            Element busType = null;
            for (int i = 0; i < busTypes.getLength(); i++) {
                // A busType matches when its name attribute equals the TYPE value; if two elements
                // share a name, the last one is kept.
                if (((Element) busTypes.item(i)).getAttribute("name").equals(type.get(null))) {
                    busType = (Element) busTypes.item(i);
                }
            }
            assertNotNull(c.getName(), busType);
            // The image path is looked up from the class path root, so the image must be packaged
            // with the classes.
            assertNotNull(getClass().getResource("/" + busType.getAttribute("image")));
            List<String> attributeIds = new ArrayList<String>();
            NodeList attributes = busType.getElementsByTagName("attribute");
            for (int i = 0; i < attributes.getLength(); i++) {
                attributeIds.add(((Element) attributes.item(i)).getAttribute("id"));
                assertNotNull(getClass().getResource("/" + ((Element) attributes.item(i)).getAttribute("icon")));
            }
            assertEquals(c.getName(), keys, attributeIds);
        }
        assertEquals(typeCount, busTypes.getLength());
        // The count is pinned at 17, so adding or removing a bus type class requires a change here
        // as well.
        assertEquals(17, typeCount);
    }
}
