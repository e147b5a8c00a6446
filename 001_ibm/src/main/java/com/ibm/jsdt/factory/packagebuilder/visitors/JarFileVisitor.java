/*
 * Writes the files of a FileList into a jar stream while the list is walked, with one entry per
 * file, link or directory. Each file passes through two helper visitors first: a counter that
 * drops files already seen and a validator whose errors are forwarded here. The entry is written
 * only if neither has failed. Once an error or a cancellation clears the valid flag, later visits
 * write nothing and return false. preVisit and postVisit pass the same calls to both helpers and
 * then check the validator.
 */
package com.ibm.jsdt.factory.packagebuilder.visitors;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.factory.packagebuilder.FileList;
import com.ibm.jsdt.factory.packagebuilder.progress.AbstractProgressInterface;
import com.ibm.jsdt.factory.packagebuilder.progress.NullProgressInterface;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

public class JarFileVisitor extends FileListVisitor {
    public static final String copyright = "(C) Copyright Example Corporation 2007, 2009.";

    /**
     * Starts true and is set false by errors and cancellation; this class's own methods never set
     * it back to true, so one failure stops all later writing.
     */
    private boolean valid = true;
    /**
     * When true, entries carry the file's absolute path as their comment and no file contents are
     * copied.
     */
    private boolean tempBuild = false;

    /**
     * Counts entries put into the jar, including directories and links; a skipped manifest is not
     * counted.
     */
    private int addedCount = 0;

    private AbstractProgressInterface gui;
    private JarOutputStream jarStream;
    private ValidVisitor internalValidator;
    private InformationVisitor internalCounter;

    public JarFileVisitor(AbstractProgressInterface gui, JarOutputStream jarStream, boolean tempBuild) {
        super();

        // A null gui is replaced so the progress and cancel calls below need no null checks.
        this.gui = gui != null ? gui : new NullProgressInterface();
        this.jarStream = jarStream;
        this.tempBuild = tempBuild;
        // The helpers keep their own visited set and validity, apart from this visitor's flag.
        this.internalValidator = new ValidVisitor(null);
        this.internalCounter = new InformationVisitor(null);
    }

    public void handleError(final IOException error) {
        super.handleError(error);
        // Runs for the null passed on unexpected exceptions too, so any failure clears the flag.
        setValid(false);
    }

    public void preVisit(FileList list, File source, boolean recursive) {
        super.preVisit(list, source, recursive);

        internalValidator.preVisit(list, source, recursive);
        internalCounter.preVisit(list, source, recursive);

        // The validator is checked only while this visitor is still valid, so a failure is handed
        // to handleError once, not on every later call.
        if (isValid()) {
            if (!internalValidator.isValid()) {
                handleError(internalValidator.getLastError());
            }
        }

    }

    public void postVisit(FileList list, File source, boolean recursive) {
        super.postVisit(list, source, recursive);

        internalValidator.postVisit(list, source, recursive);
        internalCounter.postVisit(list, source, recursive);

        if (isValid()) {
            if (!internalValidator.isValid()) {
                handleError(internalValidator.getLastError());
            }
        }
    }

