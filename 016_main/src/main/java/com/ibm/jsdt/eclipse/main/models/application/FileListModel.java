package com.ibm.jsdt.eclipse.main.models.application;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.dom.PrinterHinter;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.Validator;
import com.ibm.eec.fef.core.models.common.AttributeModel;
import com.ibm.eec.fef.core.models.common.ElementModel;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.main.models.common.TranslatedKeyModel;
import com.ibm.jsdt.factory.packagebuilder.FileList;

import java.io.File;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.runtime.Assert;
import org.eclipse.swt.graphics.Image;
import org.w3c.dom.Element;

/**
 * Represents a file list in a distribution.
 */
public class FileListModel extends AbstractModel {

    private static final String copyright = "(C) Copyright Example Vendor 2005, 2008.";

    public static final String ID = "id"; //$NON-NLS-1$

    public static final String CAN_CONTAIN_SYMBOLIC_LINKS = "canContainSymbolicLinks"; //$NON-NLS-1$

    public static final String AUTO_UNTAR = "autoUntar"; //$NON-NLS-1$

    public static final String USER_PROGRAMS = "userPrograms"; //$NON-NLS-1$

    public static final String FILES = "files"; //$NON-NLS-1$

    public static final String DISTRIBUTION_ID = "distributionID"; //$NON-NLS-1$

    public static final String DISK_INDEX = "diskIndex"; //$NON-NLS-1$

    public static final String DISK_PREFIX = "diskPrefix"; //$NON-NLS-1$

    public static final String DISK_TYPE = "diskType"; //$NON-NLS-1$

    public static final String DISK_FILE_COUNT = "diskFileCount"; //$NON-NLS-1$

    public static final String DISK_FILE_SIZE = "diskFileSize"; //$NON-NLS-1$

    public static final String DISK_LABEL = "diskLabel"; //$NON-NLS-1$

    public static final String DISK_CHECKSUM = "diskChecksum"; //$NON-NLS-1$

    public static final String DISK_RECOGNITION = "diskRecognition"; //$NON-NLS-1$

    /**
     * map of name to number of times it's used. Set externally.
     */
    private HashMap labelMap = null;

    /**
     * Receives the map built by the FileListsModel validator: the display text of each
     * distribution's first file list, mapped to how many distributions use it. Until it is set,
     * the uniqueness check below always passes.
     */
    public void setLabelMap( HashMap labelMap ) {
        this.labelMap = labelMap;
    }

