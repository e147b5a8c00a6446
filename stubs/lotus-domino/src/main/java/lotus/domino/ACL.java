// Stand-in for lotus.domino.ACL (Domino Java API): the access control list of a Database file.
package lotus.domino;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class ACL {
    public static final int LEVEL_MANAGER = 6;

    private final Database database;
    final List<ACLEntry> entries = new ArrayList<ACLEntry>();
    final List<String> roles;
    private int next;

    ACL(Database database, List<String> roles) {
        this.database = database;
        this.roles = roles;
    }

    ACLEntry add(String name, int level) {
        ACLEntry e = new ACLEntry(this, name, level);
        entries.add(e);
        return e;
    }

    public ACLEntry getEntry(String name) {
        for (ACLEntry e : entries) {
            if (e.name.equalsIgnoreCase(name)) {
                return e;
            }
        }
        return null;
    }

    public ACLEntry getFirstEntry() {
        next = 0;
        return getNextEntry();
    }

    public ACLEntry getNextEntry() {
        return next < entries.size() ? entries.get(next++) : null;
    }

    public ACLEntry createACLEntry(String name, int level) throws NotesException {
        if (getEntry(name) != null) {
            throw new NotesException(4360, "Entry already exists: " + name);
        }
        return add(name, level);
    }

    public Vector getRoles() throws NotesException {
        return new Vector<String>(roles);
    }

    public void addRole(String name) throws NotesException {
        if (roles.contains(name)) {
            throw new NotesException(4360, "Role already exists: " + name);
        }
        roles.add(name);
    }

    public void deleteRole(String name) throws NotesException {
        if (!roles.remove(name)) {
            throw new NotesException(4360, "No such role: " + name);
        }
        for (ACLEntry e : entries) {
            e.roles.remove(name);
        }
    }

    boolean hasRole(String name) {
        return roles.contains(name);
    }

    /**
     * Saving the ACL writes the whole database file, so agent settings changed but not yet saved
     * are written too; in Domino, ACL.save stores only the access control list.
     */
    public void save() throws NotesException {
        database.write();
    }
}
