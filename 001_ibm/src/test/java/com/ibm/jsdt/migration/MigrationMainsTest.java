package com.ibm.jsdt.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.jsdt.common.ApplicationINI;
import com.ibm.jsdt.factory.FactoryHome;
import com.ibm.jsdt.productdef.Suite;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The stand-alone mains that rewrite a solution (no MainManager runs in them), each in a JVM of its own, on the
 * solution Shop the builders make from the hand-written inputs.
 */
public class MigrationMainsTest {

    private static FactoryHome home;

    @BeforeClass
    public static void buildSolution() throws Exception {
        home = FactoryHome.withShop();
    }

    /** Prints a solution's SBS flag and whether the deployer's configuration is saved with it. */
    public static class ReadBack {
        public static void main(String[] args) throws Exception {
            ApplicationINI configuration = new ApplicationINI(new File(args[0]));
            Suite suite = Suite.deserialize(new File(args[0]), configuration);
            System.out.println("sbs=" + suite.isSBSSuite() + " configured=" + configuration.containsProperty("DeployerModelsTable"));
        }
    }

    @Test
    public void setSBSFlagSetsTheFlagAndKeepsTheConfiguration() throws Exception {
        Files.copy(home.file("Shop.ser").toPath(), home.file("Flagged.ser").toPath());
        home.runMain(ReadBack.class.getName(), "Flagged.ser");
        assertTrue(home.output, home.output.contains("sbs=false configured=true"));
        home.runMain(SetSBSFlag.class.getName(), "Flagged.ser", "true");
        assertEquals(home.output, 0, home.exitCode);
        home.runMain(ReadBack.class.getName(), "Flagged.ser");
        assertTrue(home.output, home.output.contains("sbs=true configured=true"));
    }

    @Test
    public void sbs16UpgraderWritesASolutionTheProgramOpens() throws Exception {
        Files.copy(home.file("Shop.ser").toPath(), home.file("Upgraded.ser").toPath());
        home.runMain(SBS16Upgrader.class.getName(), "Upgraded.ser");
        assertEquals(home.output, 0, home.exitCode);
        home.run("-task", "showInfo", "-solutionFileName", "Upgraded.ser");
        assertEquals(home.output, 0, home.exitCode);
        assertTrue(home.output, home.output.contains("Upgraded.ser iru"));
    }
}
