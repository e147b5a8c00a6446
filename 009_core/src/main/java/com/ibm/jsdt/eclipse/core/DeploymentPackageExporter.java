package com.ibm.jsdt.eclipse.core;

import com.ibm.jsdt.common.FileArray;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * The DeploymentPackageExporter class exports complete deployment packages to a target file system location.
 */
public class DeploymentPackageExporter {

    private static final String copyright = "(C) Copyright IBM Corporation 2006.";
    public static final String LAYOUT_FILE = "IRU_layout.properties";
    /**
     * 1048576 bytes is 1 MiB (1024 * 1024); a disk with less than this left is skipped before a
     * new package is started on it.
     */
    public static final int MINIMUM_SIZE_THRESHOLD = 1048576;
    /**
     * Path under each diskN directory where the package parts are written, for example
     * destination/disk2/bin/com/ibm/jsdt/webserver/tree.
     */
    public static final String DEPLOYMENT_PACKAGES = File.separator + "bin" + File.separator +
        "com" + File.separator +
        "ibm" + File.separator +
        "jsdt" + File.separator +
        "webserver" + File.separator +
        "tree";
    /**
     * The List of deploymentPackages
     */
    private List deploymentPackages;
    /**
     * The amount of space remaining on eache disk in the output media
     */
    private Hashtable diskSpace;
    /**
     * The size of each disk in the output media
     */
    private long mediaSize;
    /**
     * The ID of the last disk written to
     */
    private int lastDiskWrittenTo;
    /**
     * Layout properties
     */
    private Properties layout;
    /**
     * The destination directory where deploymentPackages will be written
     */
    private String destinationDir;
    /**
     * The disk that the DJT setup program was put on
     */
    private String diskWithDJTSetup;
    /**
     * The disk number where the Setup Binary must be placed
     */
    private int setupBinaryDiskNumber;
    /**
     * The progress monitor used to monitor file-write progress
     */
    private IProgressMonitor monitor;
    /**
     * The FileSystemExportOperation that created this DeploymentPackageExporter
     */
    private FileSystemExportOperation operation;

    /**
     * DeploymentPackageExporter constructor
     *
     * @param packages List The list of FileArrays representing the Deployment Packages to export
     * @param space Hashtable The amount of space remaining on each disk in the destination directory
     * @param size long The size of each disk in the destination directory
     * @param currentDiskNumber int The number of the disk about to be written to in the destination directory
     * @param destination String The destination directory where files will be written
     * @param djtSetupDiskNumber int The disk number that the djtsetup program was copied to
     * @param progressMonitor IProgressMonitor The progress monitor for this operation
     * @param op FileSystemExportOperation The operation that created this DeploymentPackageExporter
     */
    public DeploymentPackageExporter(List packages, Hashtable space, long size, int currentDiskNumber,
                                     String destination, int djtSetupDiskNumber,
                                     IProgressMonitor progressMonitor, FileSystemExportOperation op) {
        deploymentPackages = packages;
        diskSpace = space;
        mediaSize = size;
        lastDiskWrittenTo = currentDiskNumber;
        destinationDir = destination;
        setupBinaryDiskNumber = djtSetupDiskNumber;
        // Matches the "disk" + number keys used in the diskSpace table, for example 3 gives
        // "disk3".
        diskWithDJTSetup = "disk" + new Integer(djtSetupDiskNumber).toString();
        layout = new Properties();
        monitor = progressMonitor;
        operation = op;
    }

