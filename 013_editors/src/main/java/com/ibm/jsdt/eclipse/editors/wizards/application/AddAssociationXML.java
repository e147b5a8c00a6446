/*
 * Builds a wizard page that adds one XML file association to an associations model. The
 * constructor stores the models and two label-keyed maps, and doCreateControl builds the widgets.
 * Each time the page is entered, doPreEnterPanelActions fills the file combo, loads the chosen
 * file into the viewer and registers the page for node clicks. A clicked node's indexed path
 * becomes the keyword, and doIsPageComplete enables finishing only once a keyword is set.
 * performFinish then builds an AssociationXMLModel from the combo, the keyword and any custom
 * values, and doExitPanelActions removes the click listeners.
 */
package com.ibm.jsdt.eclipse.editors.wizards.application;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.models.Validator;
import com.ibm.eec.fef.core.models.events.ContentChangeEvent;
import com.ibm.eec.fef.core.models.events.IContentChangeListener;
import com.ibm.eec.fef.ui.wizards.EasyWizardPage;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.models.application.ResponseFileElementModel;
import com.ibm.jsdt.eclipse.main.models.application.VariableBooleanModel;
import com.ibm.jsdt.eclipse.main.models.common.AssociationModel;
import com.ibm.jsdt.eclipse.main.models.common.AssociationXMLModel;
import com.ibm.jsdt.eclipse.main.models.common.AssociationsModel;
import com.ibm.jsdt.eclipse.main.models.common.VariableModel;
import com.ibm.jsdt.eclipse.main.responsefile.XmlDataLoader;
import com.ibm.jsdt.eclipse.main.responsefile.XmlNode;
import com.ibm.jsdt.eclipse.ui.responsefile.NodeHyperLinkSelectionEvent;
import com.ibm.jsdt.eclipse.ui.responsefile.NodeHyperLinkSelectionListener;
import com.ibm.jsdt.eclipse.ui.responsefile.XmlContentViewer;
import com.ibm.jsdt.eclipse.ui.wizards.customapp.subwizards.VariableAssociationsSubPage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.eclipse.jface.dialogs.PopupDialog;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.HyperlinkGroup;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.events.IHyperlinkListener;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.w3c.dom.Element;

public class AddAssociationXML extends EasyWizardPage implements NodeHyperLinkSelectionListener {

    private static final String copyright = "(C) Copyright IBM Corporation 2008."; //$NON-NLS-1$

    private XmlContentViewer viewer;
    private Combo responseFileCombo;
    private Vector<ResponseFileElementModel> responseFileModels;
    private Combo valueTypeCombo;
    /**
     * Holds the custom value text for each field. For boolean variables the keys are "true" and
     * "false"; otherwise the single field uses the null key, which HashMap permits. The fields'
     * modify listeners write it and setCustomValues reads it.
     */
    private Map<String, String> customValues = new HashMap<String, String>();

    /**
     * Shared by every hyperlink on the page and in the variable popup, so it must exist before
     * createCustomField runs.
     */
    HyperlinkGroup group;

    private AssociationsModel associations;
    /**
     * Decides whether createCustomField is called twice (true/false values) or once (a single
     * value).
     */
    private boolean isBoolean = false;
    /**
     * Read-only, so its text changes only through nodeLinkSelected; empty text means no keyword
     * has been chosen yet.
     */
    private Text keywordLabel;

    private XmlDataLoader dataLoader;

    /**
     * Maps a combo label to a file path; performFinish looks it up with the same label used for
     * labelLoaderMap, so both maps need the same keys.
     */
    private Map<String, String> labelPathMap;

    private Map<String, XmlDataLoader> labelLoaderMap;

    /**
     * Creates the page.
     * @param associationsList
     * @param responseFileModels
     * @param pathMap
     * @param loaderMap
     */
    public AddAssociationXML(AssociationsModel associationsList, Vector<ResponseFileElementModel> responseFileModels, Map<String, String> pathMap,
            Map<String, XmlDataLoader> loaderMap) {
        // The page name comes from VariableAssociationsSubPage; the second string is a help
        // context id.
        super(VariableAssociationsSubPage.class.getName(), "com.ibm.jsdt.eclipse.help.ApplicationEditor_Variables_Variables_Wizard_context"); //$NON-NLS-1$

        setAssociations(associationsList);
        setResponseFileModels(responseFileModels);
        setLabelPathMap(pathMap);
        setLabelLoaderMap(loaderMap);
        // Set in the constructor because doCreateValueControls reads this flag when the controls
        // are built.
        setBoolean(associationsList.getParentModel() instanceof VariableBooleanModel);

        setTitle(EditorPlugin.getResourceString("xml_wizard_title")); //$NON-NLS-1$
        setDescription(EditorPlugin.getResourceString("xml_wizard_keyword_error")); //$NON-NLS-1$
    }

