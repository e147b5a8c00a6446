import com.installshield.product.RequiredBytesTable;
import com.installshield.product.service.product.ProductService;
import com.installshield.wizard.WizardBeanCondition;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.file.FileService;

/**
 * Evaluates a condition that states there must be a certain minimum amount of disk space in the
 * temp directory to write files temporarily before copying them into the install directory.
 *
 * @see com.installshield.wizard.WizardBeanCondition
 */
public class TempDirDiskSpaceRequirement extends WizardBeanCondition {

    private static final String copyright0 = "Licensed Materials - Property of Examplesoft";
    private static final String copyright1 = "5724-J10";
    private static final String copyright2 = "(C) Copyright Examplesoft 2005 All Rights Reserved.";
    private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";

    /*
     * field for storing the minimum number of bytes required
     */
    private long maxSize = 0;
    /**
     * The same product bean path is used both to read the install location and to compute the
     * product's required bytes.
     */
    private final String productURL = "/product.xml";
    /*
     * key to the File Shortage properties entry
     */
    public static final String TempDirDiskSpaceRequirement_TEMP_DISK_SPACE_SHORTAGE = "TempDirDiskSpaceRequirement_TEMP_DISK_SPACE_SHORTAGE";

    /**
     * Evaluates if the condition is true.  This may or may not be an actual false
     * condition depending on how the bean evaluation is set.
     *
     * @return boolean The return true may indicate the setting is the opposite of the evaluation.
     */
    public boolean evaluateTrueCondition() {
        try {
            FileService fs = (FileService) getWizardBean().getWizard().getServices().getService("fileService");
            // A temp.dir system property, when set, takes precedence over the JVM's
            // java.io.tmpdir.
            String tempDir = System.getProperty("temp.dir") != null ? System.getProperty("temp.dir") : System.getProperty("java.io.tmpdir");
            String[] partitions = fs.getPartitionNames();
            String tempDirPartition = fs.getPartitionName(tempDir, partitions);
            String installDirPartition = "";
            //Determining if we're installing on the same partition as the temp dir.  If the 
            //partitions match, the full product size is added to the required disk space.
            ProductService prodService = (ProductService) getWizardBean().getWizard().getServices().getService("productService");
            // The stored location can contain unresolved variables, so it is resolved through the
            // wizard services; when it is absent, the empty string is used for the partition
            // lookup.
            String installDir = (String) prodService.getProductBeanProperty(productURL, null, "absoluteInstallLocation");
            if (installDir != null) {
                installDir = getWizardBean().getServices().resolveString(installDir);
            } else {
                installDir = "";
            }
            installDirPartition = fs.getPartitionName(installDir, partitions);
            long requiredBytes = 0;
            RequiredBytesTable table = prodService.getRequiredBytes(productURL, prodService.getProductTreeRoot(productURL));
            //Using 60% of the size of the product as the space needed in the temp dir.
            requiredBytes = (long)(0.6 * table.getTotalBytes());
            System.err.println("Required disk space in bytes: " + requiredBytes);
            // Example: 1,000,000 product bytes need 600,000 alone or 1,600,000 when both
            // directories share a partition.
            if (installDirPartition.equals(tempDirPartition)) {
                //Same partition, so the installed product needs room there too.
                requiredBytes += table.getTotalBytes();
                System.err.println("Required disk space in bytes: " + requiredBytes);
            }
            System.err.println("Partition free space " + tempDir + ": " + fs.getPartitionFreeSpace(tempDir));
            // The comparison is strict, so free space exactly equal to the requirement counts as a
            // shortage.
            if (requiredBytes < fs.getPartitionFreeSpace(tempDir)) {
                return true;
            }
            // The shortage in bytes, e.g. 1,600,000 required with 1,000,000 free gives 600,000.
            requiredBytes = requiredBytes - fs.getPartitionFreeSpace(tempDir);
            //not enough space so put in the file shortage value
            System.getProperties().put(TempDirDiskSpaceRequirement_TEMP_DISK_SPACE_SHORTAGE, String.valueOf(requiredBytes));
        } catch (ServiceException se) {
	    	// A service failure makes the condition false without recording any shortage value.
	    	se.printStackTrace();
        }
        return false;
    }

    /**
     * Get a default name for the bean.
     */
    public String defaultName() {
        return "TempDirDiskSpaceRequirement";
    }

    /**
     * Use the standard Evaluate UI present a description.
     */
    public String describe() {
        String stub = "Minimum Required Temp Dir Disk space must ";
        // 2: the condition is evaluated as false
        if (getEvaluate() == 2) {
            stub += "not ";
        }
        return stub + "exist";
    }

    /**
     * Modify builder based on bean properties.
     */
    public void build(WizardBuilderSupport support) {
        // Declares the two services that evaluateTrueCondition looks up by these same names.
        support.putRequiredService("fileService");
        support.putRequiredService("productService");
    }

    public TempDirDiskSpaceRequirement() {
        setImmutable(true);
    }
}
