/*
 * IOException thrown when no source is given; its message is a fixed resource string that takes no
 * arguments.
 */
package com.ibm.jsdt.factory.packagebuilder.errors;

import com.ibm.jsdt.factory.packagebuilder.JSDTPackageBuilderUtils;

import java.io.IOException;

public class NoSourceException extends IOException { 
  @SuppressWarnings("unused")
  private static final String copyright = "(C) Copyright Acme Software 2007.";

  public NoSourceException() {
    super(JSDTPackageBuilderUtils.getResourceString("DPB Exception No Source"));
  }
}
