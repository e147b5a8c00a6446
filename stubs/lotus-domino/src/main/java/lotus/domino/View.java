// Stand-in for lotus.domino.View (Domino Java API): a view selects the documents whose Form item
// is the view's form (all documents when it names none).
package lotus.domino;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class View {
    private final Database database;
    final List<String> aliases;
    final String form;

    View(Database database, List<String> aliases, String form) {
        this.database = database;
        this.aliases = aliases;
        this.form = form;
    }

    public Vector getAliases() {
        return new Vector<String>(aliases);
    }

    private List<Document> entries() {
        List<Document> selected = new ArrayList<Document>();
        for (Document d : database.documents.values()) {
            if (form.length() == 0 || form.equals(d.items.get("Form"))) {
                selected.add(d);
            }
        }
        return selected;
    }

    public Document getFirstDocument() {
        List<Document> docs = entries();
        return docs.isEmpty() ? null : docs.get(0);
    }

    public Document getNextDocument(Document doc) {
        List<Document> docs = entries();
        int i = docs.indexOf(doc) + 1;
        return i > 0 && i < docs.size() ? docs.get(i) : null;
    }
}
