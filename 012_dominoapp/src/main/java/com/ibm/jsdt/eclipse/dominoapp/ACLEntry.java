/*
 * Holds one access-control-list entry: where its name comes from (a DominoAclObject, or a
 * DominoGroup as fallback), its user type, access level, selected roles and nine permission flags,
 * each paired with a nullable cache field. An entry's identity is its name compared
 * case-insensitively plus its bracketed flag, and compareTo, equals and hashCode all use that same
 * pair, so entries sort and deduplicate consistently in sorted and hashed collections. clearCache
 * resets every cache field and also clears the ACL object's own cache, so an ACL object or group
 * must be reachable before it is called. toString adds brackets only when the template and
 * bracketed flags are both set.
 */
package com.ibm.jsdt.eclipse.dominoapp;

import java.util.TreeSet;

public class ACLEntry implements Comparable<ACLEntry>, Cloneable {
	
	private static final String copyright = "(C) Copyright Example Vendor 2007, 2008.";
	
	// Name Types
	public static final int TYPE_UNSPECIFIED = 0;
	public static final int TYPE_PERSON = 1;
	public static final int TYPE_SERVER = 2;
	public static final int TYPE_MIXED_GROUP = 3;
	public static final int TYPE_PERSON_GROUP = 4;
	public static final int TYPE_SERVER_GROUP = 5;
	
	// Access Levels
	public static final int ACCESS_MANAGER = 6;
	public static final int ACCESS_DESIGNER = 5;
	public static final int ACCESS_EDITOR = 4;
	public static final int ACCESS_AUTHOR = 3;
	public static final int ACCESS_READER = 2;
	public static final int ACCESS_DEPOSITER = 1;
	public static final int ACCESS_NO_ACCESS = 0;
	
	public static final String LOCAL_DOMAIN_ADMIN_ACL_ENTRY = "LocalDomainAdmins";
	public static final String LOCAL_DOMAIN_SERVERS_ACL_ENTRY = "LocalDomainServers";
	
	/**
	 * Fallback name source: getAclObject adopts this group when no ACL object was set, so a
	 * DominoGroup can stand in as the entry's DominoAclObject.
	 */
	private DominoGroup group;
	private DominoAclObject aclObject;
	private boolean isBracketedEntry = false;
	private boolean entryForTemplate = false;
	/**
	 * Entries start as person groups; the three-argument constructor switches default and
	 * anonymous objects to TYPE_UNSPECIFIED.
	 */
	private int userType = TYPE_PERSON_GROUP;
	/**
	 * Each *Cache field is a nullable twin of the value beside it, where null means nothing is
	 * cached; clearCache sets all twelve back to null and leaves the real values untouched.
	 */
	private Integer userTypeCache = null;
	private int access = ACCESS_NO_ACCESS;
	private Integer accessCache = null;
	/**
	 * Stays null until setSelectedRoles is called, so callers of getSelectedRoles must allow for
	 * null.
	 */
	private TreeSet<Role> selectedRoles;
	private TreeSet<Role> selectedRolesCache = null;
	private boolean createDocumentsSelected = false;
	private Boolean createDocumentsSelectedCache = null;
	private boolean deleteDocumentsSelected = false;
	private Boolean deleteDocumentsSelectedCache = null;
	private boolean createPrivateAgentsSelected = false;
	private Boolean createPrivateAgentsSelectedCache = null;
	private boolean createPersonalFoldersViewsSelected = false;
	private Boolean createPersonalFoldersViewsSelectedCache = null;
	private boolean createSharedFoldersViewsSelected = false;
	private Boolean createSharedFoldersViewsSelectedCache = null;
	private boolean createLotusScriptJavaAgentsSelected = false;
	private Boolean createLotusScriptJavaAgentsSelectedCache = null;
	private boolean readPublicDocumentsSelected = false;
	private Boolean readPublicDocumentsSelectedCache = null;
	private boolean writePublicDocumentsSelected = false;
	private Boolean writePublicDocumentsSelectedCache = null;
	private boolean replicateCopyDocuments = false;
	private Boolean replicateCopyDocumentsCache = null;
	
	/**
	 * Leaves both aclObject and group null, so getName returns "" until setAclObject or setGroup
	 * is called.
	 */
	public ACLEntry(){}
	
