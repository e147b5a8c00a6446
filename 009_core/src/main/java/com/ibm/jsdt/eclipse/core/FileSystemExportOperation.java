package com.ibm.jsdt.eclipse.core;

import com.ibm.jsdt.eclipse.main.MainPlugin;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.operation.ModalContext;
import org.eclipse.ui.dialogs.IOverwriteQuery;
import org.eclipse.ui.internal.wizards.datatransfer.FileSystemExporter;

/**
 * An operation that exports the contents of a file resource to the local file system.
 */
public class FileSystemExportOperation implements IRunnableWithProgress {

    private static final String copyright = "(C) Copyright IBM Corporation 2003, 2006.";
    protected IPath path;
    protected IProgressMonitor monitor;
    protected FileSystemExporter exporter = new FileSystemExporter();
    protected List resourcesToExport;
    private HashMap pathsToExport = new HashMap();
    private IOverwriteQuery overwriteCallback;
    protected IResource resource;
    protected List errorTable = new ArrayList(1);
    /**
     * All size rounding in the exporter uses this block size.
     */
    public static final long BLOCK_SIZE = 4096;


    /**
     * Round input size up using the BLOCK_SIZE
     *
     * @param fileSize long The filesize to round up
     *
     * @return long The rounded-up file size
     */
    public static long roundUpToBlockSize(long fileSize) {
        // Examples: 5000 becomes 8192, 4096 stays 4096, 0 stays 0.
        long blocks = fileSize/BLOCK_SIZE;
        if((fileSize % BLOCK_SIZE) > 0)
            blocks = blocks + 1;
        return (blocks * BLOCK_SIZE);
    }


    /**
     * Round input size down using the BLOCK_SIZE
     *
     * @param fileSize long The filesize to round down
     *
     * @return long The rounded-down filesize
     */
    public static long roundDownToBlockSize(long fileSize) {
        // Integer division truncates toward zero: 5000 becomes 4096, 4095 becomes 0, and -5000
        // becomes -4096.
        long blocks = fileSize/BLOCK_SIZE;
        return (blocks * BLOCK_SIZE);
    }


    /**
     * Display an error to the user
     *
     * @param errMsg String The error message
     * @param errSeverity int The severity of the error (1 = error)
     */
    protected void displayError(String errMsg, int errSeverity) {
        // Do nothing by default
        // Subclass this if you want an error to be displayed to a user
   }


    /**
     * Indicate whether the specific file should be overwritten
     *
     * @param file File The file to be checked
     *
     * @return boolean Indication of whether the file should be overwritten
     */
    protected boolean shouldOverwrite(File file) {
        // Simply return true unless we need to avoid overwriting a particular file...
        return true;
   }


    /**
     * null means ask for each file; once the user answers ALL or NOALL, that answer applies to
     * every later file for the life of this operation.
     */
    private Boolean overwriteFiles = null;
    protected boolean createLeadupStructure = true;
    protected boolean createContainerDirectories = true;

    /**
     * FileSystemExportOperation constructor
     */
    public FileSystemExportOperation() {
    }

    /**
     * FileSystemExportOperation constructor
     *
     * @param selectedResources List List of selected resources
     * @param destinationPath String Base path for exported resouces
     * @param overwriteImplementor IOverwriteQuery Indicates whether resources should be overwritten
     */
    public FileSystemExportOperation(List selectedResources, String destinationPath,
                                     IOverwriteQuery overwriteImplementor) {
        // Ensure all resources are sibling resources
        Iterator elementsEnum = selectedResources.iterator();
        // Drops any resource whose ancestor is also selected, so a folder and its contents are not
        // exported twice. This changes the caller's list, so the list must support
        // Iterator.remove.
        while (elementsEnum.hasNext()) {
            IResource currentResource = (IResource) elementsEnum.next();
            if (isDescendent(selectedResources,currentResource)) {
                elementsEnum.remove();
            }
        }

        resourcesToExport = selectedResources;
        path = new Path(destinationPath);
        overwriteCallback = overwriteImplementor;
    }