    /**
     * Export all deploymentPackages to the specified destination
     *
     * @return boolean Indication of whether all deploymentPackages  were successfully exported
     */
    public boolean exportDeploymentPackages() {
       boolean returnValue = true;

       // Null or incomplete entries are skipped without being counted as failures.
       for (int i = 0; i < deploymentPackages.size(); i++) {
    	   FileArray file = (FileArray)deploymentPackages.get(i);

	       if (file != null && file.isComplete()) {
	           monitor.subTask(file.getName());
	           try {
	                // If we haven't hit the minimum size for the current disk,
	                //  then move on to the next.
	                if(getRemainingSpace("disk" + lastDiskWrittenTo) < MINIMUM_SIZE_THRESHOLD) {
	                    // A disk that is not yet in the diskSpace table reports the full
	                    // mediaSize, so moving on to it always starts with a whole disk.
	                    lastDiskWrittenTo ++;
	                }
	                // Fragmented Layout
	                returnValue &= fileSplit(file, destinationDir, mediaSize,
	                    getRemainingSpace("disk" + lastDiskWrittenTo));
	                    // One unit of work per exported package.
	                    monitor.worked(1);
	           } catch (Exception e) {
	               // The failure is recorded and the loop carries on with the next package.
	               operation.getErrorTable().add(new Status(IStatus.ERROR, "org.eclipse.ui", 0, JSDTcorePlugin.getDefault().format("ExportWizard.pg3.errorExporting", new Object[] {file.getName(), e.getMessage()}), e));
	               returnValue = false;
	           }
	       }
       }
       // Write out layout file for restoration
       if (returnValue) {
            // The layout file is written only if returnValue is still true after the last package.
            returnValue = writeLayout();
       }
       return returnValue;
    }

    /**
     * Write out the layout file to the Setup Binary disk
     *
     * @return boolean indication of whether the layout file was successfully written
     */
    private boolean writeLayout() {
        boolean returnValue = true;

        // Write out layout file for restoration
        String destination = destinationDir + File.separator +
            "disk" + new Integer(setupBinaryDiskNumber).toString() + File.separator +
            "bin" + File.separator + LAYOUT_FILE;

        // Target is destinationDir/disk<N>/bin/IRU_layout.properties, with N the setup disk
        // number; the bin directory is not created here, so if it is absent the FileOutputStream
        // throws and the error is recorded.
        try {
            FileOutputStream fos = new FileOutputStream(new File(destination));
            try {
                // Each entry maps a part file name to the number of the disk holding it.
                layout.store(fos, null);
            } finally {
                fos.close();
            }
        }
        catch(Exception e) {
            operation.getErrorTable().add(new Status(IStatus.ERROR, "org.eclipse.ui", 0, JSDTcorePlugin.getDefault().format("ExportWizard.pg3.errorExporting", new Object[] {destination, e.getMessage()}), e));
            returnValue = false;
        }
        return returnValue;
    }

    /**
     * Retrieve the amount of space remaining on the specified disk
     *
     * @param diskName String The diskName for which to retrieve remaining space
     *
     * @return long The amount of space remaining on the disk (in bytes)
     */
    private long getRemainingSpace(String diskName) {
        long returnValue;

        // A disk with no entry is treated as empty, with mediaSize bytes free.
        Long space = (Long)diskSpace.get(diskName);
        if(space != null) { returnValue = space.longValue(); }
        else {returnValue = mediaSize; }
        return returnValue;
    }

    /**
     * Set the remaining space on the specified disk
     *
     * @param diskNumber String The diskNumber
     * @param space long The amount of space remaining on the disk
     */
    private void setRemainingSpace(String diskNumber, long space) {
        // Stored values are always a multiple of 4096, for example 10000 is stored as 8192.
        diskSpace.put(diskNumber, new Long(FileSystemExportOperation.roundDownToBlockSize(space)));
    }

