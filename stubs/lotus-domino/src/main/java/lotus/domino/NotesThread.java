// Stand-in for lotus.domino.NotesThread (Domino Java API): a thread whose run() calls runNotes().
package lotus.domino;

public class NotesThread extends Thread {
    public void run() {
        runNotes();
    }

    public void runNotes() {
    }
}
