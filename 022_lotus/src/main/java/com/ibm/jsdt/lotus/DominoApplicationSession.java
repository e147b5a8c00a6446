package com.ibm.jsdt.lotus;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import lotus.domino.ACL;
import lotus.domino.ACLEntry;
import lotus.domino.Agent;
import lotus.domino.Database;
import lotus.domino.Document;
import lotus.domino.DocumentCollection;
import lotus.domino.NotesException;
import lotus.domino.NotesThread;
import lotus.domino.Session;

/**
 * This is the main class that performs operations on a Domino application
 */
public class DominoApplicationSession extends NotesThread {

	/**
	 * Filename of the application
	 */
	private String applicationFileName;

	/**
	 * Password for the NotesID
	 */
	private String notesIdPassword = null;

	/**
	 * This is a reference to a DominoSession
	 */
	private DominoSession session = null;

	/**
	 * main reads one of these codes from args[0] and compares it with taskToRun, so callers pass
	 * the number and the values must not change. Any other number parses fine, but runNotes then
	 * matches no branch: it only opens the database and recycles the session.
	 */
	public final static int COPY_APPLICATION = 0;
	public final static int SETUP_APPLICATION = 1;
	public final static int RUN_AGENT = 2;
	public final static int SETUP_ACL = 3;
	public final static int REMOVE_APPLICATION = 4;
	public final static int GET_APPLICATION_DESIGN_TEMPLATE = 5;
	public final static int COPY_APPLICATION_CLEAN_ACL = 6;
	public final static int SIGN_APPLICATION = 7;
	public final static int CREATE_REPLICA = 8;

	/**
	 * Defines the task that should be performed with this application
	 */
	private int taskToRun = COPY_APPLICATION;

	/**
	 * Task parameters stay as the raw strings given on the command line. main fills only the group
	 * for the selected task, so the other groups remain null, and runNotes reads only the group of
	 * that same task.
	 */
	private String agentNameParameter;

	private String copyDesignOnlyParameter;
	private String copyDestinationParameter;

	private String settingAppTitleParameter;

	private String settingAppCreateMailInDBDocParameter;
	private String settingAppMailInDBDocNameParameter;
	private String settingAppMailInDBDocDescriptionParameter;
	private String settingAppMailInDBDocInetAddressParameter;
	private String settingAppMailInDBDocResolveInetAddressParameter;

	private String settingAppFTIndexParameter;
	private String settingAppRemoveExistingACLEntriesParameter;
	private String settingAppRolesToConfigureParameter;
	private String settingAppEnableAgentParameter;

	private String settingACLNameParameter;
	private String settingACLLevelParameter;
	private String settingACLTypeParameter;
	private String settingACLCanCreateDocumentsParameter;
	private String settingACLCanDeleteDocumentsParameter;
	private String settingACLCanCreatePersonalAgentsParameter;
	private String settingACLCanCreatePersonalFoldersParameter;
	private String settingACLCanCreateSharedFoldersParameter;
	private String settingACLCanCreateLSOrJavaAgentsParameter;
	private String settingACLCanReadDocumentsParameter;
	private String settingACLCanWriteDocumentsParameter;
	private String settingACLCanReplicateDocumentsParameter;
	private String settingACLEnableRolesParameter;

	private String createReplicaDestinationParameter;

	/**
	 * This names the Notes environment variable that holds the admin's name. The value read with
	 * it is granted Manager, is spared by revokeAccess, and is written as Owner and LocalAdmin of
	 * the Mail-In document.
	 */
	public final String ADMIN_KEY = "Admin";

	/**
	 * Reference to the Database object (application)
	 */
	Database application = null;

	// Some well-known constants
	public final String TRUE = "true";

	/**
	 * Reads the task and its parameters from the command line and runs it
	 * @param args main parameters.  args[0] = task to run. args[1] = NotesID password or "null". args[2] = application file name, followed by the parameters of the task
	 */
	public static void main(String[] args) {
		// Arguments are positional: task number, password, application file name, then the task's
		// own parameters in the order read below. Totals are 4 arguments for RUN_AGENT and
		// CREATE_REPLICA, 5 for COPY_APPLICATION and COPY_APPLICATION_CLEAN_ACL, 13 for
		// SETUP_APPLICATION, 16 for SETUP_ACL and 3 for the other tasks. Too few arguments throw
		// ArrayIndexOutOfBoundsException before the thread starts, and extra ones are ignored.
		int index = 0;
		DominoApplicationSession dominoApplicationSession = new DominoApplicationSession();
		// A non-numeric task throws NumberFormatException here, before any Notes work.
		dominoApplicationSession.setTaskToRun(Integer.parseInt(args[index++]));

		String notesPassword = args[index++];
		// The literal string "null" stands for no password, so getDominoSession later builds the
		// default session.
		if (!notesPassword.equals("null")){
			dominoApplicationSession.setNotesIdPassword(notesPassword);
		}

		dominoApplicationSession.setApplicationFileName(args[index++]);

		if (dominoApplicationSession.getTaskToRun() == RUN_AGENT){
			dominoApplicationSession.setAgentNameParameter(args[index++]);
		} else if (dominoApplicationSession.getTaskToRun() == COPY_APPLICATION){
			dominoApplicationSession.setCopyDestinationParameter(args[index++]);
			dominoApplicationSession.setCopyDesignOnlyParameter(args[index++]);
		} else if (dominoApplicationSession.getTaskToRun() == SETUP_APPLICATION){
			dominoApplicationSession.setSettingAppTitleParameter(args[index++]);
			dominoApplicationSession.setSettingAppCreateMailInDBDocParameter(args[index++]);
			dominoApplicationSession.setSettingAppMailInDBDocNameParameter(args[index++]);
			dominoApplicationSession.setSettingAppMailInDBDocDescriptionParameter(args[index++]);
			dominoApplicationSession.setSettingAppMailInDBDocInetAddressParameter(args[index++]);
			dominoApplicationSession.setSettingAppMailInDBDocResolveInetAddressParameter(args[index++]);
			dominoApplicationSession.setSettingAppFTIndexParameter(args[index++]);
			dominoApplicationSession.setSettingAppRemoveExistingACLEntriesParameter(args[index++]);
			dominoApplicationSession.setSettingAppRolesToConfigureParameter(args[index++]);
			dominoApplicationSession.setSettingAppEnableAgentParameter(args[index++]);
		} else if (dominoApplicationSession.getTaskToRun() == SETUP_ACL){
			dominoApplicationSession.setSettingACLNameParameter(args[index++]);
			dominoApplicationSession.setSettingACLLevelParameter(args[index++]);
			dominoApplicationSession.setSettingACLTypeParameter(args[index++]);
			dominoApplicationSession.setSettingACLCanCreateDocumentsParameter(args[index++]);
			dominoApplicationSession.setSettingACLCanDeleteDocumentsParameter(args[index++]);
			dominoApplicationSession.setSettingACLCanCreatePersonalAgentsParameter(args[index++]);
			dominoApplicationSession.setSettingACLCanCreatePersonalFoldersParameter(args[index++]);
			dominoApplicationSession.setSettingACLCanCreateSharedFoldersParameter(args[index++]);
			dominoApplicationSession.setSettingACLCanCreateLSOrJavaAgentsParameter(args[index++]);
			dominoApplicationSession.setSettingACLCanReadDocumentsParameter(args[index++]);
			dominoApplicationSession.setSettingACLCanWriteDocumentsParameter(args[index++]);
			dominoApplicationSession.setSettingACLCanReplicateDocumentsParameter(args[index++]);
			dominoApplicationSession.setSettingACLEnableRolesParameter(args[index++]);
		} else if (dominoApplicationSession.getTaskToRun() == COPY_APPLICATION_CLEAN_ACL){
			dominoApplicationSession.setCopyDestinationParameter(args[index++]);
			dominoApplicationSession.setCopyDesignOnlyParameter(args[index++]);
		} else if (dominoApplicationSession.getTaskToRun() == CREATE_REPLICA){
			dominoApplicationSession.setCreateReplicaDestinationParameter(args[index++]);
		}

		// start() runs runNotes on a Notes thread, and join keeps main alive until the task ends.
		// All parameters must be set before this call.
		dominoApplicationSession.start();

		try {
			dominoApplicationSession.join();
		}catch(InterruptedException ie) {
			// Error paths in this class print this marker line to stderr before the details.
			System.err.println("$DOMINO_SESSION_ERROR$");
			ie.printStackTrace(System.err);
		}
	}

