/*
 * Builds and drives a custom-application wizard page for programs launched as a Java main class.
 * It lays out rows for the program, arguments, classpath, success type, installation time and
 * configuration, and keeps a classpath list in step with an insertion-ordered set. The set is
 * seeded from the user program's saved entries when the classpath widget is built. The add-jar,
 * add-folder and remove buttons and the Delete key edit it, and doExitPanelActions writes it back
 * to the user program. Page completion, the main-class browse dialog and checkProgramFile all
 * resolve classpath entries against the installation image directory.
 */
package com.ibm.jsdt.eclipse.ui.wizards.customapp.pages;

import com.ibm.eec.fef.ui.decorated.DecoratedAbstractField;
import com.ibm.eec.fef.ui.dialogs.MainClassFileDialog;
import com.ibm.jsdt.common.CommonConstants;
import com.ibm.jsdt.eclipse.customapp.CustomAppUtils;
import com.ibm.jsdt.eclipse.ui.UiPlugin;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jdt.core.JavaConventions;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * This class defines the wizard page for Java file types
 * @see com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.AbstractInstallInvocationPage
 */
public class JavaTypeInstallInvocationPage extends
		AbstractInstallInvocationPage {
	
	private static final String copyright = "(C) Copyright IBM Corporation 2007, 2009."; //$NON-NLS-1$

	/** Java file name extension */
	public static final String DOT_JAVA = ".java"; //$NON-NLS-1$
	
	/** Class file name extension */
	public static final String DOT_CLASS = ".class"; //$NON-NLS-1$
	
	/** Classpath */
	private Label classpathLabel;
	private ListViewer classpathField;
	private Button classpathAddJarButton;
	private Button classpathAddFolderButton;
	private Button classpathRemoveEntryButton;
	
	/**
	 * Classpath entries in insertion order, with duplicates dropped by the set.
	 * createClassPathWidget replaces this initial empty set with a copy of the user program's
	 * saved entries when any exist. The list viewer, the completion check and the program-file
	 * check all read whichever set this field holds.
	 */
	private LinkedHashSet<String> classpathFileSet = new LinkedHashSet<String>();

	/**
	 * Default constructor
	 */
	public JavaTypeInstallInvocationPage() {
		super(JavaTypeInstallInvocationPage.class.getName(), "customapp_java_type_install_invocation_page");  //$NON-NLS-1$
		
	}

	/**
	 * Constructor for extension of this class
	 */
	protected JavaTypeInstallInvocationPage(String classNameId){
		super(classNameId,"customapp_java_type_install_invocation_page");
	}

	/**
	 * @see com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.AbstractInstallInvocationPage#doCreateControl(org.eclipse.swt.widgets.Composite)
	 */
	public void doCreateControl(Composite parent) {
		// SAT configurations need a fourth column because getButtonSpan makes button cells span
		// two columns in that case. Every row built below must fill the same column count.
		parent.setLayout(GridLayoutFactory.swtDefaults().numColumns(getCustomAppInfo().isSAT() ? 4 : 3).margins(10,10).create());

		createProgramWidget(parent, UiPlugin.getResourceString("customapp_java_type_page_label"), false, getCustomAppInfo().isSAT());		

		createProgramArgumentsWidget(parent);
		
		// The grid places children in creation order, so the classpath row sits between the
		// argument and success-type rows; reordering these calls reorders the rows.
		createClassPathWidget(parent);

        createDetermineSuccessTypeWidgets(parent);

        createInstallationTimeWidgets(parent);
 
        createConfigCombos(parent);

        updateButtons();        
	}

	/**
	 * @param parentComposite
	 */
	private void createClassPathWidget(Composite parentComposite) {	    
        
	    classpathLabel = new Label(parentComposite,SWT.NONE);
	    classpathLabel.setText(UiPlugin.getResourceString("customapp_java_type_page_classpath_label"));  //$NON-NLS-1$
	    // The label is top-aligned so it stays beside the first line of the taller list next to
	    // it.
	    GridData data = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
		classpathLabel.setLayoutData(data);
	    
		data = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_FILL);
		data.heightHint = 50;
		data.minimumHeight = 50;
		data.widthHint = 100;
		// Indenting by the decoration width lines the list up with the decorated fields in the
		// rows above.
		data.horizontalIndent = DecoratedAbstractField.decorationWidth;
		
		classpathField = new ListViewer(parentComposite, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL);
		classpathField.getList().setLayoutData(data);
		classpathField.setContentProvider(new ArrayContentProvider());
		// The stored list is copied, not wrapped, so edits here reach the user program only
		// through doExitPanelActions; with no stored entries the empty initial set is kept.
		if(getUserProgram().getJavaClasspathEntries() != null){
			classpathFileSet = new LinkedHashSet<String>(getUserProgram().getJavaClasspathEntries());
		}
		// ArrayContentProvider reads the set afresh on each refresh, so later adds and removes
		// appear after refresh(true) without calling setInput again.
		classpathField.setInput(classpathFileSet);
		
		// Display buttons for the classpath
		Composite classpathButtonComposite = new Composite(parentComposite, SWT.NONE);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_BEGINNING);
		// Matches the extra grid column given to SAT configurations, so the button stack fills the
		// rest of the row.
		data.horizontalSpan = getButtonSpan();
		classpathButtonComposite.setLayoutData(data);
		
		classpathButtonComposite.setLayout(GridLayoutFactory.fillDefaults().numColumns(1).spacing(0, 0).create());
		
		//Add jar files
		classpathAddJarButton = new Button(classpathButtonComposite, SWT.NONE);
		classpathAddJarButton.setText(UiPlugin.getResourceString("customapp_java_type_page_add_jar_button")); //$NON-NLS-1$

		data = new GridData(GridData.FILL_HORIZONTAL);
		classpathAddJarButton.setLayoutData(data);
		classpathAddJarButton.addSelectionListener( new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				classPathBrowse(false);
			}
		});
		//Add a folder
		classpathAddFolderButton = new Button(classpathButtonComposite, SWT.NONE);
		classpathAddFolderButton.setText(UiPlugin.getResourceString("customapp_java_type_page_add_folder_button")); //$NON-NLS-1$

		data = new GridData(GridData.FILL_HORIZONTAL);
		classpathAddFolderButton.setLayoutData(data);
		classpathAddFolderButton.addSelectionListener( new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				classPathBrowse(true);
			}
		});
		
		// remove entry
		classpathRemoveEntryButton = new Button(classpathButtonComposite, SWT.NONE);
		classpathRemoveEntryButton.setText(UiPlugin.getResourceString("customapp_variables_list_remove_button_label")); //$NON-NLS-1$
		// Stays disabled until the selection listener sees a non-empty selection.
		classpathRemoveEntryButton.setEnabled(false);
		
		data = new GridData(GridData.FILL_HORIZONTAL);
		classpathRemoveEntryButton.setLayoutData(data);
		classpathRemoveEntryButton.addSelectionListener( new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				// The button is disabled first because removing the selected items leaves nothing
				// selected. List items are the set's own strings, so the selected texts remove
				// exactly those entries, several at once under multi-select.
				classpathRemoveEntryButton.setEnabled(false);
				classpathFileSet.removeAll(Arrays.asList(classpathField.getList().getSelection()));
				classpathField.refresh(true);
				updateButtons();
			}
		});
		
		classpathField.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				// Guards against selection events that arrive after the button has been disposed.
				if (!classpathRemoveEntryButton.isDisposed()) {
					classpathRemoveEntryButton.setEnabled(!event.getSelection().isEmpty());
				}
			}
		});
		
		classpathField.getList().addKeyListener(new KeyAdapter(){
			public void keyPressed(KeyEvent e) {
				// getSelectionIndex returns -1 when nothing is selected, so Delete with an empty
				// selection leaves the set untouched.
				int index = classpathField.getList().getSelectionIndex();
				if( (e.keyCode == SWT.DEL) && (index != -1) ){
					classpathFileSet.removeAll(Arrays.asList(classpathField.getList().getSelection()));
					classpathField.refresh(true);
					updateButtons();
				}
			}
		});
	}
	
	/**
	 * Browse the user's local drives for a file or folder.
	 * @param folder
	 */
	private void classPathBrowse(boolean folder) {

		// The folder browse passes no extension filter and true as its last argument. The jar
		// browse filters to .jar and passes false. A null result adds nothing.
		Vector<String> absoluteFileSet = folder?
			doLocalBrowse(UiPlugin.getResourceString("customapp_java_type_page_select_folders_classpath_title_bar"),
				UiPlugin.getResourceString("customapp_java_type_page_select_folder"), null, true, true) //$NON-NLS-1$ //$NON-NLS-2$
				
			: doLocalBrowse(UiPlugin.getResourceString("customapp_java_type_page_select_files_classpath_title_bar"), //$NON-NLS-1$
				UiPlugin.getResourceString("customapp_java_type_page_select_jar"), filterExtension(".jar"), true, false); //$NON-NLS-1$ //$NON-NLS-2$
		if(absoluteFileSet != null){	
			for( String strCurr : absoluteFileSet ){
				// Backslashes become forward slashes, so lib\a.jar is stored as lib/a.jar and the
				// set drops it as a duplicate of an entry already written with slashes.
				classpathFileSet.add(strCurr.replace( '\\', '/' ));
				classpathField.refresh(true);
				updateButtons();
			}	
		}
	}

	@Override
	public boolean doIsPageComplete() {
		// Classpath entries are checked only when the inherited checks pass. The first entry whose
		// path under the source image does not exist sets an error naming that entry and ends the
		// scan, leaving the page incomplete.
		boolean complete = super.doIsPageComplete();
		if (complete){
			if(classpathFileSet != null){
				for (String file : classpathFileSet) {
					if( !new File(getFullPathOfFileFromSourceImage(file)).exists() ){
						complete = false;
						setErrorMessage(UiPlugin.getResourceString("customapp_java_type_page_file_or_folder_does_not_exist_message",new String[]{file}));
						break;
					}
				}
			}
		}
		return complete;
	}
	
	@Override
	protected String getProgramFieldFileName() {
		// Every dot in the class name is replaced by CommonConstants.SLASH and .class is appended,
		// so a.b.Main becomes a, b and Main joined by that separator, ending in Main.class.
		return getProgramField().getText().replace(".", CommonConstants.SLASH) + DOT_CLASS;
	}
	
	@Override
	public String setProgramButtonOutput() {
	    String title,message;
	    title = UiPlugin.getResourceString("customapp_multiple_type_page_browse_title_bar_text");  //$NON-NLS-1$
        message = UiPlugin.getResourceString("customapp_java_type_page_select_java_file");  //$NON-NLS-1$

        String retval=null;
    
        List input = new ArrayList();
    
        // The dialog searches the image root and each classpath entry resolved under it; entries
        // are not checked for existence here.
        File root = new File(getCustomAppInfo().getImageDirectoryPath());
        input.add(root);
        for(String cp : getClasspathFileSet()){
            input.add(new File(root,cp));
        }
        MainClassFileDialog cfd = new MainClassFileDialog(getShell(), root);
        
        //set the input we want to search
        cfd.setInput(input);
        // Only one main class can be picked, and double-clicking does not close the dialog with a
        // choice.
        cfd.setAllowMultiple(false);
        cfd.setDoubleClickSelects(false);
        cfd.setTitle(title);
        cfd.setMessage(message);

        // Cancelling leaves retval null, which becomes this method's result.
        if(cfd.open() == IDialogConstants.OK_ID){
            retval = cfd.getFirstClass();
        }
                
        return retval;
	}
	
	
	/**
	 * Field field widget updates
	 */
	@Override
	protected void updateSuccessTypeWidgets(Composite parentComposite) {
			if(getSuccessTypeComboField() != null){
				String successType = getSuccessTypeMapping().get(getSuccessTypeComboField().getCombo().getText());
				successType.equals("logString");
			}
			// After the inherited update, the page composite is laid out again so size changes in
			// the success-type rows take effect.
			super.updateSuccessTypeWidgets(parentComposite);
			//Refresh the layout data
			((Composite)getControl()).layout();
	}
	
    @Override
    public void doPreEnterPanelActions() {
    	// Browsing and adding entries need files from the installation image, so these buttons are
    	// enabled only when one is available. The remove button keeps its selection-driven state.
    	boolean isInstallationImageAvailable = getCustomAppInfo().getHasInstallationImage();
    	getProgramBrowseButton().setEnabled(isInstallationImageAvailable);
    	classpathAddJarButton.setEnabled(isInstallationImageAvailable);   	
    	classpathAddFolderButton.setEnabled(isInstallationImageAvailable);
    	super.doPreEnterPanelActions();
    }
	

    @Override
    public boolean doExitPanelActions() {
    	// A new list is built from the set, so later edits on the page do not change the stored
    	// entries until the next exit.
    	getUserProgram().setJavaClasspathEntries(new ArrayList<String>(classpathFileSet));
    	return super.doExitPanelActions();
    }

    @Override
	public String getProgramFieldEmptyMessage() {
	    return UiPlugin.getResourceString("customapp_java_type_page_main_class_required"); //$NON-NLS-1$
	}

	/**
	 * @return Returns the classpathFileSet.
	 */
	public LinkedHashSet<String> getClasspathFileSet() {
		// Returns the live set, not a copy; setProgramButtonOutput and checkProgramFile read the
		// classpath through here.
		return classpathFileSet;
	}

	/**
	 * @param classpathFileSet The classpathFileSet to set.
	 */
	public void setClasspathFileSet(LinkedHashSet<String> classpathFileSet) {
		this.classpathFileSet = classpathFileSet;
	}
	
	protected GridData getProgramArgsButtonLayoutData(){
		// The argument button fills its cell's width and stays at the top of the row.
		return new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
	}
	
    /**
     * {@inheritDoc}
     */    
    @Override
    protected boolean checkProgramFile() {
        boolean retval = false;
        
        // When shouldCreateNew reports true, no class file is searched for and the check passes.
        if(shouldCreateNew()) {
            retval = true;
        } else {
            boolean referencedJar = false;
            boolean fileExists = false;
            //build up the program file path from the program name
            String progFile = getUserProgram().getProgramName().replace('.', '/') + DOT_CLASS;
                    
            //figure out where the program file is located
            File root = new File(getCustomAppInfo().getImageDirectoryPath());
            
            //store locations to look for the class file
            List<File> directories = new ArrayList<File>();
            directories.add(root);
            
            //check the project bin directory location if a project exists
            if(this.getWizard().getProject() != null){
            	// A project's bin output folder is searched as well, in addition to the image
            	// root.
            	directories.add(getWizard().getProject().getFolder("bin").getLocation().toFile());
            }
            
            //check the classpath entries.  If there is a reference to a jar we can't check it, so set referencedJar
            for(String cp : getClasspathFileSet()){
                // Each entry is resolved under the image root. Existing folders are added to the
                // search. The first entry that is a regular file, such as a jar, clears the search
                // list and makes the check pass, since classes inside it cannot be looked up here.
                // Entries that exist as neither are ignored. For example, entries classes then
                // lib/x.jar end with an empty list and referencedJar true.
                File additional = new File(root,cp);
                if(additional.isDirectory()){
                    directories.add(additional);
                }else if(additional.isFile()){
                    //if a jar is referenced the class files can't be checked here
                    referencedJar = true;
                    directories.clear();
                    break;
                }
            }
            
        	//check for the file in any of the directories referenced
            for(File dir : directories){
                // For program name a.b.Main this looks for a/b/Main.class under each searched
                // directory and stops at the first hit.
                if(new File(dir,progFile).isFile()){
                    fileExists = true;
                    break;
                }
            }
            
            // The check passes if the class file was found or a jar is on the classpath; otherwise
            // it fails.
            if(fileExists || referencedJar) {
                retval = true;
            }
        }
        
        return retval;
    }

	@Override
	protected InputDialog getInputDialogForNewProgram(String defaultName) {
	    return new InputDialog(getShell(),
	            UiPlugin.getResourceString("customapp_enter_class_name"), //$NON-NLS-1$
	            UiPlugin.getResourceString("customapp_enter_qualified_class_name"), defaultName, new IInputValidator() { //$NON-NLS-1$
	                public String isValid(String newText) {
	                    
	                    // A trailing .java or .class is stripped, so Main.java validates as the
	                    // type name Main.
	                    if (newText != null && newText.endsWith(DOT_JAVA)) {
	                        newText = newText.substring(0, newText.length() - DOT_JAVA.length());
	                    } else if (newText != null && newText.endsWith(DOT_CLASS)) {
	                        newText = newText.substring(0, newText.length() - DOT_CLASS.length());
	                    }
	                    
	                    // parse package name.
	                    String pkg = newText != null && newText.indexOf(".") != -1 ? 
	                            CustomAppUtils.parseClassPackage(newText) : ""; //$NON-NLS-1$
	                    
	                    // This runs after stripping, so input that is just .java becomes empty and
	                    // gets the class-name-required message.
	                    if (newText == null || newText.length() == 0) {
	                        return UiPlugin.getResourceString("customapp_class_name_required"); //$NON-NLS-1$
	                    }
	                    
	                    //Check whether the package is all lowercase                   
	                    if (!pkg.equals(pkg.toLowerCase())) {
	                        return UiPlugin.getResourceString("customapp_package_lowercase_only"); //$NON-NLS-1$
	                    }                        
	                                        
	                    // An error status rejects the name. A warning still accepts it but is
	                    // recorded through setNameWarning. Any other severity clears an earlier
	                    // warning.
	                    IStatus status = JavaConventions.validateJavaTypeName(newText);
	                    if(status.getSeverity() == IStatus.ERROR){
	                        return status.getMessage();
	                    }else if(status.getSeverity() == IStatus.WARNING){
	                        setNameWarning(status.getMessage());
	                    }else{
	                        setNameWarning(null);
	                    }
	                    
	                    return null;
	                    
	                }});
	}
	
    @Override
    protected String trimNewProgramName(String name) {
        String trimmedName = name;
        
        // Strips the same suffixes as the dialog's validator, so the stored name matches the one
        // that was validated; null passes through unchanged.
        if (trimmedName != null && trimmedName.endsWith(DOT_JAVA)) {
            trimmedName = trimmedName.substring(0, trimmedName.length() - DOT_JAVA.length());
        } else if (trimmedName != null && trimmedName.endsWith(DOT_CLASS)) {
            trimmedName = trimmedName.substring(0, trimmedName.length() - DOT_CLASS.length());
        }
        
        return trimmedName;
    }
    
	/**
	 * @return the number of columns the buttons associated with this page should span
	 */
	@Override
	protected int getButtonSpan() {
		// Two columns on SAT configurations, which is why doCreateControl adds a fourth grid
		// column for them.
		return getCustomAppInfo().isSAT() ? 2 : 1;
	}
	
}