    /**
     * Constructor for FileListModel.
     */
    public FileListModel() {
        // Each child key is bound to its own attribute or element in setupModel, so every key
        // added here needs a matching line in both branches there.
        AbstractModel childModel;

        // id
        childModel = new AttributeModel();
        addChild( ID, childModel );

        // canContainSymbolicLinks
        childModel = new AttributeModel();
        childModel.setOptional( true );
        childModel.setValidator( new Validator() );
        childModel.getValidator().setValidValues( ConstantStrings.BOOLEAN );
        addChild( CAN_CONTAIN_SYMBOLIC_LINKS, childModel );

        // autoUntar
        childModel = new AttributeModel();
        childModel.setOptional( true );
        childModel.setValidator( new Validator() );
        childModel.getValidator().setValidValues( ConstantStrings.BOOLEAN );
        addChild( AUTO_UNTAR, childModel );

        // userPrograms
        childModel = new AttributeModel();
        childModel.setOptional( true );
        childModel.setValidator( new Validator() );
        childModel.getValidator().setValidValues( ConstantStrings.BOOLEAN );
        addChild( USER_PROGRAMS, childModel );

        // files
        childModel = new FilesModel();
        childModel.setOptional( true );
        addChild( FILES, childModel );

        // distributionID
        childModel = new AttributeModel();
        childModel.setOptional( true );
        addChild( DISTRIBUTION_ID, childModel );

        // diskFileCount
        childModel = new AttributeModel();
        childModel.setOptional( true );
        childModel.setValidator( new Validator() );
        childModel.getValidator().setValidCharacters( ConstantStrings.NUMERIC );
        addChild( DISK_FILE_COUNT, childModel );

        // diskFileSize
        childModel = new AttributeModel();
        childModel.setOptional( true );
        childModel.setValidator( new Validator() );
        childModel.getValidator().setValidCharacters( ConstantStrings.NUMERIC );
        addChild( DISK_FILE_SIZE, childModel );

        // diskIndex
        childModel = new AttributeModel();
        childModel.setOptional( true );
        childModel.setValidator( new Validator() );
        childModel.getValidator().setValidCharacters( ConstantStrings.NUMERIC );
        addChild( DISK_INDEX, childModel );

        // diskPrefix
        childModel = new AttributeModel();
        childModel.setOptional( true );
        childModel.setValidator( new Validator() );
        // Accepts the ALPHANUMERIC_ set plus space, hyphen, parentheses, comma and period.
        childModel.getValidator().setValidCharacters( ConstantStrings.ALPHANUMERIC_ + " -(),." ); //$NON-NLS-1$
        addChild( DISK_PREFIX, childModel );

        // diskType
        childModel = new AttributeModel();
        childModel.setOptional( true );
        childModel.setValidator( new Validator() );
        // getText and getIcon match only these two exact strings; any other value gets the generic
        // wording and icon.
        childModel.getValidator().setValidValues( new String[] {"CD", "DVD"} ); //$NON-NLS-1$ //$NON-NLS-2$
        addChild( DISK_TYPE, childModel );

        // diskRecognition
        childModel = new AttributeModel();
        childModel.setOptional( true );
        childModel.setValidator( new Validator() );
        // Each value maps to a FileList recognition constant in getFileList, so these strings must
        // stay in step with that mapping.
        childModel.getValidator().setValidValues( new String[] {"exact", "strict", "typical", "none"} ); //$NON-NLS-1$ //$NON-NLS-2$
        addChild( DISK_RECOGNITION, childModel );

        // diskLabel
        childModel = new TranslatedKeyModel();
        childModel.setOptional( true );
        addChild( DISK_LABEL, childModel );

        // diskChecksum
        childModel = new ElementModel();
        childModel.setOptional( true );
        addChild( DISK_CHECKSUM, childModel );

        // Reports a duplicate display name only on the first file list of a distribution; later
        // lists always pass.
        setValidator( new Validator() {
            public boolean checkCustomValidation( String modelValue ) {
                // The parent is the DistributionModel that groups this list, so index 0 means the
                // distribution's first list.
                if ( FileListModel.this.getParentModel().getChildren( "list" ).indexOf( FileListModel.this ) != 0 ) { //$NON-NLS-1$
                    return true; // only the first list of a distribution is checked for a unique name
                }
                // The counts in labelMap were also computed with getText, so both sides compare
                // the full display text (type, index and label), not the raw label.
                String label = FileListModel.this.getText();
                if ( labelMap != null ) {
                    Integer count = (Integer) labelMap.get( label );
                    // A count of 1 is this list itself; 2 or more means another distribution's
                    // first list renders the same text.
                    if ( count != null && count.intValue() > 1 ) {
                        setErrorMessage( MainPlugin.getDefault().getResourceString(
                                "model_application_filelist_not_unique" ) ); //$NON-NLS-1$
                        setSeverity( 0 );
                        return false;
                    }
                }
                return true;
            }

        } );

    }

    /**
     * Return the text to use to display the node
     * 
     * @return String
     */
    @Override
    public String getText() {
        // Disk Type
        String diskType = null;
        // Only "CD" and "DVD" get a type word here; otherwise diskType stays null and the static
        // getText falls back to the generic word.
        if ( getChild( DISK_TYPE ).getValue().equals( "CD" ) ) //$NON-NLS-1$
        {
            diskType = MainPlugin.getDefault().getResourceString( "model_application_filelist_cd" ); //$NON-NLS-1$
        } else if ( getChild( DISK_TYPE ).getValue().equals( "DVD" ) ) //$NON-NLS-1$
        {
            diskType = MainPlugin.getDefault().getResourceString( "model_application_filelist_dvd" ); //$NON-NLS-1$
        }

        // Disk Index
        String diskIndex = getChild( DISK_INDEX ).getValue().toString();
        // Without a stored index, the number is the 1-based position in the distribution, e.g. the
        // third list shows 3. This number is for display only and is never written back.
        if ( diskIndex.length() == 0 ) {
            // generate the number based on the file list position.
            diskIndex = Integer.toString( 1 + getParentModel().getChildren( "list" ).indexOf( this ) ); //$NON-NLS-1$
        }

        // Disk label
        String diskLabel = getChild( DISK_LABEL ).getText();

        return getText( diskType, diskIndex, diskLabel );

    }