	/**
	 * Runs the task selected by taskToRun and recycles the Notes session afterwards
	 */
	public void runNotes() {
		// When the database cannot be opened, no task runs, but the session is still recycled
		// below.
		if (initialize(getApplicationFileName())) {
			if (getTaskToRun() == COPY_APPLICATION){
				// Flags count as set only when they equal "true" exactly, so "True" or "TRUE" mean
				// false here. setupACL instead uses Boolean.parseBoolean, which ignores case.
				createCopy(getCopyDestinationParameter(), getCopyDesignOnlyParameter().equals(TRUE));
			} else if (getTaskToRun() == SETUP_APPLICATION){
				setupApplication(getSettingAppTitleParameter(), getSettingAppCreateMailInDBDocParameter().equals(TRUE), getSettingAppMailInDBDocNameParameter(), getSettingAppMailInDBDocDescriptionParameter(), getSettingAppMailInDBDocInetAddressParameter(), getSettingAppMailInDBDocResolveInetAddressParameter().equals(TRUE), getSettingAppFTIndexParameter().equals(TRUE), getSettingAppRemoveExistingACLEntriesParameter().equals(TRUE), getSettingAppRolesToConfigureParameter(), getSettingAppEnableAgentParameter());
			} else if (getTaskToRun() == RUN_AGENT){
				runAgent(getAgentNameParameter());
			} else if (getTaskToRun() == SETUP_ACL){
				setupACL(getSettingACLNameParameter(), getSettingACLLevelParameter(), getSettingACLTypeParameter(), getSettingACLCanCreateDocumentsParameter(), getSettingACLCanDeleteDocumentsParameter(), getSettingACLCanCreatePersonalAgentsParameter(), getSettingACLCanCreatePersonalFoldersParameter(), getSettingACLCanCreateSharedFoldersParameter(), getSettingACLCanCreateLSOrJavaAgentsParameter(), getSettingACLCanReadDocumentsParameter(), getSettingACLCanWriteDocumentsParameter(), getSettingACLCanReplicateDocumentsParameter(), getSettingACLEnableRolesParameter());
			} else if (getTaskToRun() == REMOVE_APPLICATION){
				try {
					// remove() deletes the database, so application must not be used after this.
					application.remove();
				} catch (Exception e) {
					System.err.println("$DOMINO_SESSION_ERROR$");
					e.printStackTrace(System.err);
				}
			} else if (getTaskToRun() == GET_APPLICATION_DESIGN_TEMPLATE){
				try {
					String designTemplateName = application.getDesignTemplateName();
					String key = "$TEMPLATE_NAME";
					// The template name is printed with the key on both sides. For example, a
					// template "T1" prints "$TEMPLATE_NAMET1$TEMPLATE_NAME", and a null name is
					// appended by StringBuffer as "null".
					System.out.println(new StringBuffer().append(key).append(designTemplateName).append(key).toString());
				} catch (Exception e) {
					System.err.println("$DOMINO_SESSION_ERROR$");
					e.printStackTrace(System.err);
				}
			} else if (getTaskToRun() == COPY_APPLICATION_CLEAN_ACL){
				createCopyCleanUpAcl(getCopyDestinationParameter(), getCopyDesignOnlyParameter().equals(TRUE));
			} else if (getTaskToRun() == SIGN_APPLICATION){
				signApplication();
			} else if (getTaskToRun() == CREATE_REPLICA){
				createReplica(getCreateReplicaDestinationParameter());
			}
		}
		try {
			// This runs after every task and also when initialize failed. Errors while recycling
			// are ignored.
			Session ns = getDominoSession().getNotesSession(false);
			if (ns!=null) ns.recycle();
		} catch(Exception ignore) {
		}
	}

	/**
	 * Gets the Database object using the path specified.  This Database object
	 * will be stored internally to this object and used by the other tasks.
	 * @return boolean return code to indicate success/failure of the method
	 */
	private boolean initialize(String application_path) {

		boolean returnValue = false;

		Database tmpDb = null;

		try {
			// A null server name opens the database locally under the path given on the command
			// line.
			tmpDb = getDominoSession().getNotesSession().getDatabase(null, application_path);

			if (tmpDb != null) {
				if (!tmpDb.isOpen()) {
					tmpDb.open();
				}

				// application is set only once the database is open, and every task branch in
				// runNotes relies on that.
				application = tmpDb;
				returnValue = true;
			}

		} catch (Exception e) {
			System.err.println("$DOMINO_SESSION_ERROR$");
			e.printStackTrace(System.err);
		}

		return returnValue;
	}

