/*
 * Runs the first page of the new-category wizard. A tree of the explorer model lets the user pick
 * a parent category, and a text field takes the new name. Each tree selection change or name edit
 * re-runs validation, which also passes the resolved parent to the second page it owns.
 * performFinish creates the child node, stores it as the wizard's new object for the second page,
 * and reveals it in the explorer view. getNextPage offers the second page only when the model has
 * projects.
 */
package com.ibm.jsdt.eclipse.ui.wizards;

import com.ibm.eec.fef.ui.wizards.EasyWizard;
import com.ibm.eec.fef.ui.wizards.EasyWizardPage;
import com.ibm.jsdt.eclipse.main.models.explorer.ExplorerModel;
import com.ibm.jsdt.eclipse.main.models.explorer.ExplorerModelNode;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.views.ExpressRuntimeExplorer;
import com.ibm.jsdt.eclipse.ui.views.ViewContentProvider;
import com.ibm.jsdt.eclipse.ui.views.ViewLabelProvider;
import com.ibm.jsdt.eclipse.ui.views.ViewSorter;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/**
 * This class selects a parent category
 * 
 */
public class NewCategoryWizardPage1 extends EasyWizardPage {

    private static final String copyright = "(C) Copyright IBM Corporation 2005, 2007."; //$NON-NLS-1$

    /**
     * The second page is owned by this page and handed out by getNextPage. Its wizard is set in
     * doCreateControl, and its parent category is pushed in from doIsPageComplete.
     */
    private NewCategoryWizardPage2 projectPage = new NewCategoryWizardPage2();
    private TreeViewer viewer;
    private Text text;
    /**
     * Holds the first element of the last selection given to setSelection, which may be null or a
     * non-node object. It is kept so the tree can be preselected once it exists.
     */
    private Object selectedObject;

