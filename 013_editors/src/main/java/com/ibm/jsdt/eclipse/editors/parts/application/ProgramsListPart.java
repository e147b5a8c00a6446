/*
 * Shows the application's programs as checkable tabs bound to the application's programs child and
 * builds a full editor body for each tab. Each body puts the program-type parts in its first
 * column. The success criteria, response file and argument parts go in its second column. A
 * ProgramCheckPart at the top passes the tab's program model to all of these parts, but only while
 * that program is attached.
 */
package com.ibm.jsdt.eclipse.editors.parts.application;

import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.ui.fields.ChecktabField;
import com.ibm.eec.fef.ui.pages.AbstractPage;
import com.ibm.eec.fef.ui.pages.Body;
import com.ibm.eec.fef.ui.parts.AbstractPart;
import com.ibm.jsdt.eclipse.main.models.application.ApplicationModel;
import com.ibm.jsdt.eclipse.main.models.application.VariablesModel;

import java.util.Vector;

import org.eclipse.core.runtime.Assert;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

/**
 * List of tabs of programs.
 *
 */
public class ProgramsListPart extends AbstractPart {

    /** Copyright header */
    public static final String copyright = "(C) Copyright IBM Corporation 2005, 2009."; //$NON-NLS-1$

    /** List of tabs of programs */
    private ChecktabField tabs;

    /**
     * Standard constructor.
     *
     * @param page
     *            parent page
     * @param parent
     *            parent composite
     */
    public ProgramsListPart(AbstractPage page, Composite parent) {
        super(page, parent, SWT.NONE);

        setGrabVertical(true);
        setErrorColumn(false);
        setHelpId("ApplicationEditor_UserPrograms_UserPrograms_context"); //$NON-NLS-1$

        tabs = new ChecktabField(this, null, 1040) {
            public int getInitialTab() {
                // The field opens on the third tab, zero-based index 2.
                return 2;
            }

            // Runs once per tab with that tab's program model. The parts built here are created
            // without a model and receive one only through the check part.
            protected void doCreateTabBody(AbstractModel model, Composite parent) {
                Body body = new Body(getPart().getManagedForm(), parent, 2);

                BasicProgramPart general = new BasicProgramPart(getPart().getPage(), body.getColumn(0));
                CustomProgramPart custom = new CustomProgramPart(getPart().getPage(), body.getColumn(0));
                // Only the general part starts expanded; every other program-type section starts
                // collapsed.
                custom.setExpanded(false);

                IimProgramPart iim = new IimProgramPart(getPart().getPage(), body.getColumn(0));
                iim.setExpanded(false);

                JavaProgramPart java = new JavaProgramPart(getPart().getPage(), body.getColumn(0));
                java.setExpanded(false);

                AntProgramPart ant = new AntProgramPart(getPart().getPage(), body.getColumn(0));
                ant.setExpanded(false);
                
                IbmICommandProgramPart ibmICommand = new IbmICommandProgramPart(getPart().getPage(), body.getColumn(0));
                ibmICommand.setExpanded(false);
                ibmICommand.setApplicationModel((ApplicationModel)ProgramsListPart.this.getModel());

                AdvancedProgramPart advanced = new AdvancedProgramPart(getPart().getPage(), body.getColumn(0));
                advanced.setExpanded(false);

                SuccessTypePart logs = new SuccessTypePart(getPart().getPage(), body.getColumn(1));
                // A single success-criteria part is shared by the advanced and general parts and
                // is also one of the check part's dependants.
                advanced.setSuccessTypePart(logs);
                general.setSuccessTypePart(logs);

                ResponseFileListPart rsps = new ResponseFileListPart(getPart().getPage(), body.getColumn(1));
                ArgumentsListPart args = new ArgumentsListPart(getPart().getPage(), body.getColumn(1));

                //Set a reasonable size on the widget
                int width = parent.computeSize(SWT.DEFAULT,SWT.DEFAULT).x;
                ((GridData)parent.getLayoutData()).widthHint = width+20;

                // The check part goes in the body's top area rather than in either column, and it
                // drives the model of the ten parts listed below.
                ProgramCheckPart check = new ProgramCheckPart(getPart().getPage(), body.getTopPart());
                Vector<AbstractPart> dependantParts = new Vector<AbstractPart>();
                dependantParts.add(general);
                dependantParts.add(advanced);
                dependantParts.add(rsps);
                dependantParts.add(args);
                dependantParts.add(java);
                dependantParts.add(ant);
                dependantParts.add(ibmICommand);
                dependantParts.add(custom);
                dependantParts.add(iim);
                dependantParts.add(logs);
                check.setDependantParts(dependantParts);
                
                // The arguments part gets the application's variables child. The general and check
                // parts, like the ibmICommand part above, get the application model itself, cast
                // from getModel() as doSetModel asserts.
                args.setVariablesModel((VariablesModel)ProgramsListPart.this.getModel().getChild("variables")); //$NON-NLS-1$
                general.setApplicationModel((ApplicationModel)ProgramsListPart.this.getModel());
                check.setApplicationModel((ApplicationModel)ProgramsListPart.this.getModel());

                // Set last, because this runs the check part's doSetModel, which passes the model
                // on to the dependants. The dependants must therefore already be registered and
                // configured.
                check.setModel(model);
            }
        };
    }

    /**
     * {@inheritDoc}
     */
    protected void doSetModel() {
        if(getModel() != null) {
            Assert.isTrue(getModel() instanceof ApplicationModel);

            // The tabs are bound to the application's programs child; without an application the
            // field's model is cleared.
            tabs.setModel(getModel().getChild("programs")); //$NON-NLS-1$
        } else {
            tabs.setModel(null);
        }
    }
}