	/**
	 * Set the Title and grant access rights to the session's user and to the admin.
	 * Optionally this will also revoke access for any existing ACL entries.
	 * @param title - the new title for the database
	 */
	private void setupApplication(String title, boolean createMailInDBDoc, String mailName, String mailDescription, String mailInetAddress, boolean resolveInetAddress, boolean ftIndex, boolean removeExistingACLEntries, String rolesToConfigure, String agentToEnable) {
		// Order matters here. grantAccess runs before revokeAccess so the session's user and the
		// admin hold Manager access before other entries are removed, and revokeAccess skips both
		// of them. A failure stops the remaining steps, but the title and any ACL changes already
		// saved by earlier steps stay.
		try {
			//Set the Title attribute for the database
			application.setTitle(title);

			//Grant access to the session's user and the admin
			grantAccess();

			//Remove/Revoke all of the users on the ACL, except for -Default-, the session's user and the admin
			if (removeExistingACLEntries){
				revokeAccess();
			}

			//Set the agents' server to the session's user name
			setApplicationAgentsServerName();

			//If specified, enable the agent to run on the server
			if (agentToEnable != null && !agentToEnable.equals("null") && !agentToEnable.equals("")){
				enableAgentToRunOnServer(agentToEnable);
			}

			//Create a Mail-In database document in the Notes Address Book (if requested)
			if (createMailInDBDoc){
				createMailInDatabaseDocument(mailName, mailDescription, mailInetAddress, resolveInetAddress);
			}

			//Create the Full Text Index on the application (if requested)
			if (ftIndex){
				application.createFTIndex(2, false);
			}

			//Now make sure all existing roles from the ACL are deleted
			Vector roles = DominoServerSession.getRolesFromACL(application.getACL(), true);
			// Every role returned is deleted, including those grantAccess just enabled for the two
			// Manager entries. Roles added afterwards are enabled for an entry only through the
			// SETUP_ACL task.
			for (int i=0; i<roles.size(); i++){
				String role = (String)roles.get(i);
				application.getACL().deleteRole(role);
			}

			//Now let any roles that should be configured in the ACL be added
			if (!rolesToConfigure.equals("null")){
				// split takes a regular expression, so the pipe must be escaped.
				// "APP_ENG|APP_ADMIN" yields two roles, and an empty string yields one empty role
				// name.
				String rolesAssembled[] = rolesToConfigure.split("\\|");
				for (int i=0; i<rolesAssembled.length; i++){
					application.getACL().addRole(rolesAssembled[i]);
				}
			}
			
			//Save the ACL changes
			application.getACL().save();

		} catch (Exception e) {
			System.err.println("$DOMINO_SESSION_ERROR$");
			e.printStackTrace(System.err);
		}
	}

	/**
	 * Grant Access to the Database for:
	 * 1) The session's user
	 * 2) The admin
	 */
	private void grantAccess() {
		try {
			ACL acl = application.getACL();

			//Get the roles that are defined in the ACL so they can be enabled for the granted entries
			Vector roles = DominoServerSession.getRolesFromACL(acl, true);

			//Grant Manager access to the session's user (as a server) and the admin (as a person)
			application.grantAccess(getDominoSession().getNotesSession().getUserName(), ACL.LEVEL_MANAGER);
			// The entry is looked up after grantAccess so that it exists for the name. The
			// session's user name is treated as a server name throughout this class: as the server
			// ACL entry here, as the agents' server name, and as MailServer of the Mail-In
			// document.
			ACLEntry entry = acl.getEntry(getDominoSession().getNotesSession().getUserName());
			entry.setUserType(ACLEntry.TYPE_SERVER);
			// The admin's name comes from the Notes environment variable named by ADMIN_KEY, read
			// as a system variable each time it is used.
			application.grantAccess(getDominoSession().getNotesSession().getEnvironmentString(ADMIN_KEY, true), ACL.LEVEL_MANAGER);
			entry = acl.getEntry(getDominoSession().getNotesSession().getEnvironmentString(ADMIN_KEY, true));
			entry.setUserType(ACLEntry.TYPE_PERSON);

			//Now associate any Roles that are defined in the ACL to the session's user and the admin
			for (int i=0; i<roles.size(); i++){
				String role = (String)roles.elementAt(i);
				acl.getEntry(getDominoSession().getNotesSession().getUserName()).enableRole(role);
				acl.getEntry(getDominoSession().getNotesSession().getEnvironmentString(ADMIN_KEY, true)).enableRole(role);
			}

			//Save the ACL changes
			acl.save();

		} catch (Exception e) {
			System.err.println("$DOMINO_SESSION_ERROR$");
			e.printStackTrace(System.err);
		}
	}

	/**
	 * Queries the Domino Directory for any Mail-In db's that have this filepath
	 * @return <code>true<code> if there is an existing document in the Domino Directory with this filepath
	 */
	private boolean doesMailInDocumentExist(){
		boolean rv = false;
		List mailInDatabaseDocs;
		try {
			// The lookup matches the MailFile item against applicationFileName in the "Mail-In
			// Databases" view. A NotesException is reported and counts as no document.
			mailInDatabaseDocs = DominoServerSession.getDocumentsByEntryInDominoDirectory("Mail-In Databases", "MailFile",
					applicationFileName, getDominoSession().getNotesSession());
			if (mailInDatabaseDocs != null && !mailInDatabaseDocs.isEmpty()){
				rv = true;
			}
		} catch (NotesException e) {
			System.err.println("$DOMINO_SESSION_ERROR$");
			e.printStackTrace(System.err);
		}

		return rv;
	}

	/**
	 * Revokes all existing ACL entries in the ACL, except for -Default-, the user, and the user's admin
	 */
	private void revokeAccess() {
		try {
			ACL acl = application.getACL();
			ACLEntry currentEntry = acl.getFirstEntry();
			Vector entitiesToRevoke = new Vector();

			//Collect the names first so that the ACL is not changed while it is being iterated
			while (currentEntry != null){

				// Entries are skipped only when their name equals -Default-, the session's user
				// name or the admin's name, compared as exact strings.
				if (!currentEntry.getName().equals("-Default-")
						&& !currentEntry.getName().equals(getDominoSession().getNotesSession().getUserName())
						&& !currentEntry.getName().equals(getDominoSession().getNotesSession().getEnvironmentString(ADMIN_KEY, true))){
					entitiesToRevoke.add(currentEntry.getName());
				}

				currentEntry = acl.getNextEntry();
			}

			//Now loop through all of the users of which their access must be removed
			Iterator it = entitiesToRevoke.iterator();
			while (it.hasNext()){
				application.revokeAccess((String)it.next());
			}
		} catch (Exception e) {
			System.err.println("$DOMINO_SESSION_ERROR$");
			e.printStackTrace(System.err);
		}
	}

	/**
	 * Copies the application to the destination path, either as a copy or created from it as a template
	 * @param destinationPath - the path of the new database
	 * @param designOnly - whether only the design should be copied
	 */
	private void createCopy(String destinationPath, boolean designOnly) {
		try {
			// The .ntf test ignores case. When designOnly is set and the source does not end in
			// .ntf, createCopy is used. In every other case (data wanted, or a .ntf source)
			// createFromTemplate is used. For example, with source "a.ntf", destination "b.nsf"
			// gives inherit true and destination "b.ntf" gives inherit false.
			boolean hasImplicitDesign = application.getFileName().toLowerCase().endsWith(".ntf");
			boolean newCopyIsTemplate = destinationPath.toLowerCase().endsWith(".ntf");
			if (designOnly && !hasImplicitDesign) {
				application.createCopy(null, destinationPath);
			} else {
				// The third argument makes the new database inherit its design from the source,
				// except when the new file is itself a template.
				application.createFromTemplate(null, destinationPath, !newCopyIsTemplate);
			}
		} catch (Exception e) {
			System.err.println("$DOMINO_SESSION_ERROR$");
			e.printStackTrace(System.err);
		}
	}

	/**
	 * Creates a replica of the application at the destination path
	 * @param destinationPath - the path of the replica
	 */
	private void createReplica(String destinationPath) {
		try {
			application.createReplica("", destinationPath);
		} catch (Exception e) {
			System.err.println("$DOMINO_SESSION_ERROR$");
			e.printStackTrace(System.err);
		}
	}

