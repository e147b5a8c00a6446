/*
 * Represents one jar package of a product being built: it holds the package's identity
 * (application ID, application name and jar name), lists of FileList objects grouped by
 * distribution ID, and flags that shape installers. Identity values left null are filled from the
 * owning ProductModel the first time they are read and then cached, and setOwningProduct clears
 * them so they are worked out again from the new product. Equality and hashing use only the jar
 * name, while compareTo orders packages by solution launcher disk, then split flag, then original
 * index, then jar name. Each constructor and each method other than rethrow reports entry to the
 * TraceLoggerAspect singleton, and the methods also report their return value, using join point
 * descriptors built once in the static initializer.
 */
package com.ibm.jsdt.factory.packagebuilder;

import com.ibm.jsdt.common.FileArray;
import com.ibm.jsdt.common.TraceLoggerAspect;
import com.ibm.jsdt.productdef.ProductModel;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * A class to represent a single .jar package to be part of a JSDT product.
 */
public class JSDTPackage implements Comparable, Cloneable, Serializable {
    private static final String copyright = "(C) Copyright Sample Vendor 2007.";

    /**
     * Fixed so that serialized packages stay readable after compatible changes to this class;
     * changing it makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = -7805849004086412757L;

    /**
     * Key used for the distribution whenever a caller passes a null distribution ID, so null and
     * this constant address the same list.
     */
    public static final String DEFAULT_DISTRIBUTION = "";

    /**
     * Null means getAppID takes the value from the owning product's bean ID on its next call and
     * caches it here.
     */
    private String appID;

    /**
     * Null means getJarName derives the name from the owning product and caches it; equals,
     * hashCode and compareTo all read it, so it must be set directly or be derivable from a
     * product before those are called.
     */
    private String jarName;

    /**
     * Null means getAppName fills it from the name in the owning product's description.
     */
    private String appName;

    private ProductModel owningProduct;

    /**
     * Transient, so it is not serialized and a deserialized package reads false whatever was set
     * before.
     */
    private transient boolean isIBMJar = false;

    /**
     * Passed to the product when the jar name is derived; because that result is cached, this must
     * be set before the first getJarName call to have any effect.
     */
    private boolean userProgramJar = false;

    /**
     * Used as given only while there is no owning product; shouldAddAnt overwrites it with the
     * product's setting otherwise.
     */
    private boolean addAnt = false;

    /**
     * Maps a distribution ID to a Vector of FileList objects; insertion order is kept, so
     * distributions iterate in the order they were first created.
     */
    private LinkedHashMap distributions = new LinkedHashMap();

    /**
     * Transient ordering hint for compareTo; null means unset, and it comes back null after
     * deserialization.
     */
    private transient Integer solutionLauncherDisk = null;

    /**
     * Only a non-null true value counts as split in compareTo; null and false are treated alike.
     */
    private transient Boolean solutionLauncherSplit = null;

    /**
     * Used by compareTo as a tie-breaker, and only when both packages have one set; transient, so
     * it is null after deserialization.
     */
    private transient Integer originalIndex = null;

    /**
     * Creates a package belonging to the given product.
     */
    public JSDTPackage(ProductModel owningProduct) {
        // Tracing starts before any state is set; the join point carries the constructor argument.
        JoinPoint jp = Factory.makeJP(ajc$tjp_0, this, this, owningProduct);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$5$509c6bac(ajc$tjp_0, jp);

        // Going through the setter means all three identity values start null and are derived from
        // the product on first use; a null product leaves them null.
        this.setOwningProduct(owningProduct);
    }

