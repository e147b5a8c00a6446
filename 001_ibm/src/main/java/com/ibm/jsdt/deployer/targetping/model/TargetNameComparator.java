/*
 * Orders targets by name first, with the summary icon text and then the summary message breaking
 * equal names.
 */
package com.ibm.jsdt.deployer.targetping.model;

public class TargetNameComparator extends TargetComparator {
    private static final String copyright = "(C) Copyright Example Vendor 2005.";
    protected String getCompareString ( TargetModel targetModel ) {
        return targetModel.getTargetName() + targetModel.getSummaryIcon().toString() + targetModel.getSummaryMessageString();
    }
}
