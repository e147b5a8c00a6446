package com.ibm.jsdt.installengine;

import com.ibm.jsdt.common.BuildInformationModel;
import com.ibm.jsdt.common.FileArray;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.productdef.ProductInstallEvent;
import com.ibm.jsdt.productdef.ProductModel;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;

/**
 * This class reads bytes from a URL to a local file and updates
 * a ProgressMonitor object with progress information.
 *
 */
public class GetJar
{
    private static final String copyright = "(C) Copyright Sample Works 1999, 2005. ";

    /** Parent which we can ask for resources */
    private InstallEngine parent;

    /** Where to send messages */
    private ProgressMonitor monitor;

    /**
     * buildInformationModel that decides how the jar is obtained.
     */
    private BuildInformationModel buildInformationModel = new BuildInformationModel(BuildInformationModel.JAR); // Default is to download from the server

    /**
     * the progress monitor will update
     * @param monitor progress monitor to watch
     * @param parent the parent install engine that wraps this getjar
     */
    public GetJar(InstallEngine parent, ProgressMonitor monitor)
    {
        this.monitor = monitor;
        this.parent = parent;
    }

    /**
     * @param url contains a file name to read
     * @param filename save a file to this path
     * @return true if success
     */
    public boolean read(String url, String filename)
    {
        // With no model, the download path is always taken.
        return read(url, filename, null);
    }

    /**
     * @param url contains a file name to read
     * @param filename save a file to this path
     * @param buildInformationModel BuildInformationModel from a build, or null to download from the server
     * @return true if success
     */
    public boolean read(String url, String filename, BuildInformationModel buildInformationModel)
    {
        TraceLogger.getInstance().trace(new Object[]{url, filename, buildInformationModel});

        // If already interrupted, nothing is downloaded or unpacked and false is returned.
        boolean result = !monitor.isInterrupted();

        if (result)
        {
            int returnCode = BuildInformationModel.JAR; // Default is to download from the server if no BuildInformationModel
            if (buildInformationModel != null)
            {
                // The monitor may return a different model. It is stored so
                // getBuildInformationModel reflects it; with a null argument the stored model is
                // left unchanged.
                buildInformationModel = monitor.getBuildInformation(buildInformationModel);
                setBuildInformationModel(buildInformationModel);
                returnCode = buildInformationModel.getReturnCode();
            }

            // Only 2 (download) and 3 (local unpack) can succeed; 1 and any other code return
            // false.
            switch (returnCode)
            {
                case BuildInformationModel.MEDIA_NOT_FOUND:
                    result = false;
                    break;

                case BuildInformationModel.JAR:
                    result = getProductJarFromServer(url, filename, false);
                    break;

                case BuildInformationModel.LOCAL_JAR:
                    // Unpack the jar from local files
                    result = unpackLocalJar(new File(filename).getName());
                    break;

                default:
                    result = false;
            }
        }

        return result;
    }


    /**
     * @param urlString contains a file name to read
     * @param filename save a file to this path
     * @param silent true to suppress error messages
     * @return true if success
     */
    private boolean getProductJarFromServer(String urlString, String filename, boolean silent)
    {
        TraceLogger.getInstance().trace(new Object[]{urlString, filename, new Boolean(silent)});

        FileOutputStream out = null;
        InputStream urlIn = null;
        BufferedInputStream in = null;

        boolean result = true; // assume success

        try
        {
            out = new FileOutputStream(filename);
            java.net.URL url = new java.net.URL(urlString);

            urlIn = url.openStream();
            byte[] buffer = new byte[4096];

            in = new BufferedInputStream(urlIn, buffer.length * 2);

            // The interrupt check comes after a read, so the buffer just read is still written
            // before the loop stops. The partial file is left in place.
            for (int byteCount = 0; result && (byteCount = in.read(buffer, 0, buffer.length)) >= 0;)
            {
                result = !monitor.isInterrupted();

                out.write(buffer, 0, byteCount);
            }
        }
        catch (Exception e)
        {
            if (!silent)
            {
                String title = parent.getResourceString("Suite Installation");
                String text;

                // FileNotFoundException is a subclass of IOException, so it must be tested first
                // or it would get the out-of-space text.
                if (e instanceof FileNotFoundException)
                {
                    text = parent.getResourceString("cannot find jar",
                                                    urlString);
                }
                else if (e instanceof IOException && !(e instanceof UnknownHostException || e instanceof SocketException))
                {
                    text = parent.getResourceString("GetJarFailureOutOfSpace", e.getMessage());
                    JSDTMessageLogger.logMessage(text);
                }
                else
                {
                    // Reached for connection failures and for exceptions that are not IOExceptions.
                    text = parent.getResourceString("cannot connect webserver");
                }

                ProductInstallEvent event = new ProductInstallEvent(monitor, text, ProductModel.STATUS_ERROR_INSTALL);

                monitor.sendMessage(event, title);
            }

            // Silent mode only suppresses the message; the download still reports failure.
            result = false; // Signal failure back to the call
        }

        // No need to report failure on close (if it fails, a different failure has already been handled)
        try
        {
            // If the FileOutputStream could not be created, out is null. The resulting
            // NullPointerException is swallowed here.
            out.close();
        }
        catch (Exception e)
        {
        }

        try
        {
            if (urlIn != null)
            {
                urlIn.close();
            }
        }
        catch (Exception e)
        {
        }

        return result;
    }

