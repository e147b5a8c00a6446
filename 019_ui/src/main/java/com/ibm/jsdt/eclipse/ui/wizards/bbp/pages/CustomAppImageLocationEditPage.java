/*
 * Edits where a custom app's installation image directory and response file live. A field appears
 * only for the parts the config says the app has, and each field is required, validated and
 * triggers a button update whenever it changes. Finishing copies the field values into the config
 * and then runs a progress dialog. That dialog saves the config to the project's state file,
 * rebuilds the file lists of the application model from the image directory's entries, and writes
 * the model back. Any failure is logged and makes finishing return false.
 */
package com.ibm.jsdt.eclipse.ui.wizards.bbp.pages;

import com.ibm.eec.fef.core.models.ModelRegistry;
import com.ibm.eec.fef.ui.decorated.DecoratedTextField;
import com.ibm.eec.fef.ui.wizards.EasyWizardScrollPage;
import com.ibm.jsdt.eclipse.customapp.CustomAppInfo;
import com.ibm.jsdt.eclipse.customapp.CustomAppUtils;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.application.ApplicationModel;
import com.ibm.jsdt.eclipse.main.models.application.FileListsModel;
import com.ibm.jsdt.eclipse.ui.UiPlugin;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;

public class CustomAppImageLocationEditPage extends EasyWizardScrollPage {
	private static final String copyright = "(C) Copyright IBM Corporation 2008.";
	private DecoratedTextField imageLocationText;
	private DecoratedTextField responseFileText;
	private CustomAppInfo config;
	private IProject project;
	
	public CustomAppImageLocationEditPage(CustomAppInfo config, IProject project) {
		super(CustomAppImageLocationEditPage.class.getName(), "customapp_image_location_edit_page");
        setTitle(UiPlugin.getResourceString("customapp_image_location_page_title"));
        setDescription(UiPlugin.getResourceString("customapp_image_location_page_description"));
        setConfig(config);
        setProject(project);
	}

