package com.ibm.jsdt.common.message;

import com.ibm.jsdt.common.BeanUtils;

import java.net.InetAddress;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Contains fields that are shared by all subclasses of PDProblemArtifact.
 * 
 */
public abstract class PDProblemArtifact {
   
   private static final String copyright = "(C) Copyright Sample Vendor 2002, 2003. ";
   
   private String id = null;
   private String hostId = null;
   private String hostIdFormat = null;
   private String rawData = null;
   private GregorianCalendar creationTime = null;
   private String artifactCreatorId = null;
   
   
   /**
    * Problem artifact constructor.
    * @param artifactCreatorId String Input  something that can uniquely identify the creator
    * of the problem artifact.
    * 
    * @throws - none.
    */
   protected PDProblemArtifact(String artifactCreatorId) {
      
      // Order matters. setId builds the id from the creator id and the creation time, so both must
      // be set before it runs.
      this.setCreationTime();//sets the creation time for this artifact
      this.setArtifactCreatorId(artifactCreatorId);//sets the id of the creator
      this.setHostId();//sets the host id
      this.setId();//sets the id
   
   }//eom
   
   
   /**
    * Set a unique system constructed id for the problem artifact.
    * 
    * @throws - none.
    */
   private void setId() {
      
      //this has to get invoked when the creation time is set
      if(this.getCreationTime() == null) {
         // Guards the id against a missing creation time, since getCIMCreationTime dereferences
         // the calendar.
         this.setCreationTime();
      }//end if
      
      //the id is the creator id followed by the CIM creation time
      id = new StringBuffer().append(this.getArtifactCreatorId())
      .append(getCIMCreationTime())
      .toString();
      
   }//eom
   
   
   /**
    * Sets the host id that we were able to determine.
    * 
    * This should be as descriptive as possible about the host.
    * 
    * @throws - none.
    */
   private void setHostId() {
      
      // The host is resolved only once per instance.
      if(hostId == null) {
         
         try{
            hostId = InetAddress.getLocalHost().getHostName();
         }catch(Exception e){
            // Any lookup failure falls back to this literal. The format is still reported as
            // "Hostname".
            hostId = "0.0.0.0";
         }//end catch
      
         this.setHostIdFormat("Hostname");
      }//end if
   
   }//eom
   
   
   /**
    * 
    * @param hostIdFormat String Input:  the format of the host ID.
    * 
    * @throws - none.
    */
   private void setHostIdFormat(String hostIdFormat) {
   
      this.hostIdFormat = hostIdFormat;
   
   }//eom
   
   
   /**
    * Sets the raw data.
    * @param rawData String Input  the raw data associated with this artifact.
    * 
    * @throws - none.
    */
   
   protected void setRawData(String rawData) {
      
      this.rawData = rawData;
      
   }//eom
   
   
   private void setCreationTime() {
      creationTime = new GregorianCalendar();
   }//end setCreationTime
   
   
   private void setArtifactCreatorId(String artifactCreatorId) {
   
      this.artifactCreatorId = artifactCreatorId;
   
   }//eom
   
   
   public String getId() {
      
      return id;
      
   }//eom
   
   
   public String getHostId() {
      
      return hostId;
      
   }//eom
   
   
   public String getHostIdFormat() {
      
      return hostIdFormat;
      
   }//eom
   
   
   public String getRawData() {
      
      return rawData;
      
   }//eom
   
   
   public GregorianCalendar getCreationTime() {
      
      return creationTime;
      
   }//eom
   
   
   public String getArtifactCreatorId() {
      
      return artifactCreatorId;
      
   }//eom
   
   
   public String getISOCreationTime() {
      
      return BeanUtils.convertToIsoFormat(getCreationTime());
      
   }//eom
   
   
   /**
    * Layout is yyyyMMddHHmmss.uuuuuu followed by the sign and the zone offset in minutes.
    */
   public String getCIMCreationTime() {
      Calendar cal = this.getCreationTime();
      String returnValue = null;
   
      returnValue = new StringBuffer().append(getZeroFilledStringNumber(cal.get(Calendar.YEAR), 4))
      .append(getZeroFilledStringNumber(cal.get(Calendar.MONTH) + 1, 2))  //MONTH is zero based. So add 1.
      .append(getZeroFilledStringNumber(cal.get(Calendar.DATE), 2))
      .append(getZeroFilledStringNumber(cal.get(Calendar.HOUR_OF_DAY), 2))
      .append(getZeroFilledStringNumber(cal.get(Calendar.MINUTE), 2))
      .append(getZeroFilledStringNumber(cal.get(Calendar.SECOND), 2))
      .append(".")
      .append(getZeroFilledStringNumber(cal.get(Calendar.MILLISECOND)* 1000, 6)).toString();
      /*  determine if the time offset is positive or negative*/
      int offsetMinutes = (cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET))/1000/60;
      if(offsetMinutes >= 0){
         returnValue = new StringBuffer().append(returnValue).append("+").toString();
      }else{
         returnValue = new StringBuffer().append(returnValue).append("-").toString();
      }//end if
      // The offset is in ms, converted to minutes. For example, 3600000 / 1000 / 60 = 60, which
      // gives "+060".
      returnValue = new StringBuffer().append(returnValue).append(getZeroFilledStringNumber(Math.abs(offsetMinutes), 3)).toString();
   
      return returnValue;
   }//eom
   
   
   /*This method is only valid when integers size is less than the number of digits desired*/
   private String getZeroFilledStringNumber(int numberToFill, int numberOfDigits) {
      String tempString = new StringBuffer().append("").append(numberToFill).toString();
   
      // Padding happens only when the number has fewer digits than requested, that is, when it is
      // below 10^(digits-1).
      if(numberToFill < (int) Math.pow(10.0, numberOfDigits - 1)) {
         for(int i = tempString.length(); i < numberOfDigits; i++) {
            tempString = new StringBuffer().append("0").append(tempString).toString();
         }
      }
   
      return tempString;
   }//end getZeroFilledString
}//end PDProblemArtifact
