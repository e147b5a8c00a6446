/*
 * IOException reporting that a source file matched only in part, carrying the file and the
 * fraction matched.
 */
package com.ibm.jsdt.factory.packagebuilder.errors;

import com.ibm.jsdt.factory.packagebuilder.JSDTPackageBuilderUtils;

import java.io.File;
import java.io.IOException;
import java.text.NumberFormat;

public class SourceMatchException extends IOException { 
  @SuppressWarnings("unused")
  private static final String copyright = "(C) Copyright Acme Software 2007.";
  public File   sourceFile  = null;
  public double percentMatch;

  public SourceMatchException(File sourceFile, double percentMatch) {
    super(JSDTPackageBuilderUtils.format("DPB Exception Source Match", new String[] { sourceFile.getAbsolutePath(),
        NumberFormat.getPercentInstance().format(percentMatch) }));
    this.sourceFile = sourceFile;
    this.percentMatch = percentMatch;
  }
}
