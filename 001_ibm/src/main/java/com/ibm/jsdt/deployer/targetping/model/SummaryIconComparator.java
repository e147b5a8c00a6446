/*
 * Orders targets by the text of their summary icon first, then by target name, then by summary
 * message.
 */
package com.ibm.jsdt.deployer.targetping.model;

public class SummaryIconComparator extends TargetComparator {
    private static final String copyright = "(C) Copyright Example Vendor 2005.";
    protected String getCompareString ( TargetModel targetModel ) {
        return targetModel.getSummaryIcon().toString() + targetModel.getTargetName() + targetModel.getSummaryMessageString();
    }
}
