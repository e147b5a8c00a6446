/*
 * Registers this PHP application on the integration bus and queues the attribute participants that
 * describe it. If a bus is present, doProvision creates a bus member of type PHPAppInfoType under
 * the provider's id when none exists. It then adds an INSTALLATION_LOCATION provider, consumers
 * for deferred bus-linked variables, and, in BBP mode, providers for the context root, server
 * name, IP address and port. Participants are appended to the base class's participant list, which
 * is never cleared here. The BBP flag and toolkit UUID are set in the constructor because every
 * resolver string built later depends on them.
 */
package com.ibm.jsdt.eclipse.ui.wizards.phpapp;

import com.ibm.eec.integrationbus.AttributeParticipant;
import com.ibm.eec.integrationbus.AvailabilityContext;
import com.ibm.eec.integrationbus.BusAddress;
import com.ibm.eec.integrationbus.ComponentIntegrationBus;
import com.ibm.eec.integrationbus.IBusMemberProvider;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.models.ConfigurableValueImpl;
import com.ibm.jsdt.eclipse.phpapp.Configuration;
import com.ibm.jsdt.eclipse.phpapp.LiteralToken;
import com.ibm.jsdt.eclipse.ui.wizards.AbstractBusProvisioner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
   * Provisions the bus member and participants for a PHP application.
   */
  public class PHPBusProvisioner extends AbstractBusProvisioner<Configuration> 
  {
	
	private static final String copyright = "(C) Copyright Acme Software 2008, 2009."; //$NON-NLS-1$

	
		/*
		 * Resolver variable names
		 */
		public static final String PHP_SERVER_NAME = "phpServerName"; //$NON-NLS-1$
		/**
		 * These names, together with PHP_SERVER_NAME, are passed as the last argument to
		 * createInstanceResolverString for the BBP server participants.
		 */
		public static final String PHP_IP_ADDRESS = "phpIpAddress";    //$NON-NLS-1$
		public static final String PHP_SERVER_PORT = "phpServerPort";  //$NON-NLS-1$
	  
	  /**
	   * Create an instance of PHPBusProvisioner.
	   *  
	   * @param bus
	   * @param busMemberProvider
	   * @param configuration
	   * @param availabilityContext
	   * @param isBBP
	   * @param toolkitUUID
	   */
	  public PHPBusProvisioner(ComponentIntegrationBus bus,
							 IBusMemberProvider busMemberProvider,
							 Configuration configuration,
							 AvailabilityContext availabilityContext,
							 boolean isBBP,
							 String toolkitUUID) 
	  {
	    // The base class keeps the bus, provider, configuration and availability context, and
	    // doProvision reads them back through its getters.
	    super(bus, busMemberProvider, configuration, availabilityContext);
	    setBBP(isBBP);
	    setToolkitUUID(toolkitUUID);
	  }

	  /**
	   * Creates the bus member if needed and adds its participants.
	   */
	  @Override
	  public void doProvision() {

	    // With no bus, nothing is created or queued, so the participant list stays as it was.
	    if(getBus() == null){
	      return;
	    }
	    // The existence check keeps repeated provisioning from creating a second member for the
	    // same provider id. The member's title comes from the provider, and the last argument is
	    // passed as null.
	    if ( ! getBus().doesBusMemberExist("com.ibm.jsdt.eclipse.bustypes.PHPAppInfoType", getBusMemberProvider().getId())){ //$NON-NLS-1$
	      getBus().createBusMember("com.ibm.jsdt.eclipse.bustypes.PHPAppInfoType", //$NON-NLS-1$
	                               getBusMemberProvider().getId(),
	                               getBusMemberProvider().getTitle(),
	                               null);
	    }
	    
	 // ensure we pass the proper value for the install location (absolute path)
	    Map<String, String> dataMap = new HashMap<String,String>();
	    // Each participant gets a fresh map of string hints. The install location is flagged for
	    // resolution at deployment, and its resolver string is built from the PHP BBP type, the
	    // toolkit UUID, the member id and the variable name "installLocation".
	    dataMap.put("RESOLVED_AT_DEPLOYMENT_TIME", Boolean.TRUE.toString()); //$NON-NLS-1$
	    dataMap.put("BBP_VARIABLE_RESOLVER", //$NON-NLS-1$
	                ConstantStrings.createInstanceResolverString(ConstantStrings.BBPType.PHP, getToolkitUUID(), 
	                		                                     getBusMemberProvider().getId(), 
	                		                                     "installLocation")); //$NON-NLS-1$
	    // The member id appears twice, as the owning member and as the participant's provider id.
	    // Each participant gets its own AvailabilityContext.newInstance result, built from the
	    // provisioner's context.
	    getParticipantList().add(new AttributeParticipant("com.ibm.jsdt.eclipse.bustypes.PHPAppInfoType", //$NON-NLS-1$
	                                                      getBusMemberProvider().getId(),
	                                                      "INSTALLATION_LOCATION", //$NON-NLS-1$
	                                                      getBusMemberProvider().getId(),
	                                                      dataMap,
	                                                      AttributeParticipant.ParticipantType.PROVIDER,
	                                                      AvailabilityContext.newInstance(getAvailabilityContext())));
	    
	    // add the sub folder variable, too
	    ConfigurableValueImpl subFolderVar = getConfiguration().getInstallSubfolder();
	    // This adds a consumer participant only when the subfolder value is deferred and carries a
	    // bus address. The same object is read again below to decide how the context root is
	    // supplied.
	    configureVariable(subFolderVar);
	    
	    
	    // if this is configured as a BBP, we also provide the context root, server name,
	    // IP address and port values.
	    if(isBBP()) {
	    	// A new map is created for every participant instead of clearing the old one, because
	    	// the previous map has already been handed to the participant just added.
	    	dataMap = new HashMap<String,String>();
	    	dataMap.put("BBP_VARIABLE_RESOLVER", //$NON-NLS-1$
	    			    ConstantStrings.createInstanceResolverString(ConstantStrings.BBPType.PHP,
	    			    		                                     getToolkitUUID(),
	    			    		                                     getBusMemberProvider().getId(),
	    			    		                                     "contextRoot")); //$NON-NLS-1$
	    	// if we have no variable we can set the value literally, else use the deferred value.
	    	if(subFolderVar.getDefer()) {
	    		// A deferred subfolder makes the context root come from the SAT variable
	    		// "subDirName". Otherwise the subfolder's current value is passed as a literal
	    		// constant.
	    		dataMap.put("SAT_VARIABLE_PROVIDER", "subDirName"); //$NON-NLS-1$ //$NON-NLS-2$
	    	} else {
	    		dataMap.put("LITERAL_CONSTANT", subFolderVar.getValue()); //$NON-NLS-1$
	    	}
	    	
	    	getParticipantList().add(new AttributeParticipant("com.ibm.jsdt.eclipse.bustypes.PHPAppInfoType", //$NON-NLS-1$
	                    getBusMemberProvider().getId(),
	                    "CONTEXT_ROOT", //$NON-NLS-1$
	                    getBusMemberProvider().getId(),
	                    dataMap,
	                    AttributeParticipant.ParticipantType.PROVIDER,
	                    AvailabilityContext.newInstance(getAvailabilityContext())));
	    
	    	// The server name, IP address and port participants follow the same pattern: a
	    	// resolver string named by the matching constant, and an attribute name spelled the
	    	// same as that constant.
	    	dataMap = new HashMap<String,String>();
		    dataMap.put("BBP_VARIABLE_RESOLVER", //$NON-NLS-1$
		    			ConstantStrings.createInstanceResolverString(ConstantStrings.BBPType.PHP,
		    				                                         getToolkitUUID(),
		    				                                         getBusMemberProvider().getId(),
		    				                                         PHP_SERVER_NAME));
		    		    				
		    getParticipantList().add(new AttributeParticipant("com.ibm.jsdt.eclipse.bustypes.PHPAppInfoType", //$NON-NLS-1$
						                                getBusMemberProvider().getId(),
						                                "PHP_SERVER_NAME", //$NON-NLS-1$
						                                getBusMemberProvider().getId(),
						                                dataMap,
						                                AttributeParticipant.ParticipantType.PROVIDER,
						                                AvailabilityContext.newInstance(getAvailabilityContext())));
		    
		    dataMap = new HashMap<String,String>();
		    dataMap.put("BBP_VARIABLE_RESOLVER", //$NON-NLS-1$
		                ConstantStrings.createInstanceResolverString(ConstantStrings.BBPType.PHP,
		                                                             getToolkitUUID(),
		                                                             getBusMemberProvider().getId(),
		                                                             PHP_IP_ADDRESS));
		                    
		    getParticipantList().add(new AttributeParticipant("com.ibm.jsdt.eclipse.bustypes.PHPAppInfoType", //$NON-NLS-1$
		                                                getBusMemberProvider().getId(),
		                                                "PHP_IP_ADDRESS", //$NON-NLS-1$
		                                                getBusMemberProvider().getId(),
		                                                dataMap,
		                                                AttributeParticipant.ParticipantType.PROVIDER,
		                                                AvailabilityContext.newInstance(getAvailabilityContext())));
		    
		    dataMap = new HashMap<String,String>();
		    dataMap.put("BBP_VARIABLE_RESOLVER", //$NON-NLS-1$
		                ConstantStrings.createInstanceResolverString(ConstantStrings.BBPType.PHP,
		                                                             getToolkitUUID(),
		                                                             getBusMemberProvider().getId(),
		                                                             PHP_SERVER_PORT));
		    // Of all the participants added here, only the port one carries this extra flag.
		    dataMap.put("BBP_URL_PORT_TYPE", "true"); //$NON-NLS-1$ //$NON-NLS-2$
		                    
		    getParticipantList().add(new AttributeParticipant("com.ibm.jsdt.eclipse.bustypes.PHPAppInfoType", //$NON-NLS-1$
		                                                getBusMemberProvider().getId(),
		                                                "PHP_SERVER_PORT", //$NON-NLS-1$
		                                                getBusMemberProvider().getId(),
		                                                dataMap,
		                                                AttributeParticipant.ParticipantType.PROVIDER,
		                                                AvailabilityContext.newInstance(getAvailabilityContext())));
	    }
	    
	    
	    // Without token lists, provisioning ends after the participants above.
	    List<List<LiteralToken>> tokenLists = getConfiguration().getTokenLists();
	    if(tokenLists == null){
	      return;
	    }

	    // Each inner list is walked in full, whatever its size. Every token is handled as a
	    // ConfigurableValueImpl, which LiteralToken must therefore extend.
	    for(List<LiteralToken> pair : tokenLists){
	      for(int j = 0; j < pair.size(); j++){
	    	ConfigurableValueImpl variable = pair.get(j);
	    	configureVariable(variable);
	      }
	    }

	  }
	  
	  /**
	   * Sets up the bus values for a given configurable variable of our allowed types.
	   * 
	   * @param variable The PHP bus provisioner variable to configure.
	   */
	  private void configureVariable(ConfigurableValueImpl variable) {

		  // A variable needs both a deferred value and a "busAddress" entry to take part. Anything
		  // else is skipped with no participant added.
		  if((variable.getDefer()) && (variable.getData().containsKey("busAddress"))){ //$NON-NLS-1$

			  String varLabel = (String) variable.getData().get("variable_label"); //$NON-NLS-1$

			  // A missing or blank label is replaced with "---" in the variable's own data map, so
			  // the change persists after this call.
			  if((varLabel == null) || (varLabel.trim().equals(""))) { //$NON-NLS-1$
				  variable.getData().put("variable_label", "---"); //$NON-NLS-1$ //$NON-NLS-2$
			  }
			  
			  String [] addressTokens = BusAddress.splitAddressString((String) variable.getData().get("busAddress")); //$NON-NLS-1$
			  
			  // Only an address that splits into exactly three parts is used, for example {T, M,
			  // A} gives bus type T, member M and attribute A. Any other count is silently
			  // ignored, even though the label may already have been changed.
			  if (addressTokens.length == 3){

				  Map<String,String> dataMap = new HashMap<String,String>();
				  // The consumer is keyed by the variable's "variable_id". It is registered
				  // against the addressed member, while the fourth argument still names this
				  // provider as the participant's owner.
				  dataMap.put("SAT_VARIABLE_CONSUMER", (String) variable.getData().get("variable_id")); //$NON-NLS-1$ //$NON-NLS-2$

				  AttributeParticipant participant = new AttributeParticipant(addressTokens[0],
				                                                              addressTokens[1],
				                                                              addressTokens[2],
				                                                              getBusMemberProvider().getId(),
				                                                              dataMap, 
				                                                              AttributeParticipant.ParticipantType.CONSUMER, 
				                                                              AvailabilityContext.newInstance(getAvailabilityContext()));
				  getParticipantList().add(participant);
			  }
		  }
	  }
  }
