/*
 * Builds a fixed, non-collapsible section of the solution editor with three text fields and two
 * image file fields bound to children of a SolutionInformationModel. The constructor creates the
 * fields and doSetModel binds each one to its named model child, or detaches all of them when the
 * model is null. Both file fields browse starting from the "graphics" subfolder beside the edited
 * file.
 */
package com.ibm.jsdt.eclipse.editors.parts.solution;

import com.ibm.eec.fef.ui.fields.FileField;
import com.ibm.eec.fef.ui.fields.TextField;
import com.ibm.eec.fef.ui.pages.AbstractPage;
import com.ibm.eec.fef.ui.parts.AbstractPart;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.models.solution.SolutionInformationModel;

import org.eclipse.core.runtime.Assert;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.ExpandableComposite;

/**
 * The BasicSolutionConfigurationPart part is used in the solution editor for basic configuration 
 * of the solution options (e.g. title, id, etc).
 */
public class BasicSolutionConfigurationPart extends AbstractPart
{
	private static final String copyright = "(C) Copyright Example Vendor 2005, 2006.";  //$NON-NLS-1$

	/**
	 * The constructor
	 * @param page parent page
	 * @param parent composite
	 */
	public BasicSolutionConfigurationPart(final AbstractPage page, Composite parent)
	{
		// TITLE_BAR without a twistie, so this section cannot be collapsed.
		super(page, parent, ExpandableComposite.TITLE_BAR);
    this.setHelpId("SolutionEditor_General_Basic_context");
		this.getSection().setText(EditorPlugin.getResourceString("solution_general_basic_part_title")); //$NON-NLS-1$

		this.id = new TextField(this, EditorPlugin.getResourceString("solution_general_basic_part_id_label"), null); //$NON-NLS-1$
		this.title = new TextField(this, EditorPlugin.getResourceString("solution_general_basic_part_title_label"), null); //$NON-NLS-1$
		this.version = new TextField(this, EditorPlugin.getResourceString("solution_general_basic_part_version_label"), null); //$NON-NLS-1$

		this.icon = new FileField(this, EditorPlugin.getResourceString("solution_general_basic_part_icon_label"), null)   //$NON-NLS-1$
		{
			public String doBrowse()
			{
				// Filesystem path of the folder containing the edited file, used as the base
				// location for the browse.
				final String wrapperLocation = BasicSolutionConfigurationPart.this.getPage().getFile().getParent().getLocation().toOSString();
				// The image filter "*.gif;*.jpg;*.png" is listed first, with "*.*" as the
				// alternative to show every file.
				return this.browseForRelativeFile(this.getComposite().getShell(), wrapperLocation,  wrapperLocation + '/' + "graphics",new String[] { "*.gif;*.jpg;*.png", "*.*" },EditorPlugin.getResourceString("solution_general_basic_part_icon_browse_title")); //$NON-NLS-1$ //$NON-NLS-2$
			}
		};
		this.splashScreen = new FileField(this, EditorPlugin.getResourceString("solution_general_basic_part_splash_screen_label"), null)  //$NON-NLS-1$
		{
			public String doBrowse()
			{
				final String wrapperLocation = BasicSolutionConfigurationPart.this.getPage().getFile().getParent().getLocation().toOSString();
				return this.browseForRelativeFile(this.getComposite().getShell(), wrapperLocation,  wrapperLocation + '/' + "graphics",new String[] { "*.gif;*.jpg;*.png", "*.*" },EditorPlugin.getResourceString("solution_general_basic_part_splash_screen_browse_title")); //$NON-NLS-1$ //$NON-NLS-2$
			}
		};
	}

	/**
	 * Perform set model operation
	 */
	protected void doSetModel()
	{
		if (this.getModel() != null)
		{
			// The model must be a SolutionInformationModel before its children are read.
			Assert.isTrue(this.getModel() instanceof SolutionInformationModel);

			// Each field binds to the model child with the matching element name.
			this.id.setModel(this.getModel().getChild("id")); //$NON-NLS-1$
			this.version.setModel(this.getModel().getChild("version")); //$NON-NLS-1$
			this.title.setModel(this.getModel().getChild("title")); //$NON-NLS-1$
			this.splashScreen.setModel(this.getModel().getChild("splashScreen")); //$NON-NLS-1$
			this.icon.setModel(this.getModel().getChild("icon")); //$NON-NLS-1$
		}
		else
		{
			// Clearing the model detaches each bound field.
			this.id.setModel(null);
			this.version.setModel(null);
			this.title.setModel(null);
			this.splashScreen.setModel(null);
			this.icon.setModel(null);
		}
	}

	private TextField id;
	private TextField version;
	private TextField title;
	private FileField splashScreen;
	private TextField taskGroupSelectionPrompt;
	private FileField icon;
}
