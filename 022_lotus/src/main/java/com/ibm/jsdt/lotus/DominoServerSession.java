/*
 * Runs one Domino administration task on a separate Notes thread, chosen by an integer task id and
 * its string parameters. main reads the task id, an optional Notes ID password and that task's
 * arguments from the command line in a fixed order, stores them in fields, starts the thread and
 * waits for it. runNotes then dispatches on the task id to one worker method and recycles the
 * Notes session afterwards. Every worker reaches Domino through one lazily created DominoSession,
 * so the password must be set before the first getDominoSession call. Inventory results go to
 * applications.properties, and errors are printed to standard error after a $DOMINO_SESSION_ERROR$
 * marker line.
 */
package com.ibm.jsdt.lotus;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import lotus.domino.ACL;
import lotus.domino.ACLEntry;
import lotus.domino.Agent;
import lotus.domino.Database;
import lotus.domino.DbDirectory;
import lotus.domino.Document;
import lotus.domino.Item;
import lotus.domino.NotesException;
import lotus.domino.NotesThread;
import lotus.domino.Registration;
import lotus.domino.Session;
import lotus.domino.View;

/**
 * Manages operations on a Domino Server.
 */

@SuppressWarnings("restriction")
public class DominoServerSession extends NotesThread {
	private final static String copyright = "(C) Copyright IBM Corporation 2007, 2008.";
	
	// Domino session.
	private String notesIdPassword = null;
	/**
	 * Created on first use by getDominoSession and then shared by every task method for the rest
	 * of the run.
	 */
	private DominoSession session = null;
	
	// Task ids.
	public static final int GET_APPLICATIONS = 0;
	/**
	 * These ids are the first command-line argument; runNotes compares taskToRun against each in
	 * turn, and an id matching none of them runs no task but still recycles the session.
	 */
	public static final int SET_ENV_VARIABLE = 1;
	public static final int SET_SERVER_TASKS = 2;
	public static final int VERIFY_DOMINO_SESSION = 3;
	public static final int CREATE_GROUP = 4;
	public static final int RUN_LOAD_UPDALL = 5;
	public static final int LOAD_ADD_IN_TASK = 6;
	public static final int REGISTER_SERVER = 7;
	public static final int RESTART_SERVER = 8;
	/**
	 * Defaults to GET_APPLICATIONS, so a thread started without setTaskToRun takes an application
	 * inventory.
	 */
	private int taskToRun = GET_APPLICATIONS;
	
	// Task parameters.
	private String environmentVariableKeyParameter;
	private String environmentVariableValueParameter;
	/**
	 * Holds text, not a boolean; runNotes appends only when it is exactly "true", so "True" or
	 * "yes" means replace.
	 */
	private String environmentVariableAppendParameter;
	private String serverTasksKeyParameter;
	private String serverTasksValueParameter;
	private String createGroupNameParameter;
	/**
	 * The group fields after the name pass through processParameter in runNotes, so the literal
	 * text "null" leaves that field unset.
	 */
	private String createGroupTypePrameter;
	private String createGroupCategoryParameter;
	private String createGroupDescriptionParameter;
	private String createGroupInternetAddressParameter;
	private String createGroupResolveInternetAddressParameter;
	private String createGroupMailDomainParameter;
	private String loadUpdallFilesParameter;
	private String loadAddInTasksParameter;
	private String serverName;
	private String serverIdFileToCreate;
	private String serverIdPassword;
	private String serverTitle;
	private String certIdFile;
	private String certPassword;
	private String registrationServerName;
	private String domainName;
	private String adminName;
	private String orgUnit;
	
	/**
	 * Separates list items both in command-line parameters (server tasks, updall files, add-in
	 * tasks) and inside stored environment values.
	 */
	public String DELIMITER = ",";
	/**
	 * Filled on first use by getCommonApps.
	 */
	private Vector commonApps;
	/**
	 * Lower-cased names of groups already written as Group_n entries; its size before an add gives
	 * the next n, so group definitions are numbered 0, 1, 2 in the order first met across all
	 * applications.
	 */
	private Vector groupsInDominoDirectory = new Vector();
	/**
	 * Starts true and is cleared only when registerServer's registration call returns false; main
	 * exits with -1 when it is false.
	 */
	private boolean operationSuccessful = true;
	
	public static final String DOMINO_DIRECTORY_FILE = "names.nsf";
	
	/**
	 * Called on the new Notes thread once main starts it; runs the one task chosen by taskToRun
	 * and then recycles the Notes session whatever the task's outcome.
	 */
	public void runNotes() {
		if ( getTaskToRun() == GET_APPLICATIONS ) {
			getApplications();
		}
		else if ( getTaskToRun() == SET_ENV_VARIABLE ) {
			// Append mode is chosen only when the append parameter is exactly "true".
			setEnvironmentVariables(getEnvironmentVariableKeyParameter(), getEnvironmentVariableValueParameter(), getEnvironmentVariableAppendParameter().equals("true"));
		}
		else if ( getTaskToRun() == SET_SERVER_TASKS ) {
			setServerTasks(getServerTasksKeyParameter(), getServerTasksValueParameter());
		}
		else if ( getTaskToRun() == VERIFY_DOMINO_SESSION ) {
			verifyDominoSession();
		}
		else if ( getTaskToRun() == CREATE_GROUP ) {
			// Only the group name skips processParameter, so a literal "null" for any other field
			// keeps it out of the document.
			createGroup(getCreateGroupNameParameter(), processParameter(getCreateGroupTypePrameter()), processParameter(getCreateGroupCategoryParameter()), processParameter(getCreateGroupDescriptionParameter()), 
			processParameter(getCreateGroupInternetAddressParameter()), processParameter(getCreateGroupResolveInternetAddressParameter()), processParameter(getCreateGroupMailDomainParameter()));
		}
		else if ( getTaskToRun() == RUN_LOAD_UPDALL ) {
			// The file list is split on DELIMITER and one console command is sent per file.
			runLoadUpdall(getLoadUpdallFilesParameter());
		}
		else if ( getTaskToRun() == LOAD_ADD_IN_TASK ) {
			loadAddInTasks(getLoadAddInTasksParameter());
		}
		else if ( getTaskToRun() == REGISTER_SERVER ) {
			registerServer(getServerName(), getServerIdFileToCreate(), getServerIdPassword(), getServerTitle(), getCertIdFile(), getCertPassword(), 
					getRegistrationServerName(), getDomainName(), getAdminName(), getOrgUnit());
		}
		else if ( getTaskToRun() == RESTART_SERVER ) {
			// Takes no parameters; the command goes to the server named by the ServerName
			// environment value.
			runServerConsoleCommand("RESTART SERVER");
		}
		
		// close connection to the domino server.
		Session s = null;
		try {
			// If no task has touched the session yet, getDominoSession creates the DominoSession
			// object here first; any exception while recycling is swallowed so closing never
			// changes the outcome.
			s = getDominoSession().getNotesSession(false);
			if ( s != null ) {
				s.recycle();
			}
		}
		catch (Exception e) {
			// ignore exception if one occurred.
		}
		finally {
			s = null;
		}
	}
	
