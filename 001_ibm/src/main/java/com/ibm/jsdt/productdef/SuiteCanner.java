/*
 * Packs a map of suite files into a compressed jar written at the destination path plus ".jar",
 * and returns that jar or null. canSuiteFiles creates a canner and calls makeCan, which first has
 * makeManifest normalise keys to forward slashes and add one manifest section per file to include.
 * The jar then receives the class added by addNewClasses, followed by each manifest entry, renamed
 * when it is an external jar or an image. The caller's map is changed, because makeManifest adds
 * forward-slash keys that makeCan later uses for its lookups.
 */
package com.ibm.jsdt.productdef;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.CommonConstants;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.factory.base.Factory;
import com.ibm.jsdt.factory.bean.BeanFactory;
import com.ibm.jsdt.factory.suite.SuiteFactory;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;

/**
 * SuiteCanner bundles a map of suite files into an intermediate jar file, written next to the given
 * destination with a ".jar" suffix.
 */
public class SuiteCanner {

    private static final String copyright1 =
        "Licensed Materials - Property of Example Vendor. 5724-A57 5724-J10 ";
    private static final String copyright2 =
        "(C) Copyright Example Vendor 1999, 2005. All Rights Reserved.";
    private static final String copyright3 =
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP " +
            "Schedule Contract with Example Vendor.";


    private SuiteCanner() {
    }

    private Set expandGlob(File prototype, String glob) {

        Set results = new HashSet();

        return results;
    }

    /**
     * Builds a version 1.0 manifest whose named sections decide which files go into the jar. A
     * copy of the key set is iterated because putting into a HashMap while iterating its own key
     * set throws ConcurrentModificationException. For example, "images\logo.gif" gains the key
     * "images/logo.gif" and a section under that name, while keys under "com/ibm/jsdt" get no
     * section and so are never written by makeCan.
     */
    private Manifest makeManifest(Map entries) {

        Manifest manifest = new Manifest();

        Attributes mainAttributes = manifest.getMainAttributes();
        mainAttributes.put(Attributes.Name.MANIFEST_VERSION, new String("1.0"));

        Object key;
        for (Iterator it = new HashSet(entries.keySet()).iterator(); it.hasNext();) {
            key = it.next();
            String entryName = key.toString();
            File f = (File) entries.get(entryName);
            String entryPath = entryName.replace('\\', '/');
            // also register the file under its forward-slash path
            entries.put(entryPath, f);

            if (!entryPath.startsWith("com/ibm/jsdt")) {
                manifest.getEntries().put(entryPath, new Attributes());
            }
        }

        return manifest;
    }

    /**
     * Writes destFile + ".jar", so "out/suite" gives "out/suite.jar". Handing the manifest to the
     * JarOutputStream constructor writes it before any entry. Files are looked up by the
     * forward-slash names that makeManifest added to fileList. If any step throws, written stays
     * false and the finally block closes the stream and deletes the partial jar.
     */
    private void makeCan(Map fileList, File destFile, String suiteTitle) throws IOException {

        Manifest mf = makeManifest(fileList);

        FileOutputStream fos = new FileOutputStream(new File(destFile.toString() + ".jar"));
        boolean written = false;
        try {
        JarOutputStream jos = new JarOutputStream(
            new BufferedOutputStream(fos), mf);

        addNewClasses(jos);

        BufferedInputStream bis;
        String entryName;
        File f;
        for (Iterator it = mf.getEntries().keySet().iterator(); it.hasNext();) {

            entryName = (String) it.next();
            f = (File) fileList.get(entryName);

            // relative paths are resolved against the JSDT parent directory
            if (!Factory.isPathNameAbsolute(f)) {
                f = new File(BeanUtils.getJsdtParentDir(), entryName);
            }

            // A missing file is logged here. The FileInputStream below then throws
            // FileNotFoundException, which ends the loop, removes the partial jar and reaches
            // canSuiteFiles.
            if (!f.exists()) {
                JSDTMessageLogger.logMessage(49, true, true,
                                             new FileNotFoundException(f.toString()), f.toString());
            }

            // See if this is a jar file, only do something in the case of an external jar file
            if (CommonConstants.JAR_FILE_PATTERN.matcher(entryName).matches() && suiteTitle != null) {
                entryName = BeanFactory.formatExternalJarName(entryName, suiteTitle);
            } else if (CommonConstants.IMAGE_FILE_PATTERN.matcher(entryName).matches()) {
                entryName = SuiteFactory.formatGraphicName(entryName);
            }


            // The entry takes the possibly renamed name, while f was found under the original one.
            // The file's modification time is copied onto the entry.
            JarEntry je = new JarEntry(entryName);
            je.setTime(f.lastModified());
            je.setMethod(ZipEntry.DEFLATED);
            jos.putNextEntry(je);

            bis = new BufferedInputStream(new FileInputStream(f));
            try {
            byte[] buf = new byte[4096];
            int cnt;
            while ((cnt = bis.read(buf, 0, buf.length)) > 0) {
                jos.write(buf, 0, cnt);
            }
            } finally {
                bis.close();
            }
            bis = null;
        }

        jos.flush();
        jos.close();
        // Set only after the jar is fully closed, so any earlier exception leaves it false and the
        // partial jar is deleted below.
        written = true;
        } finally {
            fos.close();
            if (!written) {
                new File(destFile.toString() + ".jar").delete();
            }
        }
    }

