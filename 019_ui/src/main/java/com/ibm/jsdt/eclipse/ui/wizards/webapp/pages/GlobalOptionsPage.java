/*
 * Builds the wizard page that lists the deployment steps in order, each row having a step-number
 * label and a checkbox, with an optional custom-script slot after five of those steps, keyed 10 to
 * 50. doCreateControl builds every widget once and files the script-slot widgets in maps that
 * share the same step key. Each time the page is entered, doPreEnterPanelActions rescans the
 * configured script files, fills the script combos, hides the slots when no scripts exist,
 * restores checkbox state from the configuration and renumbers the visible step labels.
 * updateWidgets ties a slot checkbox to the configuration's invocation list for that step, and
 * widget listeners write edits back into the first invocation. doIsPageComplete then flags
 * parameters that match reserved argument names. doCreateControl must run before the page is
 * entered, because page and helpLabel are used there without null checks.
 */
package com.ibm.jsdt.eclipse.ui.wizards.webapp.pages;

import com.ibm.eec.fef.ui.decorated.DecoratedAbstractField;
import com.ibm.eec.fef.ui.decorated.DecoratedTextField;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.WebApplicationProjectWizard;
import com.ibm.jsdt.eclipse.webapp.configuration.Configuration;
import com.ibm.jsdt.eclipse.webapp.configuration.ScriptInvocation;
import com.ibm.jsdt.support.webapp.WebAppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Stack;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Wizard page for the global options of the Web App Wizard
 */

public class GlobalOptionsPage extends AbstractConfigurationPage<Configuration>
{

    /**
     * Creates a new GlobalOptionsPage
     * 
     * @param config a Configuration instance
     */

    public GlobalOptionsPage(Configuration config)
    {
        super("GlobalOptionsPage",
              "webapp_wizard_global_page",
              config);
        setConfigurationObject(config);
        setTitle(UiPlugin.getResourceString("webapp_global_title"));
        setDescription(UiPlugin.getResourceString("webapp_global_description"));
        setImageDescriptor(ImageManager.getImageDescriptor("banners/Global.gif"));
    }

    /**
     * Parent composite given to doCreateControl, kept so later methods can defer and redo its
     * layout.
     */
    private Composite page;

    /**
     * Read-only wrapping text at the top, switched between two help messages depending on whether
     * any script files exist.
     */
    private Text helpLabel;

    /**
     * Mirrors the configuration's skip-if-installed flag; forced off and disabled when the wizard
     * is a BBP wizard.
     */
    private Button skipIfInstalled;

    /**
     * Mirrors the configuration's restart-after flag through its selection listener.
     */
    private Button restartWASAfter;

    /**
     * Every step-number label in creation order, fixed steps and script slots alike; numbered on
     * page entry, skipping labels whose GridData is excluded.
     */
    private List<Label> steps = new ArrayList<Label>();

    /**
     * Step-number label of each script slot; this map and the six below all use the same keys (10,
     * 20, 30, 40, 50), one entry per createCustomOption call.
     */
    private Map<Integer, Label> customSteps = new HashMap<Integer, Label>();

    /**
     * Read-only script file combo of each slot, filled on page entry with the sorted relative
     * script paths.
     */
    private Map<Integer, ComboViewer> customCombos = new HashMap<Integer, ComboViewer>();

    /**
     * Holds a slot's script, language, parameter and restart widgets; hidden and excluded from
     * layout while the slot checkbox is off.
     */
    private Map<Integer, Composite> customComposites = new HashMap<Integer, Composite>();

    private Map<Integer, Button> customRestart = new HashMap<Integer, Button>();

    private Map<Integer, ComboViewer> customLanguages = new HashMap<Integer, ComboViewer>();

    /**
     * Parameter text field of each slot; doIsPageComplete marks it in error when it holds a
     * reserved argument.
     */
    private Map<Integer, DecoratedTextField> customArgs = new HashMap<Integer, DecoratedTextField>();

    /**
     * "Run custom script" checkbox of each slot; its keys drive the loops in
     * doPreEnterPanelActions and doIsPageComplete.
     */
    private Map<Integer, Button> customCheckboxes = new HashMap<Integer, Button>();

