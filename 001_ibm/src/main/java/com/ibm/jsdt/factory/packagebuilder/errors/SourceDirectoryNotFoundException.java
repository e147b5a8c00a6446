/*
 * IOException reporting that a source directory could not be found, keeping the File in a public
 * field.
 */
package com.ibm.jsdt.factory.packagebuilder.errors;

import com.ibm.jsdt.factory.packagebuilder.JSDTPackageBuilderUtils;

import java.io.File;
import java.io.IOException;

public class SourceDirectoryNotFoundException extends IOException {
  @SuppressWarnings("unused")
  private static final String copyright = "(C) Copyright Acme Software 2007.";
  /**
   * Starts null, but the constructor always assigns it.
   */
  public File source = null;

  /**
   * Class constructor.
   * 
   * @param source
   *            the source directory that could not be found.
   */
  public SourceDirectoryNotFoundException(File source) {
    // A null source throws NullPointerException here, before the field is set.
    super(JSDTPackageBuilderUtils.format("DPB Exception Source Directory Not Found", new String[] { source.getAbsolutePath() }));
    this.source = source;
  }
}
