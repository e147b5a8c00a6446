/*
 * Builds the wizard page where a user names an Ant build file inside the installation image and
 * chooses which of its targets run and in what order. When the program field names an existing
 * .xml file, getTargetNodesFromBuildFile parses it into AntInstallTarget entries kept in the
 * shared targets list. The checkbox viewer, the select/deselect buttons and the up/down buttons
 * all edit that one list in place, and each target's own checked flag is kept in step with the
 * viewer by hand. On leaving the page the list is stored on the user program, and success is
 * judged by return code.
 */
package com.ibm.jsdt.eclipse.ui.wizards.customapp.pages;

import com.ibm.eec.fef.ui.decorated.DecoratedAbstractField;
import com.ibm.jsdt.common.CommonConstants;
import com.ibm.jsdt.eclipse.customapp.AntInstallTarget;
import com.ibm.jsdt.eclipse.customapp.CustomAppUtils;
import com.ibm.jsdt.eclipse.ui.UiPlugin;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

/**
 * This class provides the page where a user can select the path from the installation image to the ant build file.
 */
public class AntTypeInstallInvocationPage extends AbstractInstallInvocationPage {

    private static final String copyright = "(C) Copyright Acme Software 2007, 2009."; //$NON-NLS-1$

    // GUI WIDGETS

    private Label targetsLabel;
    /** List of targets for selection. */
    private CheckboxTableViewer targetsViewer;
    /**
     * All four target buttons are enabled or disabled together by updateTargetsButtons, using only
     * whether targets is empty.
     */
    private Button targetsSelectAllButton;
    private Button targetsDeselectAllButton;
    private Button targetsUpButton;
    private Button targetsDownButton;

    /**
     * Set by programFieldInputChanged whenever the page is not creating a new program; it stays
     * null until then, and doPreEnterPanelActions checks for that before parsing.
     */
    private String buildFilePath;
    /**
     * The list order is the order edited by the up and down buttons and is handed unchanged to the
     * user program on exit. The field is reassigned rather than copied in several places, so each
     * reassignment is followed by a new setInput on the viewer.
     */
    List<AntInstallTarget> targets = new ArrayList<AntInstallTarget>();

    /**
     * Constructor - uses AntTypeInstallInvocationPage as id for the wizard page.
     */
    public AntTypeInstallInvocationPage() {
        // Every constructor passes the same help context id.
        super( AntTypeInstallInvocationPage.class.getName(), "customapp_ant_type_install_invocation_page" ); //$NON-NLS-1$
    }

    /**
     * Allows subclasses to override the classNameId
     * @param classNameId
     */
    protected AntTypeInstallInvocationPage( String classNameId ) {
        // Subclasses pass their own page id here and may replace the help context afterwards
        // through setHelpID.
        super( classNameId, "customapp_ant_type_install_invocation_page" ); //$NON-NLS-1$
    }

    /**
     * Reads the targets of the Ant build file, keeps the checked state of previously known targets and shows them in the viewer.
     */
    @Override
    public void doPreEnterPanelActions() {
        // Browsing for a build file is possible only when the custom app has an installation
        // image.
        getProgramBrowseButton().setEnabled( getCustomAppInfo().getHasInstallationImage() );
        List<AntInstallTarget> tempTargets = new ArrayList<AntInstallTarget>();
        // The build file is parsed again on every entry to the page, so targets added to or
        // removed from the file since the last visit appear. The isFile and .xml checks keep a
        // missing or non-XML path from being parsed.
        if ( buildFilePath != null && new File( buildFilePath ).isFile() && buildFilePath.endsWith( ".xml" ) ) { //$NON-NLS-1$
            tempTargets = getTargetNodesFromBuildFile( buildFilePath );
            // Merging keeps the user's earlier check marks instead of the parser's default of
            // every target checked.
            updateTargets( tempTargets );
        }
        if ( targetsViewer != null ) {
            // The viewer's check state is not part of its input, so each target's stored flag is
            // pushed back to the viewer after setInput.
            targetsViewer.setInput( targets );
            for ( AntInstallTarget item : targets ) {
                targetsViewer.setChecked( item, item.isChecked() );
            }
            targetsViewer.refresh();
        }
        super.doPreEnterPanelActions();
    }