	@Override
	public void doCreateControl(Composite parent) {
    	// Three columns hold each row's label, text field and browse button.
    	parent.setLayout(GridLayoutFactory.fillDefaults().numColumns(3).create());
    	// With a null config the page stays empty and both fields stay null, so doIsPageComplete
    	// returns true and performFinish does nothing but return true.
    	if(getConfig() != null) {
    		if(getConfig().getHasInstallationImage()) {
    	    	Label imageLabel = new Label(parent, SWT.NONE);
    	    	imageLabel.setText(UiPlugin.getResourceString("customapp_locate_image_label"));
   	    		imageLocationText = new DecoratedTextField(parent, SWT.BORDER);
   	    		imageLocationText.setRequired(true);
   	    		imageLocationText.setLayoutData(GridDataFactory.fillDefaults().grab(true, false).hint(300, SWT.DEFAULT).create());
   	    		imageLocationText.setText(getConfig().getImageDirectoryPath());
   	    		imageLocationText.setValidator(CustomAppUtils.getFilePathValidator(true, false, true));
   	    		// Validating right away decorates the field according to the path already stored
   	    		// in the config.
   	    		imageLocationText.validate();
   	    		imageLocationText.addModifyListener(new ModifyListener() {

					public void modifyText(ModifyEvent e) {
						updateButtons();
					}
   	    			
   	    		});
   	    		Button browseButton = new Button(parent, SWT.PUSH);
   	    		browseButton.setText(UiPlugin.getResourceString("browse"));
   	    		browseButton.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						// A directory chooser is used for the image, starting at the path
						// currently typed. On cancel the text is left unchanged.
						DirectoryDialog dd = new DirectoryDialog(getShell());
						dd.setFilterPath(imageLocationText.getText());
						String path = dd.open();
						if(path != null) {
							imageLocationText.setText(path);
						}
						updateButtons();
					}
   	    		});
    		}
    		if(getConfig().getHasResponseFile()) {
    	    	Label responseFileLabel = new Label(parent, SWT.NONE);
    	    	responseFileLabel.setText(UiPlugin.getResourceString("customapp_rsp_file_name_label"));
   	    		responseFileText = new DecoratedTextField(parent, SWT.BORDER);
   	    		responseFileText.setRequired(true);
   	    		responseFileText.setLayoutData(GridDataFactory.fillDefaults().grab(true, false).hint(300, SWT.DEFAULT).create());
   	    		responseFileText.setText(getConfig().getResponseFilePath());
   	    		responseFileText.setValidator(CustomAppUtils.getFilePathValidator(true, true, false));
   	    		responseFileText.validate();
   	    		responseFileText.addModifyListener(new ModifyListener() {

					public void modifyText(ModifyEvent e) {
						updateButtons();
					}
   	    			
   	    		});
    	  	    Button browseButton = new Button(parent, SWT.PUSH);
    	  	    browseButton.setText(UiPlugin.getResourceString("browse"));
    	  	    browseButton.addSelectionListener(new SelectionAdapter() {
  					@Override
  					public void widgetSelected(SelectionEvent e) {
  						// The response file is a single file, so a file chooser is used here
  						// instead of a directory chooser.
  						FileDialog fd = new FileDialog(getShell());
  						fd.setFilterPath(responseFileText.getText());
  						String path = fd.open();
  						if(path != null) {
  							responseFileText.setText(path);
  						}
  						updateButtons();
  					}
  			    });
    		}
    	}
	}
	/**
	 * Only the first invalid field's message is shown. If the image path fails, the response file
	 * is still validated so its decoration updates, but it cannot replace the image error. For
	 * example, an invalid image path and a valid response file give false with the image
	 * validator's message.
	 */
	public boolean doIsPageComplete() {
		boolean complete = true;
		setErrorMessage(null);
		if(imageLocationText != null) {
			complete &= imageLocationText.validate();
	    	if(!complete) {
	    		setErrorMessage(imageLocationText.getValidator().getErrorMessage());
	    	}
		}
		if(responseFileText != null) {
			if(complete) {
				complete &= responseFileText.validate();
		    	if(!complete) {
		    		setErrorMessage(responseFileText.getValidator().getErrorMessage());
		    	}
			}
			else {
				responseFileText.validate();
			}
		}
		return complete;
	}
	@Override
	public boolean performFinish() {
		// A one-element array lets the anonymous runnable report failure back to this method.
		final boolean[] success = new boolean[1];
		success[0] = true;
		// The text values are copied into the config before the dialog runs. The forked runnable
		// works in a non-UI thread, where SWT widgets cannot be read.
		if(getConfig() != null) {
			if(imageLocationText != null) {
				getConfig().setImageDirectoryPath(imageLocationText.getText());
			}
			if(responseFileText != null) {
				getConfig().setResponseFilePath(responseFileText.getText());
			}
	        final ProgressMonitorDialog dialog = new ProgressMonitorDialog(getShell());
	        try {
	        	// The first argument runs the task forked and the second makes it not cancelable.
	        	// The monitor uses an unknown total because the task reports no steps.
	        	dialog.run(true, false, new IRunnableWithProgress() {
	        		public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
	            		monitor.beginTask(UiPlugin.getResourceString("customapp_image_location_page_updating_component"), IProgressMonitor.UNKNOWN);
	            		getConfig().serialize(CustomAppUtils.getStateFile(getProject()));

	            		//regenerate the fileLists Model
	            		File parent = new File(getConfig().getImageDirectoryPath());
	    				File[] entries = parent.listFiles();
	    				// The model file is src/<project name>/application.axml inside the
	    				// project.
	    				ApplicationModel appModel = (ApplicationModel) ModelRegistry.getPopulatedModel(getProject().getFolder("src").getFolder(getProject().getName()).getFile("application.axml"));
	    				FileListsModel fileListsModel =(FileListsModel) appModel.getChild("fileLists");
	    				fileListsModel.createFileList(new File(getConfig().getImageDirectoryPath()), entries, null, null, true);
	    				
	    				try {
	    					// A failed write is logged and marks failure here, without ending the
	    					// dialog run with an exception.
	    					appModel.writeToFile(appModel.getFile());
	    				} catch (Exception e) {
	    					MainPlugin.getDefault().logException(e, UiPlugin.getDefault().getPluginId());
	    					success[0] = false;
	    				} 
	        		}
	        	});
	        }
	        catch(Exception e) {
	        	// This catches exceptions thrown out of the dialog run, such as an
	        	// InvocationTargetException wrapping an error from serialize or the model lookup.
	        	MainPlugin.getDefault().logException(e, UiPlugin.getDefault().getPluginId());
	        	success[0] = false;
	        }
		}
		return success[0];
	}
	private CustomAppInfo getConfig() {
		return config;
	}
	private void setConfig(CustomAppInfo config) {
		this.config = config;
	}
	private IProject getProject() {
		return project;
	}
	private void setProject(IProject project) {
		this.project = project;
	}
}
