/*
 * Shows a status label and, during work, up to two progress bars (a group's and a machine's) in a
 * left-flowing panel inside a scroll pane. InnerPanel builds the label and bar fields of its
 * owning StatusArea and sizes itself from the owner's group and machine panels. The add methods
 * first clear both panels and then re-insert the group panel at the front. Each change ends with
 * validate, which resizes the inner panel and revalidates the scroll pane.
 */
package com.ibm.jsdt.common;

import com.ibm.jsdt.main.DesktopUtilities;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.splitpane.Group;
import com.ibm.jsdt.splitpane.Machine;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;

import javax.accessibility.AccessibleRelation;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

/**
 * Status area with a status label and optional progress bars, one for group, and one for machine.
 */
public class StatusArea {

  /** The copyright notice. */
  private static final String copyright = "(C) Copyright IBM Corporation 1999, 2003. "; //$NON-NLS-1$
  private JPanel statusArea;
  private JLabel status;
  private JProgressBar groupProgressBar;
  private JProgressBar machineProgressBar;

  private JLabel groupProgressBarLabel;
  private JLabel machineProgressBarLabel;
  private JPanel groupPanel = new JPanel();
  private JPanel machinePanel = new JPanel();
  private JLabel blankLabel = new JLabel(" "); //$NON-NLS-1$
  private JScrollPane pane = new JScrollPane();

  /**
   * The status, bar and label fields stay null until InnerPanel's constructor fills them, so they
   * must not be used before that line.
   */
  public StatusArea() {
    DesktopUtilities.updateScrollBarSizes(pane);

    this.statusArea = new InnerPanel(this);
  }

  /**
   * The inner panel is added to the viewport on each call, not once in the constructor.
   */
  public JScrollPane getStatusArea() {
    this.pane.getViewport().add(this.statusArea);
    return this.pane;
  }

  public void setStatusArea(String s) {
    this.status.setText(s);
  }

  /**
   * Removes all progress bars
   */
  public void removeProgressBars() {
    try {
      removeGroupProgressBar();
      removeMachineProgressBar();

      // Add an empty label in place of the removed progress bars.
      this.statusArea.add(this.blankLabel);
      this.statusArea.validate();
    }
    catch (Exception e) {
      // ignored
    }
  }

  /**
   * Adds a group progress bar below the status
   */
  public void addGroupProgressBar(Group group) {

    // If the progress bars are on the screen remove them
    removeProgressBars();

    // The bar comes from the group itself, replacing the placeholder bar built in
    // createInnerPanel.
    this.groupProgressBar = group.getProgressBar();
    this.groupProgressBarLabel.setLabelFor(this.groupProgressBar);
    // The LABELED_BY relation is added only while the bar has no relations at all, so repeated
    // calls on the same group's bar add it once.
    if (this.groupProgressBar.getAccessibleContext().getAccessibleRelationSet().size() < 1) {
      this.groupProgressBar.getAccessibleContext().getAccessibleRelationSet().add(
        new AccessibleRelation(AccessibleRelation.LABELED_BY, this.groupProgressBarLabel));
    }
    this.groupProgressBarLabel.setText(MainManager.getMainManager().getResourceString(
      "Progress bar for Group", group.getGroupName()) + " "); //$NON-NLS-1$ //$NON-NLS-2$

    this.groupPanel.add(this.groupProgressBarLabel);
    this.groupPanel.add(this.groupProgressBar);

    // Index 0 puts the group panel ahead of the status label; the group panel keeps its place in
    // the inner panel even when emptied.
    this.statusArea.add(this.groupPanel, 0);
    this.statusArea.validate();
  }

  /**
   * Adds a machine progress bar below the status
   */
  public void addMachineProgressBar(Machine machine, Group group) {

    // Show the group progress bar first
    addGroupProgressBar(group);

    this.machineProgressBar = machine.getProgressBar();
    this.machineProgressBarLabel.setLabelFor(this.machineProgressBar);
    if (this.machineProgressBar.getAccessibleContext().getAccessibleRelationSet().size() < 1) {
      this.machineProgressBar.getAccessibleContext().getAccessibleRelationSet().add(
        new AccessibleRelation(AccessibleRelation.LABELED_BY, this.machineProgressBarLabel));
    }
    this.machineProgressBarLabel.setText(MainManager.getMainManager().getResourceString(
      "Progress bar for Machine", machine.getMachineName()) + " "); //$NON-NLS-1$ //$NON-NLS-2$
    this.machinePanel.add(this.machineProgressBarLabel);
    this.machinePanel.add(this.machineProgressBar);
    // Index 2 places the machine panel after the group panel (index 0) and the status label (index
    // 1), which addGroupProgressBar has just arranged.
    this.statusArea.add(this.machinePanel, 2);
    this.statusArea.validate();
  }

  /**
   * Removes group progress bar form display
   */
  public void removeGroupProgressBar() {
    try {
      // Only the panel's children are removed; the group panel itself stays in the inner panel for
      // the next add.
      this.groupPanel.removeAll();
      this.groupPanel.validate();
      this.statusArea.validate();
    }
    catch (Exception e) {
      // ignore
    }

    this.statusArea.validate();

  }

  /**
   * Removes machine progress bar from display
   */
  public void removeMachineProgressBar() {
    try {
      this.machinePanel.removeAll();
      this.machinePanel.validate();
      this.statusArea.validate();
    }
    catch (Exception e) {
      // ignored
    }
    this.statusArea.validate();

  }

  static class InnerPanel extends JPanel {

    private final StatusArea owner;

    public InnerPanel(StatusArea newOwner) {
      this.owner = newOwner;
      createInnerPanel();
    }

    /**
     * Zero insets keep the content flush with the viewport edges.
     */
    @Override
    public Insets getInsets() {
      return new Insets(0, 0, 0, 0);
    }

    public void createInnerPanel() {
      this.owner.status = new JLabel();
      this.owner.groupProgressBar = new JProgressBar();
      this.owner.machineProgressBar = new JProgressBar();
      this.owner.groupProgressBarLabel = new JLabel();
      this.owner.machineProgressBarLabel = new JLabel();

      this.setLayout(new FlowLayout(FlowLayout.LEFT));

      this.add(this.owner.status);
      this.owner.status.setHorizontalAlignment(SwingConstants.LEFT);
    }

    /**
     * The size is set to the preferred size first, so the scroll pane validated next sees the
     * panel's new extent.
     */
    @Override
    public void validate() {
      setSize(this.getPreferredSize());
      this.owner.pane.validate();
      super.validate();
    }

    @Override
    public Dimension getPreferredSize() {

      // Width is the two panels' widths plus a fixed 40, and height is always 40; the status
      // label's width is not counted. For example, panels 200 and 300 wide give a preferred size
      // of 540 by 40.
      int width = this.owner.groupPanel.getPreferredSize().width + 40 + this.owner.machinePanel.getPreferredSize().width;

      return new Dimension(width, 40);
    }
  }
}