	//converts NULL placeholder to null.
	private String processParameter(String param) {
		// Only the exact lowercase text "null" is mapped to null; an empty string or "NULL" is
		// kept as given.
		String paramNormalized = param;
		if ( param.equals("null") ) {
			paramNormalized = null;
		}
		return paramNormalized;
	}
	
	/**
	 * Treats a session whose user name is null or empty as uninitialized; that case and any
	 * exception from opening the session both return false after the error marker. Run as a task,
	 * failure shows only through the printed marker, since operationSuccessful is left unchanged.
	 */
	public boolean verifyDominoSession() {
		boolean verified = true;
		try {
			Session s = getDominoSession().getNotesSession();
			if ( ( s.getUserName() == null ) || s.getUserName().equals("") ) {
				// uninitialized session.
				throw new Exception();
			}
		}
		catch (Exception e) {
			verified = false;
			System.err.println("$DOMINO_SESSION_ERROR$");
			e.printStackTrace(System.err);
		}
		return verified;
	}
	
	/**
	 * Registers a new server ID through the Notes Registration object, certifying it with
	 * adminIdFile and adminIdPasswd, which runNotes fills from the certifier ID file and certifier
	 * password. It updates the address book, logs to log.nsf and keeps the ID out of the address
	 * book. Only a false result from registerNewServer clears operationSuccessful; an exception is
	 * printed with the error marker.
	 */
	public void registerServer(String serverName, String serverID, String password, String serverTitle, String adminIdFile, String adminIdPasswd, String registrationServer, String DomainName, String localAdministrator, String orgUnit) {
		try {
			Registration r = getDominoSession().getNotesSession().createRegistration();
			r.setRegistrationServer(registrationServer);
			r.setCertifierIDFile(adminIdFile);
			r.setIDType(172);
			r.setOrgUnit(orgUnit);
			r.setRegistrationLog("log.nsf");
			r.setUpdateAddressBook(true);
			r.setMinPasswordLength(0);
			r.setStoreIDInAddressBook(false);
			
			boolean res = r.registerNewServer(serverName, serverID, DomainName, password, adminIdPasswd, "", "", "", localAdministrator, serverTitle);
			
			if ( res == false ) {
				operationSuccessful = false;
			}
		}
		catch (Exception e) {
			System.err.println("$DOMINO_SESSION_ERROR$");
			e.printStackTrace(System.err);
		}
	}
	
	/**
	 * Walks every database and then every template in the directory, hands each to
	 * examineApplication with a running 1-based index, and writes all results to
	 * applications.properties in the working directory. Skipped common apps take no index, so
	 * indexes stay contiguous. The returned Vector holds the Database objects that took an index;
	 * runNotes ignores it.
	 */
	public Vector getApplications() {
		Vector applications = new Vector();

		// Examine all applications.
		try {
			Session session = getDominoSession().getNotesSession();

			DbDirectory dDir = session.getDbDirectory(null);
			// search for databases.
			Database db = dDir.getFirstDatabase(1247);
			int index = 1;
			// One Properties object gathers the entries for every application and every group, so
			// all keys share one file and one numbering.
			Properties p = new Properties();

			while (db != null) {
				if (examineApplication(db, index, false, p)) {
					index++;
					applications.add(db);
				}
				db = dDir.getNextDatabase();
			}
			
			// search for templates.
			db = dDir.getFirstDatabase(1248);
			// Templates continue the same running index, so their keys follow the databases' keys
			// without gaps.
			while (db != null) {
				if (examineApplication(db, index, true, p)) {
					index++;
					applications.add(db);
				}
				db = dDir.getNextDatabase();
			}

			// store NumberOfItems property.
			p.setProperty("NumberOfItems", String.valueOf(index-1));
			// Reached only when both scans finish; an exception during a scan skips the file and
			// returns the Database objects gathered so far.
			FileOutputStream out = new FileOutputStream(new File("applications.properties"));
			try {
				p.store(out, null);
			}
			finally {
				// Closed in finally so the stream is released even if store throws.
				out.close();
			}
		}
		catch (Exception e) {
			System.err.println("$DOMINO_SESSION_ERROR$");
			e.printStackTrace(System.err);
		}

		return applications;
	}
	
