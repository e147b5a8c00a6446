package com.ibm.jsdt.eclipse.main.models.application;

import com.ibm.eec.fef.core.models.common.ElementModel;

import org.w3c.dom.Node;

/**
 * Models an instance of a matches or equals element that is a child of an "or" or "and" element. Can have either a "variable" child element or a
 * "literal" child element.
 * 
 * 
 */
public class EqualsOperandModel extends ElementModel {

    private static final String copyright = "(C) Copyright Sample Vendor 2009.";
    /**
     * The name and the literal start as "", so the getters return "" when the bound element has no
     * "variable" or "literal" child.
     */
    private String variableName = "";
    private String literalValue = "";
    /**
     * The flag is true for a "matches" element and false for an "equals" element. The default
     * constructor leaves it false.
     */
    private boolean matches = false;

    public EqualsOperandModel() {
        super();
    }

    public EqualsOperandModel(boolean matches) {
        super();
        this.matches=matches;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.eec.fef.core.models.common.ElementModel#setupModel()
     */
    @Override
    protected void setupModel() {

        if (isActive()) {
            // The name and the literal are read again from the bound element each time the model
            // is set up.
            setEqualsOperandModel(getNode());
        } else {
            detachNode();
        }
    }

    @Override
    public void detachNode() {
        super.detachNode();
    }

    /**
     * @return the literalValue
     */
    public String getLiteralValue() {
        return literalValue;
    }

    /**
     * @return the variableName
     */
    public String getVariableName() {
        return variableName;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.eec.fef.core.models.AbstractModel#doGetValue()
     */
    @Override
    protected Object doGetValue() {
        // Not used in this model.
        return "";
    }

    protected void doSetValue() {
    }

    /**
     * @return the matches
     */
    public boolean isMatches() {
        return matches;
    }

    /**
     * @param matches the matches to set
     */
    public void setMatches(boolean matches) {
        this.matches = matches;
    }

    /**
     * Only direct children are scanned. If "literal" or "variable" appears twice, the later one
     * wins. Only the first child node's text is taken: <literal>abc</literal> gives "abc", and an
     * empty <literal/> gives "".
     */
    private void setEqualsOperandModel(Node equals) {
        literalValue = "";
        variableName = "";
        for (Node child1 = equals.getFirstChild(); child1 != null; child1 = child1.getNextSibling()) {
            if (child1.getNodeName().equals("literal")) {
                if (child1.getFirstChild() != null) {
                    literalValue = child1.getFirstChild().getTextContent();
                } else {
                    literalValue = "";
                }
            }

            if (child1.getNodeName().equals("variable")) {
                if (child1.getFirstChild() != null) {
                    variableName = child1.getFirstChild().getTextContent();
                } else {
                    variableName = "";
                }
            }

        }

    }
}
