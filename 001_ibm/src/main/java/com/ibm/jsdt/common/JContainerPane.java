package com.ibm.jsdt.common;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * The view of a JContainer: its JContainerNodes laid out in rows, and which of them are selected.
 */
public class JContainerPane extends JPanel {

  private Vector nodes = new Vector();
  private Vector selectedNodes = new Vector();
  private JContainerNode lastSelectedNode;
  private int childrenPerRow = 1;

  public JContainerPane(JContainer container) {
    super(new FlowLayout(FlowLayout.LEFT, 0, 0));
    setBackground(SystemColor.window);
  }

  public void addNode(JContainerNode node) {
    nodes.addElement(node);
    node.setPane(this);
    add(node);
    refreshContainer();
  }

  public void removeNode(JContainerNode node) {
    node.setSelected(false);
    nodes.removeElement(node);
    node.setPane(null);
    remove(node);
    refreshContainer();
  }

  public int getNodeCount() {
    return nodes.size();
  }

  /**
   * @return the selected nodes, in the order they were selected
   */
  public Vector getSelectedNodes() {
    return (Vector) selectedNodes.clone();
  }

  public JContainerNode getSelectedNode() {
    return selectedNodes.isEmpty() ? null : (JContainerNode) selectedNodes.firstElement();
  }

  public JContainerNode getLastSelectedNode() {
    return lastSelectedNode;
  }

  public void selectAllNodes(boolean select) {
    for (int i = 0; i < nodes.size(); i++) {
      ((JContainerNode) nodes.elementAt(i)).setSelected(select);
    }
  }

  /**
   * Deselects every node but the given one
   */
  void selectOnly(JContainerNode node) {
    Vector others = getSelectedNodes();
    others.removeElement(node);
    for (int i = 0; i < others.size(); i++) {
      ((JContainerNode) others.elementAt(i)).setSelected(false);
    }
  }

  /**
   * Called by a node of this pane when it has been selected or deselected
   */
  void nodeSelectionChanged(JContainerNode node) {
    if (node.isSelected()) {
      if (!selectedNodes.contains(node)) selectedNodes.addElement(node);
      lastSelectedNode = node;
    } else {
      selectedNodes.removeElement(node);
      if (node == lastSelectedNode) {
        lastSelectedNode = selectedNodes.isEmpty() ? null : (JContainerNode) selectedNodes.lastElement();
      }
    }
  }

  public void setMinimumChildernPerRow(int count) {
    childrenPerRow = Math.max(1, count);
  }

  /**
   * Sizes the pane so that its visible nodes fill rows of the set number of nodes
   */
  public void refreshContainer() {
    int visible = 0;
    for (int i = 0; i < nodes.size(); i++) {
      if (((Component) nodes.elementAt(i)).isVisible()) visible++;
    }
    Dimension node = JContainerNode.getNodeSize();
    int rows = (visible + childrenPerRow - 1) / childrenPerRow;
    setPreferredSize(new Dimension(childrenPerRow * node.width, Math.max(1, rows) * node.height));
    revalidate();
    repaint();
  }

  public boolean isVisible(JContainerNode node) {
    return getVisibleRect().contains(node.getBounds());
  }

  public void makeVisible(JContainerNode node) {
    scrollRectToVisible(new Rectangle(node.getBounds()));
  }
}
