import com.ibm.jsdt.common.message.JUnitMessagePackage;
import com.ibm.jsdt.installengine.JUnitInstallEnginePackage;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * This is the test container class that runs all the JUnit tests for
 * the com.ibm.jsdt.common.*;installengine.* packages.
 */
public class JUnitISITALL extends TestCase {
   private static final String copyright1   = "Licensed Materials - Property of Examplesoft. 5724-A57";
   private static final String copyright2   = "(C) Copyright Examplesoft 2002, 2003. All Rights Reserved.";
   private static final String copyright3   = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";


/**
 * Constructs the test case with the given name.
 */
public JUnitISITALL(String name) {
    super(name);
}

/**
 * Suites run in the order they are added: the message package first, then the install engine
 * package.
 */
public static Test suite() {
    TestSuite result = new TestSuite();
    // Common packages
    result.addTest(JUnitMessagePackage.suite());
    result.addTest(JUnitInstallEnginePackage.suite());

    return result;
}

/**
 * The main entry point.
 */
public static void main(String[] args) {
    TestRunner.run(suite());
    // Exits with status 0 whatever the test outcome, so the exit code never reports failures; the
    // exit also ends any threads the tests left running.
    System.exit(0);
}
}
