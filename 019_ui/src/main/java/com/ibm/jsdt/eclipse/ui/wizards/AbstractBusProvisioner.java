/*
 * Collects attribute participants for one bus member provider and registers them with a
 * ComponentIntegrationBus. Callers invoke provision, which empties the shared participant list,
 * lets the subclass's doProvision fill it, then passes the list's contents to the bus under the
 * member provider. The configuration, availability context, toolkit UUID and BBP flag are held
 * here for subclasses to read while provisioning.
 */
package com.ibm.jsdt.eclipse.ui.wizards;

import com.ibm.eec.integrationbus.AttributeParticipant;
import com.ibm.eec.integrationbus.AvailabilityContext;
import com.ibm.eec.integrationbus.ComponentIntegrationBus;
import com.ibm.eec.integrationbus.IBusMemberProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Supports provisioning of an @see ComponentIntegrationBus with @see AttributeParticipant instances.
 */
public abstract class AbstractBusProvisioner<T>
{
   private static final String copyright = "(C) Copyright Sample Vendor 2008, 2009.";
   
   /**
    * Created lazily by getParticipantList, so it is never null once read through the getter.
    */
   private List<AttributeParticipant> participantList;
   private ComponentIntegrationBus bus;
   private IBusMemberProvider busMemberProvider;
   private T configuration;
   private AvailabilityContext availabilityContext;
   private String toolkitUUID;
   private boolean isBBP;
   
   /**
    * The toolkit UUID and BBP flag are not set here; they stay null and false until their setters
    * are called.
    */
   public AbstractBusProvisioner(ComponentIntegrationBus bus, 
                         IBusMemberProvider busMemberProvider,  
                         T configuration,      
                         AvailabilityContext availabilityContext)
   {      
      this.setBus(bus);
      this.setConfiguration(configuration);
      this.setAvailabilityContext(availabilityContext);
      this.setBusMemberProvider(busMemberProvider);
   }

   /**
    * Subclasses implement doProvision to add @see AttributeParticipant instances to
    * the participant list.
    */
   public abstract void doProvision();
   
   
   /**
    * Support provisioning of a bus member from a given member provider with a given availability 
    * context and a given configuration to a specified bus.
    */
   public final void provision()
   {
      // With no bus, doProvision is never called and the participant list is left as it was.
      if (getBus() != null)
      {
         // Cleared first so that participants from an earlier provision call are not registered
         // again.
         getParticipantList().clear();
         doProvision();
         finalizeParticipantsInBus();
      }      
   }

   private void finalizeParticipantsInBus()
   {
      if (getBus() != null)
      {
         // An empty list is passed to the bus as null rather than as an empty array.
         if (getParticipantList().size() > 0)
         {
            getBus().setAttributeParticipants(getBusMemberProvider(), 
                                              getParticipantList().toArray(new AttributeParticipant[0]));         
         }
         else
         {
            getBus().setAttributeParticipants(getBusMemberProvider(), null);            
         }
      }      
   }   
   
   /**
    * Keeps track of participants added to the bus while this provisioner is provisioning.
    */
   public List<AttributeParticipant> getParticipantList()
   {
      if (participantList == null)
      {
         participantList = new ArrayList<AttributeParticipant>();
      }
      
      return participantList;
   }
   
   public IBusMemberProvider getBusMemberProvider()
   {
      return busMemberProvider;
   }
   
   public void setBusMemberProvider(IBusMemberProvider busMemberProvider)
   {
      this.busMemberProvider = busMemberProvider;
   }

   public T getConfiguration()
   {
      return configuration;
   }

   public void setConfiguration(T configuration)
   {
      this.configuration = configuration;
   }

   public AvailabilityContext getAvailabilityContext()
   {
      return availabilityContext;
   }

   public void setAvailabilityContext(AvailabilityContext availabilityContext)
   {
      this.availabilityContext = availabilityContext;
   }

   public ComponentIntegrationBus getBus()
   {
      return bus;
   }

   public void setBus(ComponentIntegrationBus bus)
   {
      this.bus = bus;
   }

   public boolean isBBP()
   {
      return isBBP;
   }

   public void setBBP(boolean isBBP)
   {
      this.isBBP = isBBP;
   }

   public String getToolkitUUID()
   {
      return toolkitUUID;
   }

   public void setToolkitUUID(String toolkitUUID)
   {
      this.toolkitUUID = toolkitUUID;
   }
   
   
}
