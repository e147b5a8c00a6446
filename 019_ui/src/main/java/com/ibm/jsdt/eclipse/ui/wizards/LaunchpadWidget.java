/*
 * A composite indented by the launcher export page's INDENT whose layout height collapses to zero
 * while it is hidden.
 */
package com.ibm.jsdt.eclipse.ui.wizards;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

class LaunchpadWidget extends Composite
{

   public LaunchpadWidget(Composite parent, int style)
   {
      super(parent, style);
      GridData gd = new GridData(GridData.FILL_HORIZONTAL);
      gd.horizontalIndent = AbstractSolutionLauncherImageExportWizardPage.INDENT;
      this.setLayoutData(gd);
   }
   
   
   /**
    * A zero height hint removes the hidden widget's space, and SWT.DEFAULT restores its natural
    * height. The grandparent is laid out again so that sibling controls move.
    */
   public void setVisible(boolean shouldShow)
   {
      super.setVisible(shouldShow);
      ((GridData)getLayoutData()).heightHint = shouldShow ? SWT.DEFAULT : 0;

      // re-layout so the changed height takes effect
      getParent().getParent().layout(true);
   }

}
