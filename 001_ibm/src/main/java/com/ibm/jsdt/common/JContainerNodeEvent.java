package com.ibm.jsdt.common;

import java.awt.AWTEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

/**
 * An event of a JContainerNode. getComponent() is the node; the key and mouse details come from
 * the AWT event that caused it, if any.
 */
public class JContainerNodeEvent extends ComponentEvent {

  private AWTEvent cause;

  public JContainerNodeEvent(JContainerNode node, AWTEvent cause) {
    super(node, cause == null ? COMPONENT_FIRST : cause.getID());
    this.cause = cause;
  }

  public int getKeyCode() {
    return (cause instanceof KeyEvent) ? ((KeyEvent) cause).getKeyCode() : KeyEvent.VK_UNDEFINED;
  }

  public boolean isPopupTrigger() {
    return (cause instanceof MouseEvent) && ((MouseEvent) cause).isPopupTrigger();
  }

  public int getClickCount() {
    return (cause instanceof MouseEvent) ? ((MouseEvent) cause).getClickCount() : 0;
  }

  public int getX() {
    return (cause instanceof MouseEvent) ? ((MouseEvent) cause).getX() : 0;
  }

  public int getY() {
    return (cause instanceof MouseEvent) ? ((MouseEvent) cause).getY() : 0;
  }
}
