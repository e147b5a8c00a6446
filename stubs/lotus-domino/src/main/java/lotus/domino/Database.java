// Stand-in for lotus.domino.Database (Domino Java API). A database is a key=value file in the data
// directory (.nsf, or .ntf for a template): title, templateName, designTemplateName, ftIndexed,
// signer, roles (a|b), acl.N.{name,level,type,flags,roles}, agent.N.{name,enabled,trigger,server},
// view.N.{aliases,form} and note.ID.ITEM for the documents' items.
package lotus.domino;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;
import java.util.Vector;

public class Database {
    private final Session session;
    private final File file;
    private boolean open;
    private final Properties info = new Properties();
    private ACL acl;
    private final Vector<Agent> agents = new Vector<Agent>();
    private final Vector<View> views = new Vector<View>();
    final Map<String, Document> documents = new LinkedHashMap<String, Document>();
    private int lastNoteId;

    Database(Session session, File file) {
        this.session = session;
        this.file = file;
    }

    Session getParent() {
        return session;
    }

    public boolean isOpen() {
        return open;
    }

    public boolean open() throws NotesException {
        if (!file.isFile()) {
            throw new NotesException(4063, "File does not exist: " + file);
        }
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            p.load(in);
        } catch (IOException e) {
            throw new NotesException(4005, e.toString());
        }
        read(p);
        open = true;
        return true;
    }

    private void ensureOpen() throws NotesException {
        if (!open) {
            open();
        }
    }

    private void read(Properties p) {
        info.clear();
        for (String key : new String[] {"title", "templateName", "designTemplateName", "ftIndexed", "signer"}) {
            info.setProperty(key, p.getProperty(key, ""));
        }
        acl = new ACL(this, list(p.getProperty("roles")));
        for (int i = 0; p.containsKey("acl." + i + ".name"); i++) {
            String k = "acl." + i + ".";
            ACLEntry e = acl.add(p.getProperty(k + "name"), Integer.parseInt(p.getProperty(k + "level", "0")));
            e.userType = Integer.parseInt(p.getProperty(k + "type", "0"));
            e.flags.addAll(list(p.getProperty(k + "flags")));
            e.roles.addAll(list(p.getProperty(k + "roles")));
        }
        agents.clear();
        for (int i = 0; p.containsKey("agent." + i + ".name"); i++) {
            String k = "agent." + i + ".";
            agents.add(new Agent(this, p.getProperty(k + "name"), Boolean.parseBoolean(p.getProperty(k + "enabled")),
                    Integer.parseInt(p.getProperty(k + "trigger", "0")), p.getProperty(k + "server", "")));
        }
        views.clear();
        for (int i = 0; p.containsKey("view." + i + ".aliases"); i++) {
            views.add(new View(this, list(p.getProperty("view." + i + ".aliases")), p.getProperty("view." + i + ".form", "")));
        }
        documents.clear();
        lastNoteId = 0;
        for (String key : new TreeSet<String>(p.stringPropertyNames())) {
            if (key.startsWith("note.")) {
                int dot = key.indexOf('.', 5);
                String id = key.substring(5, dot);
                Document doc = documents.get(id);
                if (doc == null) {
                    documents.put(id, doc = new Document(this, id));
                    lastNoteId = Math.max(lastNoteId, Integer.parseInt(id, 16));
                }
                doc.items.put(key.substring(dot + 1), p.getProperty(key));
            }
        }
    }

    private Properties toProperties() {
        Properties p = new Properties();
        p.putAll(info);
        p.setProperty("roles", String.join("|", acl.roles));
        int i = 0;
        for (ACLEntry e : acl.entries) {
            String k = "acl." + i++ + ".";
            p.setProperty(k + "name", e.name);
            p.setProperty(k + "level", String.valueOf(e.level));
            p.setProperty(k + "type", String.valueOf(e.userType));
            p.setProperty(k + "flags", String.join("|", e.flags));
            p.setProperty(k + "roles", String.join("|", e.roles));
        }
        i = 0;
        for (Agent a : agents) {
            String k = "agent." + i++ + ".";
            p.setProperty(k + "name", a.name);
            p.setProperty(k + "enabled", String.valueOf(a.enabled));
            p.setProperty(k + "trigger", String.valueOf(a.trigger));
            p.setProperty(k + "server", a.server);
        }
        i = 0;
        for (View v : views) {
            p.setProperty("view." + i + ".aliases", String.join("|", v.aliases));
            p.setProperty("view." + i++ + ".form", v.form);
        }
        for (Document d : documents.values()) {
            for (Map.Entry<String, String> item : d.items.entrySet()) {
                p.setProperty("note." + d.noteId + "." + item.getKey(), item.getValue());
            }
        }
        return p;
    }

    private static List<String> list(String value) {
        return value == null || value.length() == 0 ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(value.split("\\|")));
    }

    void write() throws NotesException {
        write(toProperties());
    }

    private void write(Properties p) throws NotesException {
        try (OutputStream out = new FileOutputStream(file)) {
            p.store(out, null);
        } catch (IOException e) {
            throw new NotesException(4005, e.toString());
        }
    }

    String newNoteId() {
        return Integer.toHexString(++lastNoteId).toUpperCase();
    }

    public String getTitle() throws NotesException {
        ensureOpen();
        return info.getProperty("title");
    }

    public void setTitle(String title) throws NotesException {
        ensureOpen();
        info.setProperty("title", title);
        write();
    }

    /** The path relative to the data directory, with "/" separators. */
    public String getFilePath() throws NotesException {
        String data = session.getDataDirectory().getAbsolutePath() + File.separator;
        String path = file.getAbsolutePath();
        return (path.startsWith(data) ? path.substring(data.length()) : path).replace(File.separatorChar, '/');
    }

    public String getFileName() {
        return file.getName();
    }

    public double getSize() {
        return file.length();
    }

    public String getTemplateName() throws NotesException {
        ensureOpen();
        return info.getProperty("templateName");
    }

    public String getDesignTemplateName() throws NotesException {
        ensureOpen();
        return info.getProperty("designTemplateName");
    }

    public boolean isFTIndexed() throws NotesException {
        ensureOpen();
        return Boolean.parseBoolean(info.getProperty("ftIndexed"));
    }

    /**
     * The options and recreate arguments are ignored and no index is built: only the ftIndexed
     * flag is set and the file rewritten, whereas Domino builds a full-text index here.
     */
    public void createFTIndex(int options, boolean recreate) throws NotesException {
        ensureOpen();
        info.setProperty("ftIndexed", "true");
        write();
    }

    public ACL getACL() throws NotesException {
        ensureOpen();
        return acl;
    }

    public void grantAccess(String name, int level) throws NotesException {
        ensureOpen();
        ACLEntry e = acl.getEntry(name);
        if (e == null) {
            acl.add(name, level);
        } else {
            e.level = level;
        }
        write();
    }

    public void revokeAccess(String name) throws NotesException {
        ensureOpen();
        if (!acl.entries.remove(acl.getEntry(name))) {
            throw new NotesException(4360, "No ACL entry for " + name);
        }
        write();
    }

    public Vector getAgents() throws NotesException {
        ensureOpen();
        return new Vector<Agent>(agents);
    }

    public Vector getViews() throws NotesException {
        ensureOpen();
        return new Vector<View>(views);
    }

    public DocumentCollection getAllDocuments() throws NotesException {
        ensureOpen();
        return new DocumentCollection(this, documents.values());
    }

    public Document getDocumentByID(String noteId) throws NotesException {
        ensureOpen();
        Document doc = documents.get(noteId);
        if (doc == null) {
            throw new NotesException(4091, "Invalid or nonexistent document: " + noteId);
        }
        return doc;
    }

    public Document createDocument() throws NotesException {
        ensureOpen();
        return new Document(this, null);
    }

    /** A new database with this one's design (ACL, roles, agents, views) and no documents. */
    public Database createCopy(String server, String path) throws NotesException {
        return copy(server, path, false, null);
    }

    /** A new database with this one's design and documents; inherit makes this template its design template. */
    public Database createFromTemplate(String server, String path, boolean inherit) throws NotesException {
        return copy(server, path, true, inherit ? getTemplateName() : "");
    }

    /** An identical copy. */
    public Database createReplica(String server, String path) throws NotesException {
        // The copy gets the same contents but no replica ID shared with this database, since the
        // stub keeps none; in Domino a replica shares its source's replica ID.
        return copy(server, path, true, null);
    }

    private Database copy(String server, String path, boolean withDocuments, String designTemplate) throws NotesException {
        ensureOpen();
        Database target = session.getDatabase(server, path);
        if (target.file.exists()) {
            throw new NotesException(4042, "Database already exists: " + path);
        }
        Properties p = toProperties();
        if (!withDocuments) {
            p.keySet().removeIf(k -> ((String) k).startsWith("note.") || k.equals("ftIndexed") || k.equals("signer"));
        }
        if (designTemplate != null) {
            p.setProperty("templateName", "");
            p.setProperty("designTemplateName", designTemplate);
        }
        target.file.getAbsoluteFile().getParentFile().mkdirs();
        target.write(p);
        target.open();
        return target;
    }

    public void remove() throws NotesException {
        if (!file.delete()) {
            throw new NotesException(4063, "Could not remove " + file);
        }
        open = false;
        session.forget(this);
    }

    /** The design is signed with the session's ID: the signer is recorded. */
    public void sign() throws NotesException {
        ensureOpen();
        info.setProperty("signer", session.getUserName());
        write();
    }
}