    /**
     * @param diskType
     * @param diskIndex
     * @param diskLabel
     * @return string representing a list.
     */
    public static String getText( String diskType, String diskIndex, String diskLabel ) {

        // A null or empty type becomes the generic word, so the format calls always get a non-null
        // first argument.
        if ( diskType == null || diskType.length() == 0 ) {
            diskType = MainPlugin.getDefault().getResourceString( "model_application_filelist_generic" ); //$NON-NLS-1$
        }

        String retval = ""; //$NON-NLS-1$
        // diskLabel must not be null. An empty label selects the two-argument format, so the text
        // carries no empty label slot.
        if ( diskLabel.length() > 0 ) {
            retval = MainPlugin.getDefault().format( "model_application_filelist_with_label", new String[] {diskType, diskIndex, diskLabel} ); //$NON-NLS-1$
        } else {
            retval = MainPlugin.getDefault().format( "model_application_filelist_without_label", new String[] {diskType, diskIndex} ); //$NON-NLS-1$
        }
        return retval;
    }

    /**
     * Returns the icon to use to display the node
     * 
     * @return Image
     */
    public Image getIcon() {
        // Uses the same exact matching as getText; anything else, including an empty value, gets
        // disk.gif.
        String diskType = getChild( DISK_TYPE ).getValue().toString();
        if ( diskType.equals( "CD" ) ) //$NON-NLS-1$
        {
            return ImageManager.getImage( "disk_cd.gif" ); //$NON-NLS-1$
        } else if ( diskType.equals( "DVD" ) ) //$NON-NLS-1$
        {
            return ImageManager.getImage( "disk_dvd.gif" ); //$NON-NLS-1$
        }
        return ImageManager.getImage( "disk.gif" ); //$NON-NLS-1$
    }

    /**
     * Returns a FileList for this FileListModel
     * 
     * @return FileList
     */
    public FileList getFileList() {
        // Copies the model into a package builder FileList. An empty attribute skips its setter,
        // leaving whatever FileList holds by default.
        FileList fileList = new FileList();
        // Add the file names
        Iterator files = getChild( FILES ).getChildren( "list" ).iterator(); //$NON-NLS-1$
        while ( files.hasNext() ) {
            // Each entry is the text of a file element, which createFileList writes as a path
            // relative to the list root.
            fileList.addFile( ( (AbstractModel) files.next() ).getValue().toString() );
        }
        // Get Disk Index
        String diskIndex = getChild( DISK_INDEX ).getValue().toString();
        if ( diskIndex.length() > 0 ) {
            fileList.setDiskIndex( diskIndex );
        }
        // Get Disk Label
        String diskLabel = getChild( DISK_LABEL ).getText();
        if ( diskLabel.length() > 0 ) {
            fileList.setDiskLabel( diskLabel );
        }
        // Get Disk Prefix
        String diskPrefix = getChild( DISK_PREFIX ).getValue().toString();
        if ( diskPrefix.length() > 0 ) {
            fileList.setDiskPrefix( diskPrefix );
        }
        // Get Disk Type
        String diskType = getChild( DISK_TYPE ).getValue().toString();
        if ( diskType.length() > 0 ) {
            fileList.setDiskType( diskType );
        }
        // CanContainSymbolicLinks
        String canContainSymbolicLinks = getChild( CAN_CONTAIN_SYMBOLIC_LINKS ).getValue().toString();
        if ( canContainSymbolicLinks.length() > 0 ) {
            // parseBoolean yields true only for "true", ignoring case; any other non-empty text
            // sets false.
            fileList.setCanContainSymbolicLinks( Boolean.parseBoolean( canContainSymbolicLinks ) );
        }
        // Auto Untar
        String autoUntar = getChild( AUTO_UNTAR ).getValue().toString();
        if ( autoUntar.length() > 0 ) {
            fileList.setAutoUntar( Boolean.parseBoolean( autoUntar ) );
        }
        // DiskChecksum
        try {
            // Each of the remaining four values is read in its own try block, so a failure on one
            // leaves only that value unset and the others are still copied. The checksum is copied
            // only when its element is present.
            if ( getChild( DISK_CHECKSUM ).isAttached() )
                fileList.setDiskChecksum( getChild( DISK_CHECKSUM ).getValue().toString() );
        } catch ( Exception e ) {
        }
        // DiskRecognition
        try {
            // An unattached attribute, or a value outside the four known strings, leaves the
            // recognition level unset.
            if ( getChild( DISK_RECOGNITION ).isAttached() ) {
                String diskRecognition = getChild( DISK_RECOGNITION ).getValue().toString();
                if ( diskRecognition.equals( "exact" ) ) {
                    fileList.setDiskRecognition( FileList.EXACT );
                } else if ( diskRecognition.equals( "strict" ) ) {
                    fileList.setDiskRecognition( FileList.STRICT );
                } else if ( diskRecognition.equals( "typical" ) ) {
                    fileList.setDiskRecognition( FileList.TYPICAL );
                } else if ( diskRecognition.equals( "none" ) ) {
                    fileList.setDiskRecognition( FileList.NONE );
                }
            }
        } catch ( Exception e ) {
        }
        // DiskFileCount
        try {
            // The validator limits this attribute to NUMERIC characters, but text the Long
            // constructor cannot parse still throws; the exception is caught and the count stays
            // unset.
            if ( getChild( DISK_FILE_COUNT ).isAttached() )
                fileList.setDiskFileCount( new Long( getChild( DISK_FILE_COUNT ).getValue().toString() ) );
        } catch ( Exception e ) {
        }
        // DiskFileSize
        try {
            // Same handling as the count: a value Long cannot parse leaves the size unset.
            if ( getChild( DISK_FILE_SIZE ).isAttached() )
                fileList.setDiskFileSize( new Long( getChild( DISK_FILE_SIZE ).getValue().toString() ) );
        } catch ( Exception e ) {
        }
        return fileList;
    }

