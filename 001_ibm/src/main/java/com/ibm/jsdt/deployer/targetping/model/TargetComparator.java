/*
 * Base for the target-table sorters: each subclass builds one key string per target, and targets
 * are ordered by plain String comparison of those keys.
 */
package com.ibm.jsdt.deployer.targetping.model;

import java.util.Comparator;

public abstract class TargetComparator implements Comparator {
    private static final String copyright = "(C) Copyright Example Vendor 2005.";
    public int compare ( Object first, Object second ) {
        TargetModel tm1 = (TargetModel)first;
        TargetModel tm2 = (TargetModel)second;
        return ( getCompareString ( tm1 ).compareTo ( getCompareString ( tm2 ) ) );
    }
    protected abstract String getCompareString ( TargetModel targetModel );
}