	/**
	 * Looks the group up by name in the Groups, then DenyLists views of names.nsf and updates that
	 * document, or creates a new one in names.nsf when none matches, then saves it. Null optional
	 * fields are left as they are, so an existing group keeps its current value for them. Returns
	 * true only when save completes; a NotesException is printed and gives false.
	 */
	public boolean createGroup(String groupListName, String groupType, String listCategory, String listDescription, String internetAddress, String resolveInternetAddress, String mailDomain) {
		boolean success = false;
		try {
			// grab the group document if any from the Domino Directory.
			Document groupDoc = getGroupDocumentFromDominoDirectory(groupListName, getDominoSession().getNotesSession());
			
			// if group doesn't exist, then create a new document.
			if ( groupDoc == null ) {
				groupDoc = getDominoSession().getNotesSession().getDatabase(null, DOMINO_DIRECTORY_FILE).createDocument();
			}
			
			// handle resolveInternetAddress=="true"
			String transformedInternetAddress = internetAddress;
			// The address gets the global domain appended only when it is non-empty and
			// resolveInternetAddress is exactly "true"; e.g. "sales" with domain "d" becomes
			// "sales@d", while an empty or null domain leaves "sales" unchanged.
			if ( ( internetAddress != null ) && ! internetAddress.equals("") && resolveInternetAddress.equals(Boolean.TRUE.toString()) ) {
				String globalDomain = retrieveGlobalPrimaryInternetDomain(getDominoSession().getNotesSession());
				if ( ( globalDomain != null ) && ! globalDomain.equals("") ) {
					transformedInternetAddress = internetAddress+"@"+globalDomain;
				}
			}
			
			// set fields in the document.
			groupDoc.replaceItemValue("Form", "Group");
			groupDoc.replaceItemValue("Type", "Group");
			groupDoc.replaceItemValue("ListName", groupListName);
			if ( groupType != null ) {
				groupDoc.replaceItemValue("GroupType", groupType);
			}
			if ( listDescription != null ) {
				groupDoc.replaceItemValue("ListDescription", listDescription);
			}
			if ( listCategory != null ) {
				groupDoc.replaceItemValue("ListCategory", listCategory);
			}
			if ( mailDomain != null ) {
				groupDoc.replaceItemValue("MailDomain", mailDomain);
			}
			if ( transformedInternetAddress != null ) {
				groupDoc.replaceItemValue("InternetAddress", transformedInternetAddress);
			}
				
			// save the document. 
			groupDoc.save();
			success = true;
		}
		catch (NotesException e) {
			System.err.println("$DOMINO_SESSION_ERROR$");
			e.printStackTrace(System.err);
		}
		return success;
	}
	