    /**
     * Copies the checked flag from each known target to the parsed target of the same name, then
     * adopts the parsed list, whose order follows the file. Example: known [build checked, clean
     * unchecked], parsed [build, clean, test] → build checked, clean unchecked, test checked. If
     * either list is empty, nothing changes and the current list is kept.
     */
    private void updateTargets(List<AntInstallTarget> updatedTargets) {
        if ( !( targets.isEmpty() ) && !( updatedTargets.isEmpty() ) ) {
            for ( AntInstallTarget originalTarget : targets ) {
                for ( AntInstallTarget target : updatedTargets ) {
                    if ( target.getName().equals( originalTarget.getName() ) ) {
                        target.setChecked( originalTarget.isChecked() );
                        // Only the first parsed target with a matching name receives the flag.
                        break;
                    }
                }
            }
            targets = updatedTargets;
        }
    }

    /** {@inheritDoc} */
    @SuppressWarnings( "nls" )
    public void doCreateControl(final Composite parent) {
        // set page layout
        parent.setLayout( GridLayoutFactory.swtDefaults().numColumns( getCustomAppInfo().isSAT() ? 4 : 3 ).margins( 10, 10 ).create() );
        // add widgets

        // program location
        createProgramWidget( parent, UiPlugin.getResourceString( "customapp_ant_type_page_ant_build_file_label" ), false, getCustomAppInfo().isSAT() );

        // program arguments
        createProgramArgumentsWidget( parent );

        // targets
        createTargetsWidget( parent );

        createDetermineSuccessTypeWidgets( parent );

        // user options at installation time
        createInstallationTimeWidgets( parent );
        // The entry and exit pages override this to add nothing.
        createConfigCombos( parent );
        // Sets the initial button state once every widget exists.
        updateButtons();
    }

    /** {@inheritDoc} */
    @Override
    protected InputDialog getInputDialogForNewProgram(String defaultName) {
        // The validator blocks the OK button until the name is non-empty and ends with .xml.
        InputDialog inputDialog = new InputDialog( getShell(), UiPlugin.getResourceString( "customapp_enter_ant_name_title" ), //$NON-NLS-1$
        		UiPlugin.getResourceString( "customapp_enter_ant_name" ), defaultName, new IInputValidator() { //$NON-NLS-1$

            public String isValid(String newText) {
                // Checking for null or empty first yields the "required" message before the
                // extension check runs.
                if (newText == null || newText.length() == 0) {
                    return UiPlugin.getResourceString("customapp_ant_file_required"); //$NON-NLS-1$
                } else if (!newText.regionMatches(true, newText.length() - 4, ".xml", 0, 4)) { //$NON-NLS-1$
                    // regionMatches with ignoreCase true compares the last four characters, so
                    // "build.XML" passes. A name shorter than four characters gives a negative
                    // offset, regionMatches returns false, and the name is rejected here.
                    return UiPlugin.getResourceString("customapp_ant_file_must_end_with_xml"); //$NON-NLS-1$
                }

                // Returning null tells the InputDialog that the text is valid.
                return null;
            }
        } );
        return inputDialog;
    }

    /** {@inheritDoc} */
    @Override
    protected String trimNewProgramName( String name ) {
        // The name is returned unchanged, so the .xml extension the dialog requires stays part of
        // the program name.
        return name;
    }

    /**
     * Returns the number of columns that the buttons should span in the grid layout: 2 for SAT apps, 1 otherwise.
     *
     * @return int number of columns that buttons should span in grid layout.
     */
    @Override
    protected int getButtonSpan() {
        // The extra span for SAT apps matches the fourth grid column that doCreateControl adds for
        // them.
        return getCustomAppInfo().isSAT() ? 2 : 1;
    }