    /**
     * Refreshes the page from the configuration on entry; nothing happens when there is no
     * configuration object.
     */
    @Override
    public void doPreEnterPanelActions()
    {
        if (this.getConfigurationObject() != null)
        {
            // The checkbox may be missing or disposed if the controls were not built or were torn
            // down, so the selection is set only on a live widget.
            if (skipIfInstalled != null && !skipIfInstalled.isDisposed())
            {
                skipIfInstalled.setSelection(this.getConfigurationObject().getSkipIfInstalled());
            }

            if (restartWASAfter != null && !restartWASAfter.isDisposed())
            {
                restartWASAfter.setSelection(this.getConfigurationObject().getRestartWASAfter());
            }

            List<String> scripts = new ArrayList<String>();

            // Each configured entry may be a single file or a directory, and directories are
            // walked for every file below them.
            for (File file : this.getConfigurationObject().getCustomScriptInvocations().getFiles().values())
            {
                // Script paths are listed relative to the parent of the selected file
                String prefix = file.getAbsoluteFile().getParentFile().getAbsolutePath();
                // Ensures the prefix ends in a separator so the substring below also strips it,
                // e.g. parent "/a/b" becomes "/a/b/" and "/a/b/s/x.py" is listed as "s/x.py".
                if (!prefix.endsWith(File.separator) && !prefix.endsWith("/") && !prefix.endsWith("\\"))
                    prefix += File.separator;

                // Iterative depth-first walk with an explicit stack rather than recursion.
                Stack<File> files = new Stack<File>();
                files.add(file);

                while (!files.isEmpty())
                {
                    file = files.pop();

                    if (file.isDirectory())
                    {
                        // listFiles returns null when the directory cannot be read, so such a
                        // directory adds nothing.
                        File[] children = file.listFiles();
                        if (children != null)
                            files.addAll(Arrays.asList(children));
                    }
                    else
                    {
                        // Relies on every walked file lying under the prefix directory; the path
                        // stays absolute up to the prefix length and is cut after it.
                        scripts.add(file.getAbsolutePath().substring(prefix.length()));
                    }
                }
            }
            // Case-insensitive order, so "B.py" sorts after "a.jacl".
            Collections.sort(scripts, String.CASE_INSENSITIVE_ORDER);

            Object[] scriptsArray = scripts.toArray();
            boolean hasScripts = !scripts.isEmpty();

            // Many visibility and exclude changes follow, so layout is deferred and done once at
            // the end.
            page.setLayoutDeferred(true);

            for (ComboViewer viewer : customCombos.values())
            {
                viewer.setInput(scriptsArray);
            }

            for (Integer step : customCheckboxes.keySet())
            {
                Label stepLabel = customSteps.get(step);
                Button checkbox = customCheckboxes.get(step);

                // With no scripts the whole slot row is hidden and excluded, so it takes no grid
                // space and gets no step number.
                stepLabel.setVisible(hasScripts);
                checkbox.setVisible(hasScripts);

                ((GridData) checkbox.getLayoutData()).exclude = !hasScripts;
                ((GridData) stepLabel.getLayoutData()).exclude = !hasScripts;

                List invocations = getConfigurationObject().getCustomScriptInvocations().get(step);
                // A slot counts as on only if scripts exist and the configuration already holds an
                // invocation for the step; passing false to updateWidgets below removes any saved
                // invocation.
                boolean selected = hasScripts && invocations != null && !invocations.isEmpty();

                checkbox.setSelection(selected);

                updateWidgets(step, selected);
            }

            if (hasScripts)
            {
                helpLabel.setText(UiPlugin.getResourceString("webapp_global_help_with_scripts"));
            }
            else
            {
                helpLabel.setText(UiPlugin.getResourceString("webapp_global_help_without_scripts"));
            }

            // Numbers only labels still in the layout, e.g. with no scripts the seven fixed step
            // rows get 1 to 7, and with scripts all twelve rows are numbered in order.
            int number = 1;
            for (Label label : steps)
            {
                if (!((GridData) label.getLayoutData()).exclude)
                {
                    label.setText(UiPlugin.getResourceString("webapp_global_step",
                                                             new Object[] { number++ }));
                }
            }

            // Lays out all descendants, then lifts the deferral set above.
            page.layout(true,
                        true);
            page.setLayoutDeferred(false);

            // Refreshes the wizard buttons after the entry changes.
            updateButtons();
        }
    }

