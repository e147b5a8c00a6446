/*
 * Walks a file list's entries and builds totals and flags for them. Each entry seen for the first
 * time is registered in a checksum generator and adds one to the count. A regular file also adds
 * its length to the size, and an entry may set the symbolic-link, archive or manifest flag. The
 * generator doubles as the set of seen files, so an entry reached twice counts once. preVisit
 * swaps in a fresh generator before a walk but does not reset the totals or flags. The progress
 * interface is polled for cancellation and told about each entry.
 */
package com.ibm.jsdt.factory.packagebuilder.visitors;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.factory.packagebuilder.FileList;
import com.ibm.jsdt.factory.packagebuilder.checksum.ChecksumGenerator;
import com.ibm.jsdt.factory.packagebuilder.progress.AbstractProgressInterface;
import com.ibm.jsdt.factory.packagebuilder.progress.NullProgressInterface;

import java.io.File;

/**
 * InformationVisitor
 * This visitor is used to collect information on a File List like
 *    total size,
 *    number of files,
 *    checksum map.
 */
public class InformationVisitor extends FileListVisitor {

    static final public String copyright = "(C) Copyright Sample Vendor 2007, 2009.";

    private AbstractProgressInterface gui;

    private long size;

    private long count;

    private ChecksumGenerator checksumGenerator;

    private boolean hasManifest;

    private boolean hasTarFiles;

    private boolean hasSymbolicLinks;

    /**
     * A null progress interface is replaced by a no-op one, so gui is never null after
     * construction.
     */
    public InformationVisitor (AbstractProgressInterface gui) {
        this.size = 0L;
        this.count = 0L;
        this.checksumGenerator = new ChecksumGenerator();
        this.hasManifest = false;
        this.hasTarFiles = false;
        this.hasSymbolicLinks = false;

        if (gui == null) {
            gui = new NullProgressInterface();
        }

        this.gui = gui;
    }

    @Override
    public void preVisit(FileList list, File source, boolean recursive) {
        setChecksumGenerator(new ChecksumGenerator());
    }

    @Override
    public boolean visit(FileList list, File source, boolean recursive, String name, File file) {
        // Returning false reports cancellation; true is returned otherwise, including for entries
        // skipped as already seen.
        if ((gui != null) && (gui.isCancelled())) {
            return false;
        }

        if (gui != null) {
            gui.updateDetails(name);
        }

        // The generator's keys act as the visited set, so a duplicate entry adds nothing and does
        // not advance progress.
        if (!alreadyVisited(file)) {
            getChecksumGenerator().put(file, name);
            if (file.isFile()) {
                // Directories add to the count but not to the size.
                setSize(getSize() + file.length());
            }
            setCount(getCount() + 1);
            // The checks run in this order, so a symbolic link whose name ends in .zip sets only
            // the link flag, and a file named MANIFEST.MF is tested only when it is neither a link
            // nor an archive.
            if (BeanUtils.isSymbolicLink(file)) {
                setHasSymbolicLinks(true);
            } else if (file.isFile() && (file.getName().toLowerCase().endsWith(".tar") || file.getName().toLowerCase().endsWith(".zip") || file.getName().toLowerCase().endsWith(".tar.gz") || file.getName().toLowerCase().endsWith(".tgz"))) {
                setHasTarFiles(true);
            } else {
                if (file.getName().equalsIgnoreCase("MANIFEST.MF")) {
                    // Only a manifest ending up at META-INF/MANIFEST.MF (disk prefix included) counts
                    String diskPrefix = list.getDiskPrefix();

                    if ((diskPrefix != null) && (diskPrefix.length() != 0)) {
                        diskPrefix = FileList.normalize(diskPrefix);

                        // A prefix that normalizes to "/" or shorter adds nothing; otherwise, if
                        // it normalizes to "META-INF", name "MANIFEST.MF" gives
                        // "META-INF/MANIFEST.MF", which matches.
                        if (diskPrefix.length() <= "/".length()) {
                            diskPrefix = "";
                        } else {
                            diskPrefix = diskPrefix + "/";
                        }
                    } else {
                        diskPrefix = "";
                    }

                    String archiveName = diskPrefix + name;

                    if (archiveName.equalsIgnoreCase("META-INF/MANIFEST.MF")) {
                        setHasManifest(true);
                    }
                }
            }
            if (gui != null) {
                // Progress advances by one unit for each newly seen entry.
                gui.worked(1);
            }
        }

        return true;
    }

    public boolean alreadyVisited(File file) {
        return getChecksumGenerator().containsKey(file);
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getSize() {
        return size;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public long getCount() {
        return count;
    }

    public void setChecksumGenerator(ChecksumGenerator checksumGenerator) {
        this.checksumGenerator = checksumGenerator;
    }

    public ChecksumGenerator getChecksumGenerator() {
        return checksumGenerator;
    }

    public void setHasTarFiles(boolean hasTarFiles) {
        this.hasTarFiles = hasTarFiles;
    }

    public boolean hasTarFiles() {
        return hasTarFiles;
    }

    public void setHasSymbolicLinks(boolean hasSymbolicLinks) {
        this.hasSymbolicLinks = hasSymbolicLinks;
    }

    public boolean hasSymbolicLinks() {
        return hasSymbolicLinks;
    }

    public boolean getHasManifest() {
        return hasManifest;
    }

    public void setHasManifest(boolean hasManifest) {
        this.hasManifest = hasManifest;
    }
}