    /**
     * Passes no suite title, so external jar names are kept as they are.
     */
    public static File canSuiteFiles(Map fileList, File destFile) throws FileNotFoundException {
        return canSuiteFiles(fileList, destFile, null);
    }

    /**
     * Returns the written jar. FileNotFoundException is rethrown to the caller; any other
     * exception is logged and printed, and null is returned.
     */
    public static File canSuiteFiles(Map fileList, File destFile, String suiteTitle)
        throws FileNotFoundException {

        SuiteCanner canner = new SuiteCanner();
        try {
            canner.makeCan(fileList, destFile, suiteTitle);
        } catch (FileNotFoundException fnfe) {
            throw fnfe;
        } catch (Exception e) {
            JSDTMessageLogger.logMessage("", e);
            e.printStackTrace();
            return null;
        }

        return new File(destFile.toString() + ".jar");
    }

    /**
     * Cached across calls and filled through loadClass on the first addNewClasses call.
     */
    private static Class customValidationInformationProviderClass;


    /**
     * Copies the class file of CustomValidationInformationProvider into the jar. The entry name is
     * "com/ibm/jsdt/productdef/CustomValidationInformationProvider.class". The bytes are read
     * through the name "CustomValidationInformationProvider.class", which resolves relative to the
     * class's own package. A NoClassDefFoundError from loadClass is raised outside the try and is
     * not an Exception, so neither this method nor canSuiteFiles catches it.
     */
    private void addNewClasses(JarOutputStream jos) {
        final Class[] classes = { customValidationInformationProviderClass != null ? customValidationInformationProviderClass
                                      : (customValidationInformationProviderClass = loadClass("com.ibm.jsdt.productdef.CustomValidationInformationProvider")) };

        for (int i = 0; i < classes.length; i++) {
            try {
                String cn = classes[i].getName();
                int cidx = cn.lastIndexOf('.');
                String classSimpleName = cidx == -1 ? cn + ".class" : cn.substring(cidx + 1) + ".class";
                String classSimpleFileName = cn.replace('.', '/') + ".class";
                JarEntry je = new JarEntry(classSimpleFileName);
                je.setMethod(ZipEntry.DEFLATED);
                jos.putNextEntry(je);
                InputStream fis = classes[i].getResourceAsStream(classSimpleName);
                try {
                byte[] buf = new byte[4096];
                int cnt;
                while ((cnt = fis.read(buf, 0, buf.length)) >= 0) {
                    jos.write(buf, 0, cnt);
                }
                fis.close();
                fis = null;
                } finally {
                    if (fis != null) {
                        fis.close();
                    }
                }
            } catch (Exception e) {
                // a class that cannot be read is skipped
            }
        }
    }

    /**
     * Turns a ClassNotFoundException into a NoClassDefFoundError with the same message.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