    /**
     * FileSystemExportOperation constructor
     *
     * @param res IResource
     * @param destinationPath String Base path for exported resouces
     * @param overwriteImplementor IOverwriteQuery Indicates whether resources should be overwritten
     */
    public FileSystemExportOperation(IResource res, String destinationPath,
                                     IOverwriteQuery overwriteImplementor) {
        resource = res;
        path = new Path(destinationPath);
        overwriteCallback = overwriteImplementor;
    }


    /**
     * FileSystemExportOperation constructor
     *
     * @param res IResource The resource
     * @param resources List List of resources to export
     * @param paths HashMap Directory paths for each resource
     * @param destinationPath String Base path for exported resouces
     * @param overwriteImplementor IOverwriteQuery Indicates whether resources should be overwritten
     */
    public FileSystemExportOperation(IResource res, List resources, HashMap paths, String destinationPath,
                                     IOverwriteQuery overwriteImplementor) {
        this(res, destinationPath, overwriteImplementor);
        resourcesToExport = resources;
        // Keys are project-relative paths and values are the target paths to use in place of the
        // resource's own path.
        pathsToExport = paths;
    }


    /**
     * FileSystemExportOperation Constructor
     *
     * @param res IResource The resource
     * @param resources List The list of resources to export
     * @param destinationPath String The base path for exported resources
     * @param overwriteImplementor IOverwriteQuery Indicates whether resources should be overwritten
     */
    public FileSystemExportOperation(IResource res, List resources, String destinationPath,
                                     IOverwriteQuery overwriteImplementor) {
        this(res, destinationPath, overwriteImplementor);
        resourcesToExport = resources;
    }

    /**
     * Add errors to the error table
     *
     * @param message String The error message
     * @param target Throwable The error that was thrown
     */
    protected void addError(String message, Throwable target) {
        // Every error status uses "org.eclipse.ui" as its plugin id and code 0.
        errorTable.add(new Status(IStatus.ERROR, "org.eclipse.ui", 0, message, target));
    }


    /**
     * Count the children of a given resource
     *
     * @param resource IResource
     *
     * @return int The number of children
     *
     * @throws CoreException
     */
    protected int countChildrenOf(IResource resource) throws CoreException {
        // Each file counts as one unit of work; an inaccessible or empty container counts as zero.
        if (resource.getType() == IResource.FILE) {
            return 1;
        }

        int count = 0;
        if (resource.isAccessible()) {
            IResource[] children = ((IContainer) resource).members();
            for (int i = 0; i < children.length; i++) {
                count += countChildrenOf(children[i]);
            }
        }
        return count;
    }


    /**
     * Count the number of selected resources
     *
     * @return int The number of selected resources
     *
     * @throws CoreException
     */
    protected int countSelectedResources() throws CoreException {
        int result = 0;
        Iterator resources = resourcesToExport.iterator();
        while (resources.hasNext()) {
            result += countChildrenOf((IResource) resources.next());
        }
        return result;
    }


    /**
     * Create leadup directories for a given resource
     *
     * @param targetResource IResource
     */
    protected void createLeadupDirectoriesFor(IResource targetResource) {
        IPath resourcePath;
        // A mapped path takes priority over the workspace path; its last segment is dropped so
        // only the parent directories are created.
        if (pathsToExport.get(targetResource.getProjectRelativePath()) != null) {
            resourcePath = ((IPath)pathsToExport.get(targetResource.getProjectRelativePath())).removeLastSegments(1);
        }
        else {
            resourcePath = targetResource.getFullPath().removeLastSegments(1);
        }

        // Create container directories
        for (int i = 0; i < resourcePath.segmentCount(); i++) {
            // Mutates the path field, so every later export is placed under the directories
            // appended here.
            path = path.append(resourcePath.segment(i));
            exporter.createFolder(path);
        }
   }