    /**
     * Constructor. Creates a new category wizard.
     */
    public NewCategoryWizardPage1( StructuredSelection selection ) {
        super( "AddCategoryPage1", "new_category_context" ); //$NON-NLS-1$ //$NON-NLS-2$
        // The viewer is still null at this point, so setSelection only records selectedObject, and
        // doCreateControl applies it later.
        setSelection( selection );
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.wizard.WizardPage#createControl(org.eclipse.swt.widgets.Composite)
     */
    @Override
    public void doCreateControl( Composite parent ) {
        // Gives the second page this page's wizard, because its performFinish reads the new node
        // back through getWizard().getNewObject().
        projectPage.setWizard( getWizard() );

        parent.setLayout( new GridLayout( 1, false ) );

        Composite c = new Composite( parent, SWT.NONE );
        c.setLayout( new GridLayout( 2, false ) );
        c.setLayoutData( new GridData( GridData.FILL_BOTH ) );

        GridData data = new GridData();
        data.horizontalSpan = 2;

        Label l = new Label( c, SWT.NONE );
        l.setText( UiPlugin.getDefault().getResourceString( "new.category.parent.label" ) ); //$NON-NLS-1$
        l.setLayoutData( data );

        viewer = new TreeViewer( c, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER );
        viewer.setContentProvider( new ViewContentProvider( false, true ) );
        viewer.setLabelProvider( new ViewLabelProvider() );
        viewer.setComparator( new ViewSorter() );

        // The tree is rooted at the model root and fully expanded, so every category is visible
        // for choosing a parent.
        viewer.setInput( ExplorerModel.getInstance().getRoot() );
        viewer.expandAll();

        // Preselects the node passed in at construction if it is an ExplorerModelNode. Otherwise
        // it preselects the model's visible root.
        if ( selectedObject instanceof ExplorerModelNode )
            viewer.setSelection( new StructuredSelection( selectedObject ) );
        else
            viewer.setSelection( new StructuredSelection( ExplorerModel.getInstance().getVisibleRoot() ) );

        data = new GridData(GridData.FILL_VERTICAL | GridData.HORIZONTAL_ALIGN_FILL );
        data.horizontalSpan = 2;
        data.widthHint = 100;
        data.heightHint = 100;
        viewer.getControl().setLayoutData( data );

        l = new Label( c, SWT.NONE );
        l.setText( UiPlugin.getDefault().getResourceString( "new.category.name.label" ) ); //$NON-NLS-1$

        text = new Text( c, SWT.BORDER );
        text.setLayoutData( new GridData( GridData.FILL_HORIZONTAL ) );
        text.forceFocus();
        text.setText( "" ); //$NON-NLS-1$

        // The page's control is the outer parent, not the inner two-column composite c.
        setControl( parent );

        // Both listeners call updateButtons, so validation and the wizard buttons follow each tree
        // selection change and each edit of the name.
        viewer.addSelectionChangedListener( new ISelectionChangedListener() {
            public void selectionChanged( SelectionChangedEvent event ) {
                updateButtons();
            } } );

        text.addModifyListener( new ModifyListener() {
            public void modifyText( ModifyEvent e ) {
                updateButtons();
            } } );
    }

    /**
     * Resolves the parent the same way performFinish does: an empty selection or a node with an
     * empty category string both become the model root. The parent is pushed to the second page
     * before the name is checked. An empty name only shows a prompt, not an error. For example,
     * "a/b" is rejected for its slash, and "Tools" is rejected if the parent already has a child
     * named "Tools".
     */
    public boolean doIsPageComplete() {
        String name = text.getText();
        // The cast assumes every tree element is an ExplorerModelNode.
        ExplorerModelNode parentCategory = viewer.getSelection().isEmpty() ? ExplorerModel.getInstance().getRoot() : (ExplorerModelNode)((StructuredSelection)viewer.getSelection()).getFirstElement();

        if ( parentCategory.getCategory().equals("") ) //$NON-NLS-1$
            parentCategory = ExplorerModel.getInstance().getRoot();

        // This side effect runs on every validation, so the second page's grayed ancestors always
        // follow the current parent choice.
        projectPage.setParentCategory( parentCategory );

        setTitle( UiPlugin.getDefault().getResourceString( "new.category.title" ) ); //$NON-NLS-1$
        setMessage( UiPlugin.getDefault().getResourceString( "new.category.message" ) ); //$NON-NLS-1$
        // Clears any earlier error before re-checking, so a fixed name drops its old error
        // message.
        setErrorMessage( null );

        boolean valid = false;
        if ( name.length() == 0 ) {
            setMessage( UiPlugin.getDefault().getResourceString( "new.category.name.message" ) ); //$NON-NLS-1$
        }
        else if ( name.indexOf( "/" ) != -1 ) {
            setErrorMessage( UiPlugin.format( "new.category.name.error", new String[] { "/" } ) ); //$NON-NLS-1$
        }
        else if ( parentCategory != null && parentCategory.findChild( name, false ) != null ) {
            setErrorMessage( UiPlugin.format( "new.category.name.exists", new String[] { name } ) ); //$NON-NLS-1$
        }
        else {
            valid = true;
        }
        return valid;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.wizard.IWizard#performFinish()
     */
    @Override
    public boolean performFinish() {
        // This parent resolution must stay in step with doIsPageComplete, or the node could be
        // created under a different parent than the one validated.
        String name = text.getText();
        ExplorerModelNode parent = viewer.getSelection().isEmpty() ? ExplorerModel.getInstance().getRoot() : (ExplorerModelNode)((StructuredSelection)viewer.getSelection()).getFirstElement();

        if ( parent.getCategory().equals("") ) //$NON-NLS-1$
            parent = ExplorerModel.getInstance().getRoot();

        // Validation has already ensured no child with this name exists. The node is stored as the
        // wizard's new object for the second page's performFinish.
        ExplorerModelNode newNode = parent.findChild( name, true );
        ( (EasyWizard)getWizard() ).setNewObject( newNode );

        try {
            // Opens or activates the explorer view. Any failure here, such as no active window or
            // a failed cast, is swallowed, so finishing still returns true.
            ExpressRuntimeExplorer explorer = (ExpressRuntimeExplorer)PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView( "com.ibm.jsdt.eclipse.ui.views.ExpressRuntimeExplorer", null, IWorkbenchPage.VIEW_ACTIVATE ); //$NON-NLS-1$
            // The parent is refreshed first so the new node has a tree item before it is expanded
            // and selected.
            explorer.getTreeViewer().refresh( newNode.getParent(), true );
            explorer.getTreeViewer().setExpandedState( newNode.getParent(), true );
            explorer.getTreeViewer().setExpandedState( newNode, true );
            explorer.getTreeViewer().setSelection( new StructuredSelection( newNode ), true );
        }
        catch ( Exception e ) {}

        return true;
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.jface.wizard.IWizardPage#getNextPage()
     */
    @Override
    public IWizardPage getNextPage() {
        // With no projects in the model, there is nothing to move, so null ends the wizard at this
        // page.
        return ExplorerModel.getInstance().getProjects().isEmpty() ? null : projectPage;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.wizard.WizardPage#setVisible(boolean)
     */
    @Override
    public void setVisible( boolean visible ) {
        super.setVisible( visible );
        // Refocuses the name field each time the page is shown again.
        if ( visible )
            text.forceFocus();
    }
    
    /**
     * Sets the selected strucutred selected
     * @param selection
     */
    public void setSelection( IStructuredSelection selection ) {
        // The selection must not be null. If it is empty, getFirstElement yields null, which falls
        // back to the visible root.
        selectedObject = selection.getFirstElement();
        
        if ( viewer != null ) {    
            if ( selectedObject instanceof ExplorerModelNode )
                viewer.setSelection( new StructuredSelection( selectedObject ) );
            else 
                viewer.setSelection( new StructuredSelection( ExplorerModel.getInstance().getVisibleRoot() ) );
        }
    }
}
