package com.ibm.jsdt.eclipse.main.bbp;

import java.util.List;

/**
 * The component that the BBP toolkit builds through a wizard: its id, its title, and the
 * availability contexts it is deployed in. The toolkit hands it to the wizards' BBP constructors.
 */
public interface BBPComponentContext
{
    String getComponentId();

    String getTitle();

    List<String> getContexts();
}
