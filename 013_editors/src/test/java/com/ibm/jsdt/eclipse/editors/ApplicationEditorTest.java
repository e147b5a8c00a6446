/*
 * Drives the application editor's parts and wizards on DemoApp's application.axml through their
 * SWT widgets, and reads back the model's DOM to see what a save would write. Each test builds a
 * part on the page opened in open(), binds it to a child of the application model with setModel,
 * and changes a widget. It then sends the SWT event the part listens for, since setting a widget's
 * value in code fires none. Wizards are opened in a non-blocking WizardDialog so the test can fill
 * their controls and ask canFinish; close() shuts the page after every test.
 */
package com.ibm.jsdt.eclipse.editors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import com.ibm.eec.fef.core.dom.DOMHandler;
import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.ui.wizards.EasyWizard;
import com.ibm.jsdt.eclipse.editors.parts.application.BasicConfigurationPart;
import com.ibm.jsdt.eclipse.editors.parts.application.BasicProgramPart;
import com.ibm.jsdt.eclipse.editors.parts.application.SuccessTypePart;
import com.ibm.jsdt.eclipse.editors.parts.application.VariablesListPart;
import com.ibm.jsdt.eclipse.editors.parts.common.OperatingSystemsPart;
import com.ibm.jsdt.eclipse.editors.parts.common.VariableValidationPart;
import com.ibm.jsdt.eclipse.editors.wizards.application.AddEnvironmentVariable;
import com.ibm.jsdt.eclipse.editors.wizards.application.AddVariable;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.models.application.EnvironmentSettingsModel;
import com.ibm.jsdt.eclipse.main.models.application.VariablesModel;

/** The application editor's parts and wizards on an application of the test projects, and the text its save writes. */
public class ApplicationEditorTest {
    /**
     * Set afresh before each test, so no test sees another test's edits.
     */
    private IFile file;
    private AbstractModel application;
    private Editors.Page page;

    @Before
    public void open() throws Exception {
        // The tests rely on this file's content: a program at index 2 of custom type, a program at
        // index 3, and a first variable whose default is 8080.
        file = Editors.file("DemoApp", "src/DemoApp/application.axml"); //$NON-NLS-1$ //$NON-NLS-2$
        application = Editors.model(file);
        page = Editors.page(file);
    }

    @After
    public void close() {
        // Runs even when a test fails, so the next test always opens its own page.
        page.close();
    }

    /** The text the editor saves: the model's document, printed. */
    private String saved() {
        // No file is written; the model's node is cast to its DOM Document and printed, so each
        // call shows the state after the parts' latest edits.
        return DOMHandler.writeDOM((Document) application.getNode());
    }

    @Test
    public void generalPartsShowTheApplicationAndWriteWhatIsTypedAndChecked() {
        BasicConfigurationPart basic = new BasicConfigurationPart(page, page.body());
        basic.setModel(application.getChild("applicationInformation")); //$NON-NLS-1$
        Text name = null;
        // The name field is found by its current text. If several Text widgets showed it, the last
        // would be used; if none did, name stays null and the next line fails.
        for (Text text : Editors.find(basic.getComposite(), Text.class)) {
            if (text.getText().equals("Demo application")) { //$NON-NLS-1$
                name = text;
            }
        }
        name.setText("Renamed application"); //$NON-NLS-1$
        assertTrue(saved().contains("<name>Renamed application</name>")); //$NON-NLS-1$

        OperatingSystemsPart systems = new OperatingSystemsPart(page, page.body(), null);
        systems.setModel(application.getChild("applicationInformation").getChild("operatingSystems")); //$NON-NLS-1$ //$NON-NLS-2$
        Table table = Editors.find(systems.getComposite(), Table.class).get(0);
        TableItem aix = null;
        for (TableItem item : table.getItems()) {
            // Every row must be checked exactly when its operating system model is attached to the
            // document.
            assertEquals(((AbstractModel) item.getData()).isAttached(), item.getChecked());
            if (((AbstractModel) item.getData()).getValue().equals("AIX")) { //$NON-NLS-1$
                aix = item;
            }
        }
        // setChecked alone fires no listener, so the test sends a Selection event with detail
        // CHECK and the item, as a click would; the part then attaches AIX to the document.
        aix.setChecked(true);
        Event check = new Event();
        check.item = aix;
        check.detail = SWT.CHECK;
        table.notifyListeners(SWT.Selection, check);
        assertTrue(saved().contains("<operatingSystem>AIX</operatingSystem>")); //$NON-NLS-1$
    }

