package com.ibm.jsdt.eclipse.webapp.configuration;

import com.ibm.jsdt.eclipse.webapp.IContributor;
import com.ibm.jsdt.eclipse.webapp.WebAppPlugin;
import com.ibm.jsdt.eclipse.webapp.python.Block;
import com.ibm.jsdt.eclipse.webapp.util.IPMWrapper;
import com.ibm.jsdt.eclipse.webapp.util.OrderedProperties;
import com.ibm.jsdt.eclipse.webapp.util.Utils;

import java.io.File;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Maintains a map of profile scripts associated with an order value
 * 
 */
public class ScriptInvocations extends TreeMap<Integer,List<ScriptInvocation>> implements IContributor {
    static final String copyright = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$

    /**
     * The mapping between a script file name and the script file itself
     */
    private SortedMap<String, File> files;

    /**
     * The prefix for all script properties contributed by this object
     */
    private String prefix;

    /**
     * Gets the mapping between script file names and the script files.
     * 
     * @return the file mapping used for this contribution
     */
    public SortedMap<String, File> getFiles() {
        if (files == null) {
            files = new TreeMap<String, File>();
        }
        return files;
    }

    /**
     * documentation inherited from IContributor
     */
    public void contribute(Block unused, OrderedProperties properties) {
        // TreeMap iterates keys in ascending order, so lower order values contribute first. The
        // index i starts again at 0 for each key.
        for (Integer key : keySet()) {
            int i = 0;
            List<ScriptInvocation> scripts = get(key);
            for (ScriptInvocation script : scripts) {
                // Each script's own prefix is overwritten here. For example, prefix "s.", key 2
                // and the second script give "s.2.1.".
                script.setPrefix(getPrefix() + key + "." + i++ + "."); //$NON-NLS-1$ //$NON-NLS-2$
                script.contribute(null, properties);
            }
        }
    }

    /**
     * Loads the map from a directory of files
     * 
     * @param outputDirectory The directory containing the runtime scripts
     */
    public void load(final File outputDirectory) {
        // The map is cleared first so names from an earlier load do not remain. If the argument is
        // not a directory, the map stays empty.
        getFiles().clear();
        if (outputDirectory.isDirectory()) {
            for (File file : outputDirectory.listFiles()) {
                // Entries are keyed by simple file name, and a repeated name replaces the earlier
                // entry.
                getFiles().put(file.getName(), file);
            }
        }
    }

    /**
     * Saves the script files to the output directory and removes any other
     * files found there
     * 
     * @param outputDirectory The directory where scripts are to be stored
     * @param monitor The IPMWrapper to deposit any messages
     */
    public void store(final File outputDirectory, final IPMWrapper monitor) {
        try {
            // Nothing is done for null or a regular file. A directory that does not exist still
            // passes this check.
            if ((outputDirectory != null) && !outputDirectory.isFile()) {
                for (File src : getFiles().values()) {
                    if (src.exists()) {
                        Utils.copy(src, new File(outputDirectory, src.getName()));
                    }
                }
                // Copying runs before clean-up, so the copied files, whose names are keys, are
                // kept.
                File[] children = outputDirectory.listFiles();
                if (children != null) {
                    for (File child : children) {
                        if (!getFiles().containsKey(child.getName())) {
                            // The filter is applied to a child directory's entries before the
                            // child is deleted, because File.delete fails on a non-empty
                            // directory.
                            child.listFiles(Utils.DELETE_FILTER);
                            child.delete();
                        }
                    }
                }
            }
        } catch (Exception e) {
            monitor.log(WebAppPlugin.getResourceString("script_copy_error"), e, 1); //$NON-NLS-1$
        }
    }

    /**
     * Returns the property prefix used by this class
     * 
     * @return The property prefix
     */
    public String getPrefix() {
        return prefix;
    }

    /**
     * Sets the property prefix used by this class
     * 
     * @param prefix The property prefix
     */
    public void setPrefix(final String prefix) {
        this.prefix = prefix;
    }
}
