/*
 * Writes a small XML response file to a temporary folder, parses it, and checks the raw values of
 * its two leaf elements.
 */
package com.ibm.jsdt.eclipse.main.responsefile;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The nodes an XML response file is parsed into. */
public class XmlDataLoaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void anElementKeepsAllOfItsText() throws Exception {
        File file = folder.newFile("response.xml"); //$NON-NLS-1$
        FileWriter writer = new FileWriter(file);
        // The &amp; entity sits inside the company text, so that value must come back whole, not
        // cut at the entity.
        writer.write("<install>\n  <company>Smith &amp; Sons</company>\n  <dir>/opt/app</dir>\n</install>\n"); //$NON-NLS-1$
        writer.close();

        XmlContent content = new XmlDataLoader().parseFile(file.getPath());

        // Index 0 is taken to hold install, with its children following in document order.
        assertEquals("Smith & Sons", content.getNodeMap().get(1).getRawValue()); //$NON-NLS-1$
        assertEquals("/opt/app", content.getNodeMap().get(2).getRawValue()); //$NON-NLS-1$
    }
}