	// Examine application.  Return true if app found, otherwise return false.
	private boolean examineApplication(Database db, int appIndex, boolean isTemplate, Properties p) {
		// Records one application under keys prefixed by its index: title, path, size, template
		// flag and name, mail-in document details, full-text index flag, agents, non-standard ACL
		// roles and the group, -Default- and Anonymous ACL entries. Each group ACL entry met for
		// the first time in the run also has its directory definition stored under Group_n keys.
		// Returns false only for common-app paths, which write nothing.
		boolean appFound = false;
		try {
			// The file path is matched exactly, so a common app stored under another path or
			// letter case is still recorded.
			if (getCommonApps().contains(db.getFilePath())) {
				// app found but ignore it.
			}
			else {
				p.setProperty(String.valueOf(appIndex)+".title", db.getTitle());
				p.setProperty(String.valueOf(appIndex)+".path", db.getFilePath());
				// getSize returns a double, so the size is stored in Double.toString form, such as
				// 1048576.0.
				p.setProperty(String.valueOf(appIndex)+".size", Double.toString(db.getSize()));
				p.setProperty(String.valueOf(appIndex)+".isTemplate", (isTemplate ? Boolean.toString(true) : Boolean.toString(false)));
				
				// store template name if it exists and is a template.
				if (isTemplate) {
					String templateName = db.getTemplateName();
					if ((templateName != null) && !templateName.equals("")) {
						p.setProperty(String.valueOf(appIndex) + ".templateName", templateName);
					}
				}
				
				// grab mail-in document.
				Document mailInDoc = null;
				// Only the first mail-in document is used when several have this file path as
				// their MailFile.
				List mailInDocs = DominoServerSession.getDocumentsByEntryInDominoDirectory("Mail-In Databases", "MailFile", db.getFilePath(), getDominoSession().getNotesSession());
				if ((mailInDocs != null) && !mailInDocs.isEmpty()) {
					mailInDoc = (Document) mailInDocs.get(0);
				}
				p.setProperty(String.valueOf(appIndex)+".doesMailInDocExist", String.valueOf(mailInDoc != null));
				if (mailInDoc != null) {
					p.setProperty(String.valueOf(appIndex)+".mailInDocName", mailInDoc.getItemValueString("FullName"));
					p.setProperty(String.valueOf(appIndex)+".mailInDocDescription", mailInDoc.getItemValueString("Description"));
					p.setProperty(String.valueOf(appIndex)+".mailInDocInetAddress", mailInDoc.getItemValueString("InternetAddress"));
				}

				// store FTI info.
				if (!db.isOpen()) {
					// open db.
					db.open();
				}
				// Databases from the directory scan may not be open yet; open() is called before
				// the full-text, agent and ACL queries.
				p.setProperty(String.valueOf(appIndex)+".isFTIndexed", Boolean.toString(db.isFTIndexed()));
				
				// store agents.
				Vector agents = db.getAgents();

				// Agent keys are numbered from 0 with no separator, e.g. 3.agents0, 3.agents1 for
				// application 3.
				for (int j = 0; j < agents.size(); j++) {
					Agent a = (Agent) agents.elementAt(j);
					p.setProperty(String.valueOf(appIndex)+".agents"+j, a.getName());
				}

				// store roles defined in the ACL of the application.
				ACL acl = db.getACL();
				Vector roles = getRolesFromACL(acl, true);

				// roles is null when reading the ACL roles threw, in which case no role keys are
				// written.
				for (int j = 0; ( roles != null ) && ( j < roles.size() ); j++) {
					String role = (String) roles.elementAt(j);
					p.setProperty(String.valueOf(appIndex)+".roles"+j, role);
				}

				// store the ACL (top level).
				int aclIndex = 0;

				// aclIndex counts only stored entries, so the acl_* keys stay contiguous when
				// individual people are skipped.
				ACLEntry e = acl.getFirstEntry();
				while (e != null) {
					
					// only groups, -Default- and Anonymous entries are stored.
					if ( e.isGroup() || getGroupNameNormalized(e.getName()).equals("-Default-") ||
							getGroupNameNormalized(e.getName()).equals("Anonymous") ) {
						// save the ACL entries.
						p.setProperty(String.valueOf(appIndex) + ".acl_name" + aclIndex, e.getName());
						// The user type and access level are stored as their integer values from
						// the ACL entry.
						p.setProperty(String.valueOf(appIndex)+".acl_user_type"+aclIndex, Integer.toString(e.getUserType()));
						p.setProperty(String.valueOf(appIndex)+".acl_access"+aclIndex, Integer.toString(e.getLevel()));
						p.setProperty(String.valueOf(appIndex)+".acl_create_docs"+aclIndex, (e.isCanCreateDocuments() ? Boolean.toString(true) : Boolean.toString(false)));
						p.setProperty(String.valueOf(appIndex)+".acl_delete_docs"+aclIndex, (e.isCanDeleteDocuments() ? Boolean.toString(true) : Boolean.toString(false)));
						p.setProperty(String.valueOf(appIndex) + ".acl_create_private_agents" + aclIndex, (e.isCanCreatePersonalAgent() ? Boolean.toString(true) : Boolean.toString(false)));
						p.setProperty(String.valueOf(appIndex) + ".acl_create_personal_folders_views" + aclIndex, (e.isCanCreatePersonalFolder() ? Boolean.toString(true) : Boolean.toString(false)));
						p.setProperty(String.valueOf(appIndex) + ".acl_create_shared_folders_views" + aclIndex, (e.isCanCreateSharedFolder() ? Boolean.toString(true) : Boolean.toString(false)));
						p.setProperty(String.valueOf(appIndex) + ".acl_create_lotus_script_java_agents" + aclIndex, (e.isCanCreateLSOrJavaAgent() ? Boolean.toString(true) : Boolean.toString(false)));
						p.setProperty(String.valueOf(appIndex)+".acl_read_public_docs"+aclIndex, (e.isPublicReader() ? Boolean.toString(true) : Boolean.toString(false)));
						p.setProperty(String.valueOf(appIndex)+".acl_write_public_docs"+aclIndex, (e.isPublicWriter() ? Boolean.toString(true) : Boolean.toString(false)));
						p.setProperty(String.valueOf(appIndex) + ".acl_replicate_copy_docs" + aclIndex, (e.isCanReplicateOrCopyDocuments() ? Boolean.toString(true) : Boolean.toString(false)));
						Vector aclEntryRoles = getRolesFromACLEntry(e,true);

						// save the roles of the ACL entry.
						for (int aclEntryRoleIndex = 0; ( aclEntryRoles != null ) && ( aclEntryRoleIndex < aclEntryRoles.size() ); aclEntryRoleIndex++) {
							String role = (String) aclEntryRoles.elementAt(aclEntryRoleIndex);
							p.setProperty(String.valueOf(appIndex) + ".acl_selected_roles" + aclIndex + ".acl_selected_role_item" + aclEntryRoleIndex, role);
						}
						
						if ( e.isGroup() ) {
							// Each group definition is written once per run however many
							// applications list it; the check ignores case because names are
							// lower-cased before they are stored and compared.
							if ( !groupsInDominoDirectory.contains(getGroupNameNormalized(e.getName()).toLowerCase()) ) {
								Document groupDoc = DominoServerSession
										.getGroupDocumentFromDominoDirectory(
												getGroupNameNormalized(e.getName()),
												getDominoSession()
														.getNotesSession());
								// A group found in neither directory view is not added to the seen
								// list, so it is searched for again for each application that
								// names it.
								if (groupDoc != null) {
									// populate group definition.
									Iterator ite = groupDoc.getItems()
											.iterator();

									// store group name.
									p.setProperty("Group_"
											+ groupsInDominoDirectory.size()
											+ "_name", getGroupNameNormalized(e
											.getName()));
									// Only GroupType, ListCategory, ListDescription, MailDomain
									// and InternetAddress are copied, numbered by the seen-list
									// size before this group is added, e.g. the first group found
									// writes Group_0_type.
									while (ite.hasNext()) {
										Item item = (Item) ite.next();
										if (item
												.getName()
												.equals(
														"GroupType")) {
											p
													.setProperty(
															"Group_"
																	+ groupsInDominoDirectory
																			.size()
																	+ "_type",
															item
																	.getValueString());
										}
										else if (item
												.getName()
												.equals(
														"ListCategory")) {
											p
													.setProperty(
															"Group_"
																	+ groupsInDominoDirectory
																			.size()
																	+ "_category",
															item
																	.getValueString());
										}
										else if (item
												.getName()
												.equals(
														"ListDescription")) {
											p
													.setProperty(
															"Group_"
																	+ groupsInDominoDirectory
																			.size()
																	+ "_description",
															item
																	.getValueString());
										}
										else if (item
												.getName()
												.equals(
														"MailDomain")) {
											p
													.setProperty(
															"Group_"
																	+ groupsInDominoDirectory
																			.size()
																	+ "_mail_domain",
															item
																	.getValueString());
										}
										else if (item
												.getName()
												.equals(
														"InternetAddress")) {
											p
													.setProperty(
															"Group_"
																	+ groupsInDominoDirectory
																			.size()
																	+ "_internet_address",
															item
																	.getValueString());
										}
									}

									// group processed, so mark the group as written.
									groupsInDominoDirectory
											.add(getGroupNameNormalized(
													e.getName()).toLowerCase());
								}
							}
						}
						
						// Advanced only after a stored entry, matching the acl_* numbering.
						aclIndex++;
					}
					e = acl.getNextEntry();
				}

				appFound = true;
			}
		}
		catch (NotesException e) {
			System.err.println("$DOMINO_SESSION_ERROR$");
			e.printStackTrace(System.err);
			// flag that the application could not be accessed.
			p.setProperty(String.valueOf(appIndex)+".accessError", Boolean.toString(true));
			// An unreadable application still counts as found, so it keeps its index, is listed
			// with accessError=true, and any keys already written for it stay.
			appFound = true;
		}
		return appFound;
	}
	
