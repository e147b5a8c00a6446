package com.ibm.jsdt.eclipse.main.models.application;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.models.AbstractListModel;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.ITreeItem;
import com.ibm.eec.fef.core.models.Validator;
import com.ibm.eec.fef.core.models.events.ContentChangeEvent;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.factory.packagebuilder.FileList;
import com.ibm.jsdt.factory.packagebuilder.progress.AbstractProgressInterface;
import com.ibm.jsdt.factory.packagebuilder.progress.NullProgressInterface;
import com.ibm.jsdt.factory.packagebuilder.visitors.InformationVisitor;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.runtime.Assert;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Represents the list of file lists associated with a package.
 */
public class FileListsModel extends AbstractListModel implements ITreeItem {

    private static final String copyright = "(C) Copyright Example Vendor 2005, 2008.";

    /**
     * Element name of each file list under this node; setupModel ignores child elements with any
     * other name.
     */
    public static final String FILE_LIST = "fileList"; //$NON-NLS-1$

    /**
     * Child key for the FileList that holds the user programs.
     */
    public static final String USER_PROGRAMS_FILE_LIST = "userprogramfiles"; //$NON-NLS-1$

    /**
     * Constructor for FileListsModel.
     */
    public FileListsModel() {
        // The validator below always returns true. Its job is the side effect of refreshing the
        // duplicate-name counts that each FileListModel checks.
        super();

        // record how often each first-disk name is used, and hand the counts to every file list
        setValidator( new Validator() {

            public boolean checkCustomValidation( String arg ) {
                // check for duplicate disk names.
                HashMap nameMap = new HashMap();
                // Counts how many distributions have a first file list with the same display text.
                Iterator it = getChildren( "list" ).iterator(); //$NON-NLS-1$
                while ( it.hasNext() ) {
                    DistributionModel distro = (DistributionModel) it.next();
                    // getChild returns the distribution's first list; a distribution with no lists
                    // is skipped and adds no count.
                    AbstractModel firstFileList = distro.getChild( "list" ); //$NON-NLS-1$
                    if ( firstFileList != null ) {
                        String name = firstFileList.getText();
                        if ( nameMap.containsKey( name ) ) {
                            // Example: two distributions whose first lists render the same text
                            // reach a count of 2, and both lists then fail their own check.
                            nameMap.put( name, new Integer( ( (Integer) nameMap.get( name ) ).intValue() + 1 ) );
                        } else {
                            nameMap.put( name, new Integer( 1 ) );
                        }
                    }
                }

                // fire over each distro
                it = getChildren( "list" ).iterator(); //$NON-NLS-1$
                while ( it.hasNext() ) {
                    DistributionModel distro = (DistributionModel) it.next();
                    Iterator file_it = distro.getChildren( "list" ).iterator(); //$NON-NLS-1$
                    while ( file_it.hasNext() ) {
                        FileListModel flist = (FileListModel) file_it.next();
                        // Every list gets the same new map, including lists that are not first and
                        // never read it. Building a fresh map on each run drops counts for names
                        // no longer in use.
                        flist.setLabelMap( nameMap );
                    }
                }

                return true;
            }

        } );

    }

    /**
     * Revalidates this model.
     * 
     * @param event The ContentChangeEvent that caused this call.
     * @see AbstractModel#handleContentChange(ContentChangeEvent)
     */
    @Override
    public void handleContentChange( ContentChangeEvent event ) {
        // Revalidating on every content change keeps the counts current after a disk type, index
        // or label edit.
        super.handleContentChange( event );
        validate();
    }

    /**
     * Removes child models based on the specified child model. The child is detached and removed.
     * If there are no children left, the node is detached.
     * 
     * @see AbstractModel#handleRemove(AbstractModel)
     * @param child The child model to remove
     */
    @Override
    public void handleRemove( AbstractModel child ) {
        // A DistributionModel has no element of its own; it shares this node (see setupModel), so
        // its file list elements are detached one by one instead.
        if ( child instanceof DistributionModel ) {
            Vector fileLists = child.getChildren( "list" ); //$NON-NLS-1$
            for ( int i = 0; i < fileLists.size(); i++ ) {
                ( (AbstractModel) fileLists.get( i ) ).detachNode();
            }

            // remove the distro list.
            removeChild( "list", child ); //$NON-NLS-1$

            // Removing the last distribution also removes the now-empty element of this model.
            if ( isChildless() ) {
                detachNode();
                validate();
            }
            handleListChange( null ); // force model column refresh
            handleContentChange( null ); // force ui refresh
        } else {
            super.handleRemove( child );
        }
    }

