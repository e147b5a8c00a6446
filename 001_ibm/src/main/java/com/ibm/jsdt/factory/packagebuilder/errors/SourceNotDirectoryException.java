/*
 * IOException reporting that the given source is not a directory, with the file's absolute path
 * passed to the message formatter.
 */
package com.ibm.jsdt.factory.packagebuilder.errors;

import com.ibm.jsdt.factory.packagebuilder.JSDTPackageBuilderUtils;

import java.io.File;
import java.io.IOException;

public class SourceNotDirectoryException extends IOException {
  @SuppressWarnings("unused")
  private static final String copyright = "(C) Copyright Acme Software 2007.";
  private File          sourceFile;

  public SourceNotDirectoryException(File sourceFile) {
    // A null sourceFile throws NullPointerException before the field is set.
    super(JSDTPackageBuilderUtils.format("DPB Exception Source Not Directory", new String[] { sourceFile.getAbsolutePath() }));
    this.sourceFile = sourceFile;
  }

}
