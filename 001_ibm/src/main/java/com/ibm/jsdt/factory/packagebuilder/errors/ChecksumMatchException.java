/*
 * IOException reporting a checksum mismatch for a source file, with the file and the expected and
 * actual values kept in public fields.
 */
package com.ibm.jsdt.factory.packagebuilder.errors;

import com.ibm.jsdt.factory.packagebuilder.JSDTPackageBuilderUtils;

import java.io.File;
import java.io.IOException;

public class ChecksumMatchException extends IOException { 
  @SuppressWarnings("unused")
  private static final String copyright = "(C) Copyright Acme Software 2007.";
  public File   sourceFile;
  public double targetSize;
  public double actualSize;

  public ChecksumMatchException(File sourceFile, double targetSize, double actualSize) {
    // The message is built once here, so later edits to the fields do not change it; a null
    // sourceFile throws NullPointerException.
    super(JSDTPackageBuilderUtils.format("DPB Exception Checksum Match", new String[] { sourceFile.getAbsolutePath(),
        Double.toString(targetSize), Double.toString(actualSize) }));
    this.sourceFile = sourceFile;
    this.targetSize = targetSize;
    this.actualSize = actualSize;
  }
}