    /**
     * @param buildInformationModel  New value for buildInformationModel.
     */
    private void setBuildInformationModel(BuildInformationModel buildInformationModel)
    {
        this.buildInformationModel = buildInformationModel;
    }

    /**
     * @return  buildInformationModel.
     */
    public BuildInformationModel getBuildInformationModel()
    {
        return buildInformationModel;
    }

    /**
     * Find the jar and try to unpack local files on disk
     * @param filename filename of the jar to unpack from fileArraySet
     * @return true if we look up and extract all the files
     */
    private boolean unpackLocalJar(String filename)
    {
        FileArray fileArray = ProductModel.findFileArrayForJar(filename);

        // If there is no complete file array - fail
        boolean result = (fileArray != null) && fileArray.isComplete();

        JarInputStream jis = null;
        BufferedOutputStream bufferedOut = null;

        try
        {
            if (result)
            {
                InputStream is = fileArray.getInputStream();

                jis = new JarInputStream(new BufferedInputStream(is));

                jis.getManifest();

                JarEntry jarEntry = jis.getNextJarEntry();

                while (jarEntry != null)
                {
                    // Canonicalize separators on all platforms
                    String entryName = jarEntry.toString().replace('\\', File.separatorChar);

                    // extract every file to disk under the unpacked directory
                    File unpackDir = new File(parent.getUnpackedDirectoryPath());

                    File targetFile = new File(unpackDir, entryName);

                    // An entry that escapes the unpack directory aborts the whole extraction
                    // through the catch below. Files already written stay on disk.
                    if (!isInsideDirectory(unpackDir, targetFile))
                    {
                        throw new IOException(entryName);
                    }

                    if (jarEntry.isDirectory())
                    {
                        targetFile.mkdirs();
                        jarEntry = jis.getNextJarEntry();
                        continue;
                    }

                    File parentDir = targetFile.getParentFile();

                    if (!parentDir.exists())
                    {
                        parentDir.mkdirs();
                    }

                    FileOutputStream fos = new FileOutputStream(targetFile);
                    bufferedOut = new BufferedOutputStream(fos);

                    byte[] buffer = new byte[4096];

                    int bytesRead = jis.read(buffer, 0, buffer.length);

                    // After an interrupt, the rest of this entry is not copied and result stays
                    // false.
                    while (result && (bytesRead != -1))
                    {
                        result = !monitor.isInterrupted();

                        bufferedOut.write(buffer, 0, bytesRead);
                        bytesRead = jis.read(buffer, 0, buffer.length);
                    }

                    bufferedOut.flush();
                    bufferedOut.close();
                    fos.close();

                    jarEntry = jis.getNextJarEntry();
                }

                jis.close();
            }
        }
        catch (Exception ex)
        {
            result = false; // Signal failure back to the caller
            JSDTMessageLogger.logMessage("", ex);

            try
            {
                if (bufferedOut != null)
                {
                    bufferedOut.close();
                }
            }
            catch (Exception e)
            {
            }

            try
            {
                if (jis != null)
                {
                    jis.close();
                }
            }
            catch (Exception e)
            {
            }
        }

        return result;
    }

    /**
     * @param dir directory that must contain the file
     * @param file file to check
     * @return true if the file resolves to a location below the directory
     * @throws IOException if a canonical path cannot be determined
     */
    private static boolean isInsideDirectory(File dir, File file) throws IOException
    {
        // Canonical paths resolve ".." and links before comparing, so an entry named "../x" under
        // /opt/u becomes /opt/x and is rejected.
        String base = new File(dir, "").getCanonicalPath();
        // The trailing separator keeps a sibling such as /opt/u2 from passing as inside /opt/u. A
        // file resolving to the directory itself also fails.
        if (!base.endsWith(File.separator))
        {
            base = base + File.separator;
        }
        return file.getCanonicalPath().startsWith(base);
    }
}