    @Test
    public void theMainProgramsTypeIsChosenByItsLabelAndStoredAsItsKey() {
        BasicProgramPart basic = new BasicProgramPart(page, page.body());
        basic.setModel(application.getChild("programs").getChildren("list").get(2)); //$NON-NLS-1$ //$NON-NLS-2$
        Combo type = Editors.find(basic.getComposite(), Combo.class).get(0);
        // PROGRAM_TYPES and PROGRAM_TYPE_LABELS are parallel arrays: one index gives both a type's
        // key and the label the combo shows. So the custom key's index must give the label shown
        // at first.
        int java = Arrays.asList(ConstantStrings.PROGRAM_TYPES).indexOf("java"); //$NON-NLS-1$
        int custom = Arrays.asList(ConstantStrings.PROGRAM_TYPES).indexOf("custom"); //$NON-NLS-1$
        assertEquals(ConstantStrings.PROGRAM_TYPE_LABELS[custom], type.getText());
        type.select(type.indexOf(ConstantStrings.PROGRAM_TYPE_LABELS[java]));
        // The java label is selected and a Modify event is sent by hand; the model must then store
        // the key java, not the label.
        type.notifyListeners(SWT.Modify, new Event());
        assertTrue(saved(), saved().contains("type=\"java\"")); //$NON-NLS-1$
        // The part's first Text is the program name, and it is stored as the programName
        // attribute.
        Editors.find(basic.getComposite(), Text.class).get(0).setText("com.example.Setup"); //$NON-NLS-1$
        assertTrue(saved().contains("programName=\"com.example.Setup\"")); //$NON-NLS-1$
    }

