/*
 * Registers a custom application's bus member on an integration bus and fills the inherited
 * participant list with attribute participants that describe what the application provides and
 * consumes. doProvision works in a fixed order. It first makes sure the member exists. It then
 * adds providers for the install location and for static and variable-bound ports, then consumers
 * for dynamic bus variables and for a relative modifiable path. Last, it makes one pass over the
 * custom variables that adds deferred consumers and hostname, URL or port placeholder providers.
 * All resolver strings are built from the toolkit UUID stored at construction, and from the
 * provider's id.
 */
package com.ibm.jsdt.eclipse.ui.wizards.customapp;

import com.ibm.eec.integrationbus.AttributeParticipant;
import com.ibm.eec.integrationbus.AttributeParticipant.ParticipantType;
import com.ibm.eec.integrationbus.AvailabilityContext;
import com.ibm.eec.integrationbus.BusAddress;
import com.ibm.eec.integrationbus.ComponentIntegrationBus;
import com.ibm.eec.integrationbus.IBusMemberProvider;
import com.ibm.jsdt.eclipse.customapp.CustomAppInfo;
import com.ibm.jsdt.eclipse.customapp.CustomAppVariable;
import com.ibm.jsdt.eclipse.customapp.bbp.ports.CustomAppBBPPort;
import com.ibm.jsdt.eclipse.customapp.bbp.ports.CustomAppBBPPortProvider;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.models.application.VariablesModel;
import com.ibm.jsdt.eclipse.ui.wizards.AbstractBusProvisioner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * A bus provisioner for the Custom Server Wizard.
 * Handles creating the bus members and participants
 */

public class CustomAppBusProvisioner extends AbstractBusProvisioner<CustomAppInfo> {
    /**
     * Standard copyright statement
     */

    private static final String copyright = "(C) Copyright IBM Corporation 2008, 2009."; //$NON-NLS-1$

    /**
     * Constructor that takes all of the same parameters as its super.
     * @param busObject the bus object to provision on
     * @param busMemberProvider the bus member provider to provision for
     * @param configuration the configuration object containing all of the information the user configured on the wizard.
     * @param availabilityContext the availability context for which this provision step is to be run.
     * @param toolkitUUID the toolkit UUID used to build resolver strings
     */

    public CustomAppBusProvisioner (ComponentIntegrationBus busObject, IBusMemberProvider busMemberProvider, CustomAppInfo configuration, AvailabilityContext availabilityContext, String toolkitUUID) {
        // The superclass keeps the bus, member provider, configuration and availability context
        // that doProvision reads back through its getters.
        super (busObject, busMemberProvider, configuration, availabilityContext);
        // Every resolver string built in doProvision includes this UUID, so it must be stored
        // before provisioning runs.
        setToolkitUUID (toolkitUUID);
    }

    /**
     * Same precondiiton as super
     * Same postcondition as super
     */