    /**
     * Move the specified distribution model up one index within the parent's list. The layer below
     * will be managing the model contained by the distro... so this is a special "one off"....
     * 
     * @param child DistributionModel to move
     * @return <code>true</code> if the distribution was successfully moved; <code>false</code>
     *         otherwise
     * 
     */
    public boolean moveUp( AbstractModel child ) {
        // Only the first file list element of the moved distribution moves in the DOM; it is
        // placed before the previous distribution's first file list. Returns false at the top, for
        // a model not in the list, or when that sibling list has no node.
        boolean status = false;
        Vector siblings = getChildren( "list" ); //$NON-NLS-1$
        int index = siblings.indexOf( child );
        if ( index > 0 ) {
            // first get the child filelist post update
            AbstractModel childDistList = child.getChild( "list" ); //$NON-NLS-1$
            // get the sibling filelist pre update
            AbstractModel siblingDistListOld = ( (AbstractModel) siblings.get( index - 1 ) ).getChild( "list" ); //$NON-NLS-1$
            // Check to see if we have a node that we can work with.
            Node node = siblingDistListOld.getNode();
            if ( node != null ) {
                // Move the node before the sibling
                childDistList.getParent().insertBefore( childDistList.getNode(), node );
                // Remove and adjust the order of children
                siblings.remove( child );
                siblings.insertElementAt( child, index - 1 );
                // The model order is replaced with the edited vector so it matches the new DOM
                // order.
                setChildren( "list", siblings ); //$NON-NLS-1$
                // Notify other models and views that content has changed
                handleContentChange( null );
                handleListChange( null );

                status = true;
            }
        }
        return status;
    }

    /**
     * Move the specified model down one index within the parent's list. The layer below will be
     * managing the model contained by the distro... so this is a special "one off"....
     * 
     * @param child DistributionModel to move
     * @return <code>true</code> if the distribution was successfully moved; <code>false</code>
     *         otherwise
     */
    public boolean moveDown( AbstractModel child ) {
        // Mirror of moveUp: the first file list element moves to just after the next
        // distribution's first file list.
        boolean status = false;
        Vector siblings = getChildren( "list" ); //$NON-NLS-1$
        int index = siblings.indexOf( child );
        // Rejects a model not in the list (index -1) and the last distribution.
        if ( index >= 0 && index + 1 < siblings.size() ) {
            // first get the child filelist post update
            AbstractModel childDistList = child.getChild( "list" ); //$NON-NLS-1$
            // get the sibling filelist pre update
            AbstractModel siblingDistListOld = ( (AbstractModel) siblings.get( index + 1 ) ).getChild( "list" ); //$NON-NLS-1$
            // Check to see if we have a node that we can work with.
            Node node = siblingDistListOld.getNode();
            if ( node != null ) {
                // Move the node after the sibling
                Node shift = node.getNextSibling();
                // Skips whitespace and other non-element nodes so the element lands right after
                // the sibling element. If no element follows, shift is null and insertBefore
                // appends at the end, per DOM rules.
                while ( shift != null && shift.getNodeType() != Node.ELEMENT_NODE )
                    shift = shift.getNextSibling();
                childDistList.getParent().insertBefore( childDistList.getNode(), shift );
                // Remove and adjust the order of children
                siblings.remove( child );
                siblings.insertElementAt( child, index + 1 );
                setChildren( "list", siblings ); //$NON-NLS-1$
                // Notify other models and views that content has changed
                handleContentChange( null );
                handleListChange( null );

                status = true;
            }
        }
        return status;
    }

