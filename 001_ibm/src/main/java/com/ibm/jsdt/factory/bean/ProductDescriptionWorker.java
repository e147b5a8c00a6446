package com.ibm.jsdt.factory.bean;

import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.factory.base.FactoryHandler;
import com.ibm.jsdt.osaccess.OSDescription;
import com.ibm.jsdt.productdef.ProductDescription;
import com.ibm.jsdt.productdef.VersionModel;

/**
 * This class is the worker for the <CODE>ProductDescriptionHandler</CODE>.
 *
 */
public class ProductDescriptionWorker extends BeanFactoryWorker {
   /**
    * The copyright notice.
    */
   private static final String copyright = "(C) Copyright Example Vendor 2001, 2004. ";
   /**
    * Size and time stay 0, and version stays null, unless the handler sets them before doWork.
    */
   private OSDescription osDescription = null;
   private ProductDescription productDescription = null;
   private long size = 0L;
   private int time = 0;
   private String title = null;
   private String vendor = null;
   private String version = null;
   private VersionModel versionModel = null;

   /**
    * Constructor that initializes the ProductDescriptionWorker.
    *
    * @param       handler A FactoryHandler subclass used to get at the build controller.
    */
   public ProductDescriptionWorker(FactoryHandler handler) {
      super(handler);
   }

   /**
    * Performs the work of the worker class.
    *
    */
   public void doWork() {
      TraceLogger.getInstance().trace();
      
      // The version and OS models must exist before productDescription, which takes both. A
      // version that was never set passes null to VersionModel.
      versionModel = versionModel(getVersion());
      osDescription = osDescription(getCurrentOs());
      productDescription = productDescription(versionModel, osDescription);
      // Passed without unit conversion, so installSize "2048" reaches setInstalledSizeKBytes as
      // 2048.
      productDescription.setInstalledSizeKBytes(getInstallSize());
      productDescription.setInstallTime(getInstallTime());
      // The description is handed to the factory only after size and time have been applied.
      getFactory().setProductDescription(productDescription);
   }

   /**
    * Instantiates a new ProductDescription object
    *
    * @param versionModel VersionModel associated with this object.
    * @param osDescription OSDescription associated with this object.
    * @return The new instance of <CODE>com.ibm.jsdt.productdef.ProductDescription</CODE>
    */
   public ProductDescription productDescription(VersionModel versionModel, OSDescription osDescription) {
      // The bundle name comes from the base worker.
      return new ProductDescription(getBundleName(), versionModel, osDescription);
   }

   /**
    * Instantiates a new OSDescription object.
    *
    * @param currentOS OS for which the installation is being built.
    * @return The new instance of <CODE>com.ibm.jsdt.osaccess.OSDescription</CODE>
    */
   public OSDescription osDescription(String currentOS) {
      // Only the current OS string is supplied, and the first argument is always null.
      return new OSDescription(null, currentOS);
   }

   /**
    * Instantiates a new VersionModel object.
    *
    * @param installerVersion version string for the new VersionModel.
    * @return The new instance of <CODE>com.ibm.jsdt.productdef.VersionModel</CODE>
    */
   public VersionModel versionModel(String installerVersion) {
      return new VersionModel(installerVersion);
   }

   /**
    * Gets the installation size of the product.
    *
    * @return long
    */
   public long getInstallSize() {
      return size;
   }

   /**
    * Sets the installation size of the product.
    *
    * @param installSize long
    */
   public void setInstallSize(long installSize) {
      size = installSize;
   }

   /**
    * Gets the length of time to install the product.
    *
    * @return int
    */
   public int getInstallTime() {
      return time;
   }

   /**
    * Sets the length of time to install the product.
    *
    * @param installTime int
    */
   public void setInstallTime(int installTime) {
      time = installTime;
   }

   /**
    * Gets the title for this product.
    *
    * @return java.lang.String
    */
   public String getTitle() {
      return title;
   }

   /**
    * Sets the title for this product.
    *
    * @param newTitle java.lang.String
    */
   public void setTitle(String newTitle) {
      title = newTitle;
   }

   /**
    * Gets the vendor for this product.
    *
    * @return java.lang.String
    */
   public String getVendor() {
      return vendor;
   }

   /**
    * Sets the vendor for this product.
    *
    * @param newVendor java.lang.String
    */
   public void setVendor(String newVendor) {
      vendor = newVendor;
   }

   /**
    * Gets the version of this product.
    *
    * @return java.lang.String
    */
   public String getVersion() {
      return version;
   }

   /**
    * Sets the version of this product.
    *
    * @param newVersion java.lang.String
    */
   public void setVersion(String newVersion) {
      version = newVersion;
   }
}
