package com.ibm.jsdt.deployer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.main.MainManager;

import java.awt.Frame;

import org.junit.Test;

/**
 * MainManager -task deployer opens the deployer wizard window; with -testDeployment (as the workbench's test of a
 * solution starts it) the deployment is a test one.
 */
public class DeployerWizardOpensTest {

    @Test
    public void deployerTaskOpensTheWizard() throws Exception {
        MainManager.main(new String[] { "-task", "deployer", "-testDeployment" });
        assertTrue(BeanUtils.isTestDeployment());
        DeployerWizardDialog wizard = null;
        for (int i = 0; i < 600 && wizard == null; i++) {
            for (Frame frame : Frame.getFrames()) {
                if (frame instanceof DeployerWizardDialog && frame.isShowing()) {
                    wizard = (DeployerWizardDialog) frame;
                }
            }
            Thread.sleep(100);
        }
        assertNotNull("no deployer wizard window", wizard);
        assertTrue(wizard.getTitle().length() > 0);
        wizard.dispose();
    }
}
