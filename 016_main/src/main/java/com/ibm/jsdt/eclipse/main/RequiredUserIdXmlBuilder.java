package com.ibm.jsdt.eclipse.main;

import com.ibm.jsdt.productdef.RequiredUserId;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Build a requiredUserIds XML fragment from RequiredUserId instances
 */
public class RequiredUserIdXmlBuilder {

	public static final String copyright = "(C) Copyright Acme Software 2009.";

	/**
	 * Platform line separator, so the generated XML differs between operating systems, for example
	 * CRLF on Windows.
	 */
	public static final String NEW_LINE = new String(System.getProperty("line.separator"));
	
	private static final String EIGHT_SPACES = "        ";

	private Set<RequiredUserId> requiredUserIds;
	
	/**
	 * Construct an instance with a single RequiredUserId 
	 * 
	 * @param ruid A single RequiredUserId
	 */
	public RequiredUserIdXmlBuilder(RequiredUserId ruid) {
		// Entries are deduplicated by RequiredUserId equality. Output order follows HashSet
		// iteration, not insertion order.
		getRequiredUserIds().add(ruid);
	}
	
	/**
	 * Construct an instance from a Set of RequiredUserId's 
	 * 
	 * @param ruids a Set of RequiredUserId's
	 */
	public RequiredUserIdXmlBuilder(Set<RequiredUserId> ruids) {
		getRequiredUserIds().addAll(ruids);
	}

	/**
	 * 
	 * @return Set RequiredUserIds's associated with this object
	 */
	public Set<RequiredUserId> getRequiredUserIds() {
		if(requiredUserIds == null) {
			requiredUserIds = new HashSet<RequiredUserId>();
		}
		return requiredUserIds;
	}

	/**
	 * 
	 * @return String containing the XML version considering the all the RequiredUserId instances;
	 */
	private String getXmlString() {
		StringBuilder xmlSb = new StringBuilder();
		xmlSb.append( "<requiredUserIds>" );
		for(RequiredUserId ruid : getRequiredUserIds()) {
			xmlSb.append(NEW_LINE).append(EIGHT_SPACES).append("<requiredUserId operatingSystem=\"").append(ruid.getOperatingSystem()).append("\">").append( ruid.getUserIdValue() ).append("</requiredUserId>");
		}
		// An empty set still produces an opening tag, a line break and a closing tag.
		xmlSb.append(NEW_LINE).append("</requiredUserIds>");
		return xmlSb.toString();
	}
	
	/**
	 * 
	 * @return InputStream containing the XML version of the required user ids for this builder
	 */
	public InputStream getXmlAsStream() {
		try {
			// If the charset name is rejected, the platform default encoding is used instead.
			return new ByteArrayInputStream(getXmlString().getBytes("UTF8"));
		}
		catch (Exception e) {
			return new ByteArrayInputStream(getXmlString().getBytes());
		}
	}
}
