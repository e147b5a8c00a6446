/*
 * Writes a properties input naming four software instances with their targets and prerequisite
 * paths, then runs ItascaMain on it and has CheckCondition turn the results into displayable
 * conditions. The input and output file names both come from CheckCondition, so the checker writes
 * where getDisplayableCheckConditions reads. The check must therefore run before the conditions
 * are asked for. Of the selected tasks, the expected result keeps only the failing instance and
 * the unreachable target.
 */
package com.ibm.jsdt.deployer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.eec.itasca.ItascaMain;
import com.ibm.eec.itasca.VpdPackageList;
import com.ibm.eec.itasca.topology.SoftwareInstance;
import com.ibm.eec.itasca.topology.Target;
import com.ibm.jsdt.task.ManualTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.junit.Test;

/**
 * A prerequisite check runs through the checker and its results become the conditions the check
 * dialogs show, for the selected tasks only.
 */
public class PrerequisiteCheckTest {

    /**
     * Builds a task for the selection list whose id is the alias of the instance it stands for, as
     * db, web and far below.
     */
    private static ManualTask task(String id) {
        ManualTask task = new ManualTask(null, id);
        task.setTaskId(id);
        return task;
    }

    @Test
    public void aMissingPrerequisiteOfASelectedTaskIsAnError() throws Exception {
        Properties input = new Properties();
        input.setProperty("db.name", "Database");
        input.setProperty("db.target", "localhost");
        // db and mail require a path that does not exist. web requires the input file itself,
        // which exists once it is stored below. far has no requires entry.
        input.setProperty("db.requires", "/no/such/prerequisite");
        input.setProperty("web.name", "Web server");
        input.setProperty("web.target", "localhost");
        input.setProperty("web.requires", new File(CheckCondition.getCheckInputFileName()).getAbsolutePath());
        input.setProperty("mail.name", "Mail");
        input.setProperty("mail.target", "localhost");
        input.setProperty("mail.requires", "/no/such/prerequisite");
        input.setProperty("far.name", "Remote");
        input.setProperty("far.target", "remote.invalid");
        OutputStream out = new FileOutputStream(CheckCondition.getCheckInputFileName());
        input.store(out, null);
        out.close();

        ItascaMain checker = new ItascaMain(CheckCondition.getCheckInputFileName(), CheckCondition.getCheckOutputFileName());
        // With db and mail missing their prerequisites, the check as a whole reports
        // PACKAGES_MISSING.
        assertEquals(VpdPackageList.PACKAGES_MISSING, checker.checkPrerequisite());

        Target thisComputer = new Target("localhost");
        List<SoftwareInstance> instances = Arrays.asList(new SoftwareInstance("db", "Database", thisComputer),
            new SoftwareInstance("web", "Web server", thisComputer), new SoftwareInstance("mail", "Mail", thisComputer),
            new SoftwareInstance("far", "Remote", new Target("remote.invalid")));
        // mail is left out of the selection, so its failure must not show. web passes, so it
        // yields no condition either.
        List<Deployable> selected = Arrays.<Deployable> asList(task("db"), task("web"), task("far"));

        CheckCondition[] conditions = CheckCondition.getDisplayableCheckConditions(instances, selected);
        // The two conditions, in this order, are db as an error naming its missing path, then the
        // target remote.invalid as a warning.
        assertEquals(2, conditions.length);
        assertEquals("db", conditions[0].getSoftwareInstance().getAlias());
        assertEquals(CheckCondition.CheckConditionStatus.ERROR, conditions[0].getCheckConditionStatus());
        assertTrue(conditions[0].getStatusMessage(), conditions[0].getStatusMessage().contains("/no/such/prerequisite"));
        assertTrue(conditions[1].isTargetCondition());
        assertEquals("remote.invalid", conditions[1].getTarget());
        assertEquals(CheckCondition.CheckConditionStatus.WARNING, conditions[1].getCheckConditionStatus());
    }
}
