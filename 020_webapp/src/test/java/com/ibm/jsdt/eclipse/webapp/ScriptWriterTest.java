package com.ibm.jsdt.eclipse.webapp;

import static org.junit.Assert.assertEquals;

import com.ibm.jsdt.eclipse.webapp.python.Block;
import com.ibm.jsdt.eclipse.webapp.python.DefStatement;
import com.ibm.jsdt.eclipse.webapp.python.ForStatement;
import com.ibm.jsdt.eclipse.webapp.python.IfStatement;
import com.ibm.jsdt.eclipse.webapp.util.SymbolTable;

import org.junit.Test;

/**
 * The rules of the wsadmin (Jython) script writer: nested statements indent their bodies and close
 * with a marker comment, an empty body is "pass", and variable names are unique Python names that
 * avoid keywords and the script's globals.
 */
public class ScriptWriterTest {

    @Test
    public void nestedStatementsIndentAndCloseTheirBodies() {
        Block body = new Block();
        body.add(new ForStatement("application", "args", new Block() {
            {
                add(new IfStatement("not applicationExists(application)", "skip = False", null));
            }
        }));
        body.add(new DefStatement("operation", "", new Block()));
        assertEquals("for application in args:\n\tif not applicationExists(application):\n\t\tskip = False\n\t#endif\n#endfor\n"
                + "def operation():\n\tpass\n#enddef\n", body.toString());
    }

    @Test
    public void variableNamesAreUniqueAndAvoidKeywordsAndGlobals() {
        SymbolTable symbols = new SymbolTable();
        assertEquals("jdbcShopds", symbols.createVarName("jdbc/ShopDS"));
        assertEquals("jdbcShopds1", symbols.createVarName("jdbc/ShopDS"));
        assertEquals("print1", symbols.createVarName("print"));
        assertEquals("operation1", symbols.createVarName("Operation"));
        assertEquals("var1", symbols.createVarName("/"));
        symbols.releaseVarName("jdbcShopds");
        assertEquals("jdbcShopds", symbols.createVarName("jdbc/ShopDS"));
    }
}
