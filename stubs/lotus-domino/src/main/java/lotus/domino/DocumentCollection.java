// Stand-in for lotus.domino.DocumentCollection (Domino Java API).
package lotus.domino;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DocumentCollection {
    private final Database database;
    private final List<Document> documents;

    DocumentCollection(Database database, Collection<Document> documents) {
        this.database = database;
        this.documents = new ArrayList<Document>(documents);
    }

    public Document getDocument(Document doc) {
        return documents.contains(doc) ? doc : null;
    }

    /** The document leaves the collection and its database. */
    public void deleteDocument(Document doc) throws NotesException {
        documents.remove(doc);
        // Unlike Domino, which keeps it in the database, this stub deletes it.
        if (database.documents.remove(doc.getNoteID()) != null) {
            database.write();
        }
    }
}
