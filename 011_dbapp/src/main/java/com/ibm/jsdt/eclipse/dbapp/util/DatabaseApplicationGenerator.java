package com.ibm.jsdt.eclipse.dbapp.util;

import com.ibm.jsdt.eclipse.dbapp.DatabaseProjectInfo;
import com.ibm.jsdt.eclipse.dbapp.DbAppPluginBase;
import com.ibm.jsdt.eclipse.dbapp.DbAppUtils;
import com.ibm.jsdt.eclipse.main.MainPlugin;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;

/**
 * Copies the SQL runtime sources and message files into the user programs folder.
 */
public class DatabaseApplicationGenerator extends DbAppPluginBase{

    /**
     * Interface and class constants like this are compiled into callers, so changing the text
     * needs those callers rebuilt to see it.
     */
    public static final String copyright = "(C) Copyright Example Vendor 2007, 2009.";    //$NON-NLS-1$

    /**
     * All the SQL Application message files should have this stem as the first part of their names
     */
    public static final String MESSAGE_FILE_NAME_STEM = "SqlApplicationMessages"; //$NON-NLS-1$

    /**
     * The suffixes for the message files.  This list will be used to generate the file name.
     * For example, we will look for <MESSAGE_FILE_NAME_STEM><suffix>.properties.
     */
    public static final List<String> MESSAGE_FILE_SUFFIXES = Arrays.asList("" ,//base file //$NON-NLS-1$
                                                                            "_de", //$NON-NLS-1$
                                                                            "_es", //$NON-NLS-1$
                                                                            "_fr", //$NON-NLS-1$
                                                                            "_it", //$NON-NLS-1$
                                                                            "_ja", //$NON-NLS-1$
                                                                            "_ko", //$NON-NLS-1$
                                                                            "_pt_BR", //$NON-NLS-1$
                                                                            "_zh_TW", //$NON-NLS-1$
                                                                            "_zh"); //$NON-NLS-1$

    /** the Database project info */
    private DatabaseProjectInfo databaseProjectInfo;

    /** The set of translated messages */
    private Properties translatedMessages;

    /**
     * Constructor
     *
     * @param dpi {@link DatabaseProjectInfo}
     * @param messages translated messages
     */
    public DatabaseApplicationGenerator( DatabaseProjectInfo dpi, Properties messages ){
        // Neither argument is checked here. A null value only shows up once generate reads the
        // project info or the messages.
        setDatabaseProjectInfo(dpi);
        setTranslatedMessages( messages );
    }