    /**
     * Create a FileList from the given list of files. Add it to the current model.
     * 
     * @param root File representing the root of the list.
     * @param entries File [] of all the files under root that are in this list.
     * @param distributionID String containing the distributionID to assign to the newly created
     *        fileList
     * @param monitor AbstractProgressInterface for status
     * @param overwrite flag representing that any previous fileList(s) should be removed...
     */
    public boolean createFileList( File root, File[] entries, String distributionID, AbstractProgressInterface monitor, boolean overwrite ) {
        // Invalid input adds nothing and returns false, but with overwrite the existing file lists
        // are still removed.
        if ( root == null || !root.isDirectory() || entries == null || entries.length == 0 ) {
            if ( overwrite ) {
                // clean up!!
                while ( getNode().hasChildNodes() ) {
                    // Removes every child node, including whitespace text, not just fileList
                    // elements.
                    getNode().removeChild( getNode().getFirstChild() );
                }
            }
            return false;
        }

        if ( monitor == null ) {
            monitor = new NullProgressInterface();
        }

        // Makes sure this element is in the document before children are removed from it or
        // created under it.
        attachNode();

        if ( overwrite ) {
            // clean up!!
            while ( getNode().hasChildNodes() ) {
                getNode().removeChild( getNode().getFirstChild() );
            }
        }

        /*
         * Create a FileListModel for the new model... do it this way to make sure we get a fully
         * populated package model in the end.
         */
        FileListModel newModel = new FileListModel();
        newModel.setParentModel( this );
        newModel.setNodes( getNode(), DOMHelper.createElement( (Element) getNode(), FILE_LIST, true ) );

        // default stuff here
        newModel.getChild( FileListModel.ID ).setValue( FileListModel.generateID() );

        // distribution ID (if appropriate)
        if ( distributionID != null && distributionID.length() > 0 ) {
            newModel.getChild( FileListModel.DISTRIBUTION_ID ).setValue( distributionID );
        }

        FilesModel filesModel = (FilesModel) newModel.getChild( FileListModel.FILES );
        // The file elements below are created under the files model's node, so that node is
        // attached first.
        filesModel.attachNode();

        // now create the file elements
        for ( File file : entries ) {
            Element fileElement = DOMHelper.createElement( (Element) filesModel.getNode(), FilesModel.FILE, true );
            // Each entry is stored as its path relative to root, passed through
            // FileList.normalize.
            DOMHelper.setElementText( fileElement, FileList.normalize( FileList.getRelativePath( root, file ) ) );
        }

        // Rebuilds the files child list from the new elements; getFileList below reads that list,
        // not the DOM.
        filesModel.setupModel();

        // Now get the data about the fileList and store it
        // get the fileList and run the visitor on it.
        FileList fileList = newModel.getFileList();

        InformationVisitor infoVisitor = new InformationVisitor( monitor );

        monitor.startTask( MainPlugin.getDefault().getResourceString( "scanning_files_message" ), null, 50000L, false ); //$NON-NLS-1$

        // The visitor walks the listed files under root and collects the count, total size,
        // checksum and symbolic link flag stored below.
        fileList.accept( root, infoVisitor, true );

        monitor.endTask( null );

        // store it.
        newModel.getChild( FileListModel.DISK_CHECKSUM ).setValue( infoVisitor.getChecksumGenerator().getDiskChecksum() );
        // Written as decimal strings, which the NUMERIC validators on these attributes accept.
        newModel.getChild( FileListModel.DISK_FILE_COUNT ).setValue( Long.toString( infoVisitor.getCount() ) );
        newModel.getChild( FileListModel.DISK_FILE_SIZE ).setValue( Long.toString( infoVisitor.getSize() ) );
        newModel.getChild( FileListModel.CAN_CONTAIN_SYMBOLIC_LINKS ).setValue( Boolean.toString( infoVisitor.hasSymbolicLinks() ) );
        // store the path.
        newModel.setSavedPath( root.getAbsolutePath() );

        // Regroups every fileList element, the new one included, into distribution and user
        // program children.
        setupModel(); // setup children.

        handleListChange( null ); // force a model column refresh

        return true;
    }

