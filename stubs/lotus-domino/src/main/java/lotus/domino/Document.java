// Stand-in for lotus.domino.Document (Domino Java API): named text items, written to the
// database file by save().
package lotus.domino;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

public class Document {
    private final Database database;
    String noteId;
    final Map<String, String> items = new LinkedHashMap<String, String>();

    Document(Database database, String noteId) {
        this.database = database;
        this.noteId = noteId;
    }

    public String getItemValueString(String name) throws NotesException {
        String value = items.get(name);
        return value == null ? "" : value;
    }

    public Item replaceItemValue(String name, Object value) {
        items.put(name, String.valueOf(value));
        return new Item(name, String.valueOf(value));
    }

    public Vector getItems() {
        Vector<Item> list = new Vector<Item>();
        for (Map.Entry<String, String> e : items.entrySet()) {
            list.add(new Item(e.getKey(), e.getValue()));
        }
        return list;
    }

    /** A new document gets its note ID on the first save. */
    public String getNoteID() {
        return noteId == null ? "0" : noteId;
    }

    public boolean save() throws NotesException {
        if (noteId == null) {
            noteId = database.newNoteId();
            database.documents.put(noteId, this);
        }
        database.write();
        return true;
    }
}
