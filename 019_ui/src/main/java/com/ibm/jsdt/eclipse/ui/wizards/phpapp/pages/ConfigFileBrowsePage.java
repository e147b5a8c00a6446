/*
 * Wizard page that lets the user optionally choose one configuration file from inside the PHP
 * folder picked on an earlier page. A checkbox enables a file tree rooted at that folder. The
 * checkbox state and the chosen file's absolute path and path relative to that folder are written
 * straight into the wizard's output Configuration as they change, and restored from it when the
 * page is entered. Page completion requires a readable regular file whenever the checkbox is on.
 * The next page is the config-file display page when a file is chosen, and the launch URL page
 * otherwise.
 */
package com.ibm.jsdt.eclipse.ui.wizards.phpapp.pages;

import com.ibm.eec.fef.ui.wizards.EasyWizardPage;
import com.ibm.eec.integrationbus.ComponentIntegrationBus;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.phpapp.Configuration;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.phpapp.PHPApplicationProjectWizard;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.FileSystemElement;
import org.eclipse.ui.model.WorkbenchLabelProvider;

public class ConfigFileBrowsePage extends EasyWizardPage implements
		IWizardPage {

	private static final String copyright = "(C) Copyright Acme Software 2007, 2009."; //$NON-NLS-1$

	private Button button;

	/**
	 * Supplies the root folder for the tree and the base for the relative path.
	 */
	private PHPFilesBrowsePage filePathPage;

	/**
	 * Holds the tree's current pick, which may be a directory or null. Callers that need a real
	 * file check isFile.
	 */
	private File fileSelected;

	private TreeViewer viewer;
	
	private ConfigFileDisplayPage displayPage;
	
	private LaunchURLPage launchPage;

	/**
	 * Set on each getNextPage call to either displayPage or launchPage.
	 */
	private EasyWizardPage nextPage = null;

	private boolean isFoundations = false;
	
	private ComponentIntegrationBus bus;
	/**
	 * @param filePathPage
	 * @param bus
	 * @param isFoundations
	 */
	public ConfigFileBrowsePage(PHPFilesBrowsePage filePathPage, ComponentIntegrationBus bus, boolean isFoundations) {
		// The help context id gets a "_foundations" variant when isFoundations is true.
		super("ConfigFileBrowsePage", "com.ibm.jsdt.eclipse.help." + //$NON-NLS-1$ //$NON-NLS-2$
				(isFoundations ? "phpapp_wizard_config_file_browse_page_foundations" : "phpapp_wizard_config_file_browse_page")); //$NON-NLS-1$ //$NON-NLS-2$
		setTitle(UiPlugin.getResourceString("phpapp_config_file_title")); //$NON-NLS-1$
		setDescription(UiPlugin.getResourceString("phpapp_config_file_description")); //$NON-NLS-1$
		setImageDescriptor(ImageManager.getImageDescriptor("php/config_file.gif")); //$NON-NLS-1$

		this.filePathPage = filePathPage;
		this.isFoundations = isFoundations;
		
		setBus(bus);
	}

	private Configuration getConfig(){
		// This cast requires the page to belong to a PHPApplicationProjectWizard whose output
		// configuration is already set.
		return ((PHPApplicationProjectWizard)getWizard()).getOutputConfiguration();
	}

	/**
	 * Gets selected file.
	 * @return selected file
	 */
	public File getFile() {
		// A selected directory counts as no file here, so it returns null.
		if (fileSelected != null && fileSelected.isFile()) {
			return fileSelected;
		}
		return null;
		
	}

	@Override
	public void doCreateControl(Composite parent) {

		parent.setLayout(new GridLayout(1, false));

		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.widthHint = 450;

		Text label = new Text(parent, SWT.READ_ONLY | SWT.WRAP);
		label.setText(UiPlugin.getResourceString(this.isFoundations() ? 
				"phpapp_config_file_label_foundations" : "phpapp_config_file_label")); //$NON-NLS-1$ //$NON-NLS-2$
		label.setLayoutData(data);
		
		data = new GridData();
		// The checkbox decides whether a config file is used at all, and it also enables or
		// disables the tree.
		button = new Button(parent, SWT.CHECK);
		button.setText(UiPlugin.getResourceString("phpapp_config_file_button_label")); //$NON-NLS-1$
		button.setLayoutData(data);

		data = new GridData(GridData.FILL_BOTH);
		data.horizontalIndent = 25;
		data.heightHint = 100;
		data.widthHint = 100;
		viewer = new TreeViewer(parent, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL
				| SWT.H_SCROLL);
		viewer.getControl().setLayoutData(data);

		// Directories sort before files, and otherwise names compare case-insensitively, so "lib"
		// comes before "a.php" and "B.ini" after "a.php".
		viewer.setSorter(new ViewerSorter() {
			public int compare(Viewer viewer, Object e1, Object e2) {
				File o1 = (File) e1;
				File o2 = (File) e2;
				if (o1.isDirectory() && !o2.isDirectory())
					return -1;
				if (!o1.isDirectory() && o2.isDirectory())
					return 1;
				return o1.getName().compareToIgnoreCase(o2.getName());
			}
		});

		viewer.setLabelProvider(new LabelProvider() {
			public String getText(Object element) {
				return ((File) element).getName();
			}

			// The workbench provider picks folder or file-type icons from a FileSystemElement
			// built from the name alone. It is disposed together with this provider to release its
			// images.
			WorkbenchLabelProvider wlp = new WorkbenchLabelProvider();

			public void dispose() {
				wlp.dispose();
				super.dispose();
			}

			public Image getImage(Object element) {
				File file = (File) element;
				return wlp.getImage(new FileSystemElement(file.getName(), null,
						file.isDirectory()));
			}
		});

		viewer.setContentProvider(new ITreeContentProvider() {

			public void dispose() {
				// we don't create any resources, so we don't dispose any
			}

			public void inputChanged(Viewer viewer, Object oldInput,
					Object newInput) {
				// the input is immutable
			}

			public Object[] getElements(Object inputElement) {
				// the input is typed as File
				File root = (File) inputElement;
				// listFiles returns null for a non-directory or on an I/O error, so hasChildren
				// guards with its own null check before the tree expands a node.
				return root.listFiles();
			}

			public Object[] getChildren(Object parentElement) {
				// use the same logic as #getElements
				return getElements(parentElement);
			}

			public Object getParent(Object element) {
				return ((File) element).getParentFile();
			}

			public boolean hasChildren(Object element) {
				File file = (File) element;
				String[] children = file.list();
				if (file.isDirectory() && children != null
						&& children.length > 0) {
					return true;
				} else
					return false;
			}
		});

		// Every tree pick is pushed into the configuration at once, and the wizard buttons are
		// refreshed so completeness is checked again.
		viewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				setFileSelection((File) ((IStructuredSelection) viewer.getSelection())
						.getFirstElement());
				updateButtons();
			}
		});

		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				
				if (button.getSelection()) {
					viewer.getControl().setEnabled(true);
					// Re-enabling the tree takes its current selection back into the
					// configuration. getFirstElement is null when nothing is selected, which
					// clears the paths.
					if(viewer.getSelection() != null)
					{
						setFileSelection((File) ((IStructuredSelection) viewer.getSelection())
								.getFirstElement());
					}

				} else {
					viewer.getControl().setEnabled(false);
					setFileSelection(null);
				}

				// The checkbox state is stored even when it is unchecked, so re-entering the page
				// restores it.
				getConfig().setConfigFileSelection(button.getSelection());
				updateButtons();
			}
		});
		
		// Both follow-on pages are created or fetched only here, so getNextPage depends on
		// doCreateControl having run first.
		displayPage = new ConfigFileDisplayPage(this, getBus(), this.isFoundations());
		displayPage.setWizard(getWizard());
		
		launchPage = ((PHPApplicationProjectWizard)this.getWizard()).getLaunchPage();
		launchPage.setWizard(getWizard());

	}

	/**
	 * Holds the last root set on the tree. setInput rebuilds the whole tree, so it is called only
	 * when the folder path changes.
	 */
	private File existingInput = null;

	
	@Override
	public void doPreEnterPanelActions() {

		File newInput = new File(filePathPage.getFinalSelectedPath());
		
		if(existingInput == null || !existingInput.equals(newInput)) {
			existingInput = newInput;
			viewer.setInput(newInput);
		}
		
		if(this.getConfig() == null) {
			return;
		}

		button.setSelection(getConfig().getConfigFileSelection());
		viewer.getControl().setEnabled(getConfig().getConfigFileSelection());
		if(getConfig().getConfigFilePath() != null) {
			// The stored relative path starts with "/", so a root of "/srv/app" and a stored
			// "/conf/x.php" rebuild "/srv/app/conf/x.php" for the viewer to select.
			viewer.setSelection(new StructuredSelection(new File(newInput.getPath() + getConfig().getConfigFileRelativePath())));
		}
		
		updateButtons();

	}

	/**
	 * @see org.eclipse.jface.wizard.IWizardPage#getNextPage()
	 */
	public IWizardPage getNextPage() {
		
		// A directory or an empty pick sends the user to the launch page, which skips the file
		// display page.
		if (fileSelected != null && fileSelected.isFile()) {
			nextPage = this.displayPage;
		} else {
			nextPage = this.launchPage;
		}
		nextPage.setWizard(getWizard());
        return nextPage;
	}

	/**
	 * In order to move to the next page, it is expected that either the user
	 * has selected to ignore the config file or that a valid config file has
	 * been selected
	 */
	@Override
	public boolean doIsPageComplete() {
		// Any earlier error is cleared first, and isConfigFileValid sets a new one only when
		// reading fails.
		setErrorMessage(null);
		// With the checkbox off, the page is always complete. With it on, a directory or an empty
		// pick makes the page incomplete without showing a message.
		if (button.getSelection() && !isConfigFileValid()) {
			return false;
		}

		return true;
	}

	/**
	 * Perform check on the selected configuration file. Basic error check just
	 * to make sure that we can proceed. Validation occurs during deployment.
	 * 
	 * @return whether or not the config file is valid for us to proceed.
	 * 
	 */
	public boolean isConfigFileValid() {
		boolean valid = false;
		String error = null;
		if (fileSelected != null && fileSelected.isFile()) {
			
			BufferedReader reader = null;
			
			try {
				// Opening the file and reading one line as UTF-8 is the whole check. Any
				// exception, such as a missing or unreadable file, sets the error message and
				// returns false, and the finally block still runs.
				reader = new BufferedReader(new InputStreamReader(new FileInputStream(fileSelected), "UTF-8")); //$NON-NLS-1$
				// Must read file to verify it exists properly
				reader.readLine();
				reader.close();
			} catch (Exception e) {
				error = UiPlugin
						.getResourceString("phpapp_config_file_error"); //$NON-NLS-1$
				setErrorMessage(error);
				return false;
			} finally {
				try {
					reader.close();
				} catch (Exception e) {
					//ignore
				}
			}
			valid = true;
		}
		return valid;

	}

	/**
	 * The framework calls this method if the user presses Finish on the wizard.
	 */
	@Override
	public boolean performFinish() {
		// There is nothing to save here, because selections are written to the configuration as
		// they happen.
		return true;
	}

	private void setFileSelection(File file) {
		this.fileSelected = file;
		if(this.fileSelected == null){
			// Both paths are cleared together so the configuration never keeps a relative path
			// without its absolute one.
			this.getConfig().setConfigFilePath(null);
			this.getConfig().setConfigFileRelativePath(null);
		} else {
			this.getConfig().setConfigFilePath(this.fileSelected.getPath());
			// The path of the file under the chosen folder, with one leading slash: root "/srv/app" (or
			// "/srv/app/") and file "/srv/app/conf/x.php" give "/conf/x.php".
			this.getConfig().setConfigFileRelativePath("/" + new File(filePathPage.getFinalSelectedPath()).toURI().relativize(this.fileSelected.toURI()).getPath()); //$NON-NLS-1$
		}
	}
	private ComponentIntegrationBus getBus() {
		return bus;
	}

	private void setBus(ComponentIntegrationBus bus) {
		this.bus = bus;
	}
	
	private boolean isFoundations() {
		return this.isFoundations;
	}
}
