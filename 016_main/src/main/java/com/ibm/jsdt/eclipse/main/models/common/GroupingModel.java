package com.ibm.jsdt.eclipse.main.models.common;

import com.ibm.eec.fef.core.models.AbstractModel;

import org.w3c.dom.Node;

/**
 * An in-memory grouping of condition nodes (condition, and, or, not) that OverrideModel builds
 * while it turns its condition map into XML: the group's element name, its node, and the groups
 * beneath it (children named OverrideModel.GROUP).
 */
public class GroupingModel extends AbstractModel {

    private String groupName;

    private Node groupNode;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Node getGroupNode() {
        return groupNode;
    }

    public void setGroupNode(Node groupNode) {
        this.groupNode = groupNode;
    }
}
