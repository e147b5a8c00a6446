/*
 * Wizard page that shows candidate classpath entries in a multi-select list and, on finish,
 * appends each selected entry to the configuration's servlet classpath entries. The list viewer
 * takes the constructor's List directly as its input, and its content provider turns that list
 * into an array of elements. Every selection change calls updateButtons so the wizard buttons
 * refresh. doIsPageComplete treats the page as complete only while at least one entry is selected,
 * and shows a prompt message when none is.
 */
package com.ibm.jsdt.eclipse.ui.wizards.dominoapp.pages.servletconfig;

import com.ibm.eec.fef.ui.wizards.EasyWizardPage;
import com.ibm.jsdt.eclipse.dominoapp.DominoConfiguration;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.UiPlugin;

import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

/**
 * {@link EasyWizardPage} for selecting new servlet classpath entries from a list
 */
public class NewClasspathEntrySelectionPage extends EasyWizardPage
{
    private static final String copyright = "(C) Copyright IBM Corporation 2009."; //$NON-NLS-1$

    private DominoConfiguration configuration;
    private List<String>        potentialClassPathEntries;

    private ListViewer viewer;

    /**
     * Creates a new {@link NewClasspathEntrySelectionPage}
     * 
     * @param configuration <tt>{@link DominoConfiguration}</tt>
     * @param potentialClassPathEntries <tt>List&lt;String&gt;</tt>
     */
    public NewClasspathEntrySelectionPage( DominoConfiguration configuration, List<String> potentialClassPathEntries )
    {
        super( "NewClasspathEntrySelectionPage", "com.ibm.jsdt.eclipse.help.dominoapp_wizard_servlets_new_classpath_entry_selection" ); //$NON-NLS-1$ //$NON-NLS-2$

        setTitle( UiPlugin.getResourceString("dominoapp_wizard_servlet_classpath_selection_title" ) ); //$NON-NLS-1$
        setDescription( UiPlugin.getResourceString("dominoapp_wizard_servlet_classpath_selection_description" ) ); //$NON-NLS-1$
        setImageDescriptor( ImageManager.getImageDescriptor( "domino/server.gif" ) ); //$NON-NLS-1$

        this.configuration = configuration;
        this.potentialClassPathEntries = potentialClassPathEntries;
    }

    @Override
    public void doCreateControl( Composite parent )
    {
        parent.setLayout( GridLayoutFactory.fillDefaults().numColumns( 1 ).create() );

        GridData data = new GridData( GridData.FILL_BOTH );
        // Width and height hints of 100 and 40, with matching minimums, keep the list from
        // shrinking below that size while FILL_BOTH lets it grow with the page.
        data.widthHint = 100;
        data.minimumWidth = 100;
        data.heightHint = 40;
        data.minimumHeight = 40;

        // SWT.MULTI lets the user select several entries at once; performFinish adds all of them.
        viewer = new ListViewer( parent, SWT.V_SCROLL | SWT.BORDER | SWT.MULTI );
        viewer.getList().setLayoutData( data );
        viewer.setContentProvider( new IStructuredContentProvider()
        {
            public void dispose()
            {
            }

            public void inputChanged( Viewer viewer, Object oldInput, Object newInput )
            {
            }

            public Object[] getElements( Object inputElement )
            {
                // The cast relies on the input being a List, which holds for the
                // potentialClassPathEntries set as input below.
                return ((List<?>) inputElement).toArray();
            }
        } );
        viewer.addSelectionChangedListener( new ISelectionChangedListener()
        {
            public void selectionChanged( SelectionChangedEvent event )
            {
                updateButtons();
            }
        } );
        // The input is set after the content provider because JFace needs a content provider
        // before it can accept input.
        viewer.setInput( potentialClassPathEntries );

        // Runs once with nothing selected, so the page starts out incomplete and shows the prompt.
        updateButtons();
    }

    @Override
    public boolean doIsPageComplete()
    {
        String message = null;
        // getSelectionIndex returns -1 when nothing is selected. For example, with no selection
        // the prompt is set and the method returns false; once the user selects an entry, the
        // message is cleared to null and the method returns true.
        if( viewer.getList().getSelectionIndex() == -1 )
        {
            message = UiPlugin.getResourceString("dominoapp_wizard_servlet_classpath_selection_choose_file" ); //$NON-NLS-1$
        }

        setMessage( message );
        // Completeness is read back from getMessage, so the page is complete exactly when the
        // message set just above is null.
        return ( null == getMessage() );
    }

    @Override
    public boolean performFinish()
    {
        // A ListViewer reports its selection as an IStructuredSelection, so the cast holds.
        IStructuredSelection selection = (IStructuredSelection) viewer.getSelection();
        String entry = null;

        // Each selected entry is added to the collection returned by getServletClassPathEntries in
        // selection order, without checking whether that collection already holds it. With no
        // selection the loop does nothing and the method still returns true.
        for( Iterator<?> iterator = selection.iterator(); iterator.hasNext(); )
        {
            entry = (String) iterator.next();
            configuration.getServletClassPathEntries().add( entry );
        }

        return true;
    }
}
