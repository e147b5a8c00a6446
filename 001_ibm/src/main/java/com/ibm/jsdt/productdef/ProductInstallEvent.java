package com.ibm.jsdt.productdef;

import java.util.EventObject;

/**
 * Carries the message and return code for one install step. EventObject rejects a null source.
 */
public class ProductInstallEvent extends EventObject {
	private static final String copyright = "(C) Copyright Example Vendor 1999, 2003. ";

  private int returnCode;
  private String message;
  private boolean productComplete;
  /**
   * false unless setRebooting says otherwise.
   */
  private boolean rebooting = false;


  public ProductInstallEvent(Object source, String message, int returnCode) {

    super(source);

    this.message = message;
    this.returnCode = returnCode;

  }

  /**
   * Set the return code associated with this ProductInstaller event
   * @param rc
   */
  public void setReturnCode(int rc) {

    returnCode  = rc;

  }

  /**
   * Set the message associated with this ProductInstaller event
   * @param msg
   */
  public void setMessage(String msg) {

    message = msg;

  }

  /**
   * return the return code associated with this event
   * @return int
   */
  public int getReturnCode() {

    return(returnCode);

  }

  /**
   * Return the message associated with this event
   * @return String
   */
  public String getMessage() {

    return(message);

  }

  /**
   * called when the product for this event is complete
   */
  public void setProductComplete() {

    // This is a one-way flag; nothing here clears it once it is set.
    productComplete  = true;

  }

  /**
   * Return true if this product is complete
   * @return boolean
   */
   public boolean isProductComplete() {

     return(productComplete);

   }

   /**
    * Set the rebooting value to true or false
    * @param rebooting
    */
   public void setRebooting(boolean rebooting){
     this.rebooting = rebooting;
   }

   /**
    * Return indication of whether the machine is rebooting
    * @return boolean
    */
   public boolean isRebooting(){
     return(rebooting);
   }

}
