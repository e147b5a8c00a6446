package com.ibm.jsdt.common;

import java.util.EventListener;

/**
 * Receives the selection, key, mouse and focus events of a JContainerNode.
 */
public interface JContainerNodeListener extends EventListener {

  public void nodeSelected(JContainerNodeEvent event);

  public void nodeDeselected(JContainerNodeEvent event);

  public void nodeKeyPressed(JContainerNodeEvent event);

  public void nodeKeyReleased(JContainerNodeEvent event);

  public void nodeKeyTyped(JContainerNodeEvent event);

  public void nodeMousePressed(JContainerNodeEvent event);

  public void nodeMouseReleased(JContainerNodeEvent event);

  public void nodeMouseEntered(JContainerNodeEvent event);

  public void nodeMouseExited(JContainerNodeEvent event);

  public void nodeMouseClicked(JContainerNodeEvent event);

  public void nodeFocusGained(JContainerNodeEvent event);

  public void nodeFocusLost(JContainerNodeEvent event);
}