    /**
     * Copies the SQL runtime files into the source directory.
     *
     * @param userProgsDir the "userprogs" folder in the File system to set source
     * @param monitor a {@link IPMWrapper} used to send status to the requester.
     */
    public void generate(File userProgsDir, IPMWrapper monitor){

        try {
            // Only the outer try has a finally and no catch. Exceptions from beginTask, subTask or
            // mkdirs propagate to the caller, while done still runs.
            monitor.beginTask("", 10); //$NON-NLS-1$
            monitor.subTask(getInfoMessage());

            if(userProgsDir == null) {
                // A relative "." resolves against the JVM working directory, not the workspace.
                userProgsDir = new File("."); //$NON-NLS-1$
            }

            // If the folder already exists, mkdirs does nothing, so repeated runs write into the
            // same folder.
            userProgsDir.mkdirs();

            try {

                // Load the files to support the SQL functionality on BlueBusiness Platform systems
                if(getDatabaseProjectInfo().isBlueBusinessPlatform()) {
                    // Db2Luw is tested first, so if both flags are set only the Luw runner is
                    // copied.
                    if (getDatabaseProjectInfo().isDb2Luw()) {
                        File bbpDb2Runner = new File(userProgsDir, "BbpDb2SqlRunner.java"); //$NON-NLS-1$

                        createFile(bbpDb2Runner, DatabaseApplicationGenerator.class.getResourceAsStream("/runtime_src/BbpDb2SqlRunner.java")); //$NON-NLS-1$
                    } else if(getDatabaseProjectInfo().isDb2400()) {
                        File bbpDb2Runner = new File(userProgsDir, "BbpDb2400SqlRunner.java"); //$NON-NLS-1$

                        createFile(bbpDb2Runner, DatabaseApplicationGenerator.class.getResourceAsStream("/runtime_src/BbpDb2400SqlRunner.java")); //$NON-NLS-1$
                    }

                    // BBPLog is copied for every BlueBusiness Platform project, even when neither
                    // Db2 runner matched.
                    File bbpLog = new File(userProgsDir, "BBPLog.java"); //$NON-NLS-1$
                    createFile(bbpLog, MainPlugin.getRuntimeResource("BBPLog.java")); //$NON-NLS-1$
                }

                // try to support the new Db2400 SQL support
                File Db2400SqlRunner = new File(userProgsDir, "Db2400SqlRunner.java"); //$NON-NLS-1$

                // Unlike the runners above, both general runners are copied for every project
                // regardless of platform.
                createFile(Db2400SqlRunner, DatabaseApplicationGenerator.class.getResourceAsStream("/runtime_src/Db2400SqlRunner.java")); //$NON-NLS-1$

                File LuwSqlRunner = new File(userProgsDir, "LuwSqlRunner.java"); //$NON-NLS-1$
                createFile(LuwSqlRunner, DatabaseApplicationGenerator.class.getResourceAsStream("/runtime_src/LuwSqlRunner.java")); //$NON-NLS-1$

                // copy over the SQL message files
                copyMessageFiles(userProgsDir, monitor);

                // Support co-located database like Informix.
                if(getDatabaseProjectInfo().isInformix())
                {
                    File ifxSqlbat = new File(userProgsDir, "ifxSql.bat"); //$NON-NLS-1$
                    // A name without a leading slash is looked up relative to this class's
                    // package. The "/runtime_src/..." names are looked up from the classpath root.
                    createFile(ifxSqlbat, DatabaseApplicationGenerator.class.getResourceAsStream("ifxSql.bat")); //$NON-NLS-1$

                    File ifxSqlsh = new File(userProgsDir, "ifxSql.sh"); //$NON-NLS-1$
                    createFile(ifxSqlsh, DatabaseApplicationGenerator.class.getResourceAsStream("ifxSql.sh")); //$NON-NLS-1$
                }
            }
            catch (Exception ex) {
                // The first failure skips every later copy in this block. It is logged, not
                // rethrown, so generate still returns normally. copyMessageFiles catches its own
                // errors, so a failing message file does not stop the Informix scripts.
                monitor.log( getErrorMessage(), ex, IPMWrapper.ERROR);
            }
        }
        finally {
            monitor.done();
        }
    }

    /**
     * Copies a .sql file into a resource of the current Eclipse workspace by using the standard
     * Eclipse API instead of writing it directly with a FileOutputStream, which can fail
     * with an OS error when the file is locked.
     * The source file is deleted afterwards.
     */
    public boolean createWorkspaceSqlFile(File srcFile, File destFile) throws FileNotFoundException, UnsupportedEncodingException, CoreException {
        boolean ok = true;

        // The result is empty when the location is outside the workspace. Then nothing is
        // refreshed, read, deleted or written, and false is returned. When several resources
        // map to the location, only the first is used.
        IFile[] ifiles = ResourcesPlugin.getWorkspace().getRoot().findFilesForLocation(new Path(destFile.getAbsolutePath()));
        if (null != ifiles && ifiles.length > 0) {
            IFile ifile = ifiles[0];
            //Refresh the project if neither the file nor its parent exists, otherwise the file
            if (!ifile.exists() && ifile.getParent().exists() == false) {
                // Refreshes the whole project to depth infinite so that missing parent folders are
                // known to the workspace before create is called.
                MainPlugin.refreshLocal(ifile.getProject(), IResource.DEPTH_INFINITE, new NullProgressMonitor());
            } else {
                // Syncs just this resource with the disk, so that exists() below reflects the real
                // file state.
                MainPlugin.refreshLocal(ifile, IResource.DEPTH_ZERO, new NullProgressMonitor());
            }

            if (new File(srcFile.toString()).exists() == false) {
                throw new FileNotFoundException(srcFile.toString());
            }

            // The whole source is read and encoded as UTF-8 into memory here. That is why the
            // source can be deleted before the workspace write.
            ByteArrayInputStream bas = new ByteArrayInputStream(DbAppUtils.read(srcFile.toString()).toString().getBytes("UTF-8")); //$NON-NLS-1$
            //Remove source code file
            File destFileToInteraceToFileInputStream = new File(srcFile.toString());
            destFileToInteraceToFileInputStream.delete();
            if (ifile.exists()) {
                // force=true writes even if the resource is out of sync with the file system.
                // keepHistory=true keeps the old contents in local history.
                ifile.setContents(bas, true, true, new NullProgressMonitor());
            } else {
                ifile.create(bas, true, new NullProgressMonitor());
            }
            //Mark the file as UTF-8
            ifile.setCharset("UTF-8", new NullProgressMonitor()); //$NON-NLS-1$

        } else {
            ok = false;
        }

        // ok is false only when the location maps to no workspace file.
        return ok;
    }

