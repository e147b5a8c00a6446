// Stand-in for lotus.domino.NotesFactory (Domino Java API). A local session is the Domino server
// whose notes.ini is in the working directory, as the launcher scripts that run these tools expect.
package lotus.domino;

import java.io.File;

public class NotesFactory {
    public static Session createSession() throws NotesException {
        return new Session(new File(System.getProperty("user.dir"), "notes.ini"));
    }

    /** A null host means a local session; the stand-in keeps no ID file, so the password is not checked. */
    public static Session createSession(String host, String user, String password) throws NotesException {
        if (host != null) {
            throw new NotesException(4063, "Remote sessions are not available: " + host);
        }
        return createSession();
    }
}
