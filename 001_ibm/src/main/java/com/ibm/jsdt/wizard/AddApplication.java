package com.ibm.jsdt.wizard;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.productdef.CommandLineModel;
import com.ibm.jsdt.productdef.CustomCommandLine;
import com.ibm.jsdt.productdef.InstallFileSet;
import com.ibm.jsdt.productdef.ProductCategory;
import com.ibm.jsdt.productdef.ProductDescription;
import com.ibm.jsdt.productdef.ProductModel;
import com.ibm.jsdt.productdef.VersionModel;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.SortedSet;

/**
 *   This class builds the ProductModel for an application added through the wizard
 */

public class AddApplication{

  private static final String copyright = "(C) Copyright Sample Vendor 1999, 2003. ";
  private String resources;


  /**
   *  This method gets the user entered (the wizard) data and creates
   *  a new product
   */
  public ProductModel generateProduct(VersionModel version, long sizeKB, boolean isMac)
                 throws IOException
  {
    // The key repeats the application name, so "Foo" gives "localApps.Foo.Foo". The description,
    // install main and fileset all share this key.
    resources    = "localApps." + Panels.getApplicationName()+"."+Panels.getApplicationName();

    // Create the product's description
    ProductDescription descr = new ProductDescription(resources, version,Panels.getApplicationOS());
    descr.addLocale(Panels.getApplicationLanguage());
    descr.setInstalledSizeKBytes(sizeKB);

    // Create the product model
    ProductModel product = new ProductModel(descr);
      product.setInstallationPriority(getPriority());
      product.setEditable(true);

      //create the product install main
    CustomCommandLine install_main = new CustomCommandLine(resources);
    // Unpacked-directory prepending is turned off only when isMac is true.
    install_main.setUnpackedDirectoryPrepending(!isMac);
    install_main.setRolePrefix("install_main_");

    // 1 = success read from a log file, 0 = success read from the return code
    if (Panels.getResponseMethodComboBox().getSelectedItem().compareTo(MainManager.getMainManager().getResourceString("Log File"))==0)
        install_main.setSuccessType(CommandLineModel.SUCCESS_LOGSTRING);
    else
       install_main.setSuccessType(CommandLineModel.SUCCESS_RETURNCODE);

    //Attach the response file template, if one was given
    if (Panels.getApplicationResponseFile() != null)
     {
        // Only the bare file name becomes the response file name; the full path is kept for the
        // template itself.
        File responseFileTemplate = new File(Panels.getApplicationResponseFile());
        // set responseFileName
        install_main.setResponseFileName(responseFileTemplate.getName());
        // addResponseFileTemplate
        install_main.addResponseFileTemplate(Panels.getApplicationLanguage(), responseFileTemplate);
     }

    product.setInstallMain(install_main);
    //Create new fileset for this application
    InstallFileSet fileset = new InstallFileSet("main", resources );
      // The manifest is read from the localApps folder named after the application.
      fileset.loadManifest(new File(BeanUtils.getJsdtParentDir() + "localApps/"+Panels.getApplicationName()) );
    product.addFileset(Panels.getApplicationLanguage(), fileset);
    return product;
  }//end generateProduct


   /**
    *  This method computes the priority as one less than the installation
    *  priority of the last product in the added-applications category.
    */

  private int getPriority(){
  int result = Integer.MAX_VALUE;
  Iterator iter = null;
  ProductCategory productCategory = null;
  ProductDescription productDescription = null;

   // if the category isn't in the ps, then result is set to Max
     try {
         // Any exception while looking up the category gives Integer.MAX_VALUE.
         productCategory = MainManager.getMainManager().getSuite().getCategory("AddAppCategory");
     }
     catch (Exception e) {
       System.out.println(result);
         return result;
     }
      if (productCategory != null) {
          //walk the products of the category
          SortedSet ss = productCategory.getProducts();
          if (ss != null) {
             iter = ss.iterator();
	     // Each pass overwrites result, so only the last product in the set's sort order counts. A
	     // last priority of 500 gives 499. An empty or missing category leaves Integer.MAX_VALUE.
	     while(iter.hasNext()){
                 productDescription = (ProductDescription)iter.next();
                 result = MainManager.getMainManager().getSuite().getProduct(productDescription).getInstallationPriority();
                 result--;
             }
          }
       }
      return result;
    }
}
