package com.ibm.jsdt.main;

import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.deployer.DeployerWizardController;
import com.ibm.jsdt.productdef.DeploymentTracker;
import com.ibm.jsdt.rxa.IiaActivator;
import com.ibm.jsdt.rxa.RxaCredentials;
import com.ibm.jsdt.rxa.RxaRemoteAccessSelector;
import com.ibm.jsdt.splitpane.AbstractMachine;

import java.net.ConnectException;

public class DeployerInstallDriver extends AbstractInstallDriver {

    private static final String copyright = "(C) Copyright Acme Software 2007, 2009. "; //$NON-NLS-1$

    /**
     * @param _mgr MainManager
     */
    public DeployerInstallDriver(MainManager _mgr) {
        super(_mgr);
    }

    /**
     * push Iia config files to target
     *
     * @param am Target Machine object
     * @param iiac object that activates config files
     * @return return code
     */
    @Override
    protected int pushIia(AbstractMachine am, IiaActivator iiac) {
        // The result stays 2 when RXA connectivity cannot be established; otherwise it is the
        // activator's own return code.
        int rc = 2;
        RxaCredentials rxa = this.getRxaCredentials(am.getHostName());
        if (this.verifyRxaConnectivity(rxa)) { //if RXA connectivity is available...
            //Register the activator as a stop deployment listener while the push runs.
            DeployerWizardController dwc = null;
            dwc = mgr.getDeployerManager().getDeployerWizardController();
            dwc.addStopDeploymentListener(iiac);
            this.setMachineInstalling(am);
            this.setMachineStatus(am);
            rc = iiac.pushIia();
            dwc.removeStopDeploymentListener(iiac);
            // Only a zero return code advances the deployment progress.
            if (rc == 0) {
                //Set progress to 2%
                DeploymentTracker.getCurrentTracker().setPercentComplete(2);
            }
        }
        return rc;
    }

    /**
     * Check connectivity with remote access and prompt for alternate credentials upon failure.
     * @param rxa related credentials
     * @return boolean indicating whether the communication with RXA can be established.
     */
    private boolean verifyRxaConnectivity(RxaCredentials rxa) {
        // New credentials are asked for only when the first connection attempt fails.
        boolean rc = rxa.canConnect();
        if (!rc) {
            RxaRemoteAccessSelector selector = null;
            try { //prompt for new RXA credentials if unable to connect.
                selector = new RxaRemoteAccessSelector(rxa, "Unsupported Operating System"); //$NON-NLS-1$
                rxa.setRemoteAccess(selector.getRemoteAccess());
                if (rxa.getRemoteAccess() == null) {
                    // A null remote access from the selector is turned into an exception, so it
                    // reaches the same error display as any other failure.
                    throw new ConnectException(((RxaRemoteAccessSelector) selector).getErrorMessage());
                }
                // Success here means new remote access was set; canConnect is not checked again.
                rc = true;
            } //try...catch
            catch (Exception e) {
                JSDTMessage jmo = null;
                // The selector's own message is preferred. The generic message naming the host
                // covers the case where the selector could not be created or gave no message.
                if (selector != null && selector.getJsdtErrorMessage() != null) {
                    jmo = selector.getJsdtErrorMessage();
                } else {
                    jmo = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "Target connection error Log message", //$NON-NLS-1$
                            "DeployerInstallDriver", 1, new String[] { rxa.getHostId() }); //$NON-NLS-1$
                } //if...else
                MessageDisplayer.displayMessage(jmo);
                rc = false;
            } //try...catch
        }
        return rc;
    } //verifyRxaConnectivity()
}
