package com.ibm.jsdt.productdef;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * A target group of a solution: the tasks and task groups that are deployed to the same targets.
 * Its description and details are in the solution bundle under value_targetGroup_&lt;id&gt;_description
 * and value_targetGroup_&lt;id&gt;_details.
 */
public class TargetGroup implements Serializable {

    private static final long serialVersionUID = -2315738846211307443L;

    private String id;

    private Set<String> taskIds = new HashSet<String>();

    private Set<String> taskGroupIds = new HashSet<String>();

    public TargetGroup(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /** @return the internal ids of the tasks in this group */
    public Set<String> getTaskIds() {
        return taskIds;
    }

    /** @return the internal ids of the task groups in this group */
    public Set<String> getTaskGroupIds() {
        return taskGroupIds;
    }
}
