/*
 * AWT event raised by a task group whenever its selection flag is set.
 */
package com.ibm.jsdt.task;

import java.awt.AWTEvent;

public class SelectionEvent extends AWTEvent {
  public static final String copyright = "(C) Copyright Acme Software 2005. ";
  public SelectionEvent(Object source) {
    super(source,3157);
  }
}