    /**
     * Creates a list viewer that displays all of the targets available in the build file and allows the user to specify which targets will be processed.
     *
     * @param parentComposite parent under which all new widgets will be created.
     */
    private void createTargetsWidget(Composite parentComposite) {

        // targets label
        targetsLabel = new Label( parentComposite, SWT.NONE );
        targetsLabel.setText( UiPlugin.getResourceString( "customapp_ant_type_page_targets" ) ); //$NON-NLS-1$
        GridData data = new GridData( GridData.VERTICAL_ALIGN_BEGINNING );
        targetsLabel.setLayoutData( data );

        // targets field
        data = new GridData( GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_FILL );
        data.heightHint = 50;
        data.minimumHeight = 50;
        data.widthHint = 100;
        // Indenting by the decoration width lines the table up with the decorated fields above it.
        data.horizontalIndent = DecoratedAbstractField.decorationWidth;

        targetsViewer = CheckboxTableViewer.newCheckList(parentComposite, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
        targetsViewer.getTable().setLayoutData( data );
        targetsViewer.setContentProvider( new ArrayContentProvider() );
        // Saved targets from the user program take priority when there are any, so reopening the
        // page restores their order and checks. The list object itself is taken, not copied.
        if ( !( getUserProgram().getAntInstallTargets().isEmpty() ) ) {
            targets = getUserProgram().getAntInstallTargets();
        }
        // Then listen to the click to check / uncheck it
        targetsViewer.addCheckStateListener( new ICheckStateListener() {

            // Writing the click into the target object keeps the flag when the viewer input is set
            // again later.
            public void checkStateChanged(CheckStateChangedEvent event) {
                ( (AntInstallTarget) event.getElement() ).setChecked( event.getChecked() );
                updateButtons();
            }
        } );

        // wrapper composite for buttons: button span is 2 for SAT, 1 otherwise
        Composite targetsButtonComposite = new Composite( parentComposite, SWT.NONE );
        // The button column spans getButtonSpan cells so the row fills the grid for both SAT and
        // non-SAT layouts.
        targetsButtonComposite.setLayoutData( GridDataFactory.fillDefaults().align( SWT.FILL, SWT.BEGINNING ).span( getButtonSpan(), 1 ).create() );
        targetsButtonComposite.setLayout( GridLayoutFactory.fillDefaults().numColumns( 1 ).spacing( 0, 0 ).create() );

        // Select All targets
        targetsSelectAllButton = new Button( targetsButtonComposite, SWT.NONE );
        targetsSelectAllButton.setText( UiPlugin.getResourceString( "selectall" ) ); //$NON-NLS-1$
        data = new GridData( GridData.FILL_HORIZONTAL );
        targetsSelectAllButton.setLayoutData( data );
        targetsSelectAllButton.addSelectionListener( new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent event) {
                // The viewer and the model are both updated, because setAllChecked does not change
                // the targets' own flags.
                targetsViewer.setAllChecked( true );
                for ( AntInstallTarget item : targets ) {
                    item.setChecked( true );
                }
                updateButtons();
            }
        } );

