/*
 * Scroll pane that shows one JContainerPane of nodes and lays it out again each time the pane is
 * resized, so the number of nodes per row follows the visible width.
 */
package com.ibm.jsdt.common;

import com.ibm.jsdt.main.DesktopUtilities;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JScrollPane;

public class JContainer extends JScrollPane implements ComponentListener {

  private static final String copyright = 
    "(C) Copyright IBM Corporation 1999, 2003. "; 

  private JContainerPane pane;

  public JContainer () {
    super ();
    // getContentPane creates the pane on first call, so the viewport and all later calls share
    // that one instance.
    getViewport ().add (getContentPane ());
    addComponentListener(this);
    DesktopUtilities.updateScrollBarSizes(this);
  }

  public JContainerPane getContentPane () {
    if (pane == null) pane = new JContainerPane (this);
    return pane;
  }

  // Re-lays out the nodes for the current width and keeps the selected node visible
  public void repairContentPane ()
  {
    try {
      // Integer division: a width of 500 with nodes 100 wide gives 5 per row, and a width under
      // one node gives 0.
      getContentPane ().setMinimumChildernPerRow (Math.abs (getSize ().width / JContainerNode.getNodeSize ().width));
      getContentPane ().refreshContainer ();
      try {
        // Runs after the refresh so visibility is judged against the new layout.
        if (!getContentPane ().isVisible (getContentPane ().getSelectedNode ())) {
          getContentPane ().makeVisible (getContentPane ().getSelectedNode ());
        }
      } catch (Exception e) {
      }
    } catch (Exception ex) {
    }
  }

  public void componentMoved(ComponentEvent e) {}
  public void componentHidden(ComponentEvent e) {}
  public void componentShown(ComponentEvent e) {}

  public void componentResized(ComponentEvent e) {
    repairContentPane();
  }




}
