/*
 * Runs one lookup session against a single credentials target per test and reads the status the
 * target ends with. The controller subclass counts down a latch from allComplete, so the test
 * thread blocks on the latch rather than polling. The target is added to the controller's models,
 * and the controller is registered as the lookup thread's listener, before the thread starts.
 */
package com.ibm.jsdt.deployer.targetping.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.deployer.targetping.model.CredentialsTargetModel;
import com.ibm.jsdt.deployer.targetping.model.ReconnaissanceTargetModel;
import com.ibm.jsdt.rxa.RxaCredentials;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * The steps a credentials session takes for a target: lookup, then login through remote access;
 * the status a target ends with.
 */
public class ReconnaissanceControllerTest {

    /**
     * Returns the target's status after the session. It fails if allComplete is not reached within
     * 60 seconds or if data collection is not marked done.
     */
    private static int reconnoiter(String host, String operatingSystem) throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        ReconnaissanceController controller = new ReconnaissanceController() {
            @Override
            protected void allComplete() {
                done.countDown();
            }
        };
        CredentialsTargetModel target = new CredentialsTargetModel(new RxaCredentials(host), operatingSystem);
        controller.getTargetModels().add(target);
        LookupReconnaissanceThread lookup = new LookupReconnaissanceThread(target, null);
        lookup.addReconnaissanceListener(controller);
        controller.startProgressMonitor();
        lookup.start();
        assertTrue("the session did not end", done.await(60, TimeUnit.SECONDS));
        assertTrue(target.isDataCollectionDone());
        return target.getStatus();
    }

    @Test
    public void thisComputerWithItsOwnSystemIsReady() throws Exception {
        // A localhost target whose system is the local operating system schema name is expected to
        // end as SUCCESS.
        assertEquals(ReconnaissanceTargetModel.SUCCESS, reconnoiter("localhost", BeanUtils.getOperatingSystemSchemaName()));
    }

    @Test
    public void thisComputerWithAnotherSystemFails() throws Exception {
        assertEquals(ReconnaissanceTargetModel.OS_FAILURE, reconnoiter("localhost", "AIX"));
    }

    @Test
    public void aNameThatDoesNotResolveIsNotFound() throws Exception {
        // Names under .invalid never resolve, so the session stops at lookup.
        assertEquals(ReconnaissanceTargetModel.LOOKUP_FAILURE, reconnoiter("no-such-host.invalid", "Linux"));
    }

    @Test
    public void anotherComputerNeedsALogin() throws Exception {
        // 127.0.0.2 resolves but is none of this computer's names
        assertEquals(ReconnaissanceTargetModel.USERID_AND_PWD_REQUIRED, reconnoiter("127.0.0.2", "Linux"));
    }
}
