// Stand-in for lotus.domino.NotesException (Domino Java API, which no registry serves).
package lotus.domino;

public class NotesException extends Exception {
    public int id;
    public String text;

    public NotesException(int id, String text) {
        super(text);
        this.id = id;
        this.text = text;
    }
}