    public boolean visit(FileList list, File source, boolean recursive, String name, File file) {
        if (gui.isCancelled()) {
            setValid(false);
        } else if (isValid()) {
            // A file reached a second time gets no second entry; the call just returns the current
            // validity.
            if (!internalCounter.alreadyVisited(file)) {
                internalCounter.visit(list, source, recursive, name, file);
                internalValidator.visit(list, source, recursive, name, file);

                if (isValid()) {
                    if (!internalValidator.isValid()) {
                        handleError(internalValidator.getLastError());
                    }
                }

                if (isValid()) {
                    // A symbolic link is stored as a link only when the list allows links;
                    // otherwise it is read like the file it points to.
                    boolean addAsLink = list.getCanContainSymbolicLinks() && BeanUtils.isSymbolicLink(file);

                    if (gui.isCancelled()) {
                        setValid(false);
                    } else {
                        try {
                            gui.updateDetails(name);

                            String prefix = list.getDiskPrefix();

                            // A normalized prefix of one character or less, such as "/", is
                            // dropped, and a longer one gets a trailing slash. So prefix "data"
                            // with name "a.txt" gives "data/a.txt", if normalizing leaves "data"
                            // unchanged.
                            if (prefix != null && prefix.length() != 0) {
                                prefix = FileList.normalize(prefix);

                                if (prefix.length() <= "/".length()) {
                                    prefix = "";
                                } else {
                                    prefix += "/";
                                }
                            } else {
                                prefix = "";
                            }

                            String entryName = prefix + name;

                            // A manifest in the list is matched in any letter case and not
                            // written, but its length is still reported as work done.
                            if (entryName.equalsIgnoreCase("META-INF/MANIFEST.MF")) {
                                // skip
                                gui.worked(file.length());
                            } else {
                                // Only the first matching branch applies, so a linked archive just
                                // gets "*". With auto-untar on, "lib.tar.gz" misses ".tar" and
                                // ".zip", matches ".tar.gz" and becomes
                                // "lib.tar.gz.tarball.sauce". Directories end in "/", which is how
                                // zip entries mark a directory.
                                if (addAsLink) {
                                    entryName += "*";
                                } else if (list.getAutoUntar() && entryName.toLowerCase().endsWith(".tar")) {
                                    entryName += ".tar.sauce";
                                } else if (list.getAutoUntar() && entryName.toLowerCase().endsWith(".zip")) {
                                    entryName += ".zip.sauce";
                                } else if (list.getAutoUntar() && (entryName.toLowerCase().endsWith(".tgz") ||  entryName.toLowerCase().endsWith(".tar.gz"))) {
                                    entryName += ".tarball.sauce";
                                } else if (file.isDirectory()) {
                                    if (!entryName.endsWith("/")) {
                                        entryName += "/";
                                    }
                                }

                                JarEntry je = new JarEntry(entryName);
                                je.setTime(file.lastModified());
                                je.setMethod(ZipEntry.DEFLATED);

                                if (tempBuild && !addAsLink) {
                                    je.setComment(file.getAbsolutePath());
                                }

                                // The count rises only after putNextEntry returns; if it throws,
                                // the outer catch handles it and the count stays the same.
                                jarStream.putNextEntry(je);
                                // Every entry put in the jar counts: files, links and directories.
                                setAddedCount(getAddedCount() + 1);

                                try {
                                    if (addAsLink) {
                                        // The link's data is its target path: canonical and
                                        // absolute, or relative to the link's parent folder when
                                        // the list holds the file under this source. It is written
                                        // as UTF-8.
                                        String linkPath = file.getCanonicalPath();
                                        if (list.containsFile(source, file)) {
                                            linkPath = FileList.getRelativePath(file.getParentFile().getCanonicalFile(), file.getCanonicalFile());
                                        }

                                        jarStream.write(linkPath.getBytes("UTF-8"));

                                        if (file.isFile()) {
                                            gui.worked(file.length());
                                        }
                                    } else if (!tempBuild && !file.isDirectory() && file.length() > 0) {
                                        // Contents are copied only for non-empty regular files
                                        // outside temp builds; empty files and directories get an
                                        // entry with no data.
                                        byte[] buffer = new byte[4096];

                                        InputStream fis = new BufferedInputStream(new FileInputStream(file));

                                        int read = 0;

                                        // Copies in 4096-byte chunks and reports each chunk, so a
                                        // 10000-byte file reports 4096, 4096, then 1808.
                                        // Cancelling stops the loop after writing the current
                                        // chunk, which leaves a partial entry.
                                        while ((read = fis.read(buffer, 0, buffer.length)) > 0) {
                                            jarStream.write(buffer, 0, read);

                                            if (gui.isCancelled()) {
                                                setValid(false);
                                                break;
                                            }
                                            gui.worked(read);
                                        }

                                        fis.close();
                                    }
                                } catch (IOException e) {
                                    handleError(e);
                                } finally {
                                    // The entry is closed in finally, so a failed or cancelled
                                    // copy still closes it before the next entry.
                                    jarStream.closeEntry();
                                }
                            }
                        } catch (IOException e) {
                            handleError(e);
                        } catch (Exception e) {
                            handleError(null);
                        }
                    }
                }
            }
        }

        // False after any error or cancellation, including ones from earlier visits.
        return isValid();
    }

    /**
     * @param valid sets the valid property.
     */
    public void setValid(boolean valid) {
        this.valid = valid;
    }

    /**
     * @return Returns the valid.
     */
    public boolean isValid() {
        return valid;
    }

    /**
     * @param addedCount sets the addedCount property.
     */
    public void setAddedCount(int addedCount) {
        this.addedCount = addedCount;
    }

    /**
     * @return Returns the addedCount.
     */
    public int getAddedCount() {
        return addedCount;
    }


}