	private void createCopyCleanUpAcl(String destinationPath, boolean designOnly) {
		// There are two paths. Design only goes through createCopy, which still takes
		// createFromTemplate for a .ntf source. Otherwise the file is copied byte for byte, so the
		// copy starts with the source's ACL, and that ACL is cleaned below.
		String FS = File.separator;
		if (designOnly){
			//Perform a copy through create copy
			createCopy(destinationPath, true);
		} else {
			try {
				//Perform a real copy at the File I/O level
				String dataDirectory = getDominoSession().getNotesSession().getEnvironmentString("Directory", true);
				// Both names are taken relative to the Notes data directory. For example,
				// Directory "/data" and file "apps/a.nsf" give "/data" + separator + "apps/a.nsf".
				File srcFile = new File(new StringBuffer().append(dataDirectory)
						.append(FS).append(getApplicationFileName())
						.toString());
				File destFile = new File(new StringBuffer().append(dataDirectory)
						.append(FS).append(destinationPath)
						.toString());
				copyFile(srcFile, destFile);
			} catch (Exception e) {
				System.err.println("$DOMINO_SESSION_ERROR$");
				e.printStackTrace(System.err);
				return;
			}
		}
		
		// The ACL cleanup runs after either copy path and opens the destination by the same
		// relative path.
		try {
			//Now clean up the ACL from the destination so that only -Default- is defined
			Session session = getDominoSession().getNotesSession();
			Database tmpDB = session.getDatabase(null, destinationPath);
			if (tmpDB!=null){
				if (!tmpDB.isOpen())
					tmpDB.open();
				
				ACL acl = tmpDB.getACL();
				ACLEntry currentEntry = acl.getFirstEntry();
				
				//Grant -Default- Manager access
				tmpDB.grantAccess("-Default-", ACL.LEVEL_MANAGER);
				
				// -Default- is granted Manager before the other entries are revoked, so the copy
				// keeps one Manager entry. rolesToDelete holds entry names, which are collected
				// first so the ACL is not changed while it is being iterated.
				Vector rolesToDelete = new Vector();
				while (currentEntry != null) {
					if (!currentEntry.getName().equals("-Default-")) {
						rolesToDelete.add(currentEntry.getName());
					}

					currentEntry = acl.getNextEntry();
				}

				Iterator it = rolesToDelete.iterator();
				while (it.hasNext()) {
					tmpDB.revokeAccess((String) it.next());
				}
			}
		} catch (Exception e) {
			System.err.println("$DOMINO_SESSION_ERROR$");
			e.printStackTrace(System.err);
		}
	}
	
