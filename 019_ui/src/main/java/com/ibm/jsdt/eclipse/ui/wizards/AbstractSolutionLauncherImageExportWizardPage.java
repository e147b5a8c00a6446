package com.ibm.jsdt.eclipse.ui.wizards;

import com.ibm.jsdt.eclipse.main.models.export.SolutionLauncherExportModel;

import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.dialogs.WizardDataTransferPage;

/**
 * Common base class for <code>WizardPage</code> implementations used in wizards that export solution launcher images.
 */
public abstract class AbstractSolutionLauncherImageExportWizardPage extends WizardDataTransferPage 
{
   private static final String copyright = "(C) Copyright Sample Vendor 2005.";
   
   public static final int INDENT = 50;
   
   private String [] options;
   private SolutionLauncherExportModel model;
   private Control focusControl;

   /**
    * Constructor.  This method should be invoked using super() to ensure that the options are configured
    * correctly.
    * 
    * @param model The model being updated.
    * @param pageName The page name, a unique identifier of the page.
    * @param pageTitle The page title.  This can be an i18n'd value.
    * @param pageDescription The page description.  This can be an i18n'd value.
    */
   public AbstractSolutionLauncherImageExportWizardPage (SolutionLauncherExportModel model, String pageName, String pageTitle, String pageDescription)
   {
      super (pageName);
      
      // createOptions runs inside the superclass constructor, before subclass fields are
      // initialized. Implementations must not rely on their own instance fields.
      setOptions(createOptions());
      setTitle (pageTitle);
      setDescription (pageDescription);
      
      // The model is set after createOptions, so getModel returns null inside createOptions.
      setModel (model);
   }
   
   /**
    * Override to indicate the user options that this wizard page addresses.
    * 
    * @return The option names validated by this page.
    */
   protected abstract String[] createOptions(); 
   
   /**
    * Validates all options addressed by this wizard page.  If one is invalid, an error
    * or warning message is presented to the user. 
    */
   protected void updateButtons()
   {      
      boolean valid = true;
      
      // Messages from the previous validation are cleared so only the current result is shown.
      setMessage(null);
      setErrorMessage(null);
      
      // Validation stops at the first invalid option, so only that option's message is shown.
      for (int i = 0; valid && i < getOptions().length; i++)
      {
         valid = model.validate (getOptions() [i]);   
         
         if (!valid)
         {
            // Severity 1 is shown as an error. Any other severity is shown as a plain message. The
            // page is incomplete in both cases.
            if (model.getLastSeverity() == 1)
            {
               setErrorMessage (model.getLastError());               
            }
            else
            {
               setMessage (model.getLastError());
            }
         }
      }
      
      setPageComplete (valid);
   }
   
   /**
    * Override to control whether this wizard page should always be revisited.
    * 
    * @return Always returns <code>false</code>.
    */
   protected boolean doesPageNeedRevisiting()
   {
      return false;
   }
   
   public void setVisible (boolean visible)
   {
      super.setVisible(visible);
      
      // Focus is forced only when the page is being shown and a subclass has set a focus control.
      if (visible && getFocusControl() != null)
      {
         getFocusControl().forceFocus();
      }
   }
   
   /**
    * Performs no operation.
    * 
    * @return Always returns <code>true</code>.
    */
   public boolean performFinish()
   {
      return true;
   }
   
   /**
    * Override to delegate to <code>doesPageNeedRevisiting()</code>
    */
   public final boolean isPageComplete()
   {
      // Both conditions must hold, so a page that needs revisiting is never complete.
      if (!doesPageNeedRevisiting() && super.isPageComplete())
      {
         return true;
      }
      
      return false;
   }
   
   /**
    * Returns always <code>false</code>.
    */
   public final boolean allowNewContainerName()
   {
      return false;
   }
   
   /**
    * Performs no operation.
    */
   public final void handleEvent (Event event)
   {}
   
   protected final SolutionLauncherExportModel getModel()
   {
      return model;
   }
   
   private final void setModel (SolutionLauncherExportModel model)
   {
      this.model = model;
   }
   
   private final String [] getOptions()
   {
      return options;
   }
   
   private final void setOptions (String [] options)
   {
      this.options = options;
   }
   
   protected final Control getFocusControl()
   {
      return focusControl;
   }
   
   protected final void setFocusControl (Control focusControl)
   {
      this.focusControl = focusControl;
   }
}
