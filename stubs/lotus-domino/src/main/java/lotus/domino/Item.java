// Stand-in for lotus.domino.Item (Domino Java API): one named text value of a Document.
package lotus.domino;

public class Item {
    private final String name;
    private final String value;

    Item(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValueString() {
        return value;
    }
}
