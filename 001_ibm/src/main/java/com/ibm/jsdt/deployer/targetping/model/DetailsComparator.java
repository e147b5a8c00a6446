/*
 * Orders targets by their summary message text, with the target name and then the icon text
 * breaking ties.
 */
package com.ibm.jsdt.deployer.targetping.model;

public class DetailsComparator extends TargetComparator {
    private static final String copyright = "(C) Copyright Example Vendor 2005.";

    protected String getCompareString ( TargetModel targetModel ) {
        return targetModel.getSummaryMessageString() + targetModel.getTargetName() + targetModel.getSummaryIcon().toString();
    }
}
