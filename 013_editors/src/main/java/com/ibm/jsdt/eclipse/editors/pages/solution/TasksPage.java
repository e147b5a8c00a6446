/*
 * Shows a single SolutionTasksPart in one column. The part is created in doCreateParts and then
 * bound in doSetModel to the whole solution model rather than to one child. doGetRelevantModels
 * returns the "tasks" and "targetGroups" children.
 */
package com.ibm.jsdt.eclipse.editors.pages.solution;

import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.ui.pages.AbstractPage;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.editors.parts.solution.SolutionTasksPart;
import com.ibm.jsdt.eclipse.main.models.solution.SolutionModel;

import org.eclipse.core.runtime.Assert;
import org.eclipse.ui.forms.IManagedForm;

/**
 * This is the editor page for the Solution tasks.
 */
public class TasksPage extends AbstractPage {

  private static final String copyright = "(C) Copyright IBM Corporation 2005, 2009."; //$NON-NLS-1$

  /* References */
  private SolutionTasksPart tasks;

  /**
   * Constructor
   */
  public TasksPage() {
    // The 1 matches the single getColumn(0) used below. The id ending in .Tasks is the target of
    // the solution welcome page's pageId? link.
    super(EditorPlugin.getResourceString("solution_tasks_page_title"), //$NON-NLS-1$
          1,
          "SolutionEditor_Tasks_context", //$NON-NLS-1$
          "com.ibm.jsdt.eclipse.editors.pages.Tasks"); //$NON-NLS-1$
  }

  /**
   * @see com.ibm.eec.fef.ui.pages.AbstractPage#doCreateParts(org.eclipse.ui.forms.IManagedForm)
   */
  protected void doCreateParts(IManagedForm managedForm) {
    tasks = new SolutionTasksPart(this, getColumn(0));
  }

  /**
   * @see com.ibm.eec.fef.ui.pages.AbstractPage#doSetModel()
   */
  public void doSetModel() {
    if(getModel() != null) {
      
      Assert.isTrue(getModel() instanceof SolutionModel);
      // Unlike in GeneralPage, the part receives the root model itself.
      tasks.setModel(getModel());
      
    }
    else {
      tasks.setModel(null);
    }
  }

  /**
   * @see com.ibm.eec.fef.ui.pages.AbstractPage#doGetRelevantModels()
   */
  public AbstractModel[] doGetRelevantModels() {
    // There is no null check, so this throws a NullPointerException when no model is set.
    return new AbstractModel[] { getModel().getChild("tasks"), getModel().getChild("targetGroups") }; //$NON-NLS-1$ //$NON-NLS-2$
  }


}
