/*
 * Splits its area into two columns, with a distribution tree on the left and a file list on the
 * right. The two are linked so that a selection in the tree decides what the list shows. Only the
 * distribution part receives this part's model; the list part gets its model through the
 * distribution part's dependantPart link.
 */
package com.ibm.jsdt.eclipse.editors.parts.application;

import com.ibm.eec.fef.ui.pages.AbstractPage;
import com.ibm.eec.fef.ui.pages.Body;
import com.ibm.eec.fef.ui.parts.AbstractPart;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;

import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.ExpandableComposite;

public class FilePart extends AbstractPart {
  private static final String copyright = "(C) Copyright Acme Software 2007."; //$NON-NLS-1$

  private FilePartDistributionPart distributionsPart;

  private FilePartListPart listPart;

  public FilePart(final AbstractPage page, final Composite parent) {
    super(page, parent, ExpandableComposite.TITLE_BAR);
    setGrabVertical(true);
    setErrorColumn(false);
    setHelpId("ApplicationEditor_Files_Files_context"); //$NON-NLS-1$
    getSection().setText(EditorPlugin.getResourceString("application_files_files_part_title")); //$NON-NLS-1$
    // A single column with no side margin lets the nested two-column body fill the section.
    GridLayout layout = new GridLayout(1, true);
    layout.marginWidth = 0;
    layout.horizontalSpacing = 20;
    getComposite().setLayout(layout);
    // The body makes two columns. Their top and bottom margins are set to zero below.
    Body body = new Body(getManagedForm(), getComposite(), 2);
    layout = (GridLayout) body.getColumn(0).getLayout();
    layout.marginHeight = 0;
    layout = (GridLayout) body.getColumn(1).getLayout();
    layout.marginHeight = 0;
    distributionsPart = new FilePartDistributionPart(getPage(), body.getColumn(0));
    listPart = new FilePartListPart(getPage(), body.getColumn(1));
    // This link is set before any model arrives, so the first doSetModel on the distribution part
    // already reaches the list.
    distributionsPart.dependantPart = listPart;
  }

  protected void doSetModel() {
    // This part's own model is passed only to the tree side.
    distributionsPart.setModel(getModel());
  }
}