    /**
     * Overridden to perform additional validation of customized scripts
     */
    @Override
    public boolean doIsPageComplete()
    {
        // The reserved-parameter check runs only when the base class already reports the page
        // complete.
        boolean complete = super.doIsPageComplete();

        if (complete)
        {
            // Holds only the first offending argument found across all slots; null clears any
            // earlier error message.
            String globalError = null;

            for (int step : customCheckboxes.keySet())
            {
                boolean error = false;
                // Null when the slot is off, so an off slot is never marked in error.
                ScriptInvocation script = getInvocation(step);

                if (script != null)
                {
                    // Check each parameter to see if it's a reserved argument
                    for (String arg : script.getParameters())
                    {
                        // Lower-cased with the English locale so the match does not depend on the
                        // default locale's casing rules.
                        if (WebAppUtils.RESERVED_ARGUMENTS.contains(arg.toLowerCase(Locale.ENGLISH)))
                        {
                            if (globalError == null)
                            {
                                globalError = UiPlugin.getResourceString("webapp_global_reserved_parameter",
                                                                         new Object[] { arg });
                            }
                            error = true;
                            // One reserved argument is enough to flag this slot.
                            break;
                        }
                    }
                }

                // Only highlight the individual text field for a bad script
                customArgs.get(step).setError(error);
            }

            setErrorMessage(globalError);
        }

        return complete;
    }

    /**
     * Builds the grid once: help text, a spacer, then the fixed steps interleaved with the five
     * script slots.
     */
    @Override
    public void doCreateControl(Composite parent)
    {
        // Stored for the deferred layout and relayout calls made later.
        page = parent;

        // Column one holds step numbers and column two holds the options.
        parent.setLayout(new GridLayout(2,
                                        false));

        helpLabel = new Text(parent,
                             SWT.WRAP | SWT.READ_ONLY);
        // Width hint of 100 lets the wrapping help text wrap instead of widening the page to its
        // full length.
        helpLabel.setLayoutData(GridDataFactory.fillDefaults().span(2,
                                                                    1).hint(100,
                                                                            -1).create());

        // Empty label spanning both columns acts as a spacer row.
        new Label(parent,
                  SWT.NONE).setLayoutData(GridDataFactory.fillDefaults().span(2,
                                                                              1).create());

        // Fixed step shown as a checked, disabled checkbox; the returned button is not needed.
        createCheckboxOption(parent,
                             UiPlugin.getResourceString("webapp_global_locate_profile_step"),
                             true,
                             false);

        skipIfInstalled = createCheckboxOption(parent,
                                               UiPlugin.getResourceString("webapp_global_skip_label"),
                                               true,
                                               true);
        skipIfInstalled.addSelectionListener(new SelectionAdapter()
        {
            @Override
            public void widgetSelected(SelectionEvent e)
            {
                GlobalOptionsPage.this.getConfigurationObject().setSkipIfInstalled(GlobalOptionsPage.this.skipIfInstalled.getSelection());
            }
        });

        // Assumes the wizard is a WebApplicationProjectWizard; in BBP mode skip-if-installed is
        // cleared in both the widget and the configuration and cannot be changed.
        if (((WebApplicationProjectWizard) getWizard()).isBBP())
        {
            skipIfInstalled.setSelection(false);
            skipIfInstalled.setEnabled(false);
            getConfigurationObject().setSkipIfInstalled(false);
        }

        // Slot key 10 places this slot between the profile step and server configuration; the same
        // key indexes the configuration's custom script invocations.
        createCustomOption(parent,
                           parent,
                           10);

        createCheckboxOption(parent,
                             UiPlugin.getResourceString("webapp_global_configure_server_step"),
                             true,
                             false);

        createCustomOption(parent,
                           parent,
                           20);

        createCheckboxOption(parent,
                             UiPlugin.getResourceString("webapp_global_configure_resources_step"),
                             true,
                             false);

        createCustomOption(parent,
                           parent,
                           30);

        createCheckboxOption(parent,
                             UiPlugin.getResourceString("webapp_global_install_applications_step"),
                             true,
                             false);
        // Only the skip and restart options are enabled checkboxes whose listeners write to the
        // configuration.
        restartWASAfter = createCheckboxOption(parent,
                                               UiPlugin.getResourceString("webapp_global_restart_label"),
                                               true,
                                               true);
        restartWASAfter.addSelectionListener(new SelectionAdapter()
        {
            @Override
            public void widgetSelected(SelectionEvent e)
            {
                GlobalOptionsPage.this.getConfigurationObject().setRestartWASAfter(GlobalOptionsPage.this.restartWASAfter.getSelection());
            }
        });

        createCustomOption(parent,
                           parent,
                           40);

        createCheckboxOption(parent,
                             UiPlugin.getResourceString("webapp_global_start_applications_step"),
                             true,
                             false);

        createCustomOption(parent,
                           parent,
                           50);
    }