    /**
     * Create a file from the given input stream.
     *
     * @param outputFile the destination file.
     * @param src the input stream.
     *
     * @return true if the file is written, false if the writing fails.
     *
     * @exception IOException <br/>
     */
    public boolean createFile(File outputFile, InputStream src) throws IOException  {
        // Passes through the result of MainPlugin.writeFile. generate and copyMessageFiles ignore
        // it.
        return MainPlugin.writeFile(outputFile, src);
    }

    /**
     * Deletes a file.
     *
     * @param file the file handle which points to the file that is supposed to be deleted.
     *
     * @return boolean the success of the delete operation.
     */
    public boolean deleteFile(File file) {
        // A file that does not exist counts as deleted.
        if ( file.exists() ) {
            if ( MainPlugin.deleteFile(file) == false )
                return (false);
        }
        return (true);
    }

    /**
     * Used to copy the message files into the user programs folder.  Files that are not
     * found as resources are skipped.
     *
     * @param userProgsDir the user progs directory to write to.
     * @param monitor the progress monitor.
     */
    private void copyMessageFiles(File userProgsDir, IPMWrapper monitor ) {

        try {
            InputStream messageStream = null;
            for(String suffix: MESSAGE_FILE_SUFFIXES) {
                // For example, suffix "_pt_BR" gives SqlApplicationMessages_pt_BR.properties, and
                // the empty suffix gives the base SqlApplicationMessages.properties.
                File messageFile = null;
                //the .properties file
                messageFile = new File(userProgsDir, MESSAGE_FILE_NAME_STEM + suffix + ".properties"); //$NON-NLS-1$
                // The bare file name is resolved relative to this class's package. A null stream
                // means the file is not packaged, and it is skipped. An exception ends the loop,
                // so later suffixes are not copied.
                messageStream = DatabaseApplicationGenerator.class.getResourceAsStream(messageFile.getName());
                if(messageStream != null) {
                    createFile(messageFile, messageStream);
                }
            }
        }
        catch (Exception ex) {
            monitor.log( getErrorMessage(), ex, IPMWrapper.ERROR);
        }
    }

    private String getInfoMessage()
    {
        // getProperty returns null when the key is absent, and that null is what subTask receives.
        return getTranslatedMessages().getProperty("dbapp_copying_sql_properties_files"); //$NON-NLS-1$
    }

    private String getErrorMessage()
    {
        // Returns null when the key is absent, so the log entry then has no message text.
        return getTranslatedMessages().getProperty("dbapp_copying_sql_properties_files_error"); //$NON-NLS-1$
    }


    private Properties getTranslatedMessages()
    {
        return this.translatedMessages;
    }

    private void setTranslatedMessages( Properties translatedMessages ) {
        this.translatedMessages = translatedMessages;
    }

    private DatabaseProjectInfo getDatabaseProjectInfo() {
        return this.databaseProjectInfo;

    }

    private void setDatabaseProjectInfo( DatabaseProjectInfo databaseProjectInfo ) {
        this.databaseProjectInfo = databaseProjectInfo;
    }

}
