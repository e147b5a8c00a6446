// Stand-in for lotus.domino.ACLEntry (Domino Java API): one entry of an ACL; changes are kept
// until ACL.save().
package lotus.domino;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.Vector;

/**
 * Unlike the Domino Java API, where ACLEntry is an interface whose methods all declare
 * NotesException, this stub is a concrete class whose getters, setters and flag methods declare
 * none, so callers built against it need not catch that exception.
 */
public class ACLEntry {
    public static final int TYPE_PERSON = 1;
    public static final int TYPE_SERVER = 2;
    /** User types from this one up (mixed, person and server groups) are groups. */
    private static final int FIRST_GROUP_TYPE = 3;

    private final ACL acl;
    final String name;
    int level;
    int userType;
    final TreeSet<String> flags = new TreeSet<String>();
    final List<String> roles = new ArrayList<String>();

    ACLEntry(ACL acl, String name, int level) {
        this.acl = acl;
        this.name = name;
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public boolean isGroup() {
        return userType >= FIRST_GROUP_TYPE;
    }

    /** Only a role defined in the ACL can be enabled. */
    public void enableRole(String role) throws NotesException {
        if (!acl.hasRole(role)) {
            throw new NotesException(4360, "No such role: " + role);
        }
        if (!roles.contains(role)) {
            roles.add(role);
        }
    }

    public Vector getRoles() throws NotesException {
        return new Vector<String>(roles);
    }

    private void flag(String flag, boolean on) {
        if (on) {
            flags.add(flag);
        } else {
            flags.remove(flag);
        }
    }

    public boolean isCanCreateDocuments() { return flags.contains("createDocuments"); }
    public void setCanCreateDocuments(boolean on) { flag("createDocuments", on); }
    public boolean isCanDeleteDocuments() { return flags.contains("deleteDocuments"); }
    public void setCanDeleteDocuments(boolean on) { flag("deleteDocuments", on); }
    public boolean isCanCreatePersonalAgent() { return flags.contains("createPersonalAgent"); }
    public void setCanCreatePersonalAgent(boolean on) { flag("createPersonalAgent", on); }
    public boolean isCanCreatePersonalFolder() { return flags.contains("createPersonalFolder"); }
    public void setCanCreatePersonalFolder(boolean on) { flag("createPersonalFolder", on); }
    public boolean isCanCreateSharedFolder() { return flags.contains("createSharedFolder"); }
    public void setCanCreateSharedFolder(boolean on) { flag("createSharedFolder", on); }
    public boolean isCanCreateLSOrJavaAgent() { return flags.contains("createLSOrJavaAgent"); }
    public void setCanCreateLSOrJavaAgent(boolean on) { flag("createLSOrJavaAgent", on); }
    public boolean isCanReplicateOrCopyDocuments() { return flags.contains("replicateOrCopyDocuments"); }
    public void setCanReplicateOrCopyDocuments(boolean on) { flag("replicateOrCopyDocuments", on); }
    public boolean isPublicReader() { return flags.contains("publicReader"); }
    public void setPublicReader(boolean on) { flag("publicReader", on); }
    public boolean isPublicWriter() { return flags.contains("publicWriter"); }
    public void setPublicWriter(boolean on) { flag("publicWriter", on); }
}