	/**
	 * Constructor for ACLEntry.
	 * @param obj
	 */
	public ACLEntry(DominoAclObject obj) {
		this(obj, false, false);
	}
	
	public ACLEntry(DominoAclObject obj, boolean isBracketedEntry){
		this(obj, isBracketedEntry, false);
	}
	
	/**
	 * The other two constructors forward here with false for whichever flags they omit. Only
	 * default and anonymous objects change the user type; every other object keeps
	 * TYPE_PERSON_GROUP.
	 */
	public ACLEntry(DominoAclObject obj, boolean isBracketedEntry, boolean installAsTemplate) {
		this.aclObject = obj;
		setEntryForTemplate(installAsTemplate);
		setBracketedEntry(isBracketedEntry);
		if (obj instanceof DominoDefaultAclObject || obj instanceof DominoAnonymousAclObject){
			setUserType(TYPE_UNSPECIFIED);
		}
	}
	
	/**
	 * Clear cache.
	 *
	 */
	public void clearCache(){
		// Precondition: getAclObject must return non-null, which needs an ACL object or a group to
		// be set; otherwise this line throws NullPointerException before any field cache is reset.
		getAclObject().clearCache();
		setAccessCache(null);
		setUserTypeCache(null);
		setCreateDocumentsSelectedCache(null);
		setDeleteDocumentsSelectedCache(null);
		setCreatePrivateAgentsSelectedCache(null);
		setCreatePersonalFoldersViewsSelectedCache(null);
		setCreateSharedFoldersViewsSelectedCache(null);
		setCreateLotusScriptJavaAgentsSelectedCache(null);
		setReadPublicDocumentsSelectedCache(null);
		setWritePublicDocumentsSelectedCache(null);
		setReplicateCopyDocumentsCache(null);
		setSelectedRolesCache(null);
	}
	
	/**
	 * Sets only the nine permission flags; access, user type, roles and all cache fields keep
	 * their current values.
	 */
	public void toggleAllAttributes(boolean flag){
		setCreateDocumentsSelected(flag);
		setDeleteDocumentsSelected(flag);
		setCreatePrivateAgentsSelected(flag);
		setCreatePersonalFoldersViewsSelected(flag);
		setCreateSharedFoldersViewsSelected(flag);
		setCreateLotusScriptJavaAgentsSelected(flag);
		setReadPublicDocumentsSelected(flag);
		setWritePublicDocumentsSelected(flag);
		setReplicateCopyDocuments(flag);
	}

	/**
	 * Returns the name of this ACLEntry, or an empty String
	 * if the name is null.
	 * @return String
	 */
	public String getName() {
		String name = null;
		// Reads through getAclObject so the group fallback applies, and maps a null name to "", so
		// compareTo, equals and hashCode never see null.
		if (getAclObject() != null) {
			name = getAclObject().getName();
		}
		if (name == null){
			name = "";
		}
		return name;
	}
	
	// For Comparable interface
	public int compareTo(ACLEntry other){
		String name = getName();
		String otherName = other.getName();
		int compareDiff = name.compareToIgnoreCase(otherName);
		if (compareDiff == 0){
			return (isBracketedEntry() ? 1 : 0) - (other.isBracketedEntry() ? 1 : 0);
		}
		return compareDiff;
	}
	
	/**
	 * For any argument that is not an ACLEntry, this falls back to Object identity, so the result
	 * is false.
	 */
	public boolean equals(Object obj){
		if (obj instanceof ACLEntry){
			ACLEntry entryToCompare = (ACLEntry) obj;
			if (getName().equalsIgnoreCase(entryToCompare.getName()) &&
					isBracketedEntry() == entryToCompare.isBracketedEntry()){
				return true;
			}
			return false;
		}else{
			return super.equals(obj);
		}
	}

	/**
	 * Object.clone copies fields shallowly, so the clone shares the original's aclObject, group
	 * and selectedRoles set; changing roles in one changes them in the other.
	 */
	public Object clone(){
		ACLEntry retval = null;
		try{
			retval = (ACLEntry) super.clone();
		}catch(Exception e){
			// not cloneable
		}
		return retval;
	}
	
