/*
 * IOException tied to a directory failure; the file's absolute path goes to the message formatter,
 * and the file itself is kept in a public field.
 */
package com.ibm.jsdt.factory.packagebuilder.errors;

import com.ibm.jsdt.factory.packagebuilder.JSDTPackageBuilderUtils;

import java.io.File;
import java.io.IOException;

public class DirectoryIOException extends IOException { 
  @SuppressWarnings("unused")
  private static final String copyright = "(C) Copyright Acme Software 2007.";
  public File file;

  public DirectoryIOException(File file) {
    super(JSDTPackageBuilderUtils.format("DPB Exception Directory IO", new String[] { file.getAbsolutePath() }));
    this.file = file;
  }
}
