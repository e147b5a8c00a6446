package com.ibm.jsdt.eclipse.main.make;

import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.jsdt.common.UserProgramsFileSetFilter;
import com.ibm.jsdt.eclipse.main.LocaleTagMap;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.application.ApplicationModel;
import com.ibm.jsdt.eclipse.main.models.application.FileListModel;
import com.ibm.jsdt.eclipse.main.models.application.ProgramModel;
import com.ibm.jsdt.factory.packagebuilder.FileList;
import com.ibm.jsdt.factory.packagebuilder.visitors.FileListVisitor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.Path;

/**
 * Decides whether the user programs jar of a wrapper is out of date. It compares the jar's
 * timestamp with the files on the user program list, the files found automatically in the bin
 * folder, and the Ant launch files when a program needs them.
 */
public class UserProgramsMakeManager extends AbstractMakeManager {

    private static final String copyright = "(C) Copyright Example Vendor 2005, 2007.";
    
    private String id = "";
    private String language = "";
    private FileListModel fileList = null;
    private boolean includeAnt = false;
    
    /**
     * Constructor
     * @param wrapper - Pointer to the wrapper
     * @param language - the language to build for, null or empty for the default language
     */
    public UserProgramsMakeManager(IFile wrapper, String language) {
        this(wrapper, language, true);
    }
    
    /**
     * A null or empty language is stored as the empty string, which selects the default language.
     */
    public UserProgramsMakeManager(IFile wrapper, String language, boolean autosave) {
        super(wrapper, autosave);
        
        if(language != null && !language.equals("")) {
            setLanguage(language);
        } else {
            //  set the language for building
            setLanguage("");
        }
    }
    
    @SuppressWarnings("unchecked")
    protected void extractFromModel() {
        //  get the id
        id = getModel().getChild("applicationInformation").getChild("id").getValue().toString();
        
        //  get the list of user program files
        fileList = (FileListModel) getModel().getChild("fileLists").getChild("userprogramfiles");
        
        //  determine if this type of wrapper package includes Ant files
        Iterator<AbstractModel> programs = getModel().getChild("programs").getChildren("list").iterator();
        while(programs.hasNext()) {
            ProgramModel program = (ProgramModel) programs.next();
            // Any single attached program of type "ant", or with includeAnt set to "true", is
            // enough. The flag is never set back to false in this class, so a second extraction
            // can only keep it true.
            if(program.isAttached() && (program.getChild("type").getValue().equals("ant") || program.getChild("includeAnt").getValue().equals(Boolean.TRUE.toString()))) {
                includeAnt = true;
            }
        }
    }
    
    @SuppressWarnings("nls")
    protected long getBinaryTimestamp() {
        long timestamp;
        
        //  user programs are only required if there is something 'real' in the
        //  user programs file list
        if(((ApplicationModel) getModel()).hasUserPrograms()) {
            //  set the default timestamp (forces it to be rebuilt until we've looked for it)
            timestamp = Long.MIN_VALUE;
            
            //  get the language (could be the empty string)
            Locale locale = null;
            if(getLanguage().equals("")) {
                locale = LocaleTagMap.getLocale("");
            } else {
                locale = LocaleTagMap.getLocale(getLanguage());
            }
            String langCode = locale.getLanguage();
            String countryCode = locale.getCountry();
            
            //  set the name of the binary, please note here that we never have a variant
            String name = id.toLowerCase()+"."+langCode+".";
            // The jar name is the lower-cased id, the language, the country if there is one, then
            // "userPrograms.jar". For example, id "MyApp" with locale en_US gives
            // "myapp.en.US.userPrograms.jar", and with no country it gives
            // "myapp.en.userPrograms.jar".
            if(countryCode != null && countryCode.length() > 0) {
                name += countryCode + ".";
            }
            name += "userPrograms.jar";
            
            try {
                // The jar is looked up in bin/userPrograms of the wrapper's project. Any failure
                // here is treated the same as a missing jar.
                timestamp = getTimestamp(getWrapper().getProject().getFolder("bin").getFolder("userPrograms").getFile(new Path(name)));
            } catch(Exception e) {
                //  was unable to find the binary, force the wrapper to be built
                timestamp = Long.MIN_VALUE;
            }
        } else {
            //  no user programs, force that it's not in the build
            timestamp = Long.MAX_VALUE;
        }
        
        // MIN_VALUE makes every source file look newer, so a rebuild follows. MAX_VALUE makes none
        // look newer, so the jar is left out of the build.
        return timestamp;
    }
    
    protected Vector getReferencedFilenames() {
        //  user programs reference no files
        return new Vector<String>();
    }
    
    protected Vector getTranslatedBundleModels() {
        //  no translated bundles
        return new Vector();
    }
    
    protected Vector getTranslatedKeyModels() {
        //  no translated keys
        return new Vector();
    }
    
    //  visitor used to walk the files looking for any that are newer than the timestamp of the existing build
    class TimestampVisitor extends FileListVisitor {
        /**
         * Once newerThan is set it is never cleared, so a visitor reused for a second walk keeps
         * the result of the first.
         */
        long timestamp;
        boolean newerThan;
        
        public TimestampVisitor(long timestamp) {
            this.timestamp = timestamp;
        }
        
        @SuppressWarnings("unchecked")
        public boolean visit(FileList list, File directory, boolean recursive, String name, File file) {
            try {
                if(UserProgramsMakeManager.this.getTimestamp(file) > timestamp) {
                    newerThan = true;
                }
            } catch(Exception e) {
                newerThan = true;
            }
            
            // Returning false stops the walk at the first file that is newer or whose timestamp
            // cannot be read. An unreadable file counts as newer.
            return !newerThan;
        }
    }
    
    @SuppressWarnings("unchecked")
    protected boolean customNewerThan(long timestamp) {
        boolean retval = false;
        
        try {
            //  get the filesystem path to the bin folder
            String root = getWrapper().getProject().getFolder("bin").getLocation().toOSString() + File.separator;
            
            // List entries are paths relative to the bin folder. The loop stops at the first entry
            // newer than the given timestamp.
            if(fileList != null && fileList.isAttached()) {
                Iterator<AbstractModel> files = fileList.getChild("files").getChildren("list").iterator();
                while(!retval && files.hasNext()) {
                    if(getTimestamp(new File(root + files.next().getValue())) > timestamp) {
                        retval = true;
                    }
                }
            }
            
            //  walk the root of the bin folder looking for files that are of the
            //  correct type that aren't on the file list
            FileList autoList = UserProgramsFileSetFilter.getAutoFileList(new File(root), null);
            // This walk catches files in bin that match the user program file types but are not on
            // the explicit list.
            TimestampVisitor visitor = new TimestampVisitor(timestamp);
            autoList.accept(new File(root),visitor,true);
            retval = retval || visitor.newerThan;
                
            //  see if we need to check the ANT files
            if(includeAnt && !retval) {
                FileList antList = new FileList();
                antList.addFile("iru_ant");
                antList.addFile("DJT_ant.bat");
                antList.addFile("DJT_ant");
                antList.accept(new File(MainPlugin.getDefault().getSolutionEnablerInstallDir()),visitor,true);
                retval = visitor.newerThan;
            }
        } catch(FileNotFoundException e) {
            //  file not found, return true as the file probably just needs to be rebuilt
            retval = true;
        }
        
        return retval;
    }
    
    private void setLanguage(String l) {
        language = l;
    }

    private String getLanguage() {
        return language;
    }

    
}
