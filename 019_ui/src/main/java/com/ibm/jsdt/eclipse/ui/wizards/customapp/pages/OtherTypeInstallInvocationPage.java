/*
 * Builds a custom-application wizard page for programs of any other type, using the same widget
 * sequence as the Java page but with no classpath row. It lets the user browse the installation
 * image for the program file. For applications targeted to Unix, each browsed file whose name ends
 * in a known text-file extension is checked for Windows line endings, and an information dialog
 * warns when any are found. The first browsed path becomes the program.
 */
package com.ibm.jsdt.eclipse.ui.wizards.customapp.pages;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.eclipse.ui.UiPlugin;

import java.io.File;
import java.util.Vector;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * This class defines the &quot;Other Type&quot; page in the Custom Application Wizard.
 * It extends the {@link AbstractInstallInvocationPage} class and filters UI
 * components accordingly.
 */

public class OtherTypeInstallInvocationPage extends AbstractInstallInvocationPage {

	private static final String copyright = "(C) Copyright IBM Corporation 2007, 2009."; //$NON-NLS-1$

    /**
     * Default constructor
     */
    public OtherTypeInstallInvocationPage(){
        super(OtherTypeInstallInvocationPage.class.getName(), "customapp_other_type_install_invocation_page");  //$NON-NLS-1$
    }

    /**
     * Constructor for extension of this class
     */
    protected OtherTypeInstallInvocationPage(String classNameId){
        super(classNameId,"customapp_other_type_install_invocation_page");
    }
    
    /**
     * @see com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.AbstractInstallInvocationPage#doCreateControl(org.eclipse.swt.widgets.Composite)
     */
    public void doCreateControl(Composite parent) {
    	// A fixed three-column grid is used here, with no extra column for SAT configurations.
    	parent.setLayout(GridLayoutFactory.swtDefaults().numColumns(3).margins(10, 10).create());
        
		createProgramWidget(parent, UiPlugin.getResourceString("customapp_other_type_page_label"), false);
		
        createProgramArgumentsWidget(parent);
        
        createDetermineSuccessTypeWidgets(parent);
        
        createInstallationTimeWidgets(parent);
        
        createConfigCombos(parent);
        
        updateButtons();        
    }
    
    @Override
    public String setProgramButtonOutput() {
        // The browse passes no extension filter, so any file type can be chosen.
        Vector<String> browsedFiles = doLocalBrowse(
                UiPlugin.getResourceString("customapp_multiple_type_page_browse_title_bar_text"), //$NON-NLS-1$
                UiPlugin.getResourceString("customapp_multiple_type_page_browse_dialog_label"), //$NON-NLS-1$
                null,
                false,
                false);
        
        // Only Unix targets are checked. Each file's path is the image directory joined with the
        // browsed name by BeanUtils.SLASH. The break after the first matching extension means each
        // file is read at most once.
        if (browsedFiles != null && getCustomAppInfo().isTargetedToUnix()) {
            String [] files = new String[browsedFiles.size()];
            browsedFiles.toArray(files);
            for(int i=0;i<files.length;i++){                
                for(int j=0; j<BeanUtils.TEXT_FILE_EXTENSIONS.length;j++){
                    if(files[i].toLowerCase().endsWith(BeanUtils.TEXT_FILE_EXTENSIONS[j])){
                        File file = new File(getCustomAppInfo().getImageDirectoryPath() + BeanUtils.SLASH + files[i]);
                        // Warn about text files with Windows line endings on Unix targets
                        if (BeanUtils.hasWindowsNewLineChar(file)) {
                            // syncExec runs the dialog on the UI thread and waits for it to close
                            // before the scan continues.
                            Display.getDefault().syncExec(new Runnable() {
                                public void run() {
                                    MessageDialog.openInformation(
                                        getShell(),
                                        UiPlugin.getResourceString("customapp_programfile_with_windowsnewlinecharacter_title"), 
                                        UiPlugin.getResourceString("customapp_programfile_with_windowsnewlinecharacter"));
                                }
                            });
                        }
                        break;
                    }
                }
            }
        }
        // Only the first browsed file becomes the program; null is returned when the browse
        // produced nothing.
        return browsedFiles != null ? browsedFiles.get(0) : null;
    }
    
	@Override
	public String getProgramFieldEmptyMessage() {
	    return UiPlugin.getResourceString("customapp_other_type_page_program_name_required"); //$NON-NLS-1$
	}   
}