    /**
     * Creates a package with the given application ID, application name and jar name.
     */
    public JSDTPackage(String appID, String appName, String jarName) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_1, this, this, new Object[] { appID, appName, jarName });
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$5$509c6bac(ajc$tjp_1, jp);

        // No owning product is set, so these values are used as given; a later call to
        // setOwningProduct with a non-null product discards all three.
        this.setAppID(appID);
        this.setAppName(appName);
        this.setJarName(jarName);
    }

    /**
     * Retrieves a copy of the {@link Map} of {@link List}s of {@link FileList}s delimited by distribution.
     */
    public Map getDistributions() {
        JoinPoint jp = Factory.makeJP(ajc$tjp_2, this, this);
        // The aspect is looked up once and reused for both the entry and the return advice.
        TraceLoggerAspect tracer = TraceLoggerAspect.aspectOf();
        tracer.ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_2, jp);

        // Copies only the map: the Vector lists inside are shared, so adding to a list taken from
        // the copy changes this package, while adding or removing keys in the copy does not.
        LinkedHashMap retVal = new LinkedHashMap(this.distributions);

        // The afterReturning advice receives the value about to be returned; it is not reached if
        // the method throws.
        tracer.ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(retVal, ajc$tjp_2);
        return retVal;
    }

    /**
     * Reports whether a list exists for the ID, with null meaning the default distribution.
     * Because getDistribution creates an empty entry on lookup, this also returns true for an ID
     * that was only read and never filled.
     */
    public boolean isDistribution(String distributionID) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_3, this, this, distributionID);
        TraceLoggerAspect tracer = TraceLoggerAspect.aspectOf();
        tracer.ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_3, jp);

        if (distributionID == null) {
            distributionID = DEFAULT_DISTRIBUTION;
        }
        boolean retVal = distributions.containsKey(distributionID);

        // Primitive results are boxed through Conversions because the trace advice takes an
        // Object.
        tracer.ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(retVal),
                ajc$tjp_3);
        return retVal;
    }

    /**
     * Add the specified {@link FileList} to the given distribution of this JSDTPackage.
     * 
     * @param list The {@link FileList} to add to this JSDTPackage.
     */
    public void addFileList(String distributionID, FileList list) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_4, this, this, distributionID, list);
        TraceLoggerAspect tracer = TraceLoggerAspect.aspectOf();
        tracer.ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_4, jp);

        // Normalized here and again in getDistribution, so both paths store under the same key.
        if (distributionID == null) {
            distributionID = DEFAULT_DISTRIBUTION;
        }
        // Clears the description on the caller's own FileList object before storing it; a null
        // list throws NullPointerException here, before anything is added.
        list.setDescription(null);
        // The list is appended, not replaced or deduplicated, so adding the same FileList twice
        // stores it twice; the distribution is created if it is absent.
        getDistribution(distributionID).add(list);

        tracer.ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_4);
    }

    /**
     * Returns the live list for the ID, creating and registering an empty Vector the first time an
     * ID is seen. Example: on a new package, getDistribution(null) stores an empty list under
     * DEFAULT_DISTRIBUTION, after which isDistribution(null) is true and getDistributions has one
     * entry.
     */
    protected List getDistribution(String distributionID) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_5, this, this, distributionID);
        TraceLoggerAspect tracer = TraceLoggerAspect.aspectOf();
        tracer.ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_5, jp);

        if (distributionID == null) {
            distributionID = DEFAULT_DISTRIBUTION;
        }
        List distribution = (List) distributions.get(distributionID);
        if (distribution == null) {
            distribution = new Vector();
            // Storing the new list in the map makes anything added later through the returned
            // reference part of this package.
            distributions.put(distributionID, distribution);
        }

        tracer.ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(distribution, ajc$tjp_5);
        return distribution;
    }

    /**
     * Set the application ID for this package.
     */
    private void setAppID(String appID) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_6, this, this, appID);
        TraceLoggerAspect tracer = TraceLoggerAspect.aspectOf();
        tracer.ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_6, jp);

        this.appID = appID;

        tracer.ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_6);
    }

    /**
     * Get the application ID for this package, taken from the owning product if not set.
     * 
     * @return The application ID for this package.
     */
    protected String getAppID() {
        JoinPoint jp = Factory.makeJP(ajc$tjp_7, this, this);
        TraceLoggerAspect tracer = TraceLoggerAspect.aspectOf();
        tracer.ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_7, jp);

        // Derives the ID only when it is unset and a product exists; the result is cached, so a
        // later change to the product's bean ID is not seen until setOwningProduct clears the
        // field. With no product and no ID the result is null.
        if (appID == null && getOwningProduct() != null) {
            this.appID = getOwningProduct().getBeanId();
        }
        String retVal = appID;

        tracer.ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(retVal, ajc$tjp_7);
        return retVal;
    }

    /**
     * Set the jar name for this package.
     */
    private void setJarName(String jarName) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_8, this, this, jarName);
        TraceLoggerAspect tracer = TraceLoggerAspect.aspectOf();
        tracer.ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_8, jp);

        this.jarName = jarName;

        tracer.ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_8);
    }

    /**
     * Get the jar name for this package, taken from the owning product if not set.
     * 
     * @return The jar name for this package.
     */
    protected String getJarName() {
        JoinPoint jp = Factory.makeJP(ajc$tjp_9, this, this);
        TraceLoggerAspect tracer = TraceLoggerAspect.aspectOf();
        tracer.ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_9, jp);

        if (jarName == null && getOwningProduct() != null) {
            // The product builds the name from the user-program flag; because the result is
            // cached, calling setUserProgramJar afterwards does not change the name until
            // setOwningProduct resets it.
            jarName = getOwningProduct().getJarName(isUserProgramJar(), false, false);
        }
        String retVal = jarName;

        tracer.ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(retVal, ajc$tjp_9);
        return retVal;
    }

    /**
     * Set the appName for this package.
     */
    private void setAppName(String appName) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_10, this, this, appName);
        TraceLoggerAspect tracer = TraceLoggerAspect.aspectOf();
        tracer.ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_10, jp);

        this.appName = appName;

        tracer.ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_10);
    }

    /**
     * Get the appName for this package, taken from the owning product if not set.
     * 
     * @return This package's appName.
     */
    protected String getAppName() {
        JoinPoint jp = Factory.makeJP(ajc$tjp_11, this, this);
        TraceLoggerAspect tracer = TraceLoggerAspect.aspectOf();
        tracer.ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_11, jp);

        if (appName == null && getOwningProduct() != null) {
            // Expects the product's description to be non-null; the name is cached like the other
            // derived values.
            appName = getOwningProduct().getDescription().getName();
        }
        String retVal = appName;

        tracer.ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(retVal, ajc$tjp_11);
        return retVal;
    }

    /**
     * Set our owning product. A non-null product clears the app ID, app name and jar name so that they are taken
     * from the product.
     * 
     * @param owningProduct The owning product.
     */
    public void setOwningProduct(ProductModel owningProduct) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_12, this, this, owningProduct);
        TraceLoggerAspect tracer = TraceLoggerAspect.aspectOf();
        tracer.ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_12, jp);

        // Clearing happens before the assignment so that the getters derive fresh values from the
        // new product; the setters are private, so after construction this is the only path that
        // resets them.
        if (owningProduct != null) {
            setAppID(null);
            setAppName(null);
            setJarName(null);
        }
        // A null product is stored as is and any existing values are kept, so the getters keep
        // returning them.
        this.owningProduct = owningProduct;

        tracer.ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_12);
    }

    /**
     * Get our owning product.
     */
    public ProductModel getOwningProduct() {
        JoinPoint jp = Factory.makeJP(ajc$tjp_13, this, this);
        TraceLoggerAspect tracer = TraceLoggerAspect.aspectOf();
        tracer.ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_13, jp);

        ProductModel retVal = owningProduct;

        tracer.ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(retVal, ajc$tjp_13);
        return retVal;
    }

    /**
     * Sets the disk number that compareTo checks first; a package with a disk sorts before one
     * without.
     */
    protected void setSolutionLauncherDisk(Integer solutionLauncherDisk) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_14, this, this, solutionLauncherDisk);
        TraceLoggerAspect tracer = TraceLoggerAspect.aspectOf();
        tracer.ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_14, jp);

        this.solutionLauncherDisk = solutionLauncherDisk;

        tracer.ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_14);
    }

    /**
     * Marks whether the package is split; compareTo looks at it only to break ties between equal
     * disk numbers.
     */
    protected void setSolutionLauncherSplit(Boolean solutionLauncherSplit) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_15, this, this, solutionLauncherSplit);
        TraceLoggerAspect tracer = TraceLoggerAspect.aspectOf();
        tracer.ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_15, jp);

        this.solutionLauncherSplit = solutionLauncherSplit;

        tracer.ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_15);
    }

    /**
     * Records a position that compareTo uses to keep a given order among packages whose disk and
     * split settings tie.
     */
    protected void setOriginalIndex(Integer originalIndex) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_16, this, this, originalIndex);
        TraceLoggerAspect tracer = TraceLoggerAspect.aspectOf();
        tracer.ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_16, jp);

        this.originalIndex = originalIndex;

        tracer.ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_16);
    }

    /**
     * Returns the stored index, which is null when unset or after deserialization.
     */
    protected Integer getOriginalIndex() {
        JoinPoint jp = Factory.makeJP(ajc$tjp_17, this, this);
        TraceLoggerAspect tracer = TraceLoggerAspect.aspectOf();
        tracer.ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_17, jp);

        Integer retVal = originalIndex;

        tracer.ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(retVal, ajc$tjp_17);
        return retVal;
    }

    /**
     * Treats the package as built when FileArray finds a complete file array for this package's
     * jar name among the given deployment package paths; the jar name may be derived and cached as
     * a side effect.
     */
    public boolean isBuilt(List<String> deploymentPackagePaths) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_18, this, this, deploymentPackagePaths);
        TraceLoggerAspect tracer = TraceLoggerAspect.aspectOf();
        tracer.ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_18, jp);

        boolean retVal = (FileArray.findCompleteFileArray(deploymentPackagePaths, getJarName()) != null);

        tracer.ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(retVal),
                ajc$tjp_18);
        return retVal;
    }

    /**
     * Perform a clone() of a JSDTPackage.
     * 
     * @return A cloned JSDTPackage, or null if cloning failed.
     */
    @Override
    public Object clone() {
        JoinPoint jp = Factory.makeJP(ajc$tjp_20, this, this);
        TraceLoggerAspect tracer = TraceLoggerAspect.aspectOf();
        tracer.ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_20, jp);

        Object retval = null;
        try {
            // Object.clone copies fields shallowly, so the clone shares the distributions map and
            // its lists with this package, and a FileList added through either one shows in both.
            retval = super.clone();
        } catch (Exception e) {
            // The class implements Cloneable, so this handler is reached only on an unexpected
            // failure; the exception is passed to the aspect's handler advice and the method then
            // returns null.
            tracer.ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_19);
        }

        tracer.ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(retval, ajc$tjp_20);
        return retval;
    }

    /**
     * The hash code is that of the jar name.
     */
    @Override
    public int hashCode() {
        JoinPoint jp = Factory.makeJP(ajc$tjp_21, this, this);
        TraceLoggerAspect tracer = TraceLoggerAspect.aspectOf();
        tracer.ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_21, jp);

        // Throws NullPointerException when no jar name is set and no owning product can supply
        // one.
        int retVal = getJarName().hashCode();

        tracer.ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.intObject(retVal),
                ajc$tjp_21);
        return retVal;
    }

    /**
     * JSDTPackages are equal if their jar names are equal.
     */
    @Override
    public boolean equals(Object o) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_22, this, this, o);
        TraceLoggerAspect tracer = TraceLoggerAspect.aspectOf();
        tracer.ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_22, jp);

        boolean retVal;
        // A null argument fails instanceof and yields false; an instance of a subclass is equal
        // when its jar name matches.
        if (o instanceof JSDTPackage) {
            retVal = getJarName().equals(((JSDTPackage) o).getJarName());
        } else
            retVal = false;

        tracer.ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(retVal),
                ajc$tjp_22);
        return retVal;
    }

    /**
     * Compare two components in a consistent way.
     */
    public int compareTo(Object o) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_23, this, this, o);
        TraceLoggerAspect tracer = TraceLoggerAspect.aspectOf();
        tracer.ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_23, jp);

        int retval = 0;

        // Equal jar names give 0 before anything else is checked, which keeps compareTo consistent
        // with equals even when the disk or index settings differ.
        if (this.equals(o)) {
            retval = 0;
        } else if (o instanceof JSDTPackage) {
            JSDTPackage otherPackage = (JSDTPackage) o;
            // When both disks are set, the lower disk comes first, and on equal disks a split
            // package sorts after one that is not split. Example: disk 1 against disk 2 gives a
            // negative result; two disk-1 packages, this one split and the other not, give 1.
            if (solutionLauncherDisk != null && otherPackage.solutionLauncherDisk != null) {
                retval = solutionLauncherDisk.compareTo(otherPackage.solutionLauncherDisk);
                if (retval == 0) {
                    // retval is already 0 here, so it changes only when exactly one side is split;
                    // two split or two non-split packages stay at 0 and fall through to the later
                    // tie-breakers.
                    if (solutionLauncherSplit != null && solutionLauncherSplit) {
                        if (otherPackage.solutionLauncherSplit == null
                                || otherPackage.solutionLauncherSplit == false) {
                            retval = 1;
                        }
                    } else if (otherPackage.solutionLauncherSplit != null && otherPackage.solutionLauncherSplit) {
                        if (solutionLauncherSplit == null || solutionLauncherSplit == false) {
                            retval = -1;
                        }
                    }
                }
            } else if (solutionLauncherDisk != null) {
                // Only this package has a disk, so it sorts first.
                retval = -1;
            } else if (otherPackage.solutionLauncherDisk != null) {
                // Only the other package has a disk, so this package sorts after it.
                retval = 1;
            }

            // The index breaks remaining ties only when both are set. Example: equal disks,
            // neither split, indexes 3 and 5 give a negative result.
            if (retval == 0 && originalIndex != null && otherPackage.originalIndex != null) {
                retval = originalIndex.compareTo(otherPackage.originalIndex);
            }
            if (retval == 0) {
                // The last tie-breaker is the lexical order of the jar names, which differ here
                // because equals returned false.
                retval = this.getJarName().compareTo(((JSDTPackage) o).getJarName());
            }
        } else {
            // A null argument reaches o.hashCode() and throws NullPointerException; any object of
            // another type is ordered by the difference of the two hash codes.
            retval = this.hashCode() - o.hashCode();
        }

        tracer.ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.intObject(retval),
                ajc$tjp_23);
        return retval;
    }

    /**
     * Set whether installers for this package should include an Ant script.
     * 
     * @param addAnt
     */
    public void setAddAnt(boolean addAnt) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_24, this, this, Conversions.booleanObject(addAnt));
        TraceLoggerAspect tracer = TraceLoggerAspect.aspectOf();
        tracer.ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_24, jp);

        this.addAnt = addAnt;

        tracer.ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_24);
    }

    /**
     * Does this package set its installers to include an Ant script? The owning product's setting, if any, wins.
     * 
     * @return True if installers for this package should include an Ant script.
     */
    public boolean shouldAddAnt() {
        JoinPoint jp = Factory.makeJP(ajc$tjp_25, this, this);
        TraceLoggerAspect tracer = TraceLoggerAspect.aspectOf();
        tracer.ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_25, jp);

        // Overwrites the stored flag with the product's setting on every call, so a value given to
        // setAddAnt is lost once a product is present and this runs, even if the product is
        // removed later.
        if (getOwningProduct() != null) {
            addAnt = getOwningProduct().shouldIncludeAnt();
        }
        boolean retVal = addAnt;

        tracer.ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(retVal),
                ajc$tjp_25);
        return retVal;
    }

    /**
     * Mark or unmark this package as the user's program jar.
     * 
     * @param isUserProgramJar
     */
    public void setUserProgramJar(boolean isUserProgramJar) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_26, this, this, Conversions.booleanObject(isUserProgramJar));
        TraceLoggerAspect tracer = TraceLoggerAspect.aspectOf();
        tracer.ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_26, jp);

        userProgramJar = isUserProgramJar;

        tracer.ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_26);
    }

    /**
     * Is this package marked as the user's program jar?
     * 
     * @return True if this package is the user's program jar.
     */
    public boolean isUserProgramJar() {
        JoinPoint jp = Factory.makeJP(ajc$tjp_27, this, this);
        TraceLoggerAspect tracer = TraceLoggerAspect.aspectOf();
        tracer.ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_27, jp);

        boolean retVal = userProgramJar;

        tracer.ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(retVal),
                ajc$tjp_27);
        return retVal;
    }

    /**
     * Set the flag returned by {@link #isIBMJar()}.
     * 
     * @param isIBMJar
     */
    public void setIBMJar(boolean isIBMJar) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_28, this, this, Conversions.booleanObject(isIBMJar));
        TraceLoggerAspect tracer = TraceLoggerAspect.aspectOf();
        tracer.ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_28, jp);

        this.isIBMJar = isIBMJar;

        tracer.ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_28);
    }

    /**
     * Returns the flag set by {@link #setIBMJar(boolean)}.
     * 
     * @return The flag value.
     */
    public boolean isIBMJar() {
        JoinPoint jp = Factory.makeJP(ajc$tjp_29, this, this);
        TraceLoggerAspect tracer = TraceLoggerAspect.aspectOf();
        tracer.ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_29, jp);

        boolean retVal = isIBMJar;

        tracer.ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(retVal),
                ajc$tjp_29);
        return retVal;
    }

    // TraceLogger join point descriptions
    private static final JoinPoint.StaticPart ajc$tjp_0;

    private static final JoinPoint.StaticPart ajc$tjp_1;

    private static final JoinPoint.StaticPart ajc$tjp_2;

    private static final JoinPoint.StaticPart ajc$tjp_3;

    private static final JoinPoint.StaticPart ajc$tjp_4;

    private static final JoinPoint.StaticPart ajc$tjp_5;

    private static final JoinPoint.StaticPart ajc$tjp_6;

    private static final JoinPoint.StaticPart ajc$tjp_7;

    private static final JoinPoint.StaticPart ajc$tjp_8;

    private static final JoinPoint.StaticPart ajc$tjp_9;

    private static final JoinPoint.StaticPart ajc$tjp_10;

    private static final JoinPoint.StaticPart ajc$tjp_11;

    private static final JoinPoint.StaticPart ajc$tjp_12;

    private static final JoinPoint.StaticPart ajc$tjp_13;

    private static final JoinPoint.StaticPart ajc$tjp_14;

    private static final JoinPoint.StaticPart ajc$tjp_15;

    private static final JoinPoint.StaticPart ajc$tjp_16;

    private static final JoinPoint.StaticPart ajc$tjp_17;

    private static final JoinPoint.StaticPart ajc$tjp_18;

    /**
     * Describes the catch clause in clone and is passed to the handler advice there, whereas each
     * of the other descriptors describes one constructor or method execution.
     */
    private static final JoinPoint.StaticPart ajc$tjp_19;

    private static final JoinPoint.StaticPart ajc$tjp_20;

    private static final JoinPoint.StaticPart ajc$tjp_21;

    private static final JoinPoint.StaticPart ajc$tjp_22;

    private static final JoinPoint.StaticPart ajc$tjp_23;

    private static final JoinPoint.StaticPart ajc$tjp_24;

    private static final JoinPoint.StaticPart ajc$tjp_25;

    private static final JoinPoint.StaticPart ajc$tjp_26;

    private static final JoinPoint.StaticPart ajc$tjp_27;

    private static final JoinPoint.StaticPart ajc$tjp_28;

    private static final JoinPoint.StaticPart ajc$tjp_29;

    static {
        try {
            // Builds each static descriptor once, at class initialization; the Factory is given
            // this class so that every descriptor names it as the declaring type.
            Factory factory = new Factory("JSDTPackage.java",
                    Class.forName("com.ibm.jsdt.factory.packagebuilder.JSDTPackage"));
            // The modifier strings follow the java.lang.reflect.Modifier values, where 1 is
            // public, 2 is private and 4 is protected, matching each member's declaration.
            ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1",
                    "com.ibm.jsdt.factory.packagebuilder.JSDTPackage",
                    "com.ibm.jsdt.productdef.ProductModel:",
                    "owningProduct:",
                    ""), 51);
            ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1",
                    "com.ibm.jsdt.factory.packagebuilder.JSDTPackage",
                    "java.lang.String:java.lang.String:java.lang.String:",
                    "appID:appName:jarName:",
                    ""), 51);
            ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                    "getDistributions",
                    "com.ibm.jsdt.factory.packagebuilder.JSDTPackage",
                    "",
                    "",
                    "",
                    "java.util.Map"), 75);
            ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                    "isDistribution",
                    "com.ibm.jsdt.factory.packagebuilder.JSDTPackage",
                    "java.lang.String:",
                    "distributionID:",
                    "",
                    "boolean"), 80);
            ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                    "addFileList",
                    "com.ibm.jsdt.factory.packagebuilder.JSDTPackage",
                    "java.lang.String:com.ibm.jsdt.factory.packagebuilder.FileList:",
                    "distributionID:list:",
                    "",
                    "void"), 89);
            ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("4",
                    "getDistribution",
                    "com.ibm.jsdt.factory.packagebuilder.JSDTPackage",
                    "java.lang.String:",
                    "distributionID:",
                    "",
                    "java.util.List"), 99);
            ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("2",
                    "setAppID",
                    "com.ibm.jsdt.factory.packagebuilder.JSDTPackage",
                    "java.lang.String:",
                    "appID:",
                    "",
                    "void"), 115);
            ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("4",
                    "getAppID",
                    "com.ibm.jsdt.factory.packagebuilder.JSDTPackage",
                    "",
                    "",
                    "",
                    "java.lang.String"), 120);
            ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("2",
                    "setJarName",
                    "com.ibm.jsdt.factory.packagebuilder.JSDTPackage",
                    "java.lang.String:",
                    "jarName:",
                    "",
                    "void"), 129);
            ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("4",
                    "getJarName",
                    "com.ibm.jsdt.factory.packagebuilder.JSDTPackage",
                    "",
                    "",
                    "",
                    "java.lang.String"), 134);
            ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("2",
                    "setAppName",
                    "com.ibm.jsdt.factory.packagebuilder.JSDTPackage",
                    "java.lang.String:",
                    "appName:",
                    "",
                    "void"), 143);
            ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("4",
                    "getAppName",
                    "com.ibm.jsdt.factory.packagebuilder.JSDTPackage",
                    "",
                    "",
                    "",
                    "java.lang.String"), 148);
            ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                    "setOwningProduct",
                    "com.ibm.jsdt.factory.packagebuilder.JSDTPackage",
                    "com.ibm.jsdt.productdef.ProductModel:",
                    "owningProduct:",
                    "",
                    "void"), 157);
            ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                    "getOwningProduct",
                    "com.ibm.jsdt.factory.packagebuilder.JSDTPackage",
                    "",
                    "",
                    "",
                    "com.ibm.jsdt.productdef.ProductModel"), 168);
            ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("4",
                    "setSolutionLauncherDisk",
                    "com.ibm.jsdt.factory.packagebuilder.JSDTPackage",
                    "java.lang.Integer:",
                    "solutionLauncherDisk:",
                    "",
                    "void"), 173);
            ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("4",
                    "setSolutionLauncherSplit",
                    "com.ibm.jsdt.factory.packagebuilder.JSDTPackage",
                    "java.lang.Boolean:",
                    "solutionLauncherSplit:",
                    "",
                    "void"), 178);
            ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("4",
                    "setOriginalIndex",
                    "com.ibm.jsdt.factory.packagebuilder.JSDTPackage",
                    "java.lang.Integer:",
                    "originalIndex:",
                    "",
                    "void"), 183);
            ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("4",
                    "getOriginalIndex",
                    "com.ibm.jsdt.factory.packagebuilder.JSDTPackage",
                    "",
                    "",
                    "",
                    "java.lang.Integer"), 188);
            ajc$tjp_18 = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                    "isBuilt",
                    "com.ibm.jsdt.factory.packagebuilder.JSDTPackage",
                    "java.util.List:",
                    "deploymentPackagePaths:",
                    "",
                    "boolean"), 198);
            ajc$tjp_19 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig(
                    "com.ibm.jsdt.factory.packagebuilder.JSDTPackage",
                    "java.lang.Exception:",
                    "e:"), 208);
            ajc$tjp_20 = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                    "clone",
                    "com.ibm.jsdt.factory.packagebuilder.JSDTPackage",
                    "",
                    "",
                    "",
                    "java.lang.Object"), 203);
            ajc$tjp_21 = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                    "hashCode",
                    "com.ibm.jsdt.factory.packagebuilder.JSDTPackage",
                    "",
                    "",
                    "",
                    "int"), 216);
            ajc$tjp_22 = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                    "equals",
                    "com.ibm.jsdt.factory.packagebuilder.JSDTPackage",
                    "java.lang.Object:",
                    "o:",
                    "",
                    "boolean"), 221);
            ajc$tjp_23 = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                    "compareTo",
                    "com.ibm.jsdt.factory.packagebuilder.JSDTPackage",
                    "java.lang.Object:",
                    "o:",
                    "",
                    "int"), 240);
            ajc$tjp_24 = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                    "setAddAnt",
                    "com.ibm.jsdt.factory.packagebuilder.JSDTPackage",
                    "boolean:",
                    "addAnt:",
                    "",
                    "void"), 297);
            ajc$tjp_25 = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                    "shouldAddAnt",
                    "com.ibm.jsdt.factory.packagebuilder.JSDTPackage",
                    "",
                    "",
                    "",
                    "boolean"), 305);
            ajc$tjp_26 = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                    "setUserProgramJar",
                    "com.ibm.jsdt.factory.packagebuilder.JSDTPackage",
                    "boolean:",
                    "isUserProgramJar:",
                    "",
                    "void"), 317);
            ajc$tjp_27 = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                    "isUserProgramJar",
                    "com.ibm.jsdt.factory.packagebuilder.JSDTPackage",
                    "",
                    "",
                    "",
                    "boolean"), 325);
            ajc$tjp_28 = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                    "setIBMJar",
                    "com.ibm.jsdt.factory.packagebuilder.JSDTPackage",
                    "boolean:",
                    "isIBMJar:",
                    "",
                    "void"), 333);
            ajc$tjp_29 = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                    "isIBMJar",
                    "com.ibm.jsdt.factory.packagebuilder.JSDTPackage",
                    "",
                    "",
                    "",
                    "boolean"), 341);
        } catch (Throwable thrown) {
            // Throwing the helper's return value makes the catch branch end abruptly, so every
            // static final descriptor counts as definitely assigned; any failure here aborts
            // initialization of the class.
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows the given throwable unchanged, even if it is a checked exception.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no check takes place and the original
        // throwable, checked or not, propagates unchanged; the declared RuntimeException is never
        // returned and only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}
