/*
 * Edits the set of servlets that load on server startup. The page keeps its own sorted servlet
 * set, seeded from the configuration's load-on-startup property. It shows the set by name in a
 * list and changes it through an Add dialog, a Remove button and the Delete key. Nothing reaches
 * the configuration until performFinish, which replaces the property's servlets with the set,
 * drops the property when the set is empty and registers any new servlets with the configuration.
 */
package com.ibm.jsdt.eclipse.ui.wizards.dominoapp.pages.servletconfig;

import com.ibm.eec.fef.ui.dialogs.ComboInputDialog;
import com.ibm.eec.fef.ui.wizards.EasyWizardPage;
import com.ibm.jsdt.eclipse.dominoapp.DominoConfiguration;
import com.ibm.jsdt.eclipse.dominoapp.servlets.Servlet;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.UiPlugin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;

public class LoadOnStartupServletPropertyPage extends EasyWizardPage {
	private static final String copyright = "(C) Copyright Example Vendor 2009."; //$NON-NLS-1$
	
	private DominoConfiguration configuration;
	/**
	 * With no comparator, the TreeSet orders by Servlet's natural ordering and treats servlets
	 * that compare equal as one. The list is therefore sorted and free of duplicates.
	 */
	private Set<Servlet> servlets = new TreeSet<Servlet>(); 

	private ListViewer viewer;

	/**
	 * @param configuration
	 */
	public LoadOnStartupServletPropertyPage(DominoConfiguration configuration) {
		super(
				"LoadOnStartupServletPropertyPage", "com.ibm.jsdt.eclipse.help.dominoapp_wizard_servlets_load_on_startup_property"); //$NON-NLS-1$ //$NON-NLS-2$
		
		setTitle(UiPlugin.getResourceString("dominoapp_wizard_servlet_properties_startup_title")); //$NON-NLS-1$
		setDescription(UiPlugin.getResourceString("dominoapp_wizard_servlet_properties_startup_description")); //$NON-NLS-1$
		setImageDescriptor(ImageManager.getImageDescriptor("domino/server.gif")); //$NON-NLS-1$
		this.configuration = configuration;
	}

