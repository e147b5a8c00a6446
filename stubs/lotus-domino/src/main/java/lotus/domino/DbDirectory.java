// Stand-in for lotus.domino.DbDirectory (Domino Java API): the databases (.nsf) or templates
// (.ntf) under the server's data directory, in path order.
package lotus.domino;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class DbDirectory {
    private static final int DATABASE = 1247;
    private static final int TEMPLATE = 1248;

    private final Session session;
    private Iterator<Path> next;

    DbDirectory(Session session) {
        this.session = session;
    }

    public Database getFirstDatabase(int type) throws NotesException {
        // Only the database and template types are accepted here; Domino also takes its
        // replica-candidate and template-candidate types, which this stub rejects.
        if (type != DATABASE && type != TEMPLATE) {
            throw new NotesException(4000, "Unsupported database type " + type);
        }
        String suffix = type == DATABASE ? ".nsf" : ".ntf";
        try (Stream<Path> files = Files.walk(session.getDataDirectory().toPath())) {
            List<Path> found = files.filter(f -> f.toString().toLowerCase().endsWith(suffix) && Files.isRegularFile(f))
                    .sorted().collect(Collectors.toList());
            next = found.iterator();
        } catch (IOException e) {
            throw new NotesException(4005, e.toString());
        }
        return getNextDatabase();
    }

    public Database getNextDatabase() throws NotesException {
        return next != null && next.hasNext() ? session.getDatabase(null, next.next().toString()) : null;
    }
}
