package com.ibm.jsdt.eclipse.editors.parts.solution;

import com.ibm.eec.fef.ui.fields.FileField;
import com.ibm.eec.fef.ui.fields.TextField;
import com.ibm.eec.fef.ui.pages.AbstractPage;
import com.ibm.eec.fef.ui.parts.AbstractPart;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.models.solution.SolutionInformationModel;

import org.eclipse.core.runtime.Assert;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.Section;

/**
 * This part allows a user to configure the image and the text of the
 * solution's about screen.
 */
public class SolutionAboutScreenConfigurationPart extends AbstractPart {
	
	private static final String copyright = "(C) Copyright Example Vendor 2005, 2006."; //$NON-NLS-1$

    /**
     * Creates a new instance of this part.
     *
     * @param page
     * @param parent
     */
    public SolutionAboutScreenConfigurationPart(AbstractPage page, Composite parent) {
        
        // title bar with twistie
        super(page, parent, Section.TITLE_BAR | Section.TWISTIE);
        
        setGrabVertical(true);

		setHelpId("SolutionEditor_General_About_context"); //$NON-NLS-1$

		getSection().setText(EditorPlugin.getResourceString("solution_general_about_part_title")); //$NON-NLS-1$
		
		// The fields are declared at the bottom of the class and assigned only here.
		aboutScreen = new FileField(this, EditorPlugin.getResourceString("solution_general_about_part_image_label"), null) { //$NON-NLS-1$
			/**
			 * @see com.ibm.eec.fef.ui.fields.FileField#doBrowse()
			 */
			public String doBrowse() {
				// The browse dialog opens in the "graphics" subfolder of the folder holding the
				// edited file. That folder is also the base passed to browseForRelativeFile. Image
				// types are offered first, all files second.
				String wrapperLocation = getPage().getFile().getParent().getLocation().toOSString();
				
				return browseForRelativeFile(getComposite().getShell(),wrapperLocation,wrapperLocation + '/' + "graphics", new String[] { "*.gif;*.jpg;*.png","*.*" }, EditorPlugin.getResourceString("solution_general_about_part_image_browse_title")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			}
		};

		aboutScreenText = new TextField(this, EditorPlugin.getResourceString("solution_general_about_part_text_label"), null, true); //$NON-NLS-1$
	}

	/**
	 * @see com.ibm.eec.fef.ui.parts.AbstractPart#doSetModel()
	 */
	protected void doSetModel() {
		// The model must be a SolutionInformationModel. Each field binds to its named child. A
		// null model unbinds both fields.
		if (getModel() != null) {
			Assert.isTrue(getModel() instanceof SolutionInformationModel);

			aboutScreen.setModel(getModel().getChild("aboutScreen")); //$NON-NLS-1$
			aboutScreenText.setModel(getModel().getChild("aboutScreenText")); //$NON-NLS-1$
		} else {
			aboutScreen.setModel(null);
			aboutScreenText.setModel(null);
		}
	}

	private FileField aboutScreen;
	private TextField aboutScreenText;
}