    /**
     * Adds one grid row: a step-number label, whose text is set on page entry, and a checkbox with
     * the given state.
     */
    private Button createCheckboxOption(Composite parent, String text, boolean selected, boolean enabled)
    {
        Label stepNumber = new Label(parent,
                                     SWT.NONE);
        stepNumber.setLayoutData(new GridData());
        steps.add(stepNumber);

        // An enabled checkbox carries its own text and fills column two.
        if (enabled)
        {
            Button checkbox = new Button(parent,
                                         SWT.CHECK);
            checkbox.setSelection(selected);
            checkbox.setEnabled(enabled);

            checkbox.setText(text);
            checkbox.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

            return checkbox;
        }
        else
        {
            // A disabled checkbox sits in a two-column composite with its text in a separate
            // label, so the text is not part of the disabled button.
            Composite c = new Composite(parent,
                                        SWT.NONE);
            c.setLayoutData(GridDataFactory.fillDefaults().create());
            c.setLayout(GridLayoutFactory.fillDefaults().numColumns(2).create());

            Button checkbox = new Button(c,
                                         SWT.CHECK);
            checkbox.setSelection(selected);
            checkbox.setEnabled(enabled);

            Label label = new Label(c,
                                    SWT.NONE);
            label.setText(text);
            label.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

            return checkbox;
        }
    }