    /**
     * Export all resources
     *
     * @throws InterruptedException
     */
    protected void exportAllResources() throws InterruptedException {
        // Requires resource to be set, which only the constructors taking an IResource do.
        if (resource.getType() == IResource.FILE) {
            exportFile((IFile) resource, path);
        }
        else {
            try {
                exportChildren(((IContainer) resource).members(), path);
            }
            catch (CoreException e) {
                errorTable.add(e.getStatus());
            }
        }
    }

   
    /**
     * Export all child resources
     * 
     * @param children The children to export
     * @param currentPath The path where the children should be exported
     * @throws InterruptedException thrown when the user cancels the export operation
     */
    protected void exportChildren(IResource[] children, IPath currentPath) throws InterruptedException {
        for (int i = 0; i < children.length; i++) {
           IResource child = children[i];

           // Inaccessible children are skipped without recording an error.
           if (child.isAccessible()) {
             if (child.getType() == IResource.FILE) {
                exportFile((IFile) child, currentPath);
             }
             else {
               // The folder is created even if it turns out to be empty.
               IPath destination = currentPath.append(child.getName());
               exporter.createFolder(destination);
               try {
                   exportChildren(((IContainer) child).members(), destination);
               }
               catch (CoreException e) {
                   // A failure to list one folder is recorded and its siblings are still exported.
                   errorTable.add(e.getStatus());
               }
             }
             }
           }
    }


    /**
     * Export the contents of the given file resource to the local file system.
     *
     * @param file IFile The souce file to be exported.
     * @param pathName The path name of the file.
     *
     * @throws InterruptedException
     */
    protected void exportFile(IFile file, IPath pathName) throws InterruptedException {
        IPath fullPath = pathName.append(file.getName());
        monitor.subTask(file.getFullPath().toString());

        String properPathString = fullPath.toOSString();
        File targetFile = new File(properPathString);
        boolean shouldOverwrite = true;

        if (targetFile.exists()) {
			// A read-only target is reported and counted as done without asking the user.
			if (targetFile.canWrite() == false) {
				errorTable.add(new Status(IStatus.ERROR, "org.eclipse.ui", 0, JSDTcorePlugin.getDefault().format("ExportWizard.pg3.cannotOverwrite", new Object[] {targetFile.getAbsolutePath()}), null));
				monitor.worked(1);
				return;
			}
			String overwriteAnswer;
			// The user is asked only until an ALL or NOALL answer has been given.
			if (overwriteFiles == null) {
				overwriteAnswer = overwriteCallback.queryOverwrite(properPathString);
				// CANCEL aborts the whole operation; any answer not matched below leaves
				// shouldOverwrite true.
				if (overwriteAnswer.equals("CANCEL")) {
					throw new InterruptedException();
				} else {
					if (overwriteAnswer.equals("NO")) {
						shouldOverwrite = false;
					} else if (overwriteAnswer.equals("NOALL")) {
						shouldOverwrite = false;
						overwriteFiles = Boolean.FALSE;
					} else if (overwriteAnswer.equals("ALL")) {
						shouldOverwrite = true;
						overwriteFiles = Boolean.TRUE;
					} else if (overwriteAnswer.equals("YES")) {
						shouldOverwrite = true;
					}
				}

			} else {
				shouldOverwrite = overwriteFiles.booleanValue();
			}
		}
        
        if (shouldOverwrite) {
            try {
                // Write errors are recorded and the export continues with the next file.
                exporter.write(file, fullPath);
            } catch (IOException e) {
                errorTable.add(new Status(IStatus.ERROR, "org.eclipse.ui", 0, JSDTcorePlugin.getDefault().format("ExportWizard.pg3.errorExporting", new Object[] {fullPath, e.getMessage()}), e));
            } catch (CoreException e) {
                errorTable.add(new Status(IStatus.ERROR, "org.eclipse.ui", 0, JSDTcorePlugin.getDefault().format("ExportWizard.pg3.errorExporting", new Object[] {fullPath, e.getMessage()}), e));
            }
		}        
        // Every file counts one unit, including skipped ones; checkCanceled throws
        // InterruptedException once the monitor is canceled.
        monitor.worked(1);
        ModalContext.checkCanceled(monitor);
    }


