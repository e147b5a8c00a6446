/*
 * Checks that DominoAppUtils.getExecutableFile copies a named resource from the class path into a
 * file, hands back the same File object on a later call for that name, and returns null for a name
 * that has no resource.
 */
package com.ibm.jsdt.support.dominoapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class DominoAppUtilsTest {
    @Test
    public void anExecutableIsExtractedOnceFromTheJar() throws Exception {
        File file = DominoAppUtils.getExecutableFile("sample.sh");
        assertEquals("#!/bin/sh\necho domino\n", new String(Files.readAllBytes(file.toPath())));
        assertSame(file, DominoAppUtils.getExecutableFile("sample.sh"));
        assertNull(DominoAppUtils.getExecutableFile("missing.bin"));
    }
}