    /**
     * Split a given file into arbitrary output media disk sizes
     */
    public boolean fileSplit(FileArray source, String targetDir, long maxOutputSize, long maxFirstOutputSize)
                             throws IOException, FileNotFoundException {
        // Writes source as one or more parts, the first limited to maxFirstOutputSize and the rest
        // to maxOutputSize, each on its own disk, and records every part in the layout; returns
        // true or throws.
        boolean success = false;

        // Both limits are rounded down to 4096-byte blocks, for example 1,000,000 becomes 999,424.
        maxOutputSize = FileSystemExportOperation.roundDownToBlockSize(maxOutputSize);
        maxFirstOutputSize = FileSystemExportOperation.roundDownToBlockSize(maxFirstOutputSize);

        if (!source.isComplete()) {
            throw new FileNotFoundException(source.getName());
        }

        InputStream in = source.getInputStream();
        BufferedOutputStream out = null;
        File outputDir = new File(targetDir);

        if (!outputDir.isDirectory()) {
            if (!outputDir.mkdirs()) {
                in.close();
                throw new FileNotFoundException(targetDir);
            }
        }

        int totalParts = 1;
        long sourceSize = source.length();

        // If the size of the input file is greater than the space
        //  available for the first part, then we need to split it amongst
        //  multiple parts
        if (sourceSize > maxFirstOutputSize) {
            // Example: 10,000,000 bytes with 999,424 on the first disk and 4,194,304 per disk
            // gives 1 + 9,000,576 / 4,194,304 = 3, and the remainder of 611,968 adds a 4th part.
            // maxOutputSize must be at least 4096 here, or the division throws
            // ArithmeticException.
            totalParts += (int)((sourceSize - maxFirstOutputSize) / maxOutputSize);
            if ((sourceSize - maxFirstOutputSize) % maxOutputSize != 0) {
                totalParts++;
            }
        }

        try {
            // Undoes the increment at the top of the loop so the first part goes to the current
            // disk.
            lastDiskWrittenTo--;
            int partNum = 1;
            long totalOutputSize = 0;
            long maxSize = maxFirstOutputSize;
            // Only the first part uses maxFirstOutputSize; every later part may fill a whole disk.
            // A zero-length source writes no file and adds no layout entry.
            for (; totalOutputSize < sourceSize; partNum++, maxSize = maxOutputSize) {
                lastDiskWrittenTo++;
                String disk = "disk" + lastDiskWrittenTo;

                // Example: with 611,968 bytes left and a 4,194,304 limit, the last part is 611,968
                // bytes.
                long partSize = Math.min(maxSize, sourceSize - totalOutputSize);

                outputDir = new File(targetDir + File.separator + disk +
                                    File.separator + DEPLOYMENT_PACKAGES);

                if (!outputDir.isDirectory()) {
                    if (!outputDir.mkdirs()) {
                        throw new FileNotFoundException(outputDir.getAbsolutePath());
                    }
                }

                // output file name computed each time thru as last disk may not be
                // predetermined so output file name must be set on the fly.
                String outName = source.getName() + ((totalParts > 1) ? "." + partNum + "." + totalParts : "");

                // Part names carry "partNum.totalParts", for example "pkg.jar.2.4"; a single-part
                // package keeps its plain name.
                File outFile = new File(outputDir, outName);

                out = new BufferedOutputStream(new FileOutputStream(outFile));

                int actReadSize;
                long partOutputSize;
                byte[] buf = new byte[4096];
                // partOutputSize counts the bytes actually read, and totalOutputSize advances by
                // that count.
                for (partOutputSize = 0; partOutputSize < partSize; partOutputSize += actReadSize) {
                    actReadSize = in.read(buf, 0, (int)Math.min(buf.length, partSize - partOutputSize));
                    out.write(buf, 0, actReadSize);
                }

                totalOutputSize += partOutputSize;
                out.close();
                out = null;
                // Lets the restore step find which disk holds each part.
                layout.setProperty(outName, new Integer(lastDiskWrittenTo).toString());
                // Uses the file's real length on disk rather than partSize.
                setRemainingSpace(disk, getRemainingSpace(disk) - outFile.length());

            } // end for partNum

            success = true;
            in.close();
        } catch (IOException ioe) {
            // Both streams are closed before rethrowing; close errors are ignored so the original
            // IOException is the one that propagates.
            try {
               in.close();
            } catch (IOException e) {}

            try {
               if (out != null) {
                    out.close();
               }
            } catch (IOException e) {}
            throw ioe;
        } // end try

        return success;
    }

    /**
     * Get the id of the last disk written to
     *
     * @return int The last disk written to
     */
    protected int getLastDiskWrittenTo() {
        return lastDiskWrittenTo;
    }

} // end class DeploymentPackageExporter