    /**
     * Export all selected resources
     *
     * @throws InterruptedException
     */
    protected void exportSpecifiedResources() throws InterruptedException {
        Iterator resources = resourcesToExport.iterator();
        // Each resource starts again from this base, because the directory steps below append to
        // path.
        IPath initPath = (IPath)path.clone();

        while (resources.hasNext()) {
            IResource currentResource = (IResource) resources.next();

            if (!currentResource.isAccessible()) {
                continue;
            }

            path = initPath;
            if (resource != null) {
                IPath containersToCreate;
                // Example: base /proj/src (2 segments) and resource /proj/src/a/b/x.txt give a/b,
                // so directories a and a/b are created.
                if (pathsToExport.get(currentResource.getProjectRelativePath()) != null) {
                    containersToCreate = ((IPath)pathsToExport.get(currentResource.getProjectRelativePath())).
                                            removeFirstSegments(resource.getFullPath().segmentCount()).removeLastSegments(1);
                }
                else {
                    containersToCreate = currentResource.getFullPath().removeFirstSegments(resource.getFullPath().segmentCount()).removeLastSegments(1);
                }

                for (int i = 0; i < containersToCreate.segmentCount(); i++) {
                    path = path.append(containersToCreate.segment(i));
                    exporter.createFolder(path);
                }

            }
            else if (createLeadupStructure) {
                // Leadup directories mirror the full workspace path and are used only when no base
                // resource is set.
                createLeadupDirectoriesFor(currentResource);
            }

            if (currentResource.getType() == IResource.FILE) {
                exportFile((IFile) currentResource, path);
            }
            else {
                if (createContainerDirectories) {
                    path = path.append(currentResource.getName());
                    exporter.createFolder(path);
                }
                try {
                    exportChildren(((IContainer) currentResource).members(), path);
                } catch (CoreException e) {
                    errorTable.add(e.getStatus());
                }
            }
        }
    }


    /**
     * Get the status of this operation upon completion
     *
     * @return IStatus The status of this operation
     */
    public IStatus getStatus() {
        IStatus[] errors = new IStatus[errorTable.size()];
        errorTable.toArray(errors);
        return new MultiStatus("org.eclipse.ui", 0, errors, JSDTcorePlugin.getDefault().
                                getResourceString("ExportWizard.pg3.problemsExporting"), null);
    }


    /**
     * Checks if this resource is the descendent of one or more resources in the specified List
     *
     * @param resource IResource
     * @param resources List
     *
     * @return boolean
     */
    protected boolean isDescendent(List resources, IResource resource) {
        // The recursion stops at a project, so a project is never a descendant.
        if (resource.getType() == IResource.PROJECT) {
            return false;
        }
        IResource parent = resource.getParent();
        if (resources.contains(parent)) {
            return true;
        }
        return isDescendent(resources, parent);
    }


    /**
     * Execute this Runnable
     *
     * @param progressMonitor
     *
     * @throws InterruptedException
     */
    public void run(IProgressMonitor progressMonitor) throws InterruptedException {
        monitor = progressMonitor;

        // Leadup directories come first so the container folder is created inside them.
        if (resource != null) {
           if (createLeadupStructure) {
               createLeadupDirectoriesFor(resource);
           }
    
           if (createContainerDirectories && resource.getType() != IResource.FILE) {
               path = path.append(resource.getName());
               exporter.createFolder(path);
            }
        }

        try{
            // -1 is IProgressMonitor.UNKNOWN and remains the total when counting fails.
            int totalWork = -1;
            try {
                if (resourcesToExport == null) {
                    totalWork = countChildrenOf(resource);
                }
                else {
                    totalWork = countSelectedResources();
                }
            }
            catch (CoreException e) {
                errorTable.add(e.getStatus());
            }
            monitor.beginTask(JSDTcorePlugin.getDefault().getResourceString("ExportWizard.pg3.exportingTitle"), totalWork);

            if (resourcesToExport == null) {
                exportAllResources();
            }
            else {
                exportSpecifiedResources();
            }
        }
        finally {
            // done() is called even when the export is canceled or throws.
            monitor.done();
        }
    }

    
    /**
     * Determine whether the container directores should be created
     * 
     * @param value The value
     */
    public void setCreateContainerDirectories(boolean value) {
        createContainerDirectories = value;
    }

    
    /**
     * Sets whether lead up structure should be created
     * 
     * @param value The value
     */
    public void setCreateLeadupStructure(boolean value) {
        createLeadupStructure = value;
    }