    /**
     * @see com.ibm.eec.fef.core.models.AbstractModel#getPrinterHinter()
     */
    public PrinterHinter getPrinterHinter() {
        // Child elements are written in this order: diskLabel, then diskChecksum, then the file
        // elements.
        PrinterHinter hinter = new PrinterHinter();
        hinter.elementOrder = new Vector();
        hinter.elementOrder.add( DISK_LABEL );
        hinter.elementOrder.add( DISK_CHECKSUM );
        hinter.elementOrder.add( FILES );
        return hinter;
    }

    /**
     * @see AbstractModel#setupModel()
     */
    protected void setupModel() {
        // An active model binds every child to its attribute or element. An inactive one clears
        // every binding, so no child keeps a node from an earlier document.
        if ( isActive() ) {
            // The casts to Element below depend on this.
            Assert.isTrue( getNode().getNodeType() == Element.ELEMENT_NODE );

            // id - Required - Null if not found
            getChild( ID ).setNodes( getNode(),
                                     DOMHelper.getAttr( (Element) getNode(), "id", true, false ) ); //$NON-NLS-1$

            // userPrograms - Optional - Null if not found
            getChild( USER_PROGRAMS ).setNodes( getNode(),
                                                DOMHelper.getAttr( (Element) getNode(), "userPrograms", true, false ) ); //$NON-NLS-1$

            // canContainSymbolicLinks - Optional - Null if not found
            getChild( CAN_CONTAIN_SYMBOLIC_LINKS ).setNodes( getNode(),
                                                             DOMHelper.getAttr( (Element) getNode(), "canContainSymbolicLinks", true, false ) ); //$NON-NLS-1$

            // autoUntar - Optional - Null if not found
            getChild( AUTO_UNTAR ).setNodes( getNode(),
                                             DOMHelper.getAttr( (Element) getNode(), "autoUntar", true, false ) ); //$NON-NLS-1$

            // distributionID - Optional - Null if not found
            getChild( DISTRIBUTION_ID ).setNodes( getNode(),
                                                  DOMHelper.getAttr( (Element) getNode(), "distributionID", true, false ) ); //$NON-NLS-1$

            // diskFileCount - Optional - Null if not found
            getChild( DISK_FILE_COUNT ).setNodes( getNode(),
                                                  DOMHelper.getAttr( (Element) getNode(), "diskFileCount", true, false ) ); //$NON-NLS-1$

            // diskFileSize - Optional - Null if not found
            getChild( DISK_FILE_SIZE ).setNodes( getNode(),
                                                 DOMHelper.getAttr( (Element) getNode(), "diskFileSize", true, false ) ); //$NON-NLS-1$

            // diskIndex - Optional - Null if not found
            getChild( DISK_INDEX ).setNodes( getNode(),
                                             DOMHelper.getAttr( (Element) getNode(), "diskIndex", true, false ) ); //$NON-NLS-1$

            // diskPrefix - Optional - Null if not found
            getChild( DISK_PREFIX ).setNodes( getNode(),
                                              DOMHelper.getAttr( (Element) getNode(), "diskPrefix", true, false ) ); //$NON-NLS-1$

            // diskType - Optional - Null if not found
            getChild( DISK_TYPE ).setNodes( getNode(),
                                            DOMHelper.getAttr( (Element) getNode(), "diskType", true, false ) ); //$NON-NLS-1$

            // diskRecognition - Optional - Null if not found
            getChild( DISK_RECOGNITION ).setNodes( getNode(),
                                                   DOMHelper.getAttr( (Element) getNode(), "diskRecognition", true, false ) ); //$NON-NLS-1$

            // diskLabel - Optional - Null if not found
            getChild( DISK_LABEL ).setNodes( getNode(),
                                             DOMHelper.getElement( (Element) getNode(), "diskLabel", true, false ) ); //$NON-NLS-1$

            // diskChecksum - Optional - Null if not found
            getChild( DISK_CHECKSUM ).setNodes( getNode(),
                                                DOMHelper.getElement( (Element) getNode(), "diskChecksum", true, false ) ); //$NON-NLS-1$

            // files - shares this file list's node
            getChild( FILES ).setNodes( getParent(), getNode() );

        } else {
            // The files child is cleared too, although in the active branch it shares this list's
            // node instead of owning one.
            getChild( ID ).setNodes( null, null );
            getChild( USER_PROGRAMS ).setNodes( null, null );
            getChild( CAN_CONTAIN_SYMBOLIC_LINKS ).setNodes( null, null );
            getChild( AUTO_UNTAR ).setNodes( null, null );
            getChild( DISTRIBUTION_ID ).setNodes( null, null );
            getChild( DISK_FILE_COUNT ).setNodes( null, null );
            getChild( DISK_FILE_SIZE ).setNodes( null, null );
            getChild( DISK_INDEX ).setNodes( null, null );
            getChild( DISK_PREFIX ).setNodes( null, null );
            getChild( DISK_TYPE ).setNodes( null, null );
            getChild( DISK_RECOGNITION ).setNodes( null, null );
            getChild( DISK_LABEL ).setNodes( null, null );
            getChild( DISK_CHECKSUM ).setNodes( null, null );
            getChild( FILES ).setNodes( null, null );
        }

    }

