/*
 * Keeps one lazily built JFace image registry holding the icons and banners bundled beside this
 * class, plus four 16x16 status variants composed from them. Every public static method goes
 * through a private singleton whose images field holds the registry. getImageRegistry fills that
 * registry on first use, getImage reads from it and rebuilds it when it finds a disposed image,
 * and getImageDescriptor skips it and reads the resource URL directly. getImage answers unknown
 * names with the OK image.
 */
package com.ibm.jsdt.eclipse.main.images;

import java.io.InputStream;

import org.eclipse.jface.resource.CompositeImageDescriptor;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Display;

/**
 * Loads and caches the images bundled with this package.
 */
public class ImageManager {

  private static final String copyright = "(C) Copyright IBM Corporation 2005, 2007.";  //$NON-NLS-1$

  public static final String USER_GUIDE = "user_guide.gif"; //$NON-NLS-1$
  public static final String HELP = "help.gif"; //$NON-NLS-1$
  public static final String CHEATSHEET = "cheatsheet.gif"; //$NON-NLS-1$
  public static final String TASK_GROUP = "task_group.gif"; //$NON-NLS-1$
  public static final String TASK_INSTALL = "task_install.gif"; //$NON-NLS-1$
  public static final String TASK_MANUAL = "task_manual.gif"; //$NON-NLS-1$

  public static final String DISTRIBUTION = "distribution.gif"; //$NON-NLS-1$
  public static final String DISTRIBUTION_CD = "distribution_cd.gif"; //$NON-NLS-1$
  public static final String DISTRIBUTION_DVD = "distribution_dvd.gif"; //$NON-NLS-1$

  public static final String DRIVE = "drive.gif"; //$NON-NLS-1$
  public static final String DISK = "disk.gif"; //$NON-NLS-1$
  public static final String DISK_CD = "disk_cd.gif"; //$NON-NLS-1$
  public static final String DISK_DVD = "disk_dvd.gif"; //$NON-NLS-1$

  public static final String APPLICATION = "application.gif"; //$NON-NLS-1$
  /**
   * Unlike the .gif keys, this key and the three others without a .gif suffix name no resource
   * file; they are registry keys for images composed in getImageRegistry, so they are left out of
   * ALL_IMAGES.
   */
  public static final String APPLICATION_ERROR = "application_error"; //$NON-NLS-1$
  public static final String APPLICATION_WARNING = "application_warning"; //$NON-NLS-1$

  public static final String SOLUTION = "solution.gif"; //$NON-NLS-1$
  public static final String SOLUTION_ERROR = "solution_error"; //$NON-NLS-1$
  public static final String SOLUTION_WARNING = "solution_warning"; //$NON-NLS-1$

  public static final String NEW_SOLUTION = "new_solution.gif"; //$NON-NLS-1$

  public static final String TARGET_GROUP = "target_group.gif"; //$NON-NLS-1$
  public static final String ACTION_BUILD_APPLICATION = "application_build.gif"; //$NON-NLS-1$
  public static final String ACTION_BUILD_DEPLOYMENT_PACKAGES = "application_create_package.gif"; //$NON-NLS-1$
  public static final String ACTION_BUILD_SOLUTION = "solution_build.gif"; //$NON-NLS-1$
  public static final String ACTION_TEST_SOLUTION = "solution_launch_deployer.gif";   //$NON-NLS-1$
  public static final String ACTION_WEB_APP_PARTIAL = "web_app_partial.gif"; //$NON-NLS-1$
  public static final String ACTION_WEB_APP_FULL = "web_app_full.gif"; //$NON-NLS-1$

  public static final String ACTION_PHP_APP_PARTIAL = "php_app_partial.gif"; //$NON-NLS-1$
  public static final String ACTION_PHP_APP_FULL = "php_app_full.gif"; //$NON-NLS-1$

  public static final String ACTION_DOMINO_APP_PARTIAL = "domino_app_partial.gif"; //$NON-NLS-1$
  public static final String ACTION_DOMINO_APP_FULL = "domino_app_full.gif"; //$NON-NLS-1$

  public static final String ACTION_DB_APP_FULL = "db_app_full.gif"; //$NON-NLS-1$
  public static final String ACTION_EXPORT_SOLUTION = "exportSolutionIcon.gif"; //$NON-NLS-1$
  public static final String ACTION_EXPORT_SOLUTION_LAUNCHER = "exportSolutionLauncherIcon.gif"; //$NON-NLS-1$

