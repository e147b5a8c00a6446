// Stand-in for lotus.domino.Agent (Domino Java API). The stand-in has no agent engine: a run is
// recorded in the server's console.log.
package lotus.domino;

public class Agent {
    private final Database database;
    final String name;
    boolean enabled;
    final int trigger;
    String server;

    Agent(Database database, String name, boolean enabled, int trigger, String server) {
        this.database = database;
        this.name = name;
        this.enabled = enabled;
        this.trigger = trigger;
        this.server = server;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getTrigger() {
        return trigger;
    }

    public void setServerName(String server) {
        this.server = server;
    }

    public void save() throws NotesException {
        database.write();
    }

    /** Returns 0 once the run is recorded; the note must exist in the agent's database. */
    public int runOnServer(String noteId) throws NotesException {
        database.getDocumentByID(noteId);
        database.getParent().log("Agent '" + name + "' run on " + database.getFilePath() + " note " + noteId);
        return 0;
    }
}