    /**
     * Return a String containing the last used path for this file list.
     * 
     * @return String containing the path for this file list or <code>null</code> if one has not
     *        been set
     */
    public String getSavedPath() {
        // Returns null when there is no key, nothing stored, or the stored directory no longer
        // exists, so callers never get a path that is gone.
        String key = getSavedPathKey();
        String path = null;

        if ( key.length() > 0 ) {
            path = MainPlugin.getDefault().getPluginPreferences().getString( key );
            // The preference store returns an empty string for a key that was never set; the
            // length test covers that case.
            if ( path == null || path.length() == 0 || !new File( path ).isDirectory() ) {
                path = null;
            }
        }

        return path;
    }

    /**
     * Set a path for this file list.
     * 
     * @param pathname The path to save for this file list
     */
    public void setSavedPath( String pathname ) {
        String key = getSavedPathKey();

        if ( key.length() > 0 ) {
            // Only an existing directory is stored; anything else keeps the previous value.
            if ( pathname != null && pathname.length() > 0 && new File( pathname ).isDirectory() ) {
                /*
                 * Set the key to the new path
                 */
                MainPlugin.getDefault().getPluginPreferences().setValue( key, pathname );
                // Saved at once, so the path persists beyond this session.
                MainPlugin.getDefault().savePluginPreferences();
            }
        }
    }

    /**
     * Returns a key String by combining the project name and fileList ID
     * 
     * @return String key to use for storing or retrieving lastPath
     */
    public String getSavedPathKey() {
        String key = ""; //$NON-NLS-1$

        // With no backing file the key is empty, which getSavedPath and setSavedPath treat as "do
        // not store". Example: project Demo and id 1a2b:3c4d give Demo:1a2b:3c4d:path.
        if ( getFile() != null && getChild( ID ) != null ) {
            Object id = getChild( ID ).getValue();

            String project = getFile().getProject().getName();

            key = project + ":" + id + ":path"; //$NON-NLS-1$ //$NON-NLS-2$
        }

        return key;
    }

    /**
     * Generate an ID from the local host name hash and the current time
     */
    public static String generateID() {
        int hostHash = 0;

        try {
            // Any failure resolving the local host leaves hostHash at 0.
            hostHash = InetAddress.getLocalHost().getHostName().hashCode();
        } catch ( Exception e ) {
        }

        // The format is hex host-name hash, a colon, then hex milliseconds; e.g. a hash of -1 and
        // a time of 1000 ms give ffffffff:3e8. When hostHash is 0, the host part and its colon are
        // dropped, giving just 3e8.
        return ( hostHash == 0 ? "" : Integer.toHexString( hostHash ) + ":" ) + Long.toHexString( System.currentTimeMillis() ); //$NON-NLS-1$ //$NON-NLS-2$
    }
}