  public static final String PROPERTIES = "properties.gif"; //$NON-NLS-1$
  public static final String OK = "ok.gif"; //$NON-NLS-1$
  public static final String ERROR = "error.gif"; //$NON-NLS-1$
  public static final String WARNING = "warning.gif"; //$NON-NLS-1$
  public static final String SUCCESS = "success.gif"; //$NON-NLS-1$
  public static final String INFO = "info.gif"; //$NON-NLS-1$

  public static final String ERROR_SMALL = "error_small.gif"; //$NON-NLS-1$
  public static final String WARNING_SMALL = "warning_small.gif"; //$NON-NLS-1$

  public static final String CATEGORY = "category.gif"; //$NON-NLS-1$
  public static final String NEW_CATEGORY = "new_category.gif"; //$NON-NLS-1$

  public static final String SOLUTION_DEVELOPER = "solutionDeveloper.gif"; //$NON-NLS-1$

  /**
   * Names with a folder part are looked up in that subfolder relative to this class's package, and
   * plain names in the package itself.
   */
  public static final String WIZ_CUSTOM_NEW_PROJECT = "custom/custom.gif"; //$NON-NLS-1$
  public static final String WIZ_DOMINO_NEW_PROJECT = "domino/new_project.gif"; //$NON-NLS-1$
  public static final String WIZ_DOMINO_APPLICATION = "domino/application.gif"; //$NON-NLS-1$
  public static final String WIZ_DOMINO_SERVER = "domino/server.gif"; //$NON-NLS-1$
  public static final String WIZ_DOMINO_SERVER_EXPORT = "domino/server_export.gif"; //$NON-NLS-1$
  public static final String WIZ_DOMINO_FILES = "domino/files.gif"; //$NON-NLS-1$

  public static final String WIZ_PHP = "php/php.gif"; //$NON-NLS-1$
  public static final String WIZ_PHP_CONFIG_FILE = "php/config_file.gif"; //$NON-NLS-1$
  public static final String WIZ_PHP_LAUNCH_URL = "php/launch_url.gif"; //$NON-NLS-1$

  public static final String WIZ_DB = "database/database.gif"; //$NON-NLS-1$
  public static final String WIZ_DB_IMPORT_SQL = "database/import_sql.gif"; //$NON-NLS-1$
  public static final String WIZ_DB_IMPORT_DDL = "database/import_ddl.gif"; //$NON-NLS-1$
  public static final String WIZ_DB_GENERATE_SQL = "database/generate_sql.gif"; //$NON-NLS-1$
  public static final String WIZ_DB_GENERATE_DDL = "database/generate_ddl.gif"; //$NON-NLS-1$

  public static final String WIZ_WEB_IMPORT_CONFIGURATION = "banners/ImportConfiguration.gif"; //$NON-NLS-1$
  public static final String WIZ_WEB_IMPORT_EAR = "banners/ImportEar.gif"; //$NON-NLS-1$
  public static final String WIZ_WEB_IMPORT_SUMMARY = "banners/ImportSummary.gif"; //$NON-NLS-1$
  public static final String WIZ_WEB_PROFILE = "banners/Profile.gif"; //$NON-NLS-1$
  public static final String WIZ_WEB_APP_SERVER = "banners/AppServer.gif"; //$NON-NLS-1$
  public static final String WIZ_WEB_SCRIPTS = "banners/Scripts.gif"; //$NON-NLS-1$
  public static final String WIZ_WEB_GLOBAL = "banners/Global.gif"; //$NON-NLS-1$
  public static final String WIZ_WEB_APPLICATION = "banners/Application.gif"; //$NON-NLS-1$
  public static final String WIZ_WEB_JAAS_AUTH_DATA = "banners/JAASAuthData.gif"; //$NON-NLS-1$
  public static final String WIZ_WEB_JDBC_PROVIDER = "banners/JDBCProvider.gif"; //$NON-NLS-1$
  public static final String WIZ_WEB_DATA_SOURCE = "banners/DataSource.gif"; //$NON-NLS-1$
  public static final String WIZ_WEB_URL = "banners/URL.gif"; //$NON-NLS-1$
  public static final String WIZ_WEB_MAIL_SESSION = "banners/MailSession.gif"; //$NON-NLS-1$
  public static final String WIZ_WEB_MQ_SERVER = "banners/MQServer.gif"; //$NON-NLS-1$
  public static final String WIZ_WEB_QUEUE = "banners/Queue.gif"; //$NON-NLS-1$
  public static final String WIZ_WEB_TOPIC = "banners/Topic.gif"; //$NON-NLS-1$
  public static final String WIZ_WEB_CONNECTION_FACTORY = "banners/ConnectionFactory.gif"; //$NON-NLS-1$
  public static final String WIZ_WEB_QUEUE_CONNECTION_FACTORY = "banners/QueueConnectionFactory.gif"; //$NON-NLS-1$
  public static final String WIZ_WEB_TOPIC_CONNECTION_FACTORY = "banners/TopicConnectionFactory.gif"; //$NON-NLS-1$
  public static final String WIZ_WEB_VARIABLE = "banners/VariableSubstitutionEntry.gif"; //$NON-NLS-1$
  public static final String WIZ_WEB_LIBRARY = "banners/Library.gif"; //$NON-NLS-1$