    /**
     * Creates one script slot and stores each of its widgets in the maps under the given step key.
     */
    private void createCustomOption(final Composite page, Composite parent, final Integer step)
    {
        final Label scriptLabel = new Label(parent,
                                            SWT.NONE);
        // Top alignment keeps the number beside the checkbox when the label spans two rows.
        scriptLabel.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
        customSteps.put(step,
                        scriptLabel);
        steps.add(scriptLabel);

        final Button scriptCheckbox = new Button(parent,
                                                 SWT.CHECK);
        scriptCheckbox.setText(UiPlugin.getResourceString("webapp_global_run_custom_script_checkbox"));
        scriptCheckbox.setLayoutData(new GridData());
        // Toggling the slot adds or removes the step's invocation in the configuration and reshows
        // the widgets, then rechecks the page.
        scriptCheckbox.addSelectionListener(new SelectionAdapter()
        {
            @Override
            public void widgetSelected(SelectionEvent e)
            {
                updateWidgets(step,
                              scriptCheckbox.getSelection());
                updateButtons();
            }
        });
        customCheckboxes.put(step,
                             scriptCheckbox);

        final Composite scriptComposite = new Composite(parent,
                                                        SWT.NONE);
        // Starts hidden and excluded; when shown, the label's vertical span of 2 lets it fill
        // column two of the row below the checkbox.
        scriptComposite.setLayoutData(GridDataFactory.fillDefaults().grab(true,
                                                                          false).exclude(true).create());
        // Inner two-column grid of caption and field pairs.
        scriptComposite.setLayout(GridLayoutFactory.fillDefaults().numColumns(2).spacing(2,
                                                                                         1).create());
        scriptComposite.setVisible(false);
        customComposites.put(step,
                             scriptComposite);

        new Label(scriptComposite,
                  SWT.NONE).setText(UiPlugin.getResourceString("webapp_global_script_file_label"));
        final ComboViewer scriptCombo = new ComboViewer(scriptComposite,
                                                        SWT.READ_ONLY);
        // Indented by the decoration width so the combo lines up with the decorated parameter
        // field.
        scriptCombo.getCombo().setLayoutData(GridDataFactory.fillDefaults().grab(true,
                                                                                 false).hint(50,
                                                                                             -1).indent(DecoratedAbstractField.decorationWidth,
                                                                                                        0).create());
        scriptCombo.getCombo().setVisibleItemCount(20);
        scriptCombo.setContentProvider(new ArrayContentProvider());
        // Writes the chosen script name into the step's invocation and picks a language from the
        // extension: ".jacl" gives jacl, ".py" or ".jy" gives jython, any other keeps the current
        // language.
        scriptCombo.addSelectionChangedListener(new ISelectionChangedListener()
        {
            public void selectionChanged(SelectionChangedEvent event)
            {
                String name = scriptCombo.getCombo().getText();
                ScriptInvocation invocation = getInvocation(step);

                if (invocation != null)
                {
                    invocation.setScript(name);
                }

                if (name.toLowerCase().endsWith(".jacl"))
                    customLanguages.get(step).setSelection(new StructuredSelection("jacl"));
                else if (name.toLowerCase().endsWith(".py") || name.toLowerCase().endsWith(".jy"))
                    customLanguages.get(step).setSelection(new StructuredSelection("jython"));
            }
        });
        customCombos.put(step,
                         scriptCombo);

        new Label(scriptComposite,
                  SWT.NONE).setText(UiPlugin.getResourceString("webapp_global_script_language_label"));
        final ComboViewer languageCombo = new ComboViewer(scriptComposite,
                                                          SWT.READ_ONLY);
        // Shows localized names for the two language ids; any other element shows as empty text.
        languageCombo.setLabelProvider(new LabelProvider()
        {
            @Override
            public String getText(Object element)
            {
                if (element.equals("jacl"))
                    return UiPlugin.getResourceString("webapp_global_jacl_label");
                else if (element.equals("jython"))
                    return UiPlugin.getResourceString("webapp_global_jython_label");
                else
                    return "";
            }
        });
        languageCombo.setContentProvider(new ArrayContentProvider());
        languageCombo.setInput(new String[] {
                                             "jacl",
                                             "jython" });
        // Defaults to jacl; the language listener is added only after this call.
        languageCombo.setSelection(new StructuredSelection("jacl"));
        languageCombo.getCombo().setLayoutData(GridDataFactory.fillDefaults().grab(true,
                                                                                   false).hint(50,
                                                                                               -1).indent(DecoratedAbstractField.decorationWidth,
                                                                                                          0).create());
        languageCombo.addSelectionChangedListener(new ISelectionChangedListener()
        {
            public void selectionChanged(SelectionChangedEvent event)
            {
                ScriptInvocation invocation = getInvocation(step);

                if (invocation != null)
                {
                    // Writes the selected language id into the step's invocation.
                    invocation.setLanguage(((StructuredSelection) languageCombo.getSelection()).getFirstElement().toString());
                }
            }
        });
        customLanguages.put(step,
                            languageCombo);

        new Label(scriptComposite,
                  SWT.NONE).setText(UiPlugin.getResourceString("webapp_global_script_parameters_label"));
        final DecoratedTextField customArguments = new DecoratedTextField(scriptComposite,
                                                                          SWT.BORDER);
        customArguments.setLayoutData(GridDataFactory.fillDefaults().grab(true,
                                                                          false).hint(50,
                                                                                      -1).create());
        // Splits the text into the invocation's parameters and rechecks the page so reserved
        // arguments are flagged as the user types.
        customArguments.addModifyListener(new ModifyListener()
        {
            public void modifyText(ModifyEvent e)
            {
                ScriptInvocation invocation = getInvocation(step);

                if (invocation != null)
                {
                    invocation.setParameters(MainPlugin.splitArguments(customArguments.getText()));
                    updateButtons();
                }
            }
        });
        customArgs.put(step,
                       customArguments);

        final Button restartButton = new Button(scriptComposite,
                                                SWT.CHECK);
        restartButton.setText(UiPlugin.getResourceString("webapp_global_script_restart"));
        restartButton.setLayoutData(GridDataFactory.swtDefaults().span(2,
                                                                       1).create());
        // Copies the restart choice into the step's invocation when one exists.
        restartButton.addSelectionListener(new SelectionAdapter()
        {
            @Override
            public void widgetSelected(SelectionEvent e)
            {
                ScriptInvocation invocation = getInvocation(step);
                if (invocation != null)
                    invocation.setRestart(restartButton.getSelection());
            }
        });
        customRestart.put(step,
                          restartButton);

        // Empty label filling a cell at the end of the composite's grid.
        new Label(scriptComposite,
                  SWT.NONE);
    }