	/**
	 * @return a hash code based on the name of this ACLEntry
	 */
	public int hashCode(){
		// need to distinguish [foo] from foo
		return new StringBuilder(getName().toLowerCase()).append("@").append(isBracketedEntry()).toString().hashCode();
	}

	public int getAccess() {
		return access;
	}

	/**
	 * No range check; any int is stored, including values outside the ACCESS_ constants.
	 */
	public void setAccess(int i) {
		access = i;
	}

	public DominoGroup getGroup() {
		return group;
	}

	public void setGroup(DominoGroup group) {
		this.group = group;
	}

	/**
	 * Returns the stored set itself, so changes made by the caller alter this entry.
	 */
	public TreeSet<Role> getSelectedRoles() {
		return selectedRoles;
	}

	public void setSelectedRoles(TreeSet<Role> selectedRoles) {
		this.selectedRoles = selectedRoles;
	}

	public int getUserType() {
		return userType;
	}

	public void setUserType(int i) {
		userType = i;
	}

	public boolean isCreateDocumentsSelected() {
		return createDocumentsSelected;
	}

	public void setCreateDocumentsSelected(boolean b) {
		createDocumentsSelected = b;
	}

	public boolean isCreateLotusScriptJavaAgentsSelected() {
		return createLotusScriptJavaAgentsSelected;
	}

	public void setCreateLotusScriptJavaAgentsSelected(boolean b) {
		createLotusScriptJavaAgentsSelected = b;
	}

	public boolean isCreatePersonalFoldersViewsSelected() {
		return createPersonalFoldersViewsSelected;
	}

	public void setCreatePersonalFoldersViewsSelected(boolean b) {
		createPersonalFoldersViewsSelected = b;
	}

	public boolean isCreatePrivateAgentsSelected() {
		return createPrivateAgentsSelected;
	}

	public void setCreatePrivateAgentsSelected(boolean b) {
		createPrivateAgentsSelected = b;
	}

	public boolean isCreateSharedFoldersViewsSelected() {
		return createSharedFoldersViewsSelected;
	}

	public void setCreateSharedFoldersViewsSelected(boolean b) {
		createSharedFoldersViewsSelected = b;
	}

	public boolean isDeleteDocumentsSelected() {
		return deleteDocumentsSelected;
	}

	public void setDeleteDocumentsSelected(boolean b) {
		deleteDocumentsSelected = b;
	}

	public boolean isReadPublicDocumentsSelected() {
		return readPublicDocumentsSelected;
	}

	public void setReadPublicDocumentsSelected(boolean b) {
		readPublicDocumentsSelected = b;
	}

	public boolean isReplicateCopyDocuments() {
		return replicateCopyDocuments;
	}

	public void setReplicateCopyDocuments(boolean b) {
		replicateCopyDocuments = b;
	}

	public boolean isWritePublicDocumentsSelected() {
		return writePublicDocumentsSelected;
	}

	public void setWritePublicDocumentsSelected(boolean b) {
		writePublicDocumentsSelected = b;
	}
	
	/**
	 * Example: for an object named Admins with both the template and bracketed flags set, this
	 * gives "[Admins]"; with only one flag set it gives "Admins". Without an ACL object or group
	 * it gives "".
	 */
	public String toString(){
		return getAclObject() != null ? 
				(isEntryForTemplate() && isBracketedEntry() ? wrapNameInBrackets() : getAclObject().getName()) : "";
	}
	
	/**
	 * Callers must already have checked that getAclObject is non-null.
	 */
	private String wrapNameInBrackets(){
		return new StringBuilder("[").append(getAclObject().getName()).append("]").toString();
	}
	
	public Integer getAccessCache(){
		return this.accessCache;
	}
	
	public void setAccessCache(Integer accessCache){
		this.accessCache = accessCache;
	}
	
	public Integer getUserTypeCache(){
		return this.userTypeCache;
	}
	
	public void setUserTypeCache(Integer userTypeCache){
		this.userTypeCache = userTypeCache;
	}
	
	public Boolean getCreateDocumentsSelectedCache(){
		return this.createDocumentsSelectedCache;
	}
	
