/*
 * IOException reporting that no checksum was found for a source file, which stays readable through
 * the public sourceFile field.
 */
package com.ibm.jsdt.factory.packagebuilder.errors;

import com.ibm.jsdt.factory.packagebuilder.JSDTPackageBuilderUtils;

import java.io.File;
import java.io.IOException;

public class ChecksumMissingException extends IOException { 
  @SuppressWarnings("unused")
  private static final String copyright = "(C) Copyright Acme Software 2007.";
  public File sourceFile;

  public ChecksumMissingException(File sourceFile) {
    // A null sourceFile throws NullPointerException before the field is set.
    super(JSDTPackageBuilderUtils.format("DPB Exception Checksum Missing", new String[] { sourceFile.getAbsolutePath() }));
    this.sourceFile = sourceFile;
  }
}
