/*
 * Works out, for a product chosen in a group, which further products must be installed and which
 * installed products clash with it, and for a removal which installed products depend on it. All
 * public methods are static and share one lazily created instance whose Suite is the one passed on
 * the first call; Suite arguments on later calls are ignored. resolve follows required
 * prerequisites recursively, drops those that conflict with each other or are already installed,
 * collects installed products that conflict or are another version, and filters both results to
 * the OS of the last selected group. getDependents follows the reverse requisite links, and
 * resolveCapabilities picks the products that provide or need a capability.
 */
package com.ibm.jsdt.productdef;

import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.osaccess.OSDescription;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class ProductBundler {

    private static final String copyright = "(C) Copyright Example Corp 1999, 2003. ";

    /**
     * Created by the first public call, which must bring a non-null suite; its suite never changes
     * afterwards.
     */
    private static ProductBundler instance;

    private Suite suite;

    private ProductBundler(Suite suite) {
        this.suite = suite;
    }

    /**
     * Returns header's prerequisites not already in existingPrereqs plus, for each required one,
     * its own prerequisites found recursively, then drops members that another member lists as a
     * conflict; existingPrereqs is added to along the way, so later siblings do not resolve the
     * same products again.
     */
    private Set resolvePrereqs(ProductDescription header, Set existingPrereqs) {

        // The prerequisites are copied so removing known products does not change the set the
        // suite returned.
        Set prereqs = new HashSet(suite.getProduct(header).getPrerequisites());
        prereqs.removeAll(existingPrereqs);

        Set addedPrereqs = new HashSet();

        // Look through the prereqs
        for (Iterator iterator = prereqs.iterator(); iterator.hasNext();) {
            ProductDescription prereq = (ProductDescription) iterator.next();

            // Check to see if the prereq is required
            if (((ProductPrerequisite) prereq).isRequired()) {

                // Resolve
                existingPrereqs.add(prereq);
                // prereq was added to existingPrereqs just before this call, so a cycle that leads
                // back to it finds it already known and stops.
                HashSet resolvedPrereqs = new HashSet(resolvePrereqs(prereq, existingPrereqs));

                // Add resolved prereqs to the prereqs to send back
                // and to the existing prereqs passed into later resolvePrereqs calls
                existingPrereqs.addAll(resolvedPrereqs);
                addedPrereqs.addAll(resolvedPrereqs);
            }
        }

        // Add the resolved prereqs to the prereqs to be returned
        if (!addedPrereqs.isEmpty()) {
            prereqs.addAll(addedPrereqs);
        }

        // check if any of the prereqs conflict

        addedPrereqs.clear();
        // A copy is iterated so prereqs can shrink inside the loop: if A lists B as a conflict, B
        // is removed, and if B also lists A, A goes too because the copy still visits B.
        addedPrereqs.addAll(prereqs);

        for (Iterator itera = addedPrereqs.iterator(); itera.hasNext();) {
            ProductDescription candidatePrereq = (ProductDescription) itera.next();

            // remove prereqs that conflict with this prereq
            Set conflicts = suite.getProduct(candidatePrereq).getConflicts();
            for (Iterator iterat = conflicts.iterator(); iterat.hasNext();) {
                ProductDescription conflict = (ProductDescription) iterat.next();
                if (prereqs.contains(conflict)) {
                    prereqs.remove(conflict);
                }
            }
        }

        return prereqs;
    }

    /**
     * Collects, recursively, the products that list header as a requisite, keeping only those in
     * existingRequiredBy whose link is required; visited stops each product from being added or
     * expanded twice and ends cycles.
     */
    private Set resolveReqBy(ProductDescription header, Set existingRequiredBy, Set visited) {

        Iterator reqByIt = suite.getProduct(header).getRequisiteOf().iterator();
        Set newReqByList = new HashSet();
        while (reqByIt.hasNext()) {
            ProductDescription reqBy = (ProductDescription) reqByIt.next();
            if (existingRequiredBy.contains(reqBy) && !visited.contains(reqBy)) {
                if (((ProductPrerequisite) reqBy).isRequired()) {
                    newReqByList.add(reqBy);
                    visited.add(reqBy);
                    newReqByList.addAll(resolveReqBy(reqBy, existingRequiredBy, visited));
                }
            }
        }

        return newReqByList;
    }

    /**
     * For the product and each prerequisite, collects installed products that it lists as
     * conflicts or that are the same product in a different version.
     */
    private Set resolveConflicts(ProductDescription product, Set prereqs, Set installedProducts) {
        Set resolvedConflicts = new HashSet();
        // Copied so adding the product does not change the caller's prereqs set.
        Set toResolve = new HashSet(prereqs);
        toResolve.add(product);
        for (Iterator iterator = toResolve.iterator(); iterator.hasNext();) {
            ProductDescription prereq = (ProductDescription) iterator.next();
            // look for conflicts
            Set productConflicts = suite.getProduct(prereq).getConflicts();
            for (Iterator itera = productConflicts.iterator(); itera.hasNext();) {
                ProductDescription conflict = (ProductDescription) itera.next();
                if (installedProducts.contains(conflict)) {
                    resolvedConflicts.add(conflict);
                }
            }

            // look for different versions of the same prereq
            for (Iterator iterat = installedProducts.iterator(); iterat.hasNext();) {
                ProductDescription installedProduct = (ProductDescription) iterat.next();
                if (installedProduct.sameProductDifferentVersion(prereq)) {
                    resolvedConflicts.add(installedProduct);
                }
            }
        }

        return resolvedConflicts;
    }

    /**
     * Results go into the caller's morePrereqs and moreConflicts, which must be non-null; they are
     * added to and filtered, never cleared first.
     */
    public static void resolve(ProductDescription selectedRequisite, Set previouslyInstalledProducts, Suite suite, Set moreConflicts,
            Set morePrereqs) throws IllegalArgumentException {

        // suite may be null only once the shared instance exists.
        if (((suite == null) && (instance == null)) || selectedRequisite == null || previouslyInstalledProducts == null || moreConflicts == null || morePrereqs == null)
            throw new IllegalArgumentException();

        if (instance == null)
            instance = new ProductBundler(suite);

        // The selected product counts as known, so it is not listed as its own prerequisite.
        Set totalProducts = new HashSet(previouslyInstalledProducts);
        totalProducts.add(selectedRequisite);

        morePrereqs.addAll(instance.resolvePrereqs(selectedRequisite, totalProducts));
        // Installed products are removed, leaving only what still has to be added.
        morePrereqs.removeAll(previouslyInstalledProducts);

        // Conflicts are checked against the prerequisites that remain after installed ones are
        // removed.
        moreConflicts.addAll(instance.resolveConflicts(selectedRequisite, morePrereqs, previouslyInstalledProducts));

        // drop products that are not for the OS of the selected group
        OSDescription currentOS = MainManager.getMainManager().getMainInterface().getGroupContainer().getLastSelectedGroup().getOSClone();
        // Iterator.remove allows dropping products from the set while walking it.
        Iterator removingPromInstall = morePrereqs.iterator();
        while (removingPromInstall.hasNext()) {
            ProductDescription prereqToResolve = (ProductDescription) removingPromInstall.next();
            if (!prereqToResolve.getOs().equals(currentOS))
                removingPromInstall.remove();
        }

        removingPromInstall = moreConflicts.iterator();
        while (removingPromInstall.hasNext()) {
            ProductDescription prereqToResolve = (ProductDescription) removingPromInstall.next();
            if (!prereqToResolve.getOs().equals(currentOS))
                removingPromInstall.remove();
        }
    }

    /**
     * Returns a new set of installed products that depend on product through required links,
     * followed transitively.
     */
    public static Set getDependents(ProductDescription product, Set previouslyInstalledProducts, Suite suite) {

        if (((suite == null) && (instance == null)) || product == null || previouslyInstalledProducts == null)
            throw new IllegalArgumentException();

        if (instance == null)
            instance = new ProductBundler(suite);

        Set temp = new HashSet();
        // product starts as visited, so it is never listed as its own dependent.
        temp.add(product);

        return new HashSet(instance.resolveReqBy(product, previouslyInstalledProducts, temp));
    }

    /**
     * @param selectedCap
     *            the capability that was selected by the user
     * @param previouslyInstalledProducts
     *            the products in the group
     * @param suite
     *            the suite, used if no instance exists yet
     * @param bSetting
     *            whether the capability is being set or cleared
     */
    public static Set resolveCapabilities(ProductCapability selectedCap, Set previouslyInstalledProducts, Suite suite, boolean bSetting) {

        // Starts empty and is returned as is when clearing finds two products of the capability in
        // the group.
        Set prereqs = new HashSet();

        if (((suite == null) && (instance == null)) || previouslyInstalledProducts == null)
            throw new IllegalArgumentException();

        if (instance == null)
            instance = new ProductBundler(suite);

        // check that the capability exists in the suite
        if (instance.suite.getCapability(selectedCap.getNameKey()) == null) {
            throw new IllegalArgumentException();
        }

        if (bSetting) {
            // Set the capability
            prereqs = instance.suite.getCapability(selectedCap.getNameKey()).getProducts();

            // if another product is already selected then we just set our choice
            Iterator selectedProductIt = previouslyInstalledProducts.iterator();
            while (selectedProductIt.hasNext()) {
                ProductDescription selectedProduct = (ProductDescription) selectedProductIt.next();

                // If a product of the capability is already in the group, the result holds only
                // that product instead of every alternative.
                if (prereqs.contains(selectedProduct)) {

                    prereqs.clear();
                    prereqs.add(selectedProduct);
                    break;
                }
            }

            OSDescription currentOS = MainManager.getMainManager().getMainInterface().getGroupContainer().getLastSelectedGroup().getOSClone();

            // Copied to an array so the set can be changed while looping; products for another OS
            // than the last selected group are dropped.
            ProductDescription[] allPrereqs = (ProductDescription[]) prereqs.toArray(new ProductDescription[0]);

            for (int x = 0; x < allPrereqs.length; x++) {

                if (!allPrereqs[x].getOs().equals(currentOS))
                    prereqs.remove(allPrereqs[x]);
            }

        }
        // multiple checkbox is deselected
        else {
            // find out if we should resolve the prereqs
            Set productsToClear = instance.suite.getCapability(selectedCap.getNameKey()).getProducts();

            // Finding a second product of the capability returns the empty set at once, so
            // installed products are collected only when at most one is in the group.
            boolean selectedProductFound = false;

            // find out if the product is already selected and if there is only one of the product already selected
            Iterator selectedProductIt = previouslyInstalledProducts.iterator();
            while (selectedProductIt.hasNext()) {
                ProductDescription selectedProduct = (ProductDescription) selectedProductIt.next();

                if (productsToClear.contains(selectedProduct)) {
                    if (selectedProductFound)
                        return prereqs;
                    selectedProductFound = true;
                }
            }

            // collect the products that require the capability
            Iterator productsFieldIt = previouslyInstalledProducts.iterator();
            while (productsFieldIt.hasNext()) {
                ProductDescription currentProduct = (ProductDescription) productsFieldIt.next();

                // Adds installed products that require the capability, but only when the
                // capability is marked required; otherwise the result stays empty.
                if (instance.suite.getProduct(currentProduct).requiresCapability(selectedCap) && selectedCap.isRequired())
                    prereqs.add(currentProduct);
            }
        }

        return prereqs;
    }

}
