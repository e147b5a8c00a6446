package com.ibm.jsdt.support.webapp;

import com.ibm.jsdt.support.SupportHelper;
import com.ibm.jsdt.support.installedproduct.InstalledProduct;
import com.ibm.jsdt.support.installedproduct.WASProductDetector;
import com.ibm.jsdt.support.log.Log;
import com.ibm.jsdt.support.log.Msg;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.w3c.dom.Document;

/**
 * Represents a WebSphere installation on the local system, which may contain WebSphere profiles.
 */
public class WebSphereInstallation {

    static final String copyright = "(C) Copyright Acme Widgets Inc. 2007, 2008.";

    /**
     * Option to specify the location of the WebSphere installation.
     */
    public static final String OPTION_WAS_HOME = "launcher.was_home";

    /**
     * The log for this class
     */
    private Log log;

    /**
     * The <code>was.home</code>; i.e., The directory that may contain <code>bin</code>, <code>profiles</code>, and many
     * other WebSphere directories at installation. This is the parent of <code>was.bin</code>.
     */
    private File homeDirectory;

    /**
     * The <code>was.bin</code>; i.e., The directory that contains tools such as <code>wsadmin</code> and
     * <code>manageprofiles</code>.
     */
    private File binDirectory;

    /**
     * Whether this installation is recognized as a supported WebSphere version for deployment, regardless of whether
     * it contains any profiles.
     */
    private boolean supportedVersion;

    /**
     * The profile registry for this installation, as introspected from a registry file.
     */
    private ProfileRegistry profileRegistry;

    /**
     * Creates a new WebSphere installation given the location via <code>path</code>, a directory on the local
     * filesystem. If <code>path</code> is null or empty, an installed WebSphere of a supported version is searched for.
     * 
     * @param path
     *            The <code>was.home</code> directory.
     * @param log
     *            Logger used to log result messages.
     */
    public WebSphereInstallation(final String path, final Log log) {
        // A null log is replaced with a default one, so every later log call in this class can
        // skip null checks.
        this.log = (log == null) ? new Log() : log;

        // Attempt to automatically detect a WebSphere installation to create an installation object out of.
        String wasHome = path;
        // A non-empty path is taken as given and detection is skipped. The path is not checked
        // against the version rule until verifySupportedVersion runs.
        if ((wasHome != null) && (wasHome.length() != 0)) {
            wasHome = path;
        } else {
            try {
                final SupportHelper supportHelper = new SupportHelper();
                final WASProductDetector detector = new WASProductDetector();

                for (final InstalledProduct ip : detector.getInstalledProducts(supportHelper.getTheSupportBase())) {
                    if (WebAppUtils.compareVersions(ip.getInstalledVersion(), "6.1.0.0") >= 0) {
                        if ((wasHome == null) || (wasHome.length() == 0)) {
                            wasHome = ip.getInstalledLocation();
                        } else {
                            // A second qualifying product aborts construction. Home and bin stay
                            // null and supportedVersion stays false, so isValid() returns false.
                            this.log.display(new Msg(16).title("deployment_failed_title").message(
                                            "was_home_not_provided_multiple_found"));

                            // multiple installations found; none is chosen
                            return;
                        }
                    }
                }
            } catch (Exception e) {
                // dont care
            } catch (Throwable t) {
            }

            if ((wasHome == null) || (wasHome.length() <= 0)) {
                this.log.display(new Msg(16)
                                .title("deployment_failed_title")
                                .message("was_home_not_provided"));
                return;
            } else {
                // The found location is reported with severity 8, not 16. Construction continues
                // with it.
                this.log.display(new Msg(8)
                                .title("deployment_failed_title")
                                .message("was_home_not_provided_using_found", wasHome));
            }
        }

        // Attempt to find the was.bin directory in whatever installation path is provided.
        final File wasRoot = new File(wasHome).getAbsoluteFile();

        // A missing or non-directory home only logs. The fields stay null, so isValid() returns
        // false.
        if (!wasRoot.isDirectory()) {
            this.log.display(new Msg(16).title("deployment_failed_title").message(
                            "was_home_does_not_exist", wasRoot));
        } else {
            // Candidates are tried in list order and the first existing directory wins. "../bin"
            // comes first, so a path one level below was.home, next to bin, also resolves.
            final List<String> relativeBinDirectories = new ArrayList<String>();
            relativeBinDirectories.add("../bin");
            relativeBinDirectories.add("bin");
            relativeBinDirectories.add("AppServer/bin");
            relativeBinDirectories.add("WebSphere/AppServer/bin");
            relativeBinDirectories.add("IBM/WebSphere/AppServer/bin");

            if (WebAppUtils.IS_OS400) {
                relativeBinDirectories.add("Express/bin");
                relativeBinDirectories.add("V61/Express/bin");
                relativeBinDirectories.add("AppServer/V61/Express/bin");
                relativeBinDirectories.add("WebSphere/AppServer/V61/Express/bin");
            }

            Iterator<String> iter = relativeBinDirectories.iterator();
            // The loop stops at the first candidate that is a directory. If none matches,
            // binDirectory is left holding the last candidate.
            while (iter.hasNext() && ((getBinDirectory() == null) || !getBinDirectory().isDirectory())) {
                setBinDirectory(new File(wasRoot, iter.next()));
            }

            // This cannot throw a null pointer, because the list always holds at least five
            // entries, so the loop set binDirectory at least once.
            if (getBinDirectory().isDirectory()) {
                // was.home is always redefined as the parent of the bin found. For "../bin" this
                // is an unnormalized path such as "given/..".
                setHomeDirectory(getBinDirectory().getParentFile());

                verifySupportedVersion();
            } else {
                // Both fields are cleared so a non-directory bin candidate is never exposed and
                // isValid() fails.
                setHomeDirectory(null);
                setBinDirectory(null);

                this.log.display(new Msg(16).title("deployment_failed_title").message(
                                "was_bin_not_found", wasRoot));
            }
        }
    }