	// determine if the group name is contained with the brackets which Lotus Domino stores the names.
	private boolean isGroupNameContainedWithInBrackets(String groupName) {
		boolean startsWithBracketAndEndsWithBracket = false;
		// Requires at least three characters so "[]" does not count as a bracketed name; "[Sales]"
		// qualifies, "[" and "[]" do not.
		startsWithBracketAndEndsWithBracket = (groupName.length() >= 3) && groupName.startsWith("[") && groupName.endsWith("]");
		return startsWithBracketAndEndsWithBracket;
	}

	// retrieve normalized version of the group name.
	private String getGroupNameNormalized(String groupName) {
		String groupNameNormalized = groupName;
		if ( isGroupNameContainedWithInBrackets(groupName) ) {
			// Strips one bracket from each end, e.g. "[Sales]" becomes "Sales"; names without both
			// brackets come back unchanged.
			groupNameNormalized = groupName.substring(1, groupName.length()-1);
		}
		return groupNameNormalized;
	}
	
	/**
	 * Splits the value on DELIMITER and appends each item to the key's environment value in order,
	 * so items already present are skipped. StringTokenizer drops empty items, so "http,,smtp"
	 * yields only http and smtp.
	 */
	private void setServerTasks(String serverTasksKeyParameter, String serverTasksValueParameter) {
		// parse with DELIMITER as the delimiter.
		StringTokenizer st = new StringTokenizer(serverTasksValueParameter, DELIMITER);
		
		if ( st != null ) {
			while ( st.hasMoreElements() ) {
				setEnvironmentVariables(serverTasksKeyParameter, (String) st.nextElement(), true);
			}
		}
	}
	
	// Set an environment variable.
	private void setEnvironmentVariables(String environmentVariableKey, String environmentVariableValue, boolean appendValue) {
		// Reads the key's current value; in append mode it adds the new value after DELIMITER
		// unless it is already one of the comma-separated items, and in replace mode the new value
		// is used as is. It writes only when the result differs from the current value, e.g.
		// "http,smtp" plus "pop3" becomes "http,smtp,pop3", while adding "smtp" writes nothing.
		try {
			// Append environment variable.
			String environmentVariableValueCurrent = getDominoSession().getNotesSession().getEnvironmentString(environmentVariableKey, true);
			// An unset or empty current value falls through to a plain write even in append mode,
			// so no leading delimiter is added.
			if ( ( environmentVariableValueCurrent != null ) && !environmentVariableValueCurrent.equals("") && appendValue ) {
				// the environment variable value is already set, so try to see if its already in the value.
				String environmentVariableValues[] = environmentVariableValueCurrent.split(DELIMITER, -1);
				if ( Arrays.asList(environmentVariableValues).contains(environmentVariableValue)) {
					// value already is there so don't append anything.
					environmentVariableValue = environmentVariableValueCurrent;
				}
				else {
					// value not there so append to the end.
					environmentVariableValue = environmentVariableValueCurrent+DELIMITER+environmentVariableValue;
				}
			}
			if ( ! environmentVariableValue.equals(environmentVariableValueCurrent) ) {
				getDominoSession().getNotesSession().setEnvironmentVar(environmentVariableKey, environmentVariableValue, true);
			}
		}
		catch (Exception e) {
			System.err.println("$DOMINO_SESSION_ERROR$");
			e.printStackTrace(System.err);
		}
	}
	
	// run server console command.
	public void runServerConsoleCommand(String serverCommand) {
		try {
			// The target server is the session's ServerName environment value; the command text is
			// sent as given and the returned console output is discarded.
			getDominoSession().getNotesSession().sendConsoleCommand(getDominoSession().getNotesSession().getEnvironmentString("ServerName",true), serverCommand);
		}
		catch (NotesException e) {
			System.err.println("$DOMINO_SESSION_ERROR$");
			e.printStackTrace(System.err);
		}
	}
	
	// run load updall files.
	public void runLoadUpdall(String updallFiles) {
		// parse with DELIMITER as the delimiter.
		String loadUpdallArguments[] = updallFiles.split(DELIMITER);
		
		// run load updall for each file, one after the other.
		String command = "LOAD UPDALL -C ";
		// Sends one command per listed file, e.g. "a.nsf,b.nsf" sends "LOAD UPDALL -C a.nsf" then
		// "LOAD UPDALL -C b.nsf"; a failed command is printed and the loop goes on.
		for ( int loadUpdallCounter = 0; loadUpdallCounter < loadUpdallArguments.length ; loadUpdallCounter++ ) {
			this.runServerConsoleCommand(command+loadUpdallArguments[loadUpdallCounter]);
		}
	}

	// loads add-in tasks, e.g. Http, Smtp, etc...
	public void loadAddInTasks(String addInTasks) {
		// parse with DELIMITER as the delimiter.
		String addInTasksArguments[] = addInTasks.split(DELIMITER);
		
		// Each item becomes "LOAD " plus the task name, e.g. "http,smtp" sends "LOAD http" then
		// "LOAD smtp"; a failed command is printed and the loop goes on.
		for ( int addInTasksCounter = 0; addInTasksCounter < addInTasksArguments.length ; addInTasksCounter++ ) {
			this.runServerConsoleCommand("LOAD "+addInTasksArguments[addInTasksCounter]);
		}
	}
		