    public void doPreEnterPanelActions() {
        // The combo order follows the map's key iteration order, which a HashMap does not define.
        List<String> xmlDisplayNames = new ArrayList<String>(getLabelLoaderMap().keySet());
        getResponseFileCombo().setItems(xmlDisplayNames.toArray(new String[xmlDisplayNames.size()]));
        getResponseFileCombo().select(0);
        // If the map is empty, no loader is found; getDataLoader then substitutes a fresh
        // XmlDataLoader, so the viewer and doIsPageComplete still get a loader.
        setDataLoader(getLabelLoaderMap().get(getResponseFileCombo().getText()));
        getViewer().setXmlContent(getDataLoader().getXmlContent());
        getViewer().updateBrowser(false);
        // Registered on every entry and removed in doExitPanelActions, so listeners do not pile up
        // across visits.
        getViewer().addLinkSelectionListener(this);
        updateButtons();
    }

    /**
     * {@inheritDoc}
     */
    public void doCreateControl(Composite parent) {
        // Two columns: a label on the left and its control on the right.
        parent.setLayout(new GridLayout(2, false));

        // Created before doCreateValueControls, whose hyperlinks are added to this group.
        group = new HyperlinkGroup(Display.getDefault());
       
        Label responseFileLabel = new Label(parent, SWT.NONE);
        responseFileLabel.setText(EditorPlugin.getResourceString("xml_wizard_response_file_label")); //$NON-NLS-1$

        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 300;

        responseFileCombo = new Combo(parent, SWT.DROP_DOWN | SWT.READ_ONLY);

        responseFileCombo.setLayoutData(data);
        // Switching files swaps the loader, reloads the viewer and reruns the completion check.
        responseFileCombo.addSelectionListener(new SelectionAdapter() {
            public final void widgetSelected(SelectionEvent e) {
                setDataLoader(getLabelLoaderMap().get(getResponseFileCombo().getText()));
                getViewer().setXmlContent(getDataLoader().getXmlContent());
                getViewer().updateBrowser(false);
                updateButtons();
            }
        });
        // The combo has no items yet; doPreEnterPanelActions fills it and selects the first entry.
        responseFileCombo.select(0);
        responseFileCombo.forceFocus();

        Label keywordLabelLabel = new Label(parent, SWT.NONE);
        keywordLabelLabel.setText(EditorPlugin.getResourceString("xml_wizard_keyword_label")); //$NON-NLS-1$

        keywordLabel = new Text(parent, SWT.BORDER | SWT.READ_ONLY);
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 300;
        keywordLabel.setLayoutData(data);

        doCreateValueControls(parent);
        
        // A new GridData is made here rather than changing the one used by the keyword field.
        data = new GridData();
        data.horizontalSpan = 2;
        // An empty label spanning both columns acts as a spacer row above the viewer.
        new Label(parent, SWT.NONE).setLayoutData(data);
        
        data = new GridData(GridData.FILL_BOTH);
        data.horizontalSpan = 2;
        data.heightHint = 200;
        data.widthHint = 100;
        // The viewer starts with the content of an empty loader; the real file content is set when
        // the page is entered.
        setViewer(new XmlContentViewer(parent, new XmlDataLoader().getXmlContent(), 2,
                EditorPlugin.getResourceString("association_wizard_file_contents") //$NON-NLS-1$
        ));

        updateButtons();
    }