    /**
     * Returns the first invocation for the step, the only one this page edits, or null when there
     * is no configuration or the step's list is missing or empty.
     */
    private ScriptInvocation getInvocation(Integer step)
    {
        ScriptInvocation invocation = null;

        if (getConfigurationObject() != null)
        {
            List<ScriptInvocation> invocations = getConfigurationObject().getCustomScriptInvocations().get(step);

            if (invocations != null && !invocations.isEmpty())
            {
                invocation = invocations.get(0);
            }
        }

        return invocation;
    }

    /**
     * Updates all of the widgets associated with a given step.
     * 
     * @param step the step for which widgets should be updated
     * @param selected whether or not the custom script has been selected to run
     *            in this step
     */

    protected void updateWidgets(Integer step, boolean selected)
    {
        Label stepNumber = customSteps.get(step);
        Composite composite = customComposites.get(step);

        // Shows or hides the script details and includes or excludes them from the grid.
        composite.setVisible(selected);
        ((GridData) composite.getLayoutData()).exclude = !selected;

        // Let the step number span the script details row while it is shown
        ((GridData) stepNumber.getLayoutData()).verticalSpan = selected ? 2
                        : 1;

        // Turning a slot on ensures the configuration has an invocation list for the step.
        if (selected)
        {
            List<ScriptInvocation> invocations = getConfigurationObject().getCustomScriptInvocations().get(step);

            if (invocations == null)
            {
                getConfigurationObject().getCustomScriptInvocations().put(step,
                                                                          invocations = new ArrayList<ScriptInvocation>());
            }

            ComboViewer script = customCombos.get(step);
            ComboViewer language = customLanguages.get(step);
            DecoratedTextField parameters = customArgs.get(step);
            Button restart = customRestart.get(step);

            // A new invocation is built from the widgets' current values, so choices made before
            // turning the slot off come back when it is turned on again.
            if (invocations.isEmpty())
            {
                ScriptInvocation invocation = new ScriptInvocation();
                invocation.setScript(script.getCombo().getText());
                if (!language.getSelection().isEmpty())
                    invocation.setLanguage(((StructuredSelection) language.getSelection()).getFirstElement().toString());
                invocation.setParameters(MainPlugin.splitArguments(parameters.getText()));
                invocation.setRestart(restart.getSelection());
                invocations.add(invocation);
            }
            else
            {
                ScriptInvocation invocation = invocations.get(0);
                // The language is read first because selecting the script fires the script
                // listener, which can overwrite the invocation's language from the file extension;
                // the saved value is then put back.
                String savedLanguage = invocation.getLanguage();
                script.setSelection(new StructuredSelection(invocation.getScript()));
                language.setSelection(new StructuredSelection(savedLanguage));
                parameters.setText(MainPlugin.join(invocation.getParameters(),
                                                   " "));
                restart.setSelection(invocation.getRestart());
            }

            // Falls back to jacl when no language ended up selected, e.g. the saved id is not one
            // of the two offered.
            if (language.getSelection().isEmpty())
                language.setSelection(new StructuredSelection("jacl"));

            // When the saved or typed script is not in the combo, the first item is chosen and the
            // parameters and restart box are reset; getItem(0) needs at least one script, and
            // slots are visible only when scripts exist.
            if (script.getSelection().isEmpty())
            {
                script.setSelection(new StructuredSelection(script.getCombo().getItem(0)));
                parameters.setText("");
                restart.setSelection(false);
            }
        }
        else
        {
            // Turning a slot off drops every invocation stored for that step.
            getConfigurationObject().getCustomScriptInvocations().remove(step);
        }

        // Lays out only the changed composite and step label.
        page.layout(new Control[] {
                                   composite,
                                   stepNumber });
    }

}