	/**
	 * Copies the source file to the destination file
	 * @param src - the source File to copy
	 * @param dest - the destination File to copy
	 */
	private void copyFile(File src, File dest) {

		BufferedInputStream is = null;
		BufferedOutputStream os = null;
		try {
			is = new BufferedInputStream(new FileInputStream(src));
			os = new BufferedOutputStream(new FileOutputStream(dest));

			// The file is read in 1024-byte chunks. The last chunk may be partial, so only
			// bytesRead bytes are written. An existing destination file is overwritten.
			byte buffer[] = new byte[1024];
			int bytesRead = 0;
			while ((bytesRead = is.read(buffer)) != -1) {
				os.write(buffer, 0, bytesRead);
			}

			is.close();
			os.close();
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			// Both streams are closed here on every path, including when the copy loop throws.
			try {
				if (is != null){
					is.close();
				}
				if (os != null){
					os.close();
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * This method will setup ACL entries
	 */
	public void setupACL(String name, String level, String type, String canCreateDocuments, String canDeleteDocuments, String canCreatePersonalAgents, String canCreatePersonalFolders, String canCreateSharedFolders, String canCreateLSOrJavaAgents, String canReadDocuments, String canWriteDocuments, String canReplicateDocuments, String enableRoles) {
		try {
			//Tokenize the enableRoles string so that each role can be enabled in the ACL
			StringTokenizer st = new StringTokenizer(enableRoles, "|");

			// level and type must be integers (ACL.LEVEL_* and ACLEntry.TYPE_* values). A
			// non-numeric value throws NumberFormatException, which is caught below, and then no
			// entry is touched. Each flag is true for "true" in any case and false for anything
			// else. StringTokenizer skips empty tokens, so "R1||R2" yields R1 and R2, and ""
			// yields no roles.
			createACLEntry(name, Integer.parseInt(level), Integer.parseInt(type), Boolean.parseBoolean(canCreateDocuments), Boolean.parseBoolean(canDeleteDocuments), Boolean.parseBoolean(canCreatePersonalAgents), Boolean.parseBoolean(canCreatePersonalFolders), Boolean.parseBoolean(canCreateSharedFolders), Boolean.parseBoolean(canCreateLSOrJavaAgents), Boolean.parseBoolean(canReadDocuments), Boolean.parseBoolean(canWriteDocuments), Boolean.parseBoolean(canReplicateDocuments), st);

		} catch (Exception ne) {
			System.err.println("$DOMINO_SESSION_ERROR$");
			ne.printStackTrace(System.err);
		}
	}

	/**
	 * Creates a new entry in the ACL for the given user with the relevant values set
	 *
	 * @param name - name of the new user
	 * @param level - level of access for the new user
	 * @param userType - user type for the new user
	 * @param createDocs - "Create Documents" flag
	 * @param deleteDocs - "Delete Documents" flag
	 * @param createPersonalAgent - "Create Personal Agents" flag
	 * @param createPersonalFolder - "Create Personal Folders" flag
	 * @param createSharedFolder - "Create Shared Folders" flag"
	 * @param createLSAgent - "Create LotusScript Agents or Java Agents" flag
	 * @param canReadDocs - "Can Read Documents" flag"
	 * @param canWriteDocs - "Can Write Documents" flag"
	 * @param canReplicateDocs - "Can Replicate Documents" flag"
	 * @param aclRoles - a tokenized String with the name of each role in the ACL that should be enabled
	 */

	public void createACLEntry(String name, int level, int userType, boolean createDocs, boolean deleteDocs, boolean createPersonalAgent, boolean createPersonalFolder, boolean createSharedFolder, boolean createLSAgent, boolean canReadDocs, boolean canWriteDocs, boolean canReplicateDocs, StringTokenizer aclRoles) {
		try {
			// Nothing reaches the database until acl.save() at the end, so an exception before it
			// leaves the changes unsaved. Only NotesException is caught here; other exceptions
			// reach setupACL's catch.
			ACL acl = application.getACL();
			ACLEntry aclEntry = acl.getEntry(name);

			// A missing entry is created at the requested level. An existing entry has its level
			// changed only when it differs. The type, the flags and the roles below apply in both
			// cases.
			if (aclEntry == null) {
				//If the ACL Entry doesn't exist for the name, create the entry
				acl.createACLEntry(name, level);
				aclEntry = acl.getEntry(name);

			} else {
				//The ACL Entry Exists. Set the level for that entry
				if (aclEntry.getLevel() != level) {
					aclEntry.setLevel(level);
				}
			}

			//AClentry exist lets set attribute of this ACL Entry
			aclEntry.setUserType(userType);
			aclEntry.setCanCreateDocuments(createDocs);
			aclEntry.setCanDeleteDocuments(deleteDocs);
			aclEntry.setCanCreatePersonalAgent(createPersonalAgent);
			aclEntry.setCanCreatePersonalFolder(createPersonalFolder);
			aclEntry.setCanCreateSharedFolder(createSharedFolder);
			aclEntry.setCanCreateLSOrJavaAgent(createLSAgent);
			aclEntry.setPublicReader(canReadDocs);
			aclEntry.setPublicWriter(canWriteDocs);
			aclEntry.setCanReplicateOrCopyDocuments(canReplicateDocs);

			//Enable any roles that are within the ACL and defined with this user
			while (aclRoles.hasMoreTokens()) {
				// Each role is tried on its own, so an exception for one role is ignored and the
				// loop goes on with the next.
				try {
					aclEntry.enableRole(aclRoles.nextToken());
				} catch (Exception e) {
					//Ignore any exceptions here.  It's probably a result of the Role not existing in the ACL
				}
			}

			//Save the ACL
			acl.save();

		} catch (NotesException ne) {
			System.err.println("$DOMINO_SESSION_ERROR$");
			ne.printStackTrace(System.err);
		}
	}

	/**
	 * Create a Mail-In Database document in names.nsf for this application so that there
	 * will be an entry to route documents to the application
	 */
	private boolean createMailInDatabaseDocument(String mailName, String mailDescription, String mailInetAddress, boolean resolveInetAddress) {
		Document mailInDatabaseDoc = null;
		Database sourceDb = null;

		try {

			//If a Document already exists in the Domino Directory for this filepath, reuse that Mail-In Database document
			if (doesMailInDocumentExist()){
				// The first matching directory document is reused, so running setup twice updates
				// one document instead of adding a second. The lookup is repeated because
				// doesMailInDocumentExist returns only a boolean.
				List mailInDatabaseDocs = DominoServerSession.getDocumentsByEntryInDominoDirectory("Mail-In Databases", "MailFile",
						applicationFileName, getDominoSession().getNotesSession());
				mailInDatabaseDoc = (Document)mailInDatabaseDocs.get(0);
			} else {
				//Create a new document in the Domino Directory
				sourceDb = getDominoSession().getNotesSession().getDatabase(null, "names.nsf");
				// When no document matches, a new one is created in the local names.nsf.
				mailInDatabaseDoc = sourceDb.createDocument();
			}

			//If requested, append the global primary internet domain to the internet address
			String tempMailInetAddress = mailInetAddress;
			if (mailInetAddress != null && !mailInetAddress.equals("") && resolveInetAddress){
				String InternetDomain = DominoServerSession.retrieveGlobalPrimaryInternetDomain(getDominoSession().getNotesSession());
				if (InternetDomain != null && !InternetDomain.equals("")){
					tempMailInetAddress = new StringBuffer().append(mailInetAddress).append("@").append(InternetDomain).toString();
				}
			}

			//Set the fields for the Mail-In Database Document
			mailInDatabaseDoc.replaceItemValue("Form", "Database");
			// Every item is replaced, so a reused document has all of these values overwritten.
			// FullName falls back to the application title when mailName is null, "null" or empty.
			// Description and InternetAddress become "" when null or "null".
			mailInDatabaseDoc.replaceItemValue("Type", "Database");
			mailInDatabaseDoc.replaceItemValue("FullName", (mailName != null && !mailName.equals("null") && !mailName.equals("") ? mailName : application.getTitle()));
			mailInDatabaseDoc.replaceItemValue("Description", (mailDescription != null && !mailDescription.equals("null")  ? mailDescription : ""));
			mailInDatabaseDoc.replaceItemValue("InternetAddress", (tempMailInetAddress != null && !tempMailInetAddress.equals("null")  ? tempMailInetAddress : ""));
			mailInDatabaseDoc.replaceItemValue("Owner", getDominoSession().getNotesSession().getEnvironmentString(ADMIN_KEY, true));
			mailInDatabaseDoc.replaceItemValue("LocalAdmin", getDominoSession().getNotesSession().getEnvironmentString(ADMIN_KEY, true));
			mailInDatabaseDoc.replaceItemValue("MailServer", getDominoSession().getNotesSession().getUserName());
			mailInDatabaseDoc.replaceItemValue("MailFile", applicationFileName);
			//Save the Mail-In Database document
			mailInDatabaseDoc.save();
		} catch (NotesException e) {
			System.err.println("$DOMINO_SESSION_ERROR$");
			e.printStackTrace(System.err);
		}

		// The result comes from a fresh directory lookup, so it is true whenever a matching
		// document exists, even if this save failed. setupApplication does not use it.
		return doesMailInDocumentExist();
	}

	/**
	 * Sets the server name of all of the application's agents to the session's user name
	 */
	private boolean setApplicationAgentsServerName(){
		boolean returnValue = false;
		try {
			// Each agent is saved as soon as its server name changes. An exception stops the loop
			// and leaves the earlier agents saved. The method returns true only when all agents
			// were processed.
			Vector allagentVector = application.getAgents();

			for (int i = 0; i < allagentVector.size(); i++) {
				Agent agent = (Agent) allagentVector.elementAt(i);
				agent.setServerName(getDominoSession().getNotesSession().getUserName());
				agent.save();
			}

			returnValue = true;
		} catch (NotesException ne) {
			System.err.println("$DOMINO_SESSION_ERROR$");
			ne.printStackTrace(System.err);
		}

		return returnValue;
	}

	/**
	 * Enable an agent to run on the server
	 * @param agentName - the name of the agent to enable to run on the server
	 */
	private boolean enableAgentToRunOnServer(String agentName){
		boolean returnValue = false;
		try {
			Vector allagentVector = application.getAgents();

			for (int i = 0; i < allagentVector.size(); i++) {
				Agent agent = (Agent) allagentVector.elementAt(i);

				// The name match is exact and case-sensitive, and every agent with that name is
				// handled. The method returns true even when no agent matches.
				if (agent.getName().equals(agentName)){
					//If the Agent is already enabled or has trigger type 4, do nothing
					if (agent.getTrigger() != 4 && !agent.isEnabled()){
						agent.setEnabled(true);
						agent.save();
					}
				}
			}

			returnValue = true;

		} catch (NotesException ne) {
			System.err.println("$DOMINO_SESSION_ERROR$");
			ne.printStackTrace(System.err);
		}

		return returnValue;
	}

	/**
	 * Runs the agents with the given name on the server
	 * @param agentName - the name of the agent to run
	 */
	private void runAgent(String agentName){
		try {
			Vector allagentVector = application.getAgents();
			for (int i = 0; i < allagentVector.size(); i++) {
				Agent agent = (Agent) allagentVector.elementAt(i);

				if (agent.getName().equals(agentName)){
					//The agent reports its result in the "Status" and "ErrorMessage" items of this document
					Document AgentDocument = application.createDocument();
					// Status is seeded with "OK", so an agent that never writes Status counts as
					// successful. The document is saved before runOnServer so it has a note ID and
					// is stored in the database the agent runs against.
					AgentDocument.replaceItemValue("Status", "OK");
					AgentDocument.replaceItemValue("ErrorMessage", "");
					AgentDocument.save();

					String AgentDocumentNoteID = AgentDocument.getNoteID();
					int rc = agent.runOnServer(AgentDocumentNoteID);

					// A nonzero return code is reported, but the status items are still checked
					// and the document is still deleted.
					if (rc != 0){
						System.err.println("$DOMINO_SESSION_ERROR$");
						System.err.println(new StringBuffer().append("RC: ").append(rc).toString());
					}

					//Get the document after the Agent has been run
					AgentDocument = application.getDocumentByID(AgentDocumentNoteID);

					// The document is fetched again by note ID so the items are read as the agent
					// left them.
					String status = AgentDocument.getItemValueString("Status");
					String errorMessage = AgentDocument.getItemValueString("ErrorMessage");

					//If the Status field isn't blank and the Status field isn't 'OK', then we have a problem
					if (!(status == null || status.equals("")) && !status.equals("OK")) {
						// A blank or "OK" Status means success. Any other value is reported as an
						// error, and ErrorMessage is printed only when it is not blank.
						System.err.println("$DOMINO_SESSION_ERROR$");
						System.err.println(new StringBuffer().append("Status: ").append(status).toString());
						if (errorMessage != null && !errorMessage.equals(""))
							System.err.println(new StringBuffer().append("ErrorMessage: ").append(errorMessage).toString());
					}

					// The temporary document is deleted through the all-documents collection, and
					// only if it is still in that collection.
					DocumentCollection alldocs = application.getAllDocuments();

					// Get the Document and delete it
					if (alldocs.getDocument(AgentDocument) != null)
						alldocs.deleteDocument(AgentDocument);
				}
			}
		} catch (NotesException ne) {
			System.err.println("$DOMINO_SESSION_ERROR$");
			ne.printStackTrace(System.err);
		}
	}

	/**
	 * Signs the application with the current ID
	 */
	private boolean signApplication() {
		boolean isSigned = false;
		try {
			application.sign();
			isSigned = true;
		} catch (NotesException ne) {
			System.err.println("$DOMINO_SESSION_ERROR$");
			ne.printStackTrace(System.err);
		}

		return isSigned;
	}

	/**
	 * This is to set the password for the NotesID
	 * @param pswd  Is the password for the NotesID
	 */
	private void setNotesIdPassword(String pswd) {
		notesIdPassword = pswd;
	}

	/**
	 * Lazily creates the DominoSession.  If a password is set, a Session is created for that specific ID.
	 * Otherwise, the default Session is used
	 */
	private DominoSession getDominoSession() {
		// The session is created once and reused, so the password must be set before the first
		// call. main sets it before start.
		if (session == null) {
			session = (notesIdPassword == null) ? new DominoSession() : new DominoSession(notesIdPassword);
		}
		return session;
	}

	/**
	 * Gets the name of the file that the DominoApplicationSession is performing operations on
	 * @return the applicationFileName
	 */
	public String getApplicationFileName() {
		return applicationFileName;
	}

	/**
	 * Sets the name of the file that the DominoApplicationSession is performing operations on
	 * @param applicationFileName the applicationFileName to set
	 */
	public void setApplicationFileName(String applicationFileName) {
		this.applicationFileName = applicationFileName;
	}

	/**
	 * Gets the task that should be done against the Domino database
	 * @return the taskToRun
	 */
	public int getTaskToRun() {
		return taskToRun;
	}

	/**
	 * Sets the task that should be done against the Domino database
	 * @param taskToRun the taskToRun to set
	 */
	public void setTaskToRun(int taskToRun) {
		this.taskToRun = taskToRun;
	}

	/**
	 * Gets the name of the agent to run
	 * @return the agentName
	 */
	public String getAgentNameParameter() {
		return agentNameParameter;
	}

	/**
	 * Sets the name of the agent to run
	 * @param agentNameParameter the agent name to run
	 */
	public void setAgentNameParameter(String agentNameParameter) {
		this.agentNameParameter = agentNameParameter;
	}

	/**
	 * Gets the parameter for whether or not a copy should copy design only or copy data content
	 * @return the copyDesignOnlyParameter
	 */
	public String getCopyDesignOnlyParameter() {
		return copyDesignOnlyParameter;
	}

	/**
	 * Sets the parameter whether or not a copy should copy design only or copy data content
	 * @param copyDesignOnlyParameter the copyDesignOnlyParameter to set
	 */
	public void setCopyDesignOnlyParameter(String copyDesignOnlyParameter) {
		this.copyDesignOnlyParameter = copyDesignOnlyParameter;
	}

	/**
	 * Gets the copy destination on the file system
	 * @return the copyDestinationParameter
	 */
	public String getCopyDestinationParameter() {
		return copyDestinationParameter;
	}

	/**
	 * Sets the copy destination on the file system
	 * @param copyDestinationParameter the copyDestinationParameter to set
	 */
	public void setCopyDestinationParameter(String copyDestinationParameter) {
		this.copyDestinationParameter = copyDestinationParameter;
	}

	/**
	 * Get the ACL attribute to set on whether Create Documents should be enabled
	 * @return the settingACLCanCreateDocumentsParameter
	 */
	public String getSettingACLCanCreateDocumentsParameter() {
		return settingACLCanCreateDocumentsParameter;
	}

	/**
	 * Set the ACL attribute to set on whether Create Documents should be enabled
	 * @param settingACLCanCreateDocumentsParameter the settingACLCanCreateDocumentsParameter to set
	 */
	public void setSettingACLCanCreateDocumentsParameter(
			String settingACLCanCreateDocumentsParameter) {
		this.settingACLCanCreateDocumentsParameter = settingACLCanCreateDocumentsParameter;
	}

	/**
	 * Get the ACL attribute to set on whether Create LotusScript or Java Agents should be enabled
	 * @return the settingACLCanCreateLSOrJavaAgentsParameter
	 */
	public String getSettingACLCanCreateLSOrJavaAgentsParameter() {
		return settingACLCanCreateLSOrJavaAgentsParameter;
	}

	/**
	 * Set the ACL attribute to set on whether Create LotusScript or Java Agents should be enabled
	 * @param settingACLCanCreateLSOrJavaAgentsParameter the settingACLCanCreateLSOrJavaAgentsParameter to set
	 */
	public void setSettingACLCanCreateLSOrJavaAgentsParameter(
			String settingACLCanCreateLSOrJavaAgentsParameter) {
		this.settingACLCanCreateLSOrJavaAgentsParameter = settingACLCanCreateLSOrJavaAgentsParameter;
	}

	/**
	 * Get the ACL attribute to set on whether Create Personal Agents should be enabled
	 * @return the settingACLCanCreatePersonalAgentsParameter
	 */
	public String getSettingACLCanCreatePersonalAgentsParameter() {
		return settingACLCanCreatePersonalAgentsParameter;
	}

	/**
	 * Set the ACL attribute to set on whether Create Personal Agents should be enabled
	 * @param settingACLCanCreatePersonalAgentsParameter the settingACLCanCreatePersonalAgentsParameter to set
	 */
	public void setSettingACLCanCreatePersonalAgentsParameter(
			String settingACLCanCreatePersonalAgentsParameter) {
		this.settingACLCanCreatePersonalAgentsParameter = settingACLCanCreatePersonalAgentsParameter;
	}

	/**
	 * Get the ACL attribute to set on whether Create Personal Folders should be enabled
	 * @return the settingACLCanCreatePersonalFoldersParameter
	 */
	public String getSettingACLCanCreatePersonalFoldersParameter() {
		return settingACLCanCreatePersonalFoldersParameter;
	}

	/**
	 * Set the ACL attribute to set on whether Create Personal Folders should be enabled
	 * @param settingACLCanCreatePersonalFoldersParameter the settingACLCanCreatePersonalFoldersParameter to set
	 */
	public void setSettingACLCanCreatePersonalFoldersParameter(
			String settingACLCanCreatePersonalFoldersParameter) {
		this.settingACLCanCreatePersonalFoldersParameter = settingACLCanCreatePersonalFoldersParameter;
	}

	/**
	 * Get the ACL attribute to set on whether Create Shared Folders should be enabled
	 * @return the settingACLCanCreateSharedFoldersParameter
	 */
	public String getSettingACLCanCreateSharedFoldersParameter() {
		return settingACLCanCreateSharedFoldersParameter;
	}

	/**
	 * Set the ACL attribute to set on whether Create Shared Folders should be enabled
	 * @param settingACLCanCreateSharedFoldersParameter the settingACLCanCreateSharedFoldersParameter to set
	 */
	public void setSettingACLCanCreateSharedFoldersParameter(
			String settingACLCanCreateSharedFoldersParameter) {
		this.settingACLCanCreateSharedFoldersParameter = settingACLCanCreateSharedFoldersParameter;
	}

	/**
	 * Get the ACL attribute to set on whether Delete Documents should be enabled
	 * @return the settingACLCanDeleteDocumentsParameter
	 */
	public String getSettingACLCanDeleteDocumentsParameter() {
		return settingACLCanDeleteDocumentsParameter;
	}

	/**
	 * Set the ACL attribute to set on whether Delete Documents should be enabled
	 * @param settingACLCanDeleteDocumentsParameter the settingACLCanDeleteDocumentsParameter to set
	 */
	public void setSettingACLCanDeleteDocumentsParameter(
			String settingACLCanDeleteDocumentsParameter) {
		this.settingACLCanDeleteDocumentsParameter = settingACLCanDeleteDocumentsParameter;
	}

	/**
	 * Get the ACL attribute to set on whether Read Documents should be enabled
	 * @return the settingACLCanReadDocumentsParameter
	 */
	public String getSettingACLCanReadDocumentsParameter() {
		return settingACLCanReadDocumentsParameter;
	}

	/**
	 * Set the ACL attribute to set on whether Read Documents should be enabled
	 * @param settingACLCanReadDocumentsParameter the settingACLCanReadDocumentsParameter to set
	 */
	public void setSettingACLCanReadDocumentsParameter(
			String settingACLCanReadDocumentsParameter) {
		this.settingACLCanReadDocumentsParameter = settingACLCanReadDocumentsParameter;
	}

	/**
	 * Get the ACL attribute to set on whether Replicate Documents should be enabled
	 * @return the settingACLCanReplicateDocumentsParameter
	 */
	public String getSettingACLCanReplicateDocumentsParameter() {
		return settingACLCanReplicateDocumentsParameter;
	}

	/**
	 * Set the ACL attribute to set on whether Replicate Documents should be enabled
	 * @param settingACLCanReplicateDocumentsParameter the settingACLCanReplicateDocumentsParameter to set
	 */
	public void setSettingACLCanReplicateDocumentsParameter(
			String settingACLCanReplicateDocumentsParameter) {
		this.settingACLCanReplicateDocumentsParameter = settingACLCanReplicateDocumentsParameter;
	}

	/**
	 * Get the ACL attribute to set on whether Write Documents should be enabled
	 * @return the settingACLCanWriteDocumentsParameter
	 */
	public String getSettingACLCanWriteDocumentsParameter() {
		return settingACLCanWriteDocumentsParameter;
	}

	/**
	 * Set the ACL attribute to set on whether Write Documents should be enabled
	 * @param settingACLCanWriteDocumentsParameter the settingACLCanWriteDocumentsParameter to set
	 */
	public void setSettingACLCanWriteDocumentsParameter(
			String settingACLCanWriteDocumentsParameter) {
		this.settingACLCanWriteDocumentsParameter = settingACLCanWriteDocumentsParameter;
	}

	/**
	 * Get the roles to enable for the ACL entry.  A pipe separated list.  Example Role1|Role2
	 * @return the settingACLEnableRolesParameter
	 */
	public String getSettingACLEnableRolesParameter() {
		return settingACLEnableRolesParameter;
	}

	/**
	 * Set the roles to enable for the ACL entry.  A pipe separated list.  Example Role1|Role2
	 * @param settingACLEnableRolesParameter the settingACLEnableRolesParameter to set
	 */
	public void setSettingACLEnableRolesParameter(
			String settingACLEnableRolesParameter) {
		this.settingACLEnableRolesParameter = settingACLEnableRolesParameter;
	}

	/**
	 * Get the ACL attribute on what level the new user entry should be set to
	 * @return the settingACLLevelParameter
	 */
	public String getSettingACLLevelParameter() {
		return settingACLLevelParameter;
	}

	/**
	 * Set the ACL attribute on what level the new user entry should be set to
	 * @param settingACLLevelParameter the settingACLLevelParameter to set
	 */
	public void setSettingACLLevelParameter(String settingACLLevelParameter) {
		this.settingACLLevelParameter = settingACLLevelParameter;
	}

	/**
	 * Get the ACL attribute on what the new user entry should be called in the ACL
	 * @return the settingACLNameParameter
	 */
	public String getSettingACLNameParameter() {
		return settingACLNameParameter;
	}

	/**
	 * Set the ACL attribute on what the new user entry should be called in the ACL
	 * @param settingACLNameParameter the settingACLNameParameter to set
	 */
	public void setSettingACLNameParameter(String settingACLNameParameter) {
		this.settingACLNameParameter = settingACLNameParameter;
	}

	/**
	 * Get the ACL attribute on what type of user this entry should be set to in the ACL
	 * @return the settingACLTypeParameter
	 */
	public String getSettingACLTypeParameter() {
		return settingACLTypeParameter;
	}

	/**
	 * Set the ACL attribute on what type of user this entry should be set to in the ACL
	 * @param settingACLTypeParameter the settingACLTypeParameter to set
	 */
	public void setSettingACLTypeParameter(String settingACLTypeParameter) {
		this.settingACLTypeParameter = settingACLTypeParameter;
	}

	/**
	 * Get the setting that indicates if a Mail-In Database document should be created for the application
	 * @return the settingAppCreateMailInDBDocParameter
	 */
	public String getSettingAppCreateMailInDBDocParameter() {
		return settingAppCreateMailInDBDocParameter;
	}

	/**
	 * Set the setting that indicates if a Mail-In Database document should be created for the application
	 * @param settingAppCreateMailInDBDocParameter the settingAppCreateMailInDBDocParameter to set
	 */
	public void setSettingAppCreateMailInDBDocParameter(
			String settingAppCreateMailInDBDocParameter) {
		this.settingAppCreateMailInDBDocParameter = settingAppCreateMailInDBDocParameter;
	}

	/**
	 * Get the setting that indicates what to set the Name for the new Mail-In Database document
	 * @return the settingAppMailInDBDocNameParameter
	 */
	public String getSettingAppMailInDBDocNameParameter() {
		return settingAppMailInDBDocNameParameter;
	}

	/**
	 * Set the setting that indicates what to set the Name for the new Mail-In Database document
	 * @param settingAppMailInDBDocNameParameter the settingAppMailInDBDocNameParameter to set
	 */
	public void setSettingAppMailInDBDocNameParameter(
			String settingAppMailInDBDocNameParameter) {
		this.settingAppMailInDBDocNameParameter = settingAppMailInDBDocNameParameter;
	}

	/**
	 * Get the setting that indicates what to set the Internet Address to for the new Mail-In Database document.
	 * @return the settingAppMailInDBDocInetAddressParameter
	 */
	public String getSettingAppMailInDBDocInetAddressParameter() {
		return settingAppMailInDBDocInetAddressParameter;
	}

	/**
	 * Set the setting that indicates what to set the Internet Address to for the new Mail-In Database document.
	 * @param settingAppMailInDBDocInetAddressParameter the settingAppMailInDBDocInetAddressParameter to set
	 */
	public void setSettingAppMailInDBDocInetAddressParameter(
			String settingAppMailInDBDocInetAddressParameter) {
		this.settingAppMailInDBDocInetAddressParameter = settingAppMailInDBDocInetAddressParameter;
	}

	/**
	 * Get the setting that indicates whether the Internet Address should be extended with @domain for the new Mail-In Database document.
	 * @return the settingAppMailInDBDocResolveInetAddressParameter
	 */
	public String getSettingAppMailInDBDocResolveInetAddressParameter() {
		return settingAppMailInDBDocResolveInetAddressParameter;
	}

	/**
	 * Set the setting that indicates whether the Internet Address should be extended with @domain for the new Mail-In Database document.
	 * @param settingAppMailInDBDocResolveInetAddressParameter the settingAppMailInDBDocResolveInetAddressParameter to set
	 */
	public void setSettingAppMailInDBDocResolveInetAddressParameter(
			String settingAppMailInDBDocResolveInetAddressParameter) {
		this.settingAppMailInDBDocResolveInetAddressParameter = settingAppMailInDBDocResolveInetAddressParameter;
	}

	/**
	 * Get the title to set for the application
	 * @return the settingAppTitleParameter
	 */
	public String getSettingAppTitleParameter() {
		return settingAppTitleParameter;
	}

	/**
	 * Set the title to set for the application
	 * @param settingAppTitleParameter the settingAppTitleParameter to set
	 */
	public void setSettingAppTitleParameter(String settingAppTitleParameter) {
		this.settingAppTitleParameter = settingAppTitleParameter;
	}

	/**
	 * Gets the description for the new Mail-In Database document
	 * @return the settingAppMailInDBDocDescriptionParameter
	 */
	public String getSettingAppMailInDBDocDescriptionParameter() {
		return settingAppMailInDBDocDescriptionParameter;
	}

	/**
	 * Sets the description for the new Mail-In Database document
	 * @param settingAppMailInDBDocDescriptionParameter the settingAppMailInDBDocDescriptionParameter to set
	 */
	public void setSettingAppMailInDBDocDescriptionParameter(
			String settingAppMailInDBDocDescriptionParameter) {
		this.settingAppMailInDBDocDescriptionParameter = settingAppMailInDBDocDescriptionParameter;
	}

	/**
	 * Gets the setting for if a Full Text Index should be created on the application
	 * @return the settingAppFTIndexParameter
	 */
	public String getSettingAppFTIndexParameter() {
		return settingAppFTIndexParameter;
	}

	/**
	 * Sets the setting for if a Full Text Index should be created on the application
	 * @param settingAppFTIndexParameter the settingAppFTIndexParameter to set
	 */
	public void setSettingAppFTIndexParameter(String settingAppFTIndexParameter) {
		this.settingAppFTIndexParameter = settingAppFTIndexParameter;
	}

	/**
	 * Gets the setting on whether all existing ACL entries should be removed
	 * @return the settingAppRemoveExistingACLEntriesParameter
	 */
	public String getSettingAppRemoveExistingACLEntriesParameter() {
		return settingAppRemoveExistingACLEntriesParameter;
	}

	/**
	 * Sets the setting on whether all existing ACL entries should be removed
	 * @param settingAppRemoveExistingACLEntriesParameter the settingAppRemoveExistingACLEntriesParameter to set
	 */
	public void setSettingAppRemoveExistingACLEntriesParameter(
			String settingAppRemoveExistingACLEntriesParameter) {
		this.settingAppRemoveExistingACLEntriesParameter = settingAppRemoveExistingACLEntriesParameter;
	}

	/**
	 * Gets the roles to configure as a list separated by a |  i.e. APP_ENG|APP_ADMIN
	 * @return the settingAppRolesToConfigureParameter
	 */
	public String getSettingAppRolesToConfigureParameter() {
		return settingAppRolesToConfigureParameter;
	}

	/**
	 * Sets the roles to configure as a list separated by a |  i.e. APP_ENG|APP_ADMIN
	 * @param settingAppRolesToConfigureParameter the settingAppRolesToConfigureParameter to set
	 */
	public void setSettingAppRolesToConfigureParameter(
			String settingAppRolesToConfigureParameter) {
		this.settingAppRolesToConfigureParameter = settingAppRolesToConfigureParameter;
	}

	/**
	 * Gets the agent to enable on the server
	 * @return the settingAppEnableAgentParameter
	 */
	public String getSettingAppEnableAgentParameter() {
		return settingAppEnableAgentParameter;
	}

	/**
	 * Sets the agent to enable on the server
	 * @param settingAppEnableAgentParameter the settingAppEnableAgentParameter to set
	 */
	public void setSettingAppEnableAgentParameter(
			String settingAppEnableAgentParameter) {
		this.settingAppEnableAgentParameter = settingAppEnableAgentParameter;
	}

	public String getCreateReplicaDestinationParameter() {
		return createReplicaDestinationParameter;
	}

	public void setCreateReplicaDestinationParameter(
			String createReplicaDestinationParameter) {
		this.createReplicaDestinationParameter = createReplicaDestinationParameter;
	}

}