	/* (non-Javadoc)
	 * @see com.ibm.eec.fef.ui.wizards.EasyWizardPage#doCreateControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void doCreateControl(Composite parent) {
		parent.setLayout(GridLayoutFactory.fillDefaults().numColumns(2).create());
		createViewer(parent);
		updateButtons();
	}

	protected void createViewer(Composite parent) {
		// A Group frames the list and its button bar.
		Composite body = new Group(parent, SWT.NONE);
		body.setLayout(new GridLayout(2, false));
		body.setLayoutData(new GridData(GridData.FILL_BOTH));

		GridData data = new GridData(GridData.FILL_BOTH);
		data.widthHint = 100;
		data.minimumWidth = 100;
		data.heightHint = 40;
		data.minimumHeight = 40;

		viewer = new ListViewer(body, SWT.BORDER | SWT.V_SCROLL | SWT.MULTI);
		viewer.getList().setLayoutData(data);
		viewer.setContentProvider(new IStructuredContentProvider() {
			public void dispose() {
			}

			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			}

			public Object[] getElements(Object inputElement) {
				// The input is always the servlets TreeSet, so the cast holds, and the array comes
				// out in sorted order.
				return ((TreeSet<?>) inputElement).toArray();
			}

		});
		viewer.setLabelProvider(new ILabelProvider() {

			public Image getImage(Object element) {
				return null;
			}

			public boolean isLabelProperty(Object element, String property) {
				return false;
			}

			public void removeListener(ILabelProviderListener listener) {
			}

			public void addListener(ILabelProviderListener listener) {
			}

			public String getText(Object element) {
				String text=""; //$NON-NLS-1$
				// Elements that are not servlets show as empty text.
				if( element instanceof Servlet ){
				    text= ((Servlet)element).getName();
				}
				return text;
			}

			public void dispose() {
			}
		});
		// A null property means there are no startup servlets yet, and the list starts empty.
		if (configuration.getLoadOnStartupProperty(false) != null) {
			this.servlets.addAll(configuration.getLoadOnStartupProperty(false).getServlets());
		}
		// The viewer reads servlets directly, so every later change to the set needs a refresh to
		// show.
		viewer.setInput(servlets);
		GridLayout layout = new GridLayout(1,false);
		layout.marginWidth=0;
		layout.marginHeight=0;
		Composite buttonBar = new Composite(body,SWT.NONE);
		
		buttonBar.setLayoutData(new GridData(SWT.NONE|GridData.VERTICAL_ALIGN_BEGINNING|GridData.HORIZONTAL_ALIGN_FILL));
		buttonBar.setLayout(layout);
		Button add = new Button(buttonBar,SWT.NONE);
		add.setText(UiPlugin.getResourceString("webapp_library_add")); //$NON-NLS-1$
		add.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		add.addSelectionListener(new SelectionAdapter(){
            @Override
            public void widgetSelected(SelectionEvent e) {
               // A cancelled dialog leaves the set unchanged, and the refresh then redraws the
               // same entries.
               doAdd();
               viewer.refresh();
            }
		});
		
		final Button remove = new Button(buttonBar,SWT.NONE);
		remove.setText(UiPlugin.getResourceString("webapp_library_remove")); //$NON-NLS-1$
		remove.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		remove.setEnabled(false);
		remove.addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The selection vanishes with the removed servlets, so Remove is disabled here at
				// once.
				remove.setEnabled(false);
				// Selected entries are names; removeServlets maps them back to Servlet objects.
				removeServlets(Arrays.asList(viewer.getList().getSelection()));
				viewer.refresh(true);
				updateButtons();
			}
		});
		
		viewer.addSelectionChangedListener(new ISelectionChangedListener(){

            public void selectionChanged(SelectionChangedEvent event) {
                if( !remove.isDisposed() ){
                    remove.setEnabled(!event.getSelection().isEmpty());
                }        
            }
		    
		});
		// Delete with nothing selected (index -1) does nothing.
		viewer.getList().addKeyListener(new KeyAdapter(){
		    @Override
		    public void keyPressed(KeyEvent e) {
		        int index = viewer.getList().getSelectionIndex();
		        if( e.keyCode==SWT.DEL && index !=-1){
		            removeServlets(Arrays.asList(viewer.getList().getSelection()));
		            viewer.refresh(true);
		            updateButtons();
		        }
		    }
		});
		
	}
	
	/**
	 * Asks for a servlet and adds it to the startup list.
	 */
	private void doAdd() {
		// Offers only configured servlets not yet in the set. List.remove drops only the first
		// matching name, so names [a, b] with a already chosen leave [b].
		List<String>potentialServlets = new ArrayList<String>();
		for( Servlet servlet : configuration.getServlets() ){
			potentialServlets.add(servlet.getName());
		}
		for( Servlet alreadyAddedServlet : servlets ){
			potentialServlets.remove(alreadyAddedServlet.getName());
		}
		ComboInputDialog dialog = new ComboInputDialog(Display.getDefault().getActiveShell(),
				UiPlugin.getResourceString("dominoapp_wizard_servlet_properties_startup_add_servlet_to_startup"),  //$NON-NLS-1$
				UiPlugin.getResourceString("dominoapp_wizard_servlet_alias_or_class_name"),  //$NON-NLS-1$
				potentialServlets, null, false, null);
		
		
		
		int rc = dialog.open();
		if( rc == Dialog.OK ){
			String value = dialog.getValue();
			boolean found=false;
			// Matching is exact and case-sensitive, and each configured servlet with that name is
			// added.
			for(Servlet servlet : configuration.getServlets()){
			    if( servlet.getName().equals(value)){
			        servlets.add(servlet);
			        found=true;
			    }
			}
            // A typed name that matches no configured servlet becomes a new Servlet. It is
            // registered in the configuration only at performFinish.
            if( !found ){
                servlets.add(new Servlet(value));
            }
		}
	}

	/**
     * @param servletsToRemove names of the servlets to remove
     */
    private void removeServlets(List<String> servletsToRemove) {
        // Matches are gathered first and removed after the loop, because removing from a TreeSet
        // while iterating it throws ConcurrentModificationException.
        List<Servlet> toRemove = new ArrayList<Servlet>();
        for( Servlet servlet : servlets ){
            if( servletsToRemove.contains(servlet.getName()) ){
                toRemove.add(servlet);
            }
        }
        servlets.removeAll(toRemove);
    }

    /* (non-Javadoc)
	 * @see com.ibm.eec.fef.ui.wizards.EasyWizardPage#doIsPageComplete()
	 */
	@Override
	public boolean doIsPageComplete() {
		// Always true, so the wizard may finish with an empty list; performFinish turns that into
		// removing the property.
		return true;
	}

    /* (non-Javadoc)
     * @see com.ibm.eec.fef.ui.wizards.EasyWizardPage#performFinish()
     */
    @Override
    public boolean performFinish() {
        // Clearing first makes the property hold exactly the page's set afterwards, not a merge.
        // The later calls pass false and use the result without a null check.
        configuration.getLoadOnStartupProperty(true).getServlets().clear();
        configuration.getLoadOnStartupProperty(false).getServlets().addAll(servlets);
        // An empty set removes the property altogether rather than keeping an empty one.
        if( configuration.getLoadOnStartupProperty(false).getServlets().isEmpty()) {
            configuration.removeLoadOnStartupProperty();
        }
        // Servlets typed in doAdd are added to the configuration here. contains relies on Servlet
        // equality, so servlets already configured are not added twice.
        for( Servlet servlet : servlets ){
            if( !configuration.getServlets().contains(servlet)){
                configuration.getServlets().add(servlet);
            }
        }
        return true;
    }

}
