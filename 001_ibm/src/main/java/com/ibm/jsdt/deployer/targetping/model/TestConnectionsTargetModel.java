/*
 * Models a target host for the test connections view, turning a null host id into an empty string
 * and using the host id as the target name.
 */
package com.ibm.jsdt.deployer.targetping.model;

/**
 * Represents info about a test connections target
 */
public class TestConnectionsTargetModel extends ReconnaissanceTargetModel {
    private static final String copyright = "(C) Copyright Example Software Ltd. 2004, 2009.";

    public TestConnectionsTargetModel(String hostId, String taskOs) {
        // A null host id becomes "" before it reaches the superclass.
        super((hostId == null) ? "" : hostId, taskOs);

    }

    public TestConnectionsTargetModel(String hostId) {
        // Leaves the task OS null.
        this((hostId == null) ? "" : hostId, null);
    }

    public String getTargetName() {
        return getHostId();
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();

        sb.append("target name=" + getTargetName());
        sb.append(",alias=" + getAlias());

        return sb.toString();
    }

    @Override
    public boolean shouldTestRmiLoop() {
        // The RMI loop is tested only for hosts that are not local.
        return !isLocalHost();
    }

    @Override
    public boolean isTestConnectionsView() {
        return true;
    }
}