    @Override
    public void doProvision() {
        // Without a bus there is nothing to provision, so the method returns before adding any
        // participant.
        if (getBus() == null) {
            return;
        }
        /* First make sure that the bus member exists */
        if (!getBus().doesBusMemberExist("com.ibm.jsdt.eclipse.bustypes.CustomAppInfoType", getBusMemberProvider().getId())) {
            // The member is created only when it is absent, so running provisioning again does not
            // create a second member of this type and id.
            getBus().createBusMember("com.ibm.jsdt.eclipse.bustypes.CustomAppInfoType", getBusMemberProvider().getId(), getBusMemberProvider().getTitle ( ), null);
        }
        
        //installLocation
	   	//===============
        
        //Custom App Path
    	String installLocation = getConfiguration().getInstallLocationFixedPath();
    	
    	//Variable Path
    	if(installLocation == null || installLocation.trim().equals("")) {
    		// A non-blank fixed path wins. The variable name is used only when the fixed path is
    		// null or blank.
    		installLocation = getConfiguration().getInstallLocationVariableName();
    	}
    	
    	// When both the fixed path and the variable name are blank, no install-location
    	// participant is added.
    	if (installLocation != null && !installLocation.trim().equals("")) {
    		Map <String, String> dataMap = new HashMap<String, String>();
			
    		//Custom App Path
    		if(getConfiguration().getInstallLocationFixedPath() != null && !getConfiguration().getInstallLocationFixedPath().trim().equals("")) {
    			// The fixed path is checked again to choose the key. For example, fixed path
    			// "/opt/app" gives LITERAL_CONSTANT=/opt/app, while a blank fixed path with
    			// variable "INSTALL_DIR" gives SAT_VARIABLE_PROVIDER=INSTALL_DIR.
    			dataMap.put("LITERAL_CONSTANT", installLocation);
			
    		//Variable Path
    		} else {
    			dataMap.put("SAT_VARIABLE_PROVIDER", installLocation);
    		}
    		
    		// The resolver refers to the installLocation attribute of this member under the CUSTOM
    		// type, whichever key was chosen above.
    		dataMap.put("BBP_VARIABLE_RESOLVER" , ConstantStrings.createInstanceResolverString(ConstantStrings.BBPType.CUSTOM, getToolkitUUID(), getBusMemberProvider().getId(),"installLocation"));
    		
    		// define deployment directive
    		AttributeParticipant ap = new AttributeParticipant("com.ibm.jsdt.eclipse.bustypes.CustomAppInfoType",
                                                               getBusMemberProvider().getId(),
                                                               "INSTALLATION_LOCATION",
                                                               getBusMemberProvider().getId(),
                                                               dataMap,
                                                               ParticipantType.PROVIDER,
                                                               AvailabilityContext.newInstance ( getAvailabilityContext()));
    		
			// Published at INSTALLATION_LOCATION of this member, which is the same attribute key
			// the relative-path hookup below consumes for custom application components.
			getParticipantList().add(ap);
    	}

		
    	//Ports
    	CustomAppBBPPortProvider ps = getConfiguration().getPortProvider();
    	
    	// Static ports carry a fixed default value instead of a variable.
    	List<CustomAppBBPPort> spl = ps.getStaticPortList();
    	for (CustomAppBBPPort port : spl) {
    		Map <String, String> dataMap = new HashMap<String, String>();
    		
    		// indicate as port with property layers
	   	 	dataMap.put("BBP_URL_PORT_TYPE", Boolean.TRUE.toString());
	   	 	// For a static port, the default value itself is the literal the bus provides.
	   	 	dataMap.put("LITERAL_CONSTANT", port.getDefaultValue());
	   	 	// The port id combines the toolkit UUID, the member id and the port's own id, so two
	   	 	// members with the same port id get different resolvers.
	   	 	dataMap.put("BBP_VARIABLE_RESOLVER", ConstantStrings.createPortResolverString (ConstantStrings.createPortId(getToolkitUUID ( ), getBusMemberProvider ( ).getId ( ), port.getId())));
	   	 	
	   	 	// define deployment directive
            AttributeParticipant ap = new AttributeParticipant("com.ibm.jsdt.eclipse.bustypes.CustomAppInfoType",
                                                               getBusMemberProvider().getId(),
                                                               "PORTS/" + port.getId(),
                                                               getBusMemberProvider().getId(),
                                                               dataMap,
                                                               ParticipantType.PROVIDER,
                                                               AvailabilityContext.newInstance ( getAvailabilityContext()));

	   	 	// The attribute address is "PORTS/" plus the port id. For example, port id "http"
	   	 	// gives PORTS/http on this member.
	   	 	getParticipantList().add(ap);
    	}
    	
    	// This bound-port list is read again in the variable loop to stop a second, unbound
    	// placeholder from being made for the same variable.
    	List<CustomAppBBPPort> pl = ps.getCompleteBoundVariablePortList();
    	for (CustomAppBBPPort port : pl) {
    		Map <String, String> dataMap = new HashMap<String, String>();
    		
    		// indicate as port with property layers
	   	 	dataMap.put("BBP_URL_PORT_TYPE", Boolean.TRUE.toString());
	   	 	// A bound port names the variable that supplies its value, not a literal.
	   	 	dataMap.put("SAT_VARIABLE_PROVIDER", port.getVariable().getName());
	   	 	dataMap.put("BBP_VARIABLE_RESOLVER", ConstantStrings.createPortResolverString (ConstantStrings.createPortId(getToolkitUUID ( ), getBusMemberProvider ( ).getId ( ), port.getId())));
	   	 	
	   	 	// define deployment directive
            AttributeParticipant ap = new AttributeParticipant("com.ibm.jsdt.eclipse.bustypes.CustomAppInfoType",
                                                               getBusMemberProvider().getId(),
                                                               "PORTS/" + port.getId(),
                                                               getBusMemberProvider().getId(),
                                                               dataMap,
                                                               ParticipantType.PROVIDER,
                                                               AvailabilityContext.newInstance ( getAvailabilityContext()));

	   	 	// Static and bound ports share the PORTS/ namespace. A port id present in both lists
	   	 	// would produce two participants at the same address.
	   	 	getParticipantList().add(ap);
    	}

        
		// create participants for requested variables
		Map <String, String> dynVars = getConfiguration().getOutputDynamicBusVariables();
		
		// each variable name consumes the attribute at its "|"-separated bus address
		for (String variableName : dynVars.keySet()) {
	    	
	        // The value is a bus address such as "TypeA|member1|ATTR", naming the type, member id
	        // and attribute to consume.
	        String busAddress = dynVars.get(variableName);
	             
	        // String.split takes a regular expression. Pattern.quote makes "|" a literal
	        // separator; on its own it would be an empty alternation and split between every
	        // character.
	        String[] bus = busAddress.split(Pattern.quote("|"));
	        
	        // Addresses that do not split into exactly three parts are skipped with no error. For
	        // example, "A|B" and "A|B|C|D" are skipped, and so is "A|B|", because split drops
	        // trailing empty strings and leaves two parts.
	        if (bus.length == 3) {
	        	
		   	 	Map<String, String> dataMap = new HashMap<String, String>();
		        // The consumer records the variable that will receive the consumed attribute's
		        // value.
		        dataMap.put("SAT_VARIABLE_CONSUMER", variableName);
		        
		        // The three parts become the target type, member and attribute, and this member is
		        // the requester.
		        AttributeParticipant participant = new AttributeParticipant(bus[0],
		                                                                    bus[1],
		                                                                    bus[2],
		                                                                    getBusMemberProvider().getId(),
		                                                                    dataMap, ParticipantType.CONSUMER,
		                                                                    AvailabilityContext.newInstance ( getAvailabilityContext()));
		        getParticipantList().add(participant);
	        }
	    }
		
		// hookup modifiable path bus address, if one has been set and if it is relative
		if(getConfiguration().isVariableSelectedForModificationAfterDeployment() &&
		   getConfiguration().getModifiableVariablePathType().equals("relative")) {
			
			// find the correct bus destination based on component name
			String busName = getConfiguration().getModifiableVariableComponent();
			// beanId and attributeKey stay empty when the component type is not recognized below.
			String beanId = "";
			String attributeKey = "";
			
	        // get the component corresponding to the name
			IBusMemberProvider busMemberProvider = getBus().getBusMemberProviderMap().get(busName);
				
			// if not found, check if it itself (kind of weird)
			if (busMemberProvider == null && busName.equals(getBusMemberProvider().getId())) {
				// If the named component is not in the bus map but is this member itself, this
				// member's provider is used.
				busMemberProvider = getBusMemberProvider();
			}

			// The branch is chosen by the provider's runtime class name. A provider that was not
			// found gives "", which matches no branch.
			String componentType = busMemberProvider == null ? "" : busMemberProvider.getClass().getName();

			// Each recognized component class maps to its own info bean type. All three branches
			// consume INSTALLATION_LOCATION.
			if (componentType.equals("com.ibm.bbp.webapp.sdk.WebAppSolutionComponent")) {
				beanId = "com.ibm.jsdt.eclipse.bustypes.WebAppInfoType"; 
				attributeKey = "INSTALLATION_LOCATION";
			} else if (componentType.equals("com.ibm.bbp.customapp.sdk.CustomApplicationSolutionComponent")) {
				beanId = "com.ibm.jsdt.eclipse.bustypes.CustomAppInfoType";
				attributeKey = "INSTALLATION_LOCATION";
			} else if (componentType.equals("com.ibm.bbp.phpapp.sdk.PHPSolutionComponent")) {
				beanId = "com.ibm.jsdt.eclipse.bustypes.PHPAppInfoType";
				attributeKey = "INSTALLATION_LOCATION";
			}

    		// The data map is null, so this consumer names no variable.
    		AttributeParticipant ap = new AttributeParticipant(beanId,
                                                               busName,
                                                               attributeKey,
                                                               getBusMemberProvider ( ).getId ( ),
            													null,
            													ParticipantType.CONSUMER,
            													AvailabilityContext.newInstance ( getAvailabilityContext()));
    		// The participant is added even when no component type matched, leaving beanId and
    		// attributeKey empty.
    		getParticipantList().add(ap);
	    }       
		
		// Each variable goes through two separate steps: a deferred consumer, then a possible
		// placeholder provider.
		for (CustomAppVariable cav : getConfiguration().getCustomAppVariables()) {
			

             // Only deferred variables consume a bus address.
             if (cav.getDefer()) {

            	 if(cav.getData().containsKey("busAddress") ) {
                     // The stored address is split with the library's own splitter, and the same
                     // three-part rule applies.
                     String[] bus = BusAddress.splitAddressString((String) cav.getData().get("busAddress"));

                     if (bus.length == 3) {

                         Map<String, String> dataMap = new HashMap<String, String>();
                         // The consumer is keyed by the variable_id entry from the variable's
                         // data, not by the variable's name.
                         dataMap.put("SAT_VARIABLE_CONSUMER", (String) cav.getData().get("variable_id"));

                         AttributeParticipant participant = new AttributeParticipant(bus[0],
                             bus[1],
                             bus[2],
                             getBusMemberProvider().getId(),
                             dataMap, ParticipantType.CONSUMER,
                             AvailabilityContext.newInstance(getAvailabilityContext()));
                         getParticipantList().add(participant);
                     }
                 }
             }

             /* Create hostname/url/port variables placeholder provider */
             String abstractVariableType = (String) cav.getData().get("abstract_variable_type");
             // Both entries are read whether or not the variable is deferred.
             String abstractVariablePreset = (String) cav.getData().get("abstract_variable_preset");

             // Only variables that have both a type and a preset get a placeholder.
             if (abstractVariableType != null && abstractVariablePreset != null) {
                 // A string variable gets a hostname placeholder only with the network_host
                 // preset.
                 if (abstractVariableType.equals(VariablesModel.VariableType.STRING.toString()) &&
                     abstractVariablePreset.equals("network_host")){
                     Map <String, String> dataMap = new HashMap<String, String>();
                     // The resolver identifier is UUID.memberId.variableName. For example, UUID
                     // "U", member "app1" and variable "dbHost" give "U.app1.dbHost".
                     dataMap.put("BBP_VARIABLE_RESOLVER", ConstantStrings.createHostnameVariableResolverString(getToolkitUUID() + '.' + getBusMemberProvider().getId() + '.' + cav.getName()));
                     dataMap.put("SAT_VARIABLE_PROVIDER", cav.getName());
                     dataMap.put("DISPLAY_NAME", getBusMemberProvider().getTitle() + '/' + cav.getName());
                     dataMap.put("BBP_HOST_NAME", Boolean.TRUE.toString());
                     dataMap.put("EXTERNAL_SERVER_HOSTNAME", Boolean.TRUE.toString());


                     // Placeholders sit on the defaultInstance of the external server application
                     // type. The member-id prefix, as in HOSTNAMES/app1-dbHost, keeps names from
                     // different components apart.
                     AttributeParticipant participant =
                         new AttributeParticipant ("com.ibm.jsdt.eclipse.bustypes.ExternalServerApplication", "defaultInstance", "HOSTNAMES/" + getBusMemberProvider().getId() + '-' + cav.getName(), getBusMemberProvider().getId(), dataMap, ParticipantType.PROVIDER, AvailabilityContext.newInstance ( getAvailabilityContext()));
                     getParticipantList().add(participant);
                 } else if (abstractVariableType.equals(VariablesModel.VariableType.URL.toString())){
                     Map <String, String> dataMap = new HashMap<String, String>();
                     dataMap.put("BBP_VARIABLE_RESOLVER", ConstantStrings.createUrlVariableResolverString (getToolkitUUID() + '.' + getBusMemberProvider().getId() + '.' + cav.getName()));
                     dataMap.put("SAT_VARIABLE_PROVIDER", cav.getName());
                     dataMap.put("DISPLAY_NAME", getBusMemberProvider().getTitle() + '/' + cav.getName());
                     dataMap.put("BBP_URL", Boolean.TRUE.toString());


                     // The URL placeholder is addressed under URLS/ with the same member-variable
                     // naming, for example URLS/app1-homePage.
                     AttributeParticipant participant =
                         new AttributeParticipant ("com.ibm.jsdt.eclipse.bustypes.ExternalServerApplication", "defaultInstance", "URLS/" + getBusMemberProvider().getId() + '-' + cav.getName(), getBusMemberProvider().getId(), dataMap, ParticipantType.PROVIDER, AvailabilityContext.newInstance ( getAvailabilityContext()));
                     getParticipantList().add(participant);
                 } else if (abstractVariableType.equals(VariablesModel.VariableType.PORT.toString()) &&
                     abstractVariablePreset.equals("network_port")){
                     // A port placeholder is made only when no bound port already uses this
                     // variable.
                     boolean isBoundPort = false;

                     for (CustomAppBBPPort port : pl) {
                         // Variables are matched to bound ports by the name of the variable the
                         // port is bound to.
                         if (port.getVariable().getName().equals(cav.getName())) {
                             isBoundPort = true;
                             break;
                         }
                     }

                     // Make sure this is not already a bound port:
                     if (!isBoundPort) {
                         Map <String, String> dataMap = new HashMap<String, String>();
                         // Unlike the bound-port resolvers, this one is built with the
                         // unbound-port form from a port id made of the toolkit UUID, member id
                         // and variable name.
                         dataMap.put("BBP_VARIABLE_RESOLVER", ConstantStrings.createUnboundPortResolverString (ConstantStrings.createPortId(getToolkitUUID (), getBusMemberProvider().getId (), cav.getName())));
                         dataMap.put("SAT_VARIABLE_PROVIDER", cav.getName());
                         dataMap.put("BBP_URL_PORT_TYPE", Boolean.TRUE.toString());
                         dataMap.put("DISPLAY_NAME", getBusMemberProvider().getTitle() + '/' + cav.getName());
                         dataMap.put("EXTERNAL_SERVER_PORT", Boolean.TRUE.toString());


                         // The placeholder is addressed PORTS/memberId-variableName on the
                         // external server application, which is separate from the PORTS/portId
                         // addresses on this member.
                         AttributeParticipant participant =
                             new AttributeParticipant ("com.ibm.jsdt.eclipse.bustypes.ExternalServerApplication", "defaultInstance", "PORTS/" + getBusMemberProvider().getId() + '-' + cav.getName(), getBusMemberProvider().getId(), dataMap, ParticipantType.PROVIDER, AvailabilityContext.newInstance ( getAvailabilityContext()));
                         getParticipantList().add(participant);
                     }
                 }
             }
		}
    }
}