  public static final String WIZ_WEB_SERVER = "WebServer.gif"; //$NON-NLS-1$

  public static final String TABS = "tabs.jpg"; //$NON-NLS-1$

  /**
   * Every resource key that getImageRegistry loads up front. A new image constant must be listed
   * here too, or getImage will return the OK image for it, although getImageDescriptor will still
   * find it.
   */
  private static final String[] ALL_IMAGES = {
      USER_GUIDE,
      HELP,
      CHEATSHEET,
      TASK_GROUP,
      TASK_INSTALL,
      TASK_MANUAL,
      APPLICATION,
      SOLUTION,
      NEW_SOLUTION,
      ACTION_BUILD_APPLICATION,
      ACTION_BUILD_DEPLOYMENT_PACKAGES,
      ACTION_BUILD_SOLUTION,
      ACTION_TEST_SOLUTION,
      ACTION_EXPORT_SOLUTION,
      ACTION_EXPORT_SOLUTION_LAUNCHER,
      ACTION_WEB_APP_PARTIAL,
      ACTION_WEB_APP_FULL,
      ACTION_DB_APP_FULL,
      ACTION_DOMINO_APP_FULL,
      ACTION_DOMINO_APP_PARTIAL,
      ACTION_PHP_APP_FULL,
      ACTION_PHP_APP_PARTIAL,
      PROPERTIES,
      OK,
      ERROR,
      WARNING,
      SUCCESS,
      INFO,
      ERROR_SMALL,
      WARNING_SMALL,
      CATEGORY,
      NEW_CATEGORY,
      TABS,
      SOLUTION_DEVELOPER,
      DRIVE,
      DISK,
      DISK_CD,
      DISK_DVD,
      DISTRIBUTION,
      DISTRIBUTION_CD,
      DISTRIBUTION_DVD,
      WIZ_WEB_APPLICATION,
      WIZ_WEB_IMPORT_CONFIGURATION,
      WIZ_WEB_IMPORT_EAR,
      WIZ_WEB_IMPORT_SUMMARY,
      WIZ_WEB_PROFILE,
      WIZ_WEB_APP_SERVER,
      WIZ_WEB_SCRIPTS,
      WIZ_WEB_GLOBAL,
      WIZ_WEB_JAAS_AUTH_DATA,
      WIZ_WEB_JDBC_PROVIDER,
      WIZ_WEB_DATA_SOURCE,
      WIZ_WEB_URL,
      WIZ_WEB_MAIL_SESSION,
      WIZ_WEB_MQ_SERVER,
      WIZ_WEB_QUEUE,
      WIZ_WEB_TOPIC,
      WIZ_WEB_QUEUE_CONNECTION_FACTORY,
      WIZ_WEB_TOPIC_CONNECTION_FACTORY,
      WIZ_WEB_VARIABLE,
      WIZ_WEB_CONNECTION_FACTORY,
      WIZ_WEB_LIBRARY,
      WIZ_DB,
      WIZ_DB_GENERATE_DDL,
      WIZ_DB_GENERATE_SQL,
      WIZ_DB_IMPORT_DDL,
      WIZ_DB_IMPORT_SQL,
      WIZ_DOMINO_FILES,
      WIZ_DOMINO_APPLICATION,
      WIZ_CUSTOM_NEW_PROJECT,
      WIZ_DOMINO_NEW_PROJECT,
      WIZ_DOMINO_SERVER,
      WIZ_DOMINO_SERVER_EXPORT,
      WIZ_PHP,
      WIZ_PHP_CONFIG_FILE,
      WIZ_PHP_LAUNCH_URL,
      WIZ_WEB_SERVER,
      TARGET_GROUP
  };

  /**
   * the singleton
   */
  private static ImageManager instance = null;

  /**
   * the cached images
   */
  private ImageRegistry images = null;

  /**
   * constructor
   */
  private ImageManager() {
    super();
  }

  /**
   * Lazily creates the singleton instance.
   */
  private static ImageManager getInstance() {
    // The instance is created on the first call from any static method and is never replaced; only
    // the images field inside it is reset.
    if (instance == null) {
      instance = new ImageManager();
    }
    return instance;
  }