        // Deselect All targets
        targetsDeselectAllButton = new Button( targetsButtonComposite, SWT.NONE );
        targetsDeselectAllButton.setText( UiPlugin.getResourceString( "deselectall" ) ); //$NON-NLS-1$
        data = new GridData( GridData.FILL_HORIZONTAL );
        targetsDeselectAllButton.setLayoutData( data );
        targetsDeselectAllButton.addSelectionListener( new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent event) {
                // As with Select All, the viewer and each target's flag are cleared separately.
                targetsViewer.setAllChecked( false );
                for ( AntInstallTarget item : targets ) {
                    item.setChecked( false );
                }
                updateButtons();
            }
        } );

        // Up button: moves the selected target one position up in the list
        targetsUpButton = new Button( targetsButtonComposite, SWT.NONE );
        targetsUpButton.setText( UiPlugin.getResourceString( "customapp_variables_list_up_button_label" ) ); //$NON-NLS-1$
        data = new GridData( GridData.FILL_HORIZONTAL );
        targetsUpButton.setLayoutData( data );
        targetsUpButton.addSelectionListener( new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent event) {
                // Reordering changes only the list; the check flags stay on their targets.
                movePosition( true );
                updateButtons();
            }
        } );

        // Down button: moves the selected target one position down in the list
        targetsDownButton = new Button( targetsButtonComposite, SWT.NONE );
        targetsDownButton.setText( UiPlugin.getResourceString( "customapp_variables_list_down_button_label" ) ); //$NON-NLS-1$
        data = new GridData( GridData.HORIZONTAL_ALIGN_FILL );
        targetsDownButton.setLayoutData( data );
        targetsDownButton.addSelectionListener( new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent event) {
                movePosition( false );
                updateButtons();
            }
        } );

    }

    /**
     * Swaps the selected target with its neighbour in the list. Example: [a, b, c] with c selected
     * and up pressed gives currentIndex 2 and swapIndex 1, so the result is [a, c, b]. At either
     * end the swap index falls outside 0..size-1 and nothing happens.
     */
    private void movePosition(boolean up) {
        ISelection selection = targetsViewer.getSelection();
        // getFirstElement is null when nothing is selected, which the following check handles.
        AntInstallTarget selectedTarget = (AntInstallTarget) ( (StructuredSelection) selection ).getFirstElement();

        if ( selectedTarget != null ) {
            int totalItems = targets.size();
            // indexOf finds the first equal element, and that position is the one swapped.
            int currentIndex = targets.indexOf( selectedTarget );
            int swapIndex = up ? ( currentIndex - 1 ) : ( currentIndex + 1 );

            if ( ( swapIndex >= 0 ) && ( swapIndex < totalItems ) ) {
                AntInstallTarget targetToReposition = targets.get( swapIndex );
                targets.set( swapIndex, selectedTarget );
                targets.set( currentIndex, targetToReposition );

                // The list was changed in place, so the viewer is refreshed and the moved target
                // stays selected for repeated moves.
                targetsViewer.setSelection( new StructuredSelection( selectedTarget ) );
                targetsViewer.refresh();
            }
        }
    }

    /**
     * Each target element found anywhere in the document, in document order, becomes a checked
     * AntInstallTarget named by its name attribute. On any exception the error is logged and the
     * targets collected before the failure are returned.
     */
    private List<AntInstallTarget> getTargetNodesFromBuildFile(String buildFilePath) {

        List<AntInstallTarget> targetNodesList = new ArrayList<AntInstallTarget>();

        File tmpAntFile = null;
        try {
            // copy to tmp
            tmpAntFile = File.createTempFile( "iru", ".xml", new File( System.getProperty( "java.io.tmpdir" ) ) ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            String contents = CustomAppUtils.readFile( buildFilePath );
            CustomAppUtils.writeUtf8File( contents, tmpAntFile );

            // external entities and DTDs are not loaded while reading the build file
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature( "http://xml.org/sax/features/external-general-entities", false ); //$NON-NLS-1$
            factory.setFeature( "http://xml.org/sax/features/external-parameter-entities", false ); //$NON-NLS-1$
            factory.setFeature( "http://apache.org/xml/features/nonvalidating/load-external-dtd", false ); //$NON-NLS-1$
            factory.setExpandEntityReferences( false );
            Document document = factory.newDocumentBuilder().parse( tmpAntFile );
            NodeList list = document.getElementsByTagName( "target" ); //$NON-NLS-1$

            for ( int i = 0; i < list.getLength(); i++ ) {
                NamedNodeMap attributesMap = list.item( i ).getAttributes();
                // Every new target starts checked; updateTargets or a later check click changes
                // that.
                targetNodesList.add( new AntInstallTarget( attributesMap.getNamedItem( "name" ).getNodeValue(), true ) ); //$NON-NLS-1$
            }
            return targetNodesList;
        } catch ( Exception e ) {
            CustomAppUtils.logException( e );
        } finally {
            // The temporary copy is deleted on success and on failure alike.
            if ( tmpAntFile != null ) {
                tmpAntFile.delete();
            }
        }
        return targetNodesList;
    }

    /** {@inheritDoc} */
    @Override
    public boolean doIsPageComplete() {
        // Button enablement is refreshed every time page completeness is evaluated, so it follows
        // changes to targets.
        updateTargetsButtons();
        return super.doIsPageComplete();
    }

    /** Handle the Browse Local button click. */
    @Override
    public String setProgramButtonOutput() {
        Vector<String> browsedFiles = doLocalBrowse( UiPlugin.getResourceString( "customapp_multiple_type_page_browse_title_bar_text" ), //$NON-NLS-1$
                        UiPlugin.getResourceString( "customapp_ant_type_page_select_build_file" ), //$NON-NLS-1$
                        filterExtension( ".xml" ), false, false ); //$NON-NLS-1$
        // Only the first returned path is used; null is returned when the browse yields no files.
        return browsedFiles != null ? browsedFiles.get( 0 ) : null;
    }

    /** {@inheritDoc} */
    @SuppressWarnings( "nls" )
    @Override
    protected void programFieldInputChanged() {
        // When a new build file is being created there is nothing on disk to parse.
        if ( !shouldCreateNew() ) {
            // The path is the image directory, CommonConstants.SLASH and the field text joined
            // together.
            buildFilePath = getCustomAppInfo().getImageDirectoryPath() + CommonConstants.SLASH + getProgramField().getText();
            if ( ( new File( buildFilePath ).isFile() && ( buildFilePath.endsWith( ".xml" ) ) ) ) {
                // Unlike doPreEnterPanelActions, the list is replaced outright here, so earlier
                // check marks are dropped and every target is shown checked.
                targets = getTargetNodesFromBuildFile( buildFilePath );
                if ( targetsViewer != null ) {
                    targetsViewer.setInput( targets );
                    targetsViewer.setAllChecked( true );
                    targetsViewer.refresh();
                }
            }
        }
        super.programFieldInputChanged();
    }

    /**
     * Update the user object with info about the targets selected.
     * @return boolean true continue, false disable page.
     */
    @Override
    public boolean doExitPanelActions() {
        // The page's list object itself is stored, so later edits on the page write through to the
        // user program.
        getUserProgram().setAntInstallTargets( this.targets );
        // Ant programs are judged only by return code, so any success and error strings are
        // cleared.
        getUserProgram().setSuccessType( "returnCode" ); //$NON-NLS-1$
        getUserProgram().setSuccessStrings( null );
        getUserProgram().setErrorStrings( null );
        return super.doExitPanelActions();
    }

    /** {@inheritDoc} */
    @Override
    protected boolean checkProgramFile() {
        // A build file that is still to be created does not exist yet, so the file check is
        // skipped.
        return shouldCreateNew() ? true : super.checkProgramFile();
    }

    /** {@inheritDoc} */
    @Override
    public String getProgramFieldEmptyMessage() {
        return UiPlugin.getResourceString( "customapp_ant_type_page_ant_build_file_required" ); //$NON-NLS-1$
    }

    /**
     * Updates the buttons available on the targets list.
     */
    public void updateTargetsButtons() {
        targetsDeselectAllButton.setEnabled( !( targets.isEmpty() ) );
        targetsSelectAllButton.setEnabled( !( targets.isEmpty() ) );
        targetsUpButton.setEnabled( !( targets.isEmpty() ) );
        targetsDownButton.setEnabled( !( targets.isEmpty() ) );
    }
}
