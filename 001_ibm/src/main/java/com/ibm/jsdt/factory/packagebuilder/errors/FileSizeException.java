/*
 * IOException reporting that a size differs from the expected one, with both values exposed as
 * public double fields.
 */
package com.ibm.jsdt.factory.packagebuilder.errors;

import com.ibm.jsdt.factory.packagebuilder.JSDTPackageBuilderUtils;

import java.io.IOException;

public class FileSizeException extends IOException { 
  @SuppressWarnings("unused")
  private static final String copyright = "(C) Copyright Acme Software 2007.";
  public double targetSize;
  public double actualSize;

  public FileSizeException(double targetSize, double actualSize) {
    // Both sizes go through Double.toString, so 2048 appears as "2048.0" in the message.
    super(JSDTPackageBuilderUtils.format("DPB Exception File Size", new String[] { Double.toString(targetSize),
        Double.toString(actualSize) }));
    this.targetSize = targetSize;
    this.actualSize = actualSize;
  }
}
