package com.ibm.jsdt.support;

import com.ibm.jsdt.support.deploymenthelper.DeploymentHelper;
import com.ibm.jsdt.support.deploymenthelper.OperationStatus;
import com.ibm.jsdt.support.deploymenthelper.ProgramOutput;

/**
 * A deployment package's program in the static style: DeploymentHelper's operations return their
 * results. Arguments: source file, target directory, response file.
 */
public class SampleStaticProgram {

    public static void main(String[] args) {
        OperationStatus copy = DeploymentHelper.copyFile(args[0], args[1]);
        DeploymentHelper.setKeyValue("port", "9080", args[2], true);
        String port = DeploymentHelper.getKeyValue("port", args[2]);
        ProgramOutput output = DeploymentHelper.executeCommand(null, null, false, true, null, "echo hello; exit 3");
        DeploymentHelper.log("copied=" + copy.isOK() + " port=" + port + " output=" + output.getStdOut().trim() + " rc="
                + output.getReturnCode(), "static.log");
    }
}
