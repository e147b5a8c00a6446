package com.ibm.jsdt.dojo.core.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.ibm.jsdt.dojo.infer.internal.Sorter;

import org.junit.Test;

/** Dojo version strings, which decide whether the Locate Dojo API dialog offers AMD imports, and the name sorter. */
public class DojoVersionSorterTest {

	@Test
	public void versionsParseAndCompare() {
		DojoVersion version = new DojoVersion("1.7.2rc1 (28745)");
		assertEquals(1, version.getMajor());
		assertEquals(7, version.getMinor());
		assertEquals(2, version.getService());
		assertEquals("rc1", version.getQualifier());
		assertEquals("28745", version.getBuildID());
		assertEquals("b2", new DojoVersion("1.7b2").getQualifier());
		assertEquals(1, new DojoVersion("1.10.0").compareTo("1.7.0.0"));
		assertEquals(-1, new DojoVersion("1.6.1").compareTo("1.7"));
		// without a service part on one side, only major and minor count
		assertEquals(0, new DojoVersion("1.7").compareTo("1.7.3"));
		for (String bad : new String[] { "", "17", "1.7)(", "1.7 (12", "x.7" }) {
			try {
				new DojoVersion(bad);
				fail(bad);
			} catch (IllegalArgumentException expected) {
				// not a Dojo version
			}
		}
	}

	@Test
	public void sorterOrdersByCharacterValue() {
		char[][] names = { "dijit".toCharArray(), "Dialog".toCharArray(), "dojo".toCharArray(), "di".toCharArray() };
		char[][] sorted = Sorter.sort(names);
		assertArrayEquals(new char[][] { "Dialog".toCharArray(), "di".toCharArray(), "dijit".toCharArray(), "dojo".toCharArray() }, sorted);
		assertEquals("dijit", new String(names[0]));
	}
}
