/*
 * Carries navigator notifications as AWT events: each one holds its source entry, an AWT event id
 * that defaults to a shared constant, and a separate navigator type that NavigatorEntry sets to
 * selected or finalize before sending the event to listeners.
 */
package com.ibm.jsdt.deployer.navigator;

import java.awt.AWTEvent;

public class NavigatorEvent extends AWTEvent {
  private static final String copyright0 = "Licensed Materials - Property of Acme Widgets";
  private static final String copyright1 = "5724-J10";
  private static final String copyright2 = "(C) Copyright Acme Widgets 2005 All Rights Reserved.";
  private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Widgets.";

  protected static final int id = 2823;
  /**
   * This is 0 until setNavigatorEventType is called; only same-package or subclass code can set
   * it.
   */
  private int navigatorEventType;
  public static final int ENTRY_SELECTED_EVENT = 27513;
  public static final int ENTRY_FINALIZE_EVENT = 92121;
  
  public NavigatorEvent(Object source) {
    // The one-argument form always uses the shared id, so listeners tell events apart by
    // getNavigatorEventType, not by the AWT id.
    this(source, id);
  }

  public NavigatorEvent(Object source, int evt) {
    super(source, evt);
  }
  
    public int getNavigatorEventType() {
        return navigatorEventType;
    }

    protected void setNavigatorEventType(int navigatorEventType) {
        this.navigatorEventType = navigatorEventType;
    }

  
}
