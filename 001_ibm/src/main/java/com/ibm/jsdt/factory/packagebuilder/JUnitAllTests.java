/*
 * Gathers the file list, valid, information and jar file visitor test classes into one JUnit
 * suite, which main hands to the console text runner.
 */
package com.ibm.jsdt.factory.packagebuilder;

import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Runs the package builder tests.
 */
public class JUnitAllTests
{
    private final static String copyright = "(C) Copyright Sample Works 2007."; //$NON-NLS-1$

    public JUnitAllTests()
    {
        super();
    }

    public static void main(String[] args)
    {
        // The returned result is dropped, so failures show only in the printed report.
        TestRunner.run(suite());
    }

    /**
     * @return suite tests to run
     */
    public static Test suite()
    {
        // The name only labels the suite in runner output.
        TestSuite suite = new TestSuite("Test for builder"); //$NON-NLS-1$
        //$JUnit-BEGIN$
        suite.addTestSuite(JUnitFileList.class);
        suite.addTestSuite(JUnitValidVisitor.class);
        suite.addTestSuite(JUnitInformationVisitor.class);
        suite.addTestSuite(JUnitJarFileVisitor.class);
        
        //$JUnit-END$
        return suite;
    }
}
