// Stand-in for lotus.domino.Session (Domino Java API). The server is a notes.ini (key=value lines)
// and a data directory (notes.ini "Directory", else the notes.ini folder) holding the databases;
// console commands are appended to console.log in the data directory.
package lotus.domino;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Session {
    private final File notesIni;
    private final Map<String, Database> databases = new HashMap<String, Database>();

    Session(File notesIni) throws NotesException {
        if (!notesIni.isFile()) {
            throw new NotesException(4005, "Could not open " + notesIni);
        }
        this.notesIni = notesIni;
    }

    File getDataDirectory() throws NotesException {
        String dir = getEnvironmentString("Directory", true);
        return dir.length() > 0 ? new File(dir) : notesIni.getAbsoluteFile().getParentFile();
    }

    private List<String> readIni() throws NotesException {
        try {
            return new ArrayList<String>(Files.readAllLines(notesIni.toPath()));
        } catch (IOException e) {
            throw new NotesException(4005, e.toString());
        }
    }

    /** A system variable is the notes.ini key itself, any other one is stored as "$" + name. */
    public String getEnvironmentString(String name, boolean isSystem) throws NotesException {
        String key = (isSystem ? "" : "$") + name + "=";
        for (String line : readIni()) {
            if (line.regionMatches(true, 0, key, 0, key.length())) {
                return line.substring(key.length());
            }
        }
        return "";
    }

    public void setEnvironmentVar(String name, Object value, boolean isSystem) throws NotesException {
        String key = (isSystem ? "" : "$") + name + "=";
        List<String> lines = readIni();
        int at = lines.size();
        for (int i = 0; i < lines.size(); i++) {
            if (lines.get(i).regionMatches(true, 0, key, 0, key.length())) {
                lines.remove(at = i);
                break;
            }
        }
        lines.add(at, key + value);
        try {
            Files.write(notesIni.toPath(), lines);
        } catch (IOException e) {
            throw new NotesException(4005, e.toString());
        }
    }

    /** The session runs under the server's own ID, so the user is the server name. */
    public String getUserName() throws NotesException {
        return getEnvironmentString("ServerName", true);
    }

    /** A null or empty server, or this server's name, means this server. */
    public Database getDatabase(String server, String path) throws NotesException {
        checkServer(server);
        File file = new File(path);
        if (!file.isAbsolute()) {
            file = new File(getDataDirectory(), path);
        }
        String key = file.getAbsolutePath();
        Database db = databases.get(key);
        if (db == null) {
            db = new Database(this, file);
            databases.put(key, db);
        }
        return db;
    }

    void forget(Database db) {
        databases.values().remove(db);
    }

    public DbDirectory getDbDirectory(String server) throws NotesException {
        checkServer(server);
        return new DbDirectory(this);
    }

    private void checkServer(String server) throws NotesException {
        if (server != null && server.length() > 0 && !server.equalsIgnoreCase(getUserName())) {
            throw new NotesException(4000, "Server " + server + " not responding");
        }
    }

    /** The stand-in runs no server tasks: the command is recorded in the server's console.log. */
    public String sendConsoleCommand(String server, String command) throws NotesException {
        checkServer(server);
        log("> " + command);
        return "";
    }

    void log(String line) throws NotesException {
        try (FileWriter out = new FileWriter(new File(getDataDirectory(), "console.log"), true)) {
            out.write(line + System.lineSeparator());
        } catch (IOException e) {
            throw new NotesException(4005, e.toString());
        }
    }

    public Registration createRegistration() {
        return new Registration(this);
    }

    public void recycle() {
        databases.clear();
    }
}