    /**
     * Sets up the FileListsModel for a filelists xml element
     */
    protected void setupModel() {
        // Rebuilds all children from the DOM. The first fileList with userPrograms="true" becomes
        // the single USER_PROGRAMS_FILE_LIST child; every other fileList is grouped into a
        // DistributionModel by its distributionID.
        AbstractModel userFileListRecord = null;
        /*
         * Package build will store information in the user programs file list.. for each package.
         * Remove this record and let the setup code below set it up for us.
         */
        removeChildren( USER_PROGRAMS_FILE_LIST );
        // Clearing first keeps repeated calls from adding the same models twice.
        removeChildren( "list" ); //$NON-NLS-1$
        HashMap distroMap = new HashMap();
        if ( isActive() ) {

            Assert.isTrue( getNode().getNodeType() == Element.ELEMENT_NODE );
            NodeList children = ( (Element) getNode() ).getChildNodes();
            // Add models so that all are represented in the children vector
            for ( int i = 0; i < children.getLength(); i++ ) {
                Node child = children.item( i );

                // Construct a new file list model and distribution map
                AbstractModel newModel = null;

                // Only fileList elements are modelled; text nodes and other elements are skipped.
                if ( child.getNodeType() == Node.ELEMENT_NODE && child.getNodeName().equals( FILE_LIST ) ) {

                    newModel = new FileListModel();
                    newModel.setOptional( true );
                    newModel.setNodes( getNode(), child );

                    // Matches only the exact lowercase string true.
                    if ( newModel.getChild( FileListModel.USER_PROGRAMS ).getValue().equals( Boolean.toString( true ) ) ) {

                        // Later user program lists are folded into the first: their file elements
                        // move under it, and their own element is removed from the document.
                        if ( userFileListRecord != null ) {
                            // merge this list's files into the first user programs file list
                            FilesModel userMget = (FilesModel) userFileListRecord.getChild( FileListModel.FILES );
                            newModel.setOptional( true );
                            newModel.detachNode();
                            // step back, detaching removed the current node from the live list
                            i--;
                            // FilesModel shares its list's element, so each file element ends up
                            // directly inside the first user program fileList element.
                            Vector files = newModel.getChild( FileListModel.FILES ).getChildren( "list" ); //$NON-NLS-1$
                            for ( int j = 0; j < files.size(); j++ ) {
                                AbstractModel model = (AbstractModel) files.elementAt( j );
                                model.detachNode();
                                model.setNodes( userMget.getNode(), model.getNode() );
                                model.attachNode();
                            }

                        } else {
                            userFileListRecord = newModel;
                            addChild( USER_PROGRAMS_FILE_LIST, userFileListRecord );
                        }
                    } else {
                        String id = newModel.getChild( FileListModel.DISTRIBUTION_ID ).getValue();
                        // A missing distributionID is treated as the empty ID, so all such lists
                        // share one DistributionModel.
                        if ( id == null || id.length() == 0 )
                            id = ""; // $NON-NLS-1$
                        // See if there is a distro model in the map
                        DistributionModel distroModel = (DistributionModel) distroMap.get( id );

                        if ( distroModel == null ) {
                            // need to create one
                            distroModel = new DistributionModel( id );
                            distroModel.setOptional( true );

                            // Set the node in the distro model
                            distroModel.setNodes( getParent(), getNode() );

                            distroMap.put( id, distroModel );

                            // Add the model to the children, once for each distribution ID
                            addChild( "list", distroModel ); //$NON-NLS-1$
                        }

                        // add the fl
                        distroModel.addChild( "list", newModel ); //$NON-NLS-1$
                    }

                }

            }

            // Rebinding the user program list makes it re-read its files, picking up the file
            // elements merged in above.
            if ( userFileListRecord != null && userFileListRecord.isActive() ) {
                userFileListRecord.setNodes( userFileListRecord.getParent(), userFileListRecord.getNode() );
            }
        }
    }

    /**
     * Returns 'this'
     * 
     */
    public AbstractListModel getChildListModel() {
        // This model serves as its own child list model.
        return this;
    }

}