  private void setImageRegistry(final ImageRegistry registry) {
    this.images = registry;
  }

  /**
   * Gets the image registry
   *
   * @return   the image registry
   */
  public static ImageRegistry getImageRegistry() {
    // A null registry means either first use or a reset by getImage after it found a disposed
    // image; in both cases everything is reloaded from the resources.
    if (getInstance().images == null) {
      // Images are created on the default display, so the registry and its images belong to that
      // display.
      ImageRegistry r = new ImageRegistry(Display.getDefault());
      // The registry must be installed before anything is put into it. compositeOnto below calls
      // getImage, which calls back into this method, and that nested call must see a non-null
      // field and return r instead of starting another build.
      getInstance().setImageRegistry(r);

      // images that cannot be loaded are skipped
      for (int i = 0; i < ALL_IMAGES.length; i++) {
        try {
          // Any exception from opening, decoding or storing one resource ends only that iteration.
          // The key is then absent, and getImage serves the OK image for it.
          InputStream in = ImageManager.class.getResourceAsStream(ALL_IMAGES[i]);
          try {
            r.put(ALL_IMAGES[i], new Image(Display.getDefault(), in));
          } finally {
            // The close sits in finally so the stream is released even when decoding fails; the
            // null check covers a name that getResourceAsStream could not find.
            if (in != null) {
              in.close();
            }
          }
        } catch (Exception e) {
        }
      }

      // The composites come after the loop because they draw the base and overlay images already
      // loaded. For example, APPLICATION_ERROR is application.gif at the origin with
      // error_small.gif drawn at x 8, y 0 on a 16x16 canvas. Any missing piece is drawn as the OK
      // image instead.
      r.put(APPLICATION_ERROR, compositeOnto(APPLICATION, ERROR_SMALL));
      r.put(APPLICATION_WARNING, compositeOnto(APPLICATION, WARNING_SMALL));
      r.put(SOLUTION_ERROR, compositeOnto(SOLUTION, ERROR_SMALL));
      r.put(SOLUTION_WARNING, compositeOnto(SOLUTION, WARNING_SMALL));

    }
    // Every call returns the same registry until getImage clears it.
    return getInstance().images;
  }

  /**
   * Returns the named image, falling back to the OK image if it is unknown.
   */
  public static Image getImage(final String name) {
    getInstance();

    // Names that are neither in ALL_IMAGES nor among the four composite keys come back null here,
    // and so do images that failed to load.
    Image result = getImageRegistry().get(name);
    if (result == null) {
      getInstance();
      // The fallback is itself null if ok.gif failed to load, so callers can still receive null.
      result = getImageRegistry().get(OK);
    } else if (result.isDisposed()) {
      // the registry's images were disposed, so rebuild it
      getInstance().setImageRegistry(null);
      getInstance();
      result = getImageRegistry().get(name);
      // The same OK-image fallback as above, applied to the rebuilt registry.
      if (result == null) {
        getInstance();
        result = getImageRegistry().get(OK);
      }
    }
    return result;
  }

  /**
   * Returns a descriptor for the named image resource.
   */
  public static ImageDescriptor getImageDescriptor(final String name) {

    // This reads the resource URL on each call instead of using the registry, so it neither caches
    // nor falls back, and the composite keys, having no file, have no resource to find.
    return ImageDescriptor.createFromURL(ImageManager.class.getResource(name));
  }

  /**
   * @param largeKey the image key against which to composite the small image
   * @param smallKey the key for the small overlay image
   * @return the newly created image composed of the large and small at 16x16
   */
  private static Image compositeOnto(final String largeKey,
      final String smallKey) {
    // An anonymous descriptor that paints the two registry images onto one canvas when createImage
    // is called.
    CompositeImageDescriptor cid = new CompositeImageDescriptor() {

      @Override
      protected void drawCompositeImage(final int width, final int height) {
        // The large image is painted first at the origin and the small one second at x 8, y 0, so
        // the overlay covers the top-right area of the large image rather than the reverse.
        drawImage(ImageManager.getImage(largeKey).getImageData(), 0, 0);
        drawImage(ImageManager.getImage(smallKey).getImageData(), 8, 0);
      }

      @Override
      protected Point getSize() {
        // The result is fixed at 16x16 whatever the source sizes are; with the overlay at x 8, an
        // overlay 8 pixels wide ends exactly at the right edge.
        return new Point(16, 16);
      }
    };
    // Each call makes a new Image, and the registry it is put into then becomes responsible for
    // it.
    return cid.createImage();
  }
}
