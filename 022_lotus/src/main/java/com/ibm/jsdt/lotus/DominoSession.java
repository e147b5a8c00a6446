/*
 * Opens a Domino session on first use and caches it. A password given at construction selects a
 * Notes client session opened with that ID password; otherwise the default factory session is
 * used. Every later call returns the cached session.
 */
package com.ibm.jsdt.lotus;

import lotus.domino.NotesException;
import lotus.domino.NotesFactory;
import lotus.domino.Session;

public class DominoSession {
    private static final String copyright = "(C) Copyright Acme Ltd 2008.";//$NON-NLS-1$

    private Session notesSession = null;
    private String notesIdPassword;

    public DominoSession() {
    }

    public DominoSession(String notesIdPassword) {
        this.notesIdPassword = notesIdPassword;
    }

    protected boolean isNotesClientConnection() {
        return notesIdPassword != null;
    }

    protected Session getNotesSession() throws NotesException {
        return getNotesSession(true);
    }

    /**
     * With restUtilityCall false nothing is created, so the result stays null until a session
     * exists.
     */
    protected Session getNotesSession(boolean restUtilityCall) throws NotesException {
        if (null == notesSession && restUtilityCall) {
            if (isNotesClientConnection()) {
                notesSession = NotesFactory.createSession(null, null, notesIdPassword);
            } else {
                notesSession = NotesFactory.createSession();
            }
        }
        return notesSession;
    }
}