    /**
     * Get the error list
     *
     * @return List The error list
     */
     protected List getErrorTable() {
        // Returns the live list; DeploymentPackageExporter adds its errors directly to it.
        return errorTable;
     }


    /**
     * Copy the file from source to destination. If the input or ouput file streams
     * cause an exception, false is returned.
     * <p>
     * If the destination file exists, it is overwritten.
     * In order to implement this, the method shouldOverwrite() should be subclassed.
     * </p>
     *
     * @param src String The source filename
     * @param dest String The destination filename
     *
     * @return boolean Indication of whether the file copy was successful.
     */
    public boolean fileCopy(String src, String dest) {
       return fileCopy(src, dest, false);
    }


    /**
     * Copy the file from source to destination. If the input or ouput file streams
     * cause an exception, false is returned.
     * <p>
     * If the destination file exists, it is overwritten.
     * In order to implement this, the method shouldOverwrite( File file ) should be subclassed
     * </p>
     *
     * @param src String The source filename
     * @param dest String The destination filename
     * @param forceOverwrite Force overwrite behavior
     *
     * @return boolean Indication of whether the file copy was successful.
     */
    public boolean fileCopy(String src, String dest, boolean forceOverwrite) {
        boolean success = true;
        int nRead;

        File in = new File(src);
        File out = new File(dest);

        // If the parent directory cannot be created, nothing is copied and false is returned.
        if (!out.getParentFile().isDirectory() && !out.getParentFile().mkdirs()) {
            success = false;
            displayError(JSDTcorePlugin.getDefault().format("export_operation_directory_creation_error",
                                new String[] {out.getParentFile().getAbsolutePath()}), 1);
        }
        else if (in.exists()) {

            // Leave an existing destination alone unless overwriting is allowed
            if (!forceOverwrite && out.exists() && (!out.isFile() || !shouldOverwrite(out)))
			{
				// Skipping an existing destination is not a failure, so true is returned. Without
				// forceOverwrite, an existing directory is never replaced.
				return success;
			}

            BufferedInputStream fis = null;
            BufferedOutputStream fos = null;

            try {

               fis = new BufferedInputStream(new FileInputStream(in));
               fos = new BufferedOutputStream(new FileOutputStream(dest));
               byte[] buf = new byte[4096];

               // Copying stops at the first read returning 0 or -1.
               while ((nRead = fis.read(buf, 0, buf.length)) > 0) {
                  fos.write(buf, 0, nRead);
               }
            } // end try

            catch (Exception e) {
               // Any exception during the copy is both logged and shown, and the result is false.
               MainPlugin.logException(e, MainPlugin.getDefault().getPluginId());
               success = false;
               displayError(JSDTcorePlugin.getDefault().format("export_operation_file_export_error",
                            new String[] {in.getAbsolutePath(), out.getAbsolutePath()}), 1);
            } // end catch

            finally {
               // A failure to close either stream also makes the result false.
               if (fis != null) {
                    try {
                       fis.close();
                    } catch (Exception e) {
                     success = false;
                       displayError(JSDTcorePlugin.getDefault().format("export_operation_file_export_error",
                                    new String[] {in.getAbsolutePath(), out.getAbsolutePath()}), 1);
                    } // end catch
               }
               if (fos != null) {
            		   try {
            			   fos.close();
                     }

                     catch (Exception e) {
                        success = false;
                        displayError(JSDTcorePlugin.getDefault ().format ("export_operation_file_export_error"
                                      , new String[] {in.getAbsolutePath (), out.getAbsolutePath ()})
                                   , 1);
                     }// end catch
                   
               }
            } // end finally
        }
        else {
            // A missing source is shown to the user and logged.
            success = false;
            displayError(JSDTcorePlugin.getDefault().format("export_operation_file_exist_error",
                         new String[] {in.getName()}), 1);
            MainPlugin.logException(new FileNotFoundException(in.getAbsolutePath()), MainPlugin.getDefault().getPluginId());
        }

        return success;
    }


}