	// determines if a group exists in a Domino Directory
	protected static boolean doesGroupExistInDominoDirectory(String groupName, Session session) {
		// Uses the same Groups-then-DenyLists search as createGroup.
		return getGroupDocumentFromDominoDirectory(groupName, session) != null;
	}
	
	// retrieve the group document in a given domino session, or return null if not found.
	private static Document getGroupDocumentFromDominoDirectory(String groupName, Session session) {
		// grab group documents.
		Document groupDoc = null;
		
		// look into the Groups view.
		List docs = DominoServerSession.getDocumentsByEntryInDominoDirectory("Groups", "ListName", groupName, session);
		if ( ( docs != null ) && !docs.isEmpty() ) {
			groupDoc = (Document) docs.get(0);
		}
		// DenyLists is searched only when Groups gives nothing; both searches compare the ListName
		// item text exactly.
		if ( groupDoc == null ) {
			// groupDoc is not found in Groups view, so search in Deny Lists view.
			docs = DominoServerSession.getDocumentsByEntryInDominoDirectory("DenyLists", "ListName", groupName, session);
			if ( ( docs != null ) && !docs.isEmpty() ) {
				groupDoc = (Document) docs.get(0);
			}
		}
		return groupDoc;
	}
	
	// retrieves the global primary internet domain
	protected static String retrieveGlobalPrimaryInternetDomain(Session session) {
		// retrieve all domain entries, then determine which one is the global domain.
		List docs = DominoServerSession.getDocumentsByEntryInDominoDirectory("Domains", "DomainType", "GlobalDomain", session);
	
		// find global primary internet domain value.
		String globalDomain = null;
		// Prefers the first Domains document of type GlobalDomain whose DefaultGlobalDomain is "1"
		// and whose LocalPrimaryInternetDomain is non-empty; otherwise keeps the first non-empty
		// value seen. For example, A (not default, "a") then B (default, "b") gives "b"; with no
		// default, "a" is returned. No matching documents give null.
		for ( int domainDocPosition = 0; domainDocPosition < docs.size(); domainDocPosition++ ) {
			Document domainDoc = (Document) docs.get(domainDocPosition);
			// A document whose items cannot be read is skipped and the search goes on with the
			// next one.
			try {
				String localPrimaryInternetDomain = domainDoc.getItemValueString("LocalPrimaryInternetDomain");
				if ( domainDoc.getItemValueString("DefaultGlobalDomain").equals("1") && ( localPrimaryInternetDomain != null ) && ! localPrimaryInternetDomain.equals("") ) {
					// have been explicitly set as the global domain.
					globalDomain = localPrimaryInternetDomain;
					break;
				}
				else if ( ( globalDomain == null ) || globalDomain.equals("") ) {
					// set first one found, in case there as no globaldomain found.
					globalDomain = localPrimaryInternetDomain;
				}
			}
			catch (NotesException e) {
				// ignore
			}
		}
		
		return globalDomain;
	}
	
	// convenience function to retrieve a given field/item in a given view.
	protected static List getDocumentsByEntryInDominoDirectory(String viewAlias, String searchItem, String searchKey, Session session) {
		// local variable declarations.
		List foundDocs = new ArrayList();
		Database dd = null;
		
		try {
			dd = session.getDatabase(null, DominoServerSession.DOMINO_DIRECTORY_FILE);
			
			// for each view, find the view with the given alias.
			List views = dd.getViews();
			for ( Iterator<View> viewIte = views.iterator(); viewIte.hasNext(); ) {
				View view = viewIte.next();
				List viewAliases = view.getAliases();
				for ( Iterator aliasIte = viewAliases.iterator(); aliasIte.hasNext(); ) {
					Object viewAlias1 = aliasIte.next();
					// Views whose aliases do not match are passed over without reading their
					// documents.
					if ( viewAlias1.equals(viewAlias) ) {
						for ( Document searchDoc = view.getFirstDocument() ; searchDoc != null; searchDoc = view.getNextDocument(searchDoc) ) {
							for ( Iterator<Item> itemIte = searchDoc.getItems().iterator(); itemIte.hasNext(); ) {
								Item item = itemIte.next();
								// if you find document whose item and value match, note the document found.
								if ( item.getName().equals(searchItem) && ( item.getValueString().equals(searchKey) ) ) {
									foundDocs.add(searchDoc);
								}
							}
						}
					}
				}
			}
		}
		catch (Exception e) {
			System.err.println("$DOMINO_SESSION_ERROR$");
			e.printStackTrace(System.err);
		}
		
		return foundDocs;
	}
	
	// retrieve roles from ACL
	protected static Vector getRolesFromACL(ACL acl, boolean nonStandardRolesOnly) {
		// Returns null, not an empty Vector, when reading the roles throws; callers check for null
		// before iterating.
		Vector roles = null;
		try {
			roles = getRoles(acl.getRoles(), nonStandardRolesOnly);
		}
		catch (NotesException e) {
			// ignore roles if an exception occurs when retrieving them.
		}
		return roles;
	}
	
	// retrieve roles in the ACLEntry, only non standard roles are returned if nonStandardRolesOnly is true.
	protected static Vector getRolesFromACLEntry(ACLEntry aclEntry, boolean nonStandardRolesOnly) {
		// Same null-on-failure rule as getRolesFromACL.
		Vector roles = null;
		try {
			roles = getRoles(aclEntry.getRoles(), nonStandardRolesOnly);
		}
		catch (NotesException e) {
			// ignore roles if an exception occurs.
		}
		return roles;
	}
	
