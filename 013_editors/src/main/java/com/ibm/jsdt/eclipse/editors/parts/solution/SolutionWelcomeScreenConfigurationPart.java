/*
 * Builds a collapsible form section for a solution's welcome screen, with a file field for the
 * image and two text fields for the title and text. The fields are created unbound in the
 * constructor. Each time the part's model is set, the fields are bound to the matching children of
 * a SolutionInformationModel, or cleared if there is no model. The image field overrides browsing
 * so the file dialog opens in a graphics folder beside the edited file and filters for image
 * types.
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
import org.eclipse.ui.forms.widgets.Section;

/**
 * This part gives the user a place to specify the Welcome Screen information
 * for a solution.
 */
public class SolutionWelcomeScreenConfigurationPart extends AbstractPart {

    //The copyright notice.
    private static final String copyright = "(C) Copyright IBM Corporation 2005, 2006.";

    private FileField welcomeScreenImage;

    private TextField welcomeScreenTitle;

    private TextField welcomeScreenText;

    public SolutionWelcomeScreenConfigurationPart(AbstractPage page, Composite parent) {
        // The title bar carries the section label, and the twistie lets the user collapse the
        // section.
        super(page, parent, Section.TITLE_BAR | Section.TWISTIE);
        setGrabVertical(true);
        setHelpId("SolutionEditor_General_Welcome_context");

        getSection().setText(EditorPlugin.getResourceString("solution_general_welcome_part_title"));

        welcomeScreenImage = new FileField(this, EditorPlugin.getResourceString("solution_general_welcome_part_image_label"), null) {

            @Override
            public String doBrowse() {
                // Resolves the folder that holds the edited file as an OS path and passes it to
                // browseForRelativeFile as the base location, with its graphics subfolder as the
                // starting folder. For example, a file in /work/sol opens the dialog at
                // /work/sol/graphics. The first filter offers gif, jpg and png files, and the
                // second shows all files.
                String wrapperLocation = SolutionWelcomeScreenConfigurationPart.this.getPage().getFile().getParent().getLocation().toOSString();
                String initialPath = wrapperLocation + '/' + "graphics";

                return (browseForRelativeFile(getComposite().getShell(),
                        wrapperLocation,
                        initialPath,
                        new String[]{"*.gif;*.jpg;*.png", "*.*"},
                        EditorPlugin.getResourceString("solution_general_welcome_part_image_browse_title")));
            }
        };

        welcomeScreenTitle = new TextField(this, EditorPlugin.getResourceString("solution_general_welcome_part_title_label"), null);
        welcomeScreenText = new TextField(this, EditorPlugin.getResourceString("solution_general_welcome_part_text_label"), null, true);
    }

    @Override
    protected void doSetModel() {
        // A non-null model must be a SolutionInformationModel; the assertion fails fast otherwise.
        // Each field is then bound to the child found under its own key. A null model unbinds all
        // three fields, so none of them keeps editing a previous model.
        if (getModel() != null) {
            Assert.isTrue(getModel() instanceof SolutionInformationModel);

            welcomeScreenImage.setModel(getModel().getChild("welcomeScreenImage"));
            welcomeScreenText.setModel(getModel().getChild("welcomeScreenText"));
            welcomeScreenTitle.setModel(getModel().getChild("welcomeScreenTitle"));
        } else {
            welcomeScreenImage.setModel(null);
            welcomeScreenText.setModel(null);
            welcomeScreenTitle.setModel(null);
        }
    }

}
