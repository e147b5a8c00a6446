import com.ibm.jsdt.factory.packagebuilder.JUnitAllTests;

import junit.framework.Test;
import junit.framework.TestSuite;

import org.junit.runner.RunWith;
import org.junit.runners.AllTests;

/**
 * Runs the JUnit suites that the project holds among its main sources.
 */
@RunWith(AllTests.class)
public class ProjectJUnitSuitesTest {

    public static Test suite() {
        TestSuite suite = new TestSuite("project JUnit suites");
        suite.addTest(JUnitISITALL.suite());
        suite.addTest(JUnitAllTests.suite());
        return suite;
    }
}
