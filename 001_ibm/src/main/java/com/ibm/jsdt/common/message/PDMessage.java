package com.ibm.jsdt.common.message;

import com.ibm.jsdt.common.BeanUtils;

import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Abstract class that represents a Postdump message.
 * 
 * Contains fields that are unique to a message.
 * 
 */
public abstract class PDMessage extends PDProblemArtifact {
   
   private static final String copyright = "(C) Copyright Sample Vendor 2002, 2003. ";
   
   /**
    * Holds one of the MessageAbstraction level values (1, 2 or 4). It stays 0 until
    * setPDMessageAbstractProps runs.
    */
   private int level = 0;
   private String messageCtrlNumber = null;
   private String messageCtrlNumberFormat = null;
   private String otherMessageCtrlNumberFormat = null;
   private String sourceId = null;
   private Locale localeOfOrigin;//set at the time of creation a postdump message object is defaulted to the system's current default locale
   private Locale localeOfText; //gets set at object creation time, but defaults to the locale of origin
   private String text = null;
   private boolean messageCtrlNumberDisplayed = false;
   private String[] PDTokens = null;
   private String elapsedTime;
   private int messageCount = -1;
   
   
   /**
    * Post dump message object constructor.
    * 
    * @param originatingClass String Input  the originating class for this message.
    * @param opCode String Input  The origin of the message.
    * 
    * @throws - none.
    */
   protected PDMessage(String originatingClass, String opCode) {
      this(originatingClass, opCode, null);
   }//eom
   
   
   /**
    * Post dump message object constructor.
    * 
    * @param originatingClass String Input  the originating class for this message.
    * @param opCode String Input  The origin of the message.
    * @param textLocale Locale Input:  The locale the text should be set for.
    * 
    * @throws - none.
    */
   protected PDMessage(String originatingClass, String opCode, Locale textLocale) {
      // Order matters here. The superclass sets creation time, host and id first. The locale of
      // origin must then be set before the text locale can default to it.
      super(originatingClass);//call the super class constructor
      this.setLocaleOfOrigin();//set the locale for this vm
      this.setSourceId(opCode);//set the op code
      // A null textLocale means the text locale equals the locale of origin, so localeOfText is
      // filled whenever that one is.
      this.setLocaleOfText(textLocale == null ? this.getLocaleOfOrigin() : textLocale);//default to locale of origin
   }//eom
   
   
   /**
    * Sets the message abstraction properties of this message.
    * @param messageCtrlNumber String Input  the message control number.
    * @param messageCtrlNumberFormat String  Input  the format of the message control number.
    * @param extraValue String Input  the other format of the message control number.
    * @param level int Input being one of the following Message.Level.*.
    * @return  void  __________
    * 
    * @throws - none.
    */
   protected void setPDMessageAbstractProps(String messageCtrlNumber, String messageCtrlNumberFormat, String extraValue, int level) {
      
      this.setMessageCtrlNumber(messageCtrlNumber);
      this.setMessageCtrlNumberFormat(messageCtrlNumberFormat);
      this.setOtherMessageCtrlNumberFormat(extraValue);
      this.setLevel(level);
      
   }//eom
   
   
   /**
    * 
    * @param messageCtrlNumber String Input  is a unique ID that is unique within the resource bundle.
    * 
    * @throws - none.
    */
   private void setMessageCtrlNumber(String messageCtrlNumber) {
      
      this.messageCtrlNumber = messageCtrlNumber;
      
   }//eom
   
   
   /********************
    * Set the format of the message control number.
    *
    * @param messageCtrlNumberFormat String Input  the format of the message control number.
    * @return  void  
    *
    * @throws - none.
    ********************/
   private void setMessageCtrlNumberFormat(String messageCtrlNumberFormat) {
      
      this.messageCtrlNumberFormat = messageCtrlNumberFormat;
   }//eom
   
   
   /********************
    * Set the manufacturer specific format of the message control number.
    *
    * @param otherMessageCtrlNumberFormat String Input  the manufactures string representation of the message control 
    *               number.  It is a code for the manufacturer
    * @return  void
    *
    * @throws - none.
    ********************/
   private void setOtherMessageCtrlNumberFormat(String otherMessageCtrlNumberFormat) {
   
      this.otherMessageCtrlNumberFormat = otherMessageCtrlNumberFormat;
   
   }//eom
   
   
   /**********************
    * Set the level of the message. 
    *
    * @param level int Input being one of the following MessageAbstraction.LEVEL_*.
    * @return  void  __________
    *
    * @throws - none.
    **********************/
   private void setLevel(int level) {
      
      this.level = level;
      
   }//eom
   
   
   public boolean isMessageCtrlNumberDisplayed(){
      
      return messageCtrlNumberDisplayed;
      
   }
   
   
   public void setMessageCtrlNumberDisplayed(boolean messageCtrlNumberDisplayed) {
      
      this.messageCtrlNumberDisplayed = messageCtrlNumberDisplayed;
      
   }//eom
   
   
   /**
    * Returns the message control number.
    * @return  String  The message control number for this message.
    * 
    * @throws - none.
    */
   public String getMessageCtrlNumber() {
      
      return messageCtrlNumber;
      
   }//eom
   
   
   /**
    * Returns the format of the message control number.
    * @return  String  MessageAbstraction.*_MSG_CRTL_NUMBER_FORMAT
    * 
    * @throws - none.
    */
   public String getMessageCtrlNumberFormat() {
      
      return messageCtrlNumberFormat;
      
   }//eom
   
   
   /**
    * Returns the manufacturer string that represents the format type.
    * @return  String  The manufacturer string representation of the message control number format.
    * 
    * @throws - none.
    */
   public String getOtherMessageCtrlNumberFormat() {
      
      return otherMessageCtrlNumberFormat;
      
   }//eom
   
   
   /**
    * Returns the level of the message.
    * @return  int  MessageAbstraction.LEVEL_*
    * 
    * @throws - none.
    */
   public int getLevel() {
      
      return level;
      
   }//eom
   
   
   /**
    * Sets the locale of origin.
    * 
    * @throws - none.
    */
   private void setLocaleOfOrigin() {
      
      // Captured once at construction from BeanUtils. A later change of the default locale does
      // not affect existing messages.
      this.localeOfOrigin = BeanUtils.getDefaultLocale();
      
   }//eom
   
   
   /**
    * Sets the locale of text.
    * @param newLocaleOfText Locale  Input: the locale to set as the locale of text.
    * 
    * @throws - none.
    */
   private void setLocaleOfText(Locale newLocaleOfText) {
      
      this.localeOfText = newLocaleOfText;
      
   }//eom
   
   
   /**
    * Set the message source.
    * @param sourceId String  Input  source of message.
    * 
    * @throws - none.
    */
   protected void setSourceId(String sourceId) {
      
      this.sourceId = sourceId;
      
   }//eom
   
   
   protected void setText(String text) {
      
      this.text = text;
      
   }//eom
   
   
   public Locale getLocaleOfOrigin() {
      
      return localeOfOrigin;
      
   }//eom
   
   
   public Locale getLocaleOfText() {
      
      return localeOfText;
      
   }//eom
   
   
   public String getSourceId() {
      
      return sourceId;
      
   }//eom
   
   
   public String getText() {
      return this.text;
   }//eom
   
   
   public String getPDLocaleOfOrigin() {
      
      // Uses Locale.toString, for example "en_US" for English in the United States.
      return getLocaleOfOrigin().toString();
      
   }//eom
   
   
   public String getPDLocaleOfText() {
      
      // Same string form as getPDLocaleOfOrigin, for example "en_US".
      return getLocaleOfText().toString();
      
   }//eom
   
   
   private void setPDTokens(String[] PDTokens) {
   
      String[] emptyTokens = new String[0];
   
   }//eom
   
   
   private void setElapsedTime(GregorianCalendar elapsedTime) {
   
   }//eom
   
   
   private void setMessageCount(int count) {
      
   }//end setMessageCount
   
   
   public String[] getPDTokens() {
      
      return this.PDTokens;
      
   }//eom
   
   
   public String getElapsedTime() {
      
      return elapsedTime;
      
   }//eom
   
   
   public int getMessageCount() {
      // Starts at -1, and no shown assignment changes it.
      return this.messageCount;
   }
}//end PDMessage