	public void setCreateDocumentsSelectedCache(Boolean createDocumentsSelectedCache){
		this.createDocumentsSelectedCache = createDocumentsSelectedCache;
	}
	
	public Boolean getCreateLotusScriptJavaAgentsSelectedCache() {
		return createLotusScriptJavaAgentsSelectedCache;
	}

	public void setCreateLotusScriptJavaAgentsSelectedCache(
			Boolean createLotusScriptJavaAgentsSelectedCache) {
		this.createLotusScriptJavaAgentsSelectedCache = createLotusScriptJavaAgentsSelectedCache;
	}

	public Boolean getCreatePersonalFoldersViewsSelectedCache() {
		return createPersonalFoldersViewsSelectedCache;
	}

	public void setCreatePersonalFoldersViewsSelectedCache(
			Boolean createPersonalFoldersViewsSelectedCache) {
		this.createPersonalFoldersViewsSelectedCache = createPersonalFoldersViewsSelectedCache;
	}

	public Boolean getCreatePrivateAgentsSelectedCache() {
		return createPrivateAgentsSelectedCache;
	}

	public void setCreatePrivateAgentsSelectedCache(
			Boolean createPrivateAgentsSelectedCache) {
		this.createPrivateAgentsSelectedCache = createPrivateAgentsSelectedCache;
	}

	public Boolean getCreateSharedFoldersViewsSelectedCache() {
		return createSharedFoldersViewsSelectedCache;
	}

	public void setCreateSharedFoldersViewsSelectedCache(
			Boolean createSharedFoldersViewsSelectedCache) {
		this.createSharedFoldersViewsSelectedCache = createSharedFoldersViewsSelectedCache;
	}
	public Boolean getDeleteDocumentsSelectedCache() {
		return deleteDocumentsSelectedCache;
	}
	public void setDeleteDocumentsSelectedCache(Boolean deleteDocumentsSelectedCache) {
		this.deleteDocumentsSelectedCache = deleteDocumentsSelectedCache;
	}
	public Boolean getReadPublicDocumentsSelectedCache() {
		return readPublicDocumentsSelectedCache;
	}
	public void setReadPublicDocumentsSelectedCache(Boolean readPublicDocumentsSelectedCache) {
		this.readPublicDocumentsSelectedCache = readPublicDocumentsSelectedCache;
	}
	public Boolean getReplicateCopyDocumentsCache() {
		return replicateCopyDocumentsCache;
	}
	public void setReplicateCopyDocumentsCache(Boolean replicateCopyDocumentsCache) {
		this.replicateCopyDocumentsCache = replicateCopyDocumentsCache;
	}
	public Boolean getWritePublicDocumentsSelectedCache() {
		return writePublicDocumentsSelectedCache;
	}
	public void setWritePublicDocumentsSelectedCache(Boolean writePublicDocumentsSelectedCache) {
		this.writePublicDocumentsSelectedCache = writePublicDocumentsSelectedCache;
	}
	public TreeSet<Role> getSelectedRolesCache() {
		return selectedRolesCache;
	}
	public void setSelectedRolesCache(TreeSet<Role> selectedRolesCache) {
		this.selectedRolesCache = selectedRolesCache;
	}
	/**
	 * The fallback is stored on first use, so a later setGroup does not replace an aclObject that
	 * was already taken from an earlier group.
	 */
	public DominoAclObject getAclObject() {
		if (aclObject == null && getGroup() != null) {
			aclObject = getGroup();
		}
		return aclObject;
	}
	/**
	 * Passing null lets the next getAclObject call fall back to the current group again.
	 */
	public void setAclObject(DominoAclObject aclType) {
		this.aclObject = aclType;
	}
	/**
	 * This flag feeds equals, hashCode and compareTo, so changing it, or the name, while the entry
	 * sits in a TreeSet or HashSet breaks lookups there.
	 */
	public boolean isBracketedEntry() {
		return isBracketedEntry;
	}
	public void setBracketedEntry(boolean isBracketedEntry) {
		this.isBracketedEntry = isBracketedEntry;
	}
	public boolean isEntryForTemplate() {
		return entryForTemplate;
	}
	public void setEntryForTemplate(boolean entryForTemplate) {
		this.entryForTemplate = entryForTemplate;
	}
}