    /**
     * Loads the physical data of this installation from disk, for use at the application level. This should usually
     * follow a call to {@link #isValid()}.
     */
    void load() {
        getProfileRegistry().load();
    }

    /**
     * Returns the resources to the system and should be called when this data is no longer needed.
     */
    void unload() {
        getProfileRegistry().unload();
    }

    /**
     * Returns whether this WebSphere installation contains valid directories and a profile registry.
     * 
     * @return Whether this WebSphere installation constains valid directories and may be introspected into a deployment
     *         installation.
     */
    public boolean isValid() {
        // The null checks come before isDirectory() to avoid null pointers. The profile registry
        // check comes last and creates the registry on first use.
        return (getHomeDirectory() != null) && getHomeDirectory().isDirectory() && (getBinDirectory() != null)
               && getBinDirectory().isDirectory() && isSupportedVersion() && getProfileRegistry().isValid();
    }

    /**
     * Determine the supported version of WebSphere (or None) and set <code>supportedVersion</code> appropriately.
     */
    void verifySupportedVersion() {
        if ((getHomeDirectory() != null) && getHomeDirectory().isDirectory()) {
            // supportedVersion keeps its default false unless this file yields a version at or
            // above 6.1.0.0.
            File wasProductFile = new File(getHomeDirectory(), "properties/version/WAS.product");

            if (wasProductFile.isFile()) {
                try {
                    Document wasProductDOM = WebAppUtils.getParser().parse(wasProductFile);

                    String wasVersionQuery = "//product[contains(@name, 'IBM WebSphere Application Server')]/version/text()";
                    // For a text() path, evaluate returns the text of the first matching node, or
                    // an empty string if nothing matches.
                    String wasVersion = WebAppUtils.getXPath().evaluate(wasVersionQuery, wasProductDOM);
                    if ((wasVersion != null) && (wasVersion.length() > 0)) {
                        this.supportedVersion = (WebAppUtils.compareVersions(wasVersion, "6.1.0.0") >= 0);

                        if (!this.supportedVersion) {
                            log.display(new Msg(16)
                                            .title("deployment_failed_title")
                                            .message("was_version_unsupported",
                                                            getHomeDirectory().getAbsolutePath(), wasVersion));
                        }

                    } else {
                        log.log(new Msg(16).message("was_version_not_found",
                                        getHomeDirectory().getAbsolutePath()));
                    }

                } catch (Exception e) {
                    // A parse or query failure is only logged, not displayed, and leaves
                    // supportedVersion false.
                    log.log(new Msg(16).message("was_product_file_error", wasProductFile)
                                    .exception(e));
                }
            } else {
                log.display(new Msg(16).title("deployment_failed_title").message(
                                "supported_was_does_not_exist", getHomeDirectory().getAbsolutePath()));
            }
        }
    }