    @Test
    public void showingAnotherProgramLeavesTheAntTargetsOfTheFirstInPlace() {
        AbstractModel main = application.getChild("programs").getChildren("list").get(2); //$NON-NLS-1$ //$NON-NLS-2$
        BasicProgramPart basic = new BasicProgramPart(page, page.body());
        basic.setSuccessTypePart(new SuccessTypePart(page, page.body()));
        basic.setModel(main);
        Editors.settle();
        // The type and the ant target are changed on the model and the DOM directly, not through
        // widgets, while the part shows this program.
        main.getChild("type").setValue("ant"); //$NON-NLS-1$ //$NON-NLS-2$
        DOMHelper.createElement((Element) main.getChild("targets").getNode(), "target", true).setAttribute("name", "all"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        Editors.settle();
        // Switching the part to the program at index 3 must leave the first program's target in
        // the document, so the name all must still be in the saved text.
        basic.setModel(application.getChild("programs").getChildren("list").get(3)); //$NON-NLS-1$ //$NON-NLS-2$
        Editors.settle();
        assertTrue(saved(), saved().contains("name=\"all\"")); //$NON-NLS-1$
    }

    @Test
    public void aDefaultValueOutsideTheValidValuesShowsTheValidatorsMessage() {
        VariableValidationPart validation = new VariableValidationPart(page, page.body(), false);
        validation.setExpanded(true);
        validation.setModel(application.getChild("variables").getChildren("list").get(0)); //$NON-NLS-1$ //$NON-NLS-2$
        Combo defaultValue = null;
        for (Combo combo : Editors.find(validation.getComposite(), Combo.class)) {
            // Only an editable combo is taken as the default value field; read-only combos are
            // skipped, and the last editable one wins.
            if ((combo.getStyle() & SWT.READ_ONLY) == 0) {
                defaultValue = combo;
            }
        }
        assertEquals("8080", defaultValue.getText()); //$NON-NLS-1$
        // abc is not among the variable's valid values, so the form must show an error whose first
        // child message quotes it. Typing 8080 again clears the message.
        defaultValue.setText("abc"); //$NON-NLS-1$
        Editors.settle();
        assertEquals(IMessageProvider.ERROR, page.getManagedForm().getForm().getMessageType());
        assertEquals("The value \"abc\" is not valid.", page.getManagedForm().getForm().getForm().getChildrenMessages()[0].getMessage()); //$NON-NLS-1$
        defaultValue.setText("8080"); //$NON-NLS-1$
        Editors.settle();
        assertNull(page.getManagedForm().getForm().getMessage());
        assertTrue(saved().contains("<defaultData>8080</defaultData>")); //$NON-NLS-1$
    }

    @Test
    public void aVariableAddedThroughItsWizardIsWrittenAndListedAndRemovedWithItsNode() {
        VariablesListPart list = new VariablesListPart(page, page.body());
        list.setModel(application.getChild("variables")); //$NON-NLS-1$
        AddVariable add = new AddVariable((VariablesModel) application.getChild("variables")); //$NON-NLS-1$
        EasyWizard wizard = new EasyWizard(add, "", null); //$NON-NLS-1$
        WizardDialog dialog = new WizardDialog(page.body().getShell(), wizard);
        // Non-blocking, so open() returns and the test can fill the page's controls while the
        // dialog is up.
        dialog.setBlockOnOpen(false);
        dialog.open();
        Composite controls = (Composite) add.getControl();
        Combo type = Editors.find(controls, Combo.class).get(0);
        // The type is picked by its label from the plugin's resources, followed by a Selection
        // event; with no name yet the wizard cannot finish.
        type.select(type.indexOf(MainPlugin.getDefault().getResourceString("model_application_variable_string_label"))); //$NON-NLS-1$
        type.notifyListeners(SWT.Selection, new Event());
        assertFalse(wizard.canFinish());
        // Text 0 is the name and text 1 the description; with both filled the wizard can finish,
        // and finishing adds a stringVariable element named installDir.
        Editors.find(controls, Text.class).get(0).setText("installDir"); //$NON-NLS-1$
        Editors.find(controls, Text.class).get(1).setText("Install directory"); //$NON-NLS-1$
        assertTrue(wizard.canFinish());
        assertTrue(wizard.performFinish());
        dialog.close();
        assertTrue(saved().contains("<stringVariable name=\"installDir\"")); //$NON-NLS-1$

        Table table = Editors.find(list.getComposite(), Table.class).get(0);
        // Two rows: the variable DemoApp already had and the new one. Row 1 is selected with a
        // Selection event so that the remove button acts on it.
        assertEquals(2, table.getItemCount());
        table.select(1);
        table.notifyListeners(SWT.Selection, new Event());
        // The remove button is found by its label from the UI plugin's resources. Removing the row
        // must drop it from the table and its node from the document.
        for (Button button : Editors.find(list.getComposite(), Button.class)) {
            if (button.getText().equals(com.ibm.eec.fef.ui.UiPlugin.getResourceString("field_list_remove_label"))) { //$NON-NLS-1$
                button.notifyListeners(SWT.Selection, new Event());
            }
        }
        assertEquals(1, table.getItemCount());
        assertFalse(saved().contains("installDir")); //$NON-NLS-1$
    }

    @Test
    public void anEnvironmentKeyWithAnEqualsSignIsRefused() {
        AbstractModel main = application.getChild("programs").getChildren("list").get(2); //$NON-NLS-1$ //$NON-NLS-2$
        AddEnvironmentVariable add = new AddEnvironmentVariable((EnvironmentSettingsModel) main.getChild("environmentSettings")); //$NON-NLS-1$
        EasyWizard wizard = new EasyWizard(add, "", null); //$NON-NLS-1$
        WizardDialog dialog = new WizardDialog(page.body().getShell(), wizard);
        dialog.setBlockOnOpen(false);
        dialog.open();
        Composite controls = (Composite) add.getControl();
        // The value is filled first so that canFinish turns only on the key: JAVA_OPTS is accepted
        // and JAVA=OPTS is refused.
        Editors.find(controls, Text.class).get(1).setText("-Xmx1g"); //$NON-NLS-1$
        Editors.find(controls, Text.class).get(0).setText("JAVA_OPTS"); //$NON-NLS-1$
        assertTrue(wizard.canFinish());
        Editors.find(controls, Text.class).get(0).setText("JAVA=OPTS"); //$NON-NLS-1$
        assertFalse(wizard.canFinish());
        dialog.close();
    }
}