	private static Vector getRoles(Vector rolesAll, boolean nonStandardRolesOnly) {
		// Standard roles are recognised by a leading "(" and dropped, e.g. "(X)" and "[Y]" give
		// just "[Y]".
		Vector roles = new Vector();
		
		if ( ( rolesAll != null ) && nonStandardRolesOnly ) {
			// filter out standard roles from the list of known roles.
			for ( int roleCounter = 0; roleCounter < rolesAll.size() ; roleCounter++ ) {
				String role = (String) rolesAll.elementAt(roleCounter);
				// standard roles start with a parenthesis and are skipped.
				if ( ! ( role.startsWith("(")) ) {
					roles.add(role);
				}
			}
		}
		return roles;
	}

	/**
	 * Sets the Notes Id password for this session. If it is null, the session
	 * will assume no password is required.  You must call this method before
	 * you try to reference getNotesSession() otherwise the session will not
	 * yet exist, and calling getNotesSession() will invoke the default
	 * constructor of the DominoSession and attempt to create a session using
	 * a null password.
	 * 
	 * @param notesIdPassword
	 *            The password that corresponds to the current Notes Id
	 */
	private void setNotesIdPassword(String notesIdPassword) {
		this.notesIdPassword = notesIdPassword;
	}

	/**
	 * Returns the DominoSession used by this object to access the Notes API.
	 * 
	 * @return DominoSession
	 */
	private DominoSession getDominoSession() {
		if ( session == null ) {
			// The password is read only when the session is first created; later changes to
			// notesIdPassword do not affect the cached session.
			session = notesIdPassword == null ? new DominoSession() : new DominoSession(notesIdPassword);
		}
		return session;
	}

	/**
	 * Arguments are positional: task id, Notes ID password ("null" for none), then per task the
	 * server tasks key and value; the environment key, value and append flag; seven group fields;
	 * the updall file list; the add-in task list; or ten registration values in runNotes's order.
	 * Other tasks read nothing more. The process exits with -1 only when operationSuccessful is
	 * false.
	 */
	public static void main(String args[]) {
		int counter = 0;
		DominoServerSession sa = new DominoServerSession();
		sa.setTaskToRun(Integer.parseInt(args[counter++]));
		String notesIdPassword = args[counter++];
		// Leaving the password unset makes getDominoSession use the no-argument DominoSession
		// constructor.
		if ( ! notesIdPassword.equals("null") ) {
			sa.setNotesIdPassword(notesIdPassword);
		}
		
		if ( sa.getTaskToRun() == SET_SERVER_TASKS ) {
			sa.setServerTasksKeyParameter(args[counter++]);
			sa.setServerTasksValueParameter(args[counter++]);
		}
		else if ( sa.getTaskToRun() == SET_ENV_VARIABLE ) {
			sa.setEnvironmentVariableKeyParameter(args[counter++]);
			sa.setEnvironmentVariableValueParameter(args[counter++]);
			sa.setEnvironmentVariableAppendParameter(args[counter++]);
		}
		else if ( sa.getTaskToRun() == CREATE_GROUP ) {
			sa.setCreateGroupNameParameter(args[counter++]);
			sa.setCreateGroupTypePrameter(args[counter++]);
			sa.setCreateGroupCategoryParameter(args[counter++]);
			sa.setCreateGroupDescriptionParameter(args[counter++]);
			sa.setCreateGroupInternetAddressParameter(args[counter++]);
			sa.setCreateGroupResolveInternetAddressParameter(args[counter++]);
			sa.setCreateGroupMailDomainParameter(args[counter++]);
		}
		else if ( sa.getTaskToRun() == RUN_LOAD_UPDALL ) {
			sa.setLoadUpdallFilesParameter(args[counter++]);
		}
		else if ( sa.getTaskToRun() == LOAD_ADD_IN_TASK ) {
			sa.setLoadAddInTasksParameter(args[counter++]);
		}
		else if ( sa.getTaskToRun() == REGISTER_SERVER ) {
			sa.setServerName(args[counter++]);
			sa.setServerIdFileToCreate(args[counter++]);
			String serverIdPassword = args[counter++];
			// Only the server ID password and org unit treat "null" as unset; the other
			// registration values are stored as given.
			if ( ! serverIdPassword.equals("null") ) {
				sa.setServerIdPassword(serverIdPassword);
			}
			sa.setServerTitle(args[counter++]);
			sa.setCertIdFile(args[counter++]);
			sa.setCertPassword(args[counter++]);
			sa.setRegistrationServerName(args[counter++]);
			sa.setDomainName(args[counter++]);
			sa.setAdminName(args[counter++]);
			
			String orgUnit = args[counter++];
			if ( ! orgUnit.equals("null") ) {
				sa.setOrgUnit(orgUnit);
			}
		}
		
		// start the task.
		sa.start();
		
		try {
			// join blocks until runNotes has finished, so operationSuccessful is read after the
			// task is complete.
			sa.join();
		}
		catch (InterruptedException e) {
			System.err.println("$DOMINO_SESSION_ERROR$");
			e.printStackTrace(System.err);
		}
		
		if( ! sa.getOperationSuccessful() ) { 
			System.exit(-1);
		}
	}
	
	/**
	 * Built on the first call and reused; examineApplication skips any database or template whose
	 * file path equals one of these entries exactly, including the one in a subfolder.
	 */
	private Vector getCommonApps() {
		if (commonApps == null) {
			commonApps = new Vector();
			commonApps.add("homepage.nsf");
			commonApps.add("AgentRunner.nsf");
			commonApps.add("namagent.nsf");
			commonApps.add("dfc/dfc100.nsf");
			commonApps.add("certlog.nsf");
			commonApps.add("lndfr.nsf");
			commonApps.add("names.nsf");
			commonApps.add("log.nsf");
			commonApps.add("lndsutr.nsf");
			commonApps.add("reports.nsf");
			commonApps.add("cppfbws.nsf");
			commonApps.add("doladmin.nsf");
			commonApps.add("certsrv.nsf");
			commonApps.add("webadmin.nsf");
			commonApps.add("events4.nsf");
			commonApps.add("schema.nsf");
			commonApps.add("admin4.nsf");
			commonApps.add("dbdirman.nsf");
			commonApps.add("busytime.nsf");
			commonApps.add("ddm.nsf");
			commonApps.add("catalog.nsf");
		}
		return commonApps;
	}
	