    /**
     * Retrieves the profile registry for this installation.
     * 
     * @return Profile registry.
     */
    public ProfileRegistry getProfileRegistry() {
        // The registry is created on the first call and reused afterwards, including by load(),
        // unload() and isValid().
        if (profileRegistry == null) {
            profileRegistry = new ProfileRegistry(this, log);
        }

        return profileRegistry;
    }

    /**
     * Returns the profile registry file (<code>profileRegistry.xml</code>, or on OS/400 the file named by
     * <code>wasprofile.properties</code>).
     * 
     * @return A file handle to the profile registry file, or null if none is known.
     */
    File getProfileRegistryFile() {
        File profileRegistryFile = null;

        if ((getHomeDirectory() != null) && getHomeDirectory().isDirectory()) {
            try {
                if (WebAppUtils.IS_OS400) {
                    // The WS_PROFILE_REGISTRY property inside this file
                    // points to the registry.
                    File wasProfilePropertiesFile = new File(getHomeDirectory(), "properties/wasprofile.properties");

                    if (wasProfilePropertiesFile.isFile()) {
                        Properties wasProfileProperties = new Properties();
                        try (FileInputStream in = new FileInputStream(wasProfilePropertiesFile)) {
                            wasProfileProperties.load(in);
                        }

                        String profileRegistryPath = wasProfileProperties.getProperty("WS_PROFILE_REGISTRY");

                        if ((profileRegistryPath != null) && (profileRegistryPath.length() > 0)) {
                            // A relative WS_PROFILE_REGISTRY value resolves against the process
                            // working directory, not was.home.
                            profileRegistryFile = new File(profileRegistryPath);

                        }
                    }
                } else {
                    // The returned file is not checked for existence. Callers must handle a
                    // missing registry file.
                    profileRegistryFile = new File(getHomeDirectory(), "properties/profileRegistry.xml");
                }
            } catch (Exception e) {
                log.log(new Msg(16).message("profile_registry_not_loaded").exception(e));
            }
        }

        return profileRegistryFile;
    }

    /**
     * Set's the absolute path field of the <code>was.home</code> directory.
     * 
     * @param dir
     *            The <code>was.home</code> directory.
     */
    private void setHomeDirectory(final File dir) {
        homeDirectory = dir;
    }

    /**
     * Returns the <code>was.home</code> directory.
     * 
     * @return The <code>was.home</code> directory, as instantiated by {@link #setHomeDirectory(File)}.
     */
    File getHomeDirectory() {
        return homeDirectory;
    }

    /**
     * Set's the absolute path field of the <code>was.bin</code> directory.
     * 
     * @param dir
     *            The <code>was.bin</code> directory.
     */
    private void setBinDirectory(final File dir) {
        binDirectory = dir;
    }

    /**
     * Returns the <code>was.bin</code> directory
     * 
     * @return The <code>was.bin</code> directory, as instantiated by {@link #setBinDirectory(File)}.
     */
    File getBinDirectory() {
        return binDirectory;
    }

    /**
     * Returns whether this installation contains a supported WebSphere version; i.e., this is a WebSphere installation,
     * but may not contain any profiles.
     * 
     * @return Whether this installation contains a supported WebSphere version.
     */
    boolean isSupportedVersion() {
        return supportedVersion;
    }
}
