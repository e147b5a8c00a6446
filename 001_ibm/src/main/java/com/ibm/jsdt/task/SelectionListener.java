package com.ibm.jsdt.task;

import java.util.EventListener;

/**
 * Listens for changes to the selection state of a task or a task group.
 */
public interface SelectionListener extends EventListener {
  public void selectionChanged(SelectionEvent event);
}
