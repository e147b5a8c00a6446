/*
 * Collects this package's JUnit tests into one suite, which holds only JUnitInstallStateRetainer's
 * suite, and runs it through the text runner when started from the command line.
 */
package com.ibm.jsdt.installengine;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * JUnit tests for the installation engine package.
 *
 */
public class JUnitInstallEnginePackage extends TestCase
{
    private static final String copyright = "(C) Copyright Example Vendor 2003. ";

    public JUnitInstallEnginePackage( String name )
    {
        super(name);
    }

    public static Test suite()
    {
        TestSuite suite = new TestSuite();

        // Other test classes in this package are run here only if they get their own addTest line.
        suite.addTest(JUnitInstallStateRetainer.suite());

        return suite;
    }

    public static void main( String[] args )
    {
        // The text runner prints results to the console.
        TestRunner.run(suite());
    }
}
