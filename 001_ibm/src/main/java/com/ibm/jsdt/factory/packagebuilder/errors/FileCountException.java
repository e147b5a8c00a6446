/*
 * IOException reporting that a file count differs from the expected one, keeping both counts as
 * public doubles.
 */
package com.ibm.jsdt.factory.packagebuilder.errors;

import com.ibm.jsdt.factory.packagebuilder.JSDTPackageBuilderUtils;

import java.io.IOException;

public class FileCountException extends IOException { 
  @SuppressWarnings("unused")
  private static final String copyright = "(C) Copyright Acme Software 2007.";
  public double targetCount;
  public double actualCount;

  public FileCountException(double targetCount, double actualCount) {
    // Double.toString renders a count of 12 as "12.0", so the message shows counts with a decimal
    // part.
    super(JSDTPackageBuilderUtils.format("DPB Exception File Count", new String[] { Double.toString(targetCount),
        Double.toString(actualCount) }));
    this.targetCount = targetCount;
    this.actualCount = actualCount;
  }
}