	public String getCreateGroupCategoryParameter() {
		return createGroupCategoryParameter;
	}

	public void setCreateGroupCategoryParameter(String createGroupCategoryParameter) {
		this.createGroupCategoryParameter = createGroupCategoryParameter;
	}

	public String getCreateGroupDescriptionParameter() {
		return createGroupDescriptionParameter;
	}

	public void setCreateGroupDescriptionParameter(String createGroupDescriptionParameter) {
		this.createGroupDescriptionParameter = createGroupDescriptionParameter;
	}

	public String getCreateGroupInternetAddressParameter() {
		return createGroupInternetAddressParameter;
	}

	public void setCreateGroupInternetAddressParameter(
			String createGroupInternetAddressParameter) {
		this.createGroupInternetAddressParameter = createGroupInternetAddressParameter;
	}

	public String getCreateGroupResolveInternetAddressParameter() {
		return createGroupResolveInternetAddressParameter;
	}

	public void setCreateGroupResolveInternetAddressParameter(String createGroupResolveInternetAddressParameter) {
		this.createGroupResolveInternetAddressParameter = createGroupResolveInternetAddressParameter;
	}

	public String getCreateGroupMailDomainParameter() {
		return createGroupMailDomainParameter;
	}

	public void setCreateGroupMailDomainParameter(String createGroupMailDomainParameter) {
		this.createGroupMailDomainParameter = createGroupMailDomainParameter;
	}

	public String getCreateGroupNameParameter() {
		return createGroupNameParameter;
	}

	public void setCreateGroupNameParameter(String createGroupNameParameter) {
		this.createGroupNameParameter = createGroupNameParameter;
	}

	public String getCreateGroupTypePrameter() {
		return createGroupTypePrameter;
	}

	public void setCreateGroupTypePrameter(String createGroupTypePrameter) {
		this.createGroupTypePrameter = createGroupTypePrameter;
	}

	public String getEnvironmentVariableAppendParameter() {
		return environmentVariableAppendParameter;
	}

	public void setEnvironmentVariableAppendParameter(String environmentVariableAppendParameter) {
		this.environmentVariableAppendParameter = environmentVariableAppendParameter;
	}

	public String getEnvironmentVariableKeyParameter() {
		return environmentVariableKeyParameter;
	}

	public void setEnvironmentVariableKeyParameter(String environmentVariableKeyParameter) {
		this.environmentVariableKeyParameter = environmentVariableKeyParameter;
	}

	public String getEnvironmentVariableValueParameter() {
		return environmentVariableValueParameter;
	}

	public void setEnvironmentVariableValueParameter(String environmentVariableValueParameter) {
		this.environmentVariableValueParameter = environmentVariableValueParameter;
	}

	public String getServerTasksKeyParameter() {
		return serverTasksKeyParameter;
	}

	public void setServerTasksKeyParameter(String serverTasksKeyParameter) {
		this.serverTasksKeyParameter = serverTasksKeyParameter;
	}

	public String getServerTasksValueParameter() {
		return serverTasksValueParameter;
	}

	public void setServerTasksValueParameter(String serverTasksValueParameter) {
		this.serverTasksValueParameter = serverTasksValueParameter;
	}

	public int getTaskToRun() {
		return taskToRun;
	}

	public void setTaskToRun(int taskToRun) {
		this.taskToRun = taskToRun;
	}

	public String getLoadUpdallFilesParameter() {
		return loadUpdallFilesParameter;
	}

	public void setLoadUpdallFilesParameter(String loadUpdallFilesParameter) {
		this.loadUpdallFilesParameter = loadUpdallFilesParameter;
	}

	public String getLoadAddInTasksParameter() {
		return loadAddInTasksParameter;
	}

	public void setLoadAddInTasksParameter(String loadAddInTasksParameter) {
		this.loadAddInTasksParameter = loadAddInTasksParameter;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getServerIdFileToCreate() {
		return serverIdFileToCreate;
	}

	public void setServerIdFileToCreate(String serverIdFileToCreate) {
		this.serverIdFileToCreate = serverIdFileToCreate;
	}

	public String getServerIdPassword() {
		return serverIdPassword;
	}

	public void setServerIdPassword(String serverIdPassword) {
		this.serverIdPassword = serverIdPassword;
	}

	public String getServerTitle() {
		return serverTitle;
	}

	public void setServerTitle(String serverTitle) {
		this.serverTitle = serverTitle;
	}

	public String getCertIdFile() {
		return certIdFile;
	}

	public void setCertIdFile(String certIdFile) {
		this.certIdFile = certIdFile;
	}

	public String getCertPassword() {
		return certPassword;
	}

	public void setCertPassword(String certPassword) {
		this.certPassword = certPassword;
	}

	public String getRegistrationServerName() {
		return registrationServerName;
	}

	public void setRegistrationServerName(String registrationServerName) {
		this.registrationServerName = registrationServerName;
	}

	public String getDomainName() {
		return domainName;
	}

	public void setDomainName(String domainName) {
		this.domainName = domainName;
	}

	public String getAdminName() {
		return adminName;
	}

	public void setAdminName(String adminName) {
		this.adminName = adminName;
	}

	public String getOrgUnit() {
		return orgUnit;
	}

	public void setOrgUnit(String orgUnit) {
		this.orgUnit = orgUnit;
	}
	
	/**
	 * Read by main after join to choose the process exit status.
	 */
	public boolean getOperationSuccessful() {
		return operationSuccessful;
	}
}