    /**
     * Index 0 of the value type combo means the variable's own value and index 1 means custom
     * values; the custom fields stay hidden until index 1 is chosen.
     */
    private void doCreateValueControls(final Composite parent) {
        Label valueLabel = new Label(parent, SWT.NONE);
        valueLabel.setText(EditorPlugin.getResourceString("association_wizard_value_label")); //$NON-NLS-1$
        valueLabel.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));

        Composite valueComposite = new Composite(parent, SWT.NONE);
        valueComposite.setLayout(GridLayoutFactory.fillDefaults().create());
        valueComposite.setLayoutData(GridDataFactory.fillDefaults().create());

        valueTypeCombo = new Combo(valueComposite, SWT.READ_ONLY);
        valueTypeCombo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        valueTypeCombo.setItems(new String[] {
                EditorPlugin.getResourceString("association_wizard_variable_value"), //$NON-NLS-1$
                        isBoolean() ? EditorPlugin.getResourceString("association_wizard_custom_values") : EditorPlugin.getResourceString("association_wizard_custom_value")}); //$NON-NLS-1$//$NON-NLS-2$
        valueTypeCombo.select(0);

        final Composite customComposite = new Composite(valueComposite, SWT.NONE);
        customComposite.setVisible(false);
        // Excluding the hidden composite from layout keeps it from reserving empty space.
        customComposite.setLayoutData(GridDataFactory.fillDefaults().grab(true, true).exclude(true).create());
        customComposite.setLayout(GridLayoutFactory.fillDefaults().numColumns(3).create());

        // For a boolean variable, two fields are keyed "true" and "false", each defaulting to its
        // key. Otherwise one null-keyed field defaults to a reference to the variable itself; for
        // a variable named port, that is "${port}".
        if (isBoolean()) {
            createCustomField(
                    customComposite,
                    EditorPlugin.getResourceString("association_wizard_true_value"), Boolean.TRUE.toString(), Boolean.TRUE.toString());//$NON-NLS-1$
            createCustomField(
                    customComposite,
                    EditorPlugin.getResourceString("association_wizard_false_value"), Boolean.FALSE.toString(), Boolean.FALSE.toString());//$NON-NLS-1$
        } else {
            createCustomField(customComposite, null,
                    null, "${" + getAssociations().getParentModel().getChild("name").getValue() + "}");//$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
        }

        valueTypeCombo.addModifyListener(new ModifyListener() {

            public void modifyText(ModifyEvent e) {
                // Visibility and the exclude flag must change together, then the parent is laid
                // out again, so that the area appears or collapses.
                boolean showCustom = valueTypeCombo.getSelectionIndex() == 1;
                customComposite.setVisible(showCustom);
                ((GridData) customComposite.getLayoutData()).exclude = !showCustom;
                parent.layout(new Control[] {customComposite});
            }
        });
    }

    /**
     * Each row fills the composite's three columns (label, text, link); with no label, the text
     * spans two columns instead.
     */
    private void createCustomField(Composite parent, String labelText, final String key, String defaultValue) {
        if (labelText != null) {
            Label label = new Label(parent, SWT.NONE);
            label.setText(labelText);
        }

        final Text value = new Text(parent, SWT.BORDER);
        value.setLayoutData(GridDataFactory.fillDefaults().grab(true, false).span(labelText == null ? 2 : 1, 1).create());
        // The listener is added before setText below, so setting the default fires it and stores
        // the default in customValues even if the user never edits the field.
        value.addModifyListener(new ModifyListener() {

            public void modifyText(ModifyEvent e) {
                customValues.put(key, value.getText());
            }
        });

        value.setText(defaultValue);
        // Puts the caret after the default text, so inserted variables land at the end.
        value.setSelection(defaultValue.length(), defaultValue.length());

        final Hyperlink link = new Hyperlink(parent, SWT.NONE);
        link.setText(EditorPlugin.getResourceString("association_wizard_insert_variable")); //$NON-NLS-1$
        link.addHyperlinkListener(new HyperlinkAdapter() {
            @Override
            public void linkActivated(HyperlinkEvent e) {
                // Opens the variable picker anchored under this link; a choice is inserted into
                // this field.
                insertVariable(value, link);
            }
        });
        group.add(link);
    }

    /**
     * {@inheritDoc}
     */
    public boolean doIsPageComplete() {
        // The title and both messages are reset on every call, so only the state found now is
        // shown.
        setTitle(EditorPlugin.getResourceString("xml_wizard_title")); //$NON-NLS-1$
        setMessage(null);
        setErrorMessage(null);

        boolean isComplete = false;

        // The selected file must have content and a keyword must be chosen
        if (getDataLoader() != null && getDataLoader().getXmlContent().isEmpty()) {
            setErrorMessage(EditorPlugin.getResourceString("xml_wizard_no_files_error")); //$NON-NLS-1$
        } else if (keywordLabel.getText().equals("")) //$NON-NLS-1$
        {
            setMessage(EditorPlugin.getResourceString("xml_wizard_keyword_error")); //$NON-NLS-1$
        } else {
            isComplete = true;
        }

        return isComplete;
    }

    public boolean performFinish() {

        // Without a file label or a keyword, nothing is added, but the wizard still finishes
        // because true is returned.
        if (getResponseFileCombo().getText() != null && getResponseFileCombo().getText().length() > 0
                && !keywordLabel.getText().equals("")) //$NON-NLS-1$
        {

            final AssociationXMLModel newModel = new AssociationXMLModel();

            Element parent = DOMHelper.getElement((Element) getAssociations().getNode(), "xmlFileAssociations", //$NON-NLS-1$
                    true, true);
            newModel.setNodes(parent, DOMHelper.createElement(parent, "xmlFileAssociation", true)); //$NON-NLS-1$

            ResponseFileElementModel tmpRspModel = null;
            // Matching uses only the file name, not the full path: "/a/setup.xml" and
            // "/b/setup.xml" both give "setup.xml", and the first response file model with that
            // name wins.
            String comboRsp = new File(getLabelPathMap().get(getResponseFileCombo().getText())).getName();
            for (ResponseFileElementModel rspModel : getResponseFileModels()) {
                if (new File(rspModel.getText()).getName().equals(comboRsp)) {
                    tmpRspModel = rspModel;
                    break;
                }
            }
            // When no response file model matches, no child is added to the associations list.
            if (tmpRspModel != null) {

                final ResponseFileElementModel selectedRspModel = tmpRspModel;

                // Add a handleContentChange to rf so changes made to rf in wizard are updated.
                selectedRspModel.addContentChangeListener(new IContentChangeListener() {
                    public void handleContentChange(ContentChangeEvent event) {
                        newModel.getChild("responseFileName").setValue(selectedRspModel.getText()); //$NON-NLS-1$
                    }
                });
                newModel.getChild("responseFileName").setValue(selectedRspModel.getText()); //$NON-NLS-1$
                newModel.getChild("keyword").setValue(keywordLabel.getText()); //$NON-NLS-1$

                // Writes values only if custom values were chosen; otherwise the association keeps
                // the variable's own value.
                setCustomValues(newModel);
                getAssociations().addChild("list", newModel);//$NON-NLS-1$
            }
        }

        return true;
    }

    private void insertVariable(final Text value, final Hyperlink addLink) {
        // The popup lists every variable as a hyperlink; clicking one closes the popup and inserts
        // "${name}" at the caret of the given text field.
        PopupDialog popup = new PopupDialog(getShell(), SWT.NONE, true, false, false, false, false, null, null) {
            @Override
            protected Control createTitleMenuArea(Composite parent) {
                Composite area = (Composite) super.createTitleMenuArea(parent);
                GridLayoutFactory.createFrom((GridLayout) area.getLayout()).margins(5, 2).applyTo(area);

                return area;
            }

            @Override
            protected Control createDialogArea(Composite parent) {
                Composite composite = (Composite) super.createDialogArea(parent);
                composite.setLayout(new GridLayout());

                // The class name serves only as a distinct key for storing each link's
                // VariableModel with setData.
                final String TYPE_KEY = Validator.ValidatorRule.class.getName();

                IHyperlinkListener linkListener = new HyperlinkAdapter() {
                    @Override
                    public void linkActivated(HyperlinkEvent e) {
                        Object data = e.widget.getData(TYPE_KEY);
                        // The data is read before close, and the insert happens afterwards, into
                        // the text field, which outlives the popup.
                        close();
                        if (data != null && data instanceof VariableModel) {
                            value.insert("${" + ((VariableModel) data).getChild("name").getValue() + "}");//$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
                        }
                    }
                };

                // Two levels up from the associations is the model whose "list" children are the
                // variables; each child is cast to VariableModel.
                for (Object o : getAssociations().getParentModel().getParentModel().getChildren("list")) { // $NON-NLS-1$
                    VariableModel variable = (VariableModel) o;

                    Hyperlink link = new Hyperlink(composite, SWT.NONE);
                    link.setText(variable.getChild("labelText").getText()); //$NON-NLS-1$
                    link.setData(TYPE_KEY, variable);
                    group.add(link);
                    link.addHyperlinkListener(linkListener);
                }

                return composite;
            }

            @Override
            protected Point getInitialLocation(Point initialSize) {
                // Places the popup's left edge at the link's left edge, 5 pixels below it. For an
                // 80x17 link, the point is (0, 22) in link coordinates, converted to display
                // coordinates.
                Point size = addLink.getSize();
                size.x = 0;
                size.y += 5;

                return addLink.toDisplay(size);
            }

            @Override
            protected Point getInitialSize() {
                Point p = super.getInitialSize();
                // Widens the popup to at least the link's width.
                p.x = Math.max(p.x, addLink.getSize().x);

                return p;
            }
        };

        popup.open();
    }

    private void setDataLoader(XmlDataLoader loader) {
        dataLoader = loader;
    }

    /**
     * Created lazily, so callers never receive null even before a file has been selected.
     */
    public XmlDataLoader getDataLoader() {
        if (dataLoader == null) {
            dataLoader = new XmlDataLoader();
        }
        return dataLoader;
    }

    /**
     * Called by the viewer when a node link is clicked. A null node leaves the keyword unchanged,
     * but the completion check still reruns.
     */
    public void nodeLinkSelected(NodeHyperLinkSelectionEvent e) {
        XmlNode node = e.getNode();
        if (node != null) {
            keywordLabel.setText(e.getNode().getIndexedPath());
        }
        updateButtons();
    }

    protected void setCustomValues(AssociationModel newModel) {
        // valueTypeCombo is null until the controls exist, and index 1 is the custom choice.
        if (valueTypeCombo != null && valueTypeCombo.getSelectionIndex() == 1) {
            if (isBoolean()) {
                newModel.getChild("valueIfTrue").setValue(customValues.get(Boolean.TRUE.toString())); //$NON-NLS-1$
                newModel.getChild("valueIfFalse").setValue(customValues.get(Boolean.FALSE.toString())); //$NON-NLS-1$
            } else {
                // The non-boolean field was stored under the null key by createCustomField.
                newModel.getChild("value").setValue(customValues.get(null)); //$NON-NLS-1$
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    public boolean doExitPanelActions() {
        // Undoes the registration made in doPreEnterPanelActions.
        getViewer().removeLinkSelectionListeners();
        return true;
    }

    private void setAssociations(AssociationsModel a) {
        this.associations = a;
    }

    /**
     * Getter for the associations model
     * @return The associations model
     */
    protected AssociationsModel getAssociations() {
        return associations;
    }

    public XmlContentViewer getViewer() {
        return viewer;
    }

    public void setViewer(XmlContentViewer viewer) {
        this.viewer = viewer;
    }

    private void setResponseFileModels(Vector<ResponseFileElementModel> models) {
        this.responseFileModels = models;
    }

    protected Vector<ResponseFileElementModel> getResponseFileModels() {
        return responseFileModels;
    }

    /**
     * Returns the same combo as the private getResponseFileCombo.
     */
    protected Combo getResponseFileComboBox() {
        return responseFileCombo;
    }

    public boolean isBoolean() {
        return isBoolean;
    }

    public void setBoolean(boolean isBoolean) {
        this.isBoolean = isBoolean;
    }

    private Combo getResponseFileCombo() {
        return responseFileCombo;
    }

    private void setLabelPathMap(Map<String, String> labelPathMap) {
        this.labelPathMap = labelPathMap;
    }

    private Map<String, String> getLabelPathMap() {
        // A missing map is replaced by an empty one, so lookups return null instead of failing on
        // the map itself.
        if (labelPathMap == null) {
            labelPathMap = new HashMap<String, String>();
        }
        return labelPathMap;
    }

    private void setLabelLoaderMap(Map<String, XmlDataLoader> labelLoaderMap) {
        this.labelLoaderMap = labelLoaderMap;
    }

    private Map<String, XmlDataLoader> getLabelLoaderMap() {
        // With an empty map, the combo gets no items and no loader is found.
        if (labelLoaderMap == null) {
            labelLoaderMap = new HashMap<String, XmlDataLoader>();
        }
        return labelLoaderMap;
    }
}
