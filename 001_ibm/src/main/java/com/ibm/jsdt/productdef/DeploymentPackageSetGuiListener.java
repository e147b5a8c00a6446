package com.ibm.jsdt.productdef;

/**
 * The <code>DeploymentPackageSetGuiListener</code> interface defines the operations that 
 * DeploymentPackageSet listeners must implement.
 *  
 */
public interface DeploymentPackageSetGuiListener{
	

	/**
	 * This method is called when the a DeploymentPackage has finished being
	 * built. It is a one-to-one relationship between products and DeploymentPackages
	 * @param deploymentPackageSet DeploymentPackageSet performing the build
	 * @param productIndex the product index identifying the product just built
	 */
	public void buildDone(DeploymentPackageSet deploymentPackageSet, int productIndex);
}
