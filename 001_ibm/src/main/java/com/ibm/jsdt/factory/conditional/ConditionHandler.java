package com.ibm.jsdt.factory.conditional;

import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.expressions.AndExpression;
import com.ibm.jsdt.expressions.Conditional;
import com.ibm.jsdt.expressions.EqualsExpression;
import com.ibm.jsdt.expressions.Expression;
import com.ibm.jsdt.expressions.LiteralExpression;
import com.ibm.jsdt.expressions.LocalTargetExpression;
import com.ibm.jsdt.expressions.MatchesExpression;
import com.ibm.jsdt.expressions.MultipleTargetsExpression;
import com.ibm.jsdt.expressions.NotExpression;
import com.ibm.jsdt.expressions.OperatingSystemExpression;
import com.ibm.jsdt.expressions.OperatingSystemsExpression;
import com.ibm.jsdt.expressions.OrExpression;
import com.ibm.jsdt.expressions.RemoteTargetExpression;
import com.ibm.jsdt.expressions.SingleTargetExpression;
import com.ibm.jsdt.expressions.VariableExpression;
import com.ibm.jsdt.expressions.XorExpression;
import com.ibm.jsdt.factory.base.BuildController;
import com.ibm.jsdt.factory.base.Factory;
import com.ibm.jsdt.factory.base.FactoryHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Handler for a conditional block.
 *
 */
public class ConditionHandler extends FactoryHandler {
    
    // Fields
    private Conditional conditional;
    /**
     * Open expressions, innermost on top. The root conditional is pushed first and each start
     * element pushes one node that its matching end element pops. If every element is closed, the
     * root is never popped and later top-level elements still attach to it.
     */
    private Stack<Expression> stack;
    /**
     * Pending attributes for the next expression created. They are read only when an expression is
     * constructed and are cleared by every end element, so one element's attributes never carry
     * over to a later sibling.
     */
    private boolean ignoreCase;
    private String value;
    private String regex;
    
    /**
     * Constructor
     * 
     * @param myBuildController BuildController
     * @param myFactory com.ibm.jsdt.factory.base.Factory
     */
    public ConditionHandler(BuildController myBuildController, Factory myFactory) {
        // The root is pushed before any element is handled, so top-level expressions attach to it.
        // The factory receives this same object and later sees the children added to it.
        super(myBuildController, myFactory);
        conditional = new Conditional();
        stack = new Stack<Expression>();
        stack.add(conditional);
        factory().setConditional(conditional);
    }

    @Override
    public boolean isSubHandler() {
        // This handler deals only with the elements inside a conditional block.
        return true;
    }
    
    @Override
    public Map getElementStartMethodMap() {
        HashMap<String, String> elementStartMethodMap = new HashMap<String, String>();
        // Each start method creates one node, adds it as a child of the current top and pushes it.
        // Later elements, attributes and data therefore apply to this node until its end element.
        elementStartMethodMap.put("and",                    "addAnd");
        elementStartMethodMap.put("or",                     "addOr");
        elementStartMethodMap.put("xor",                    "addXor");
        elementStartMethodMap.put("not",                    "addNot");
        elementStartMethodMap.put("equals",                 "addEquals");
        elementStartMethodMap.put("matches",                "addMatches");
        elementStartMethodMap.put("literal",                "addLiteral");
        elementStartMethodMap.put("variable",               "addVariable");
        elementStartMethodMap.put("hasLocalTarget",         "addLocalTarget");
        elementStartMethodMap.put("hasRemoteTarget",        "addRemoteTarget");
        elementStartMethodMap.put("hasSingleTarget",        "addSingleTarget");
        elementStartMethodMap.put("hasMultipleTargets",     "addMultipleTargets");
        elementStartMethodMap.put("operatingSystemCondition",     "addOperatingSystemCondition");
        elementStartMethodMap.put("operatingSystemsCondition",     "addOperatingSystemsCondition");


        
        return elementStartMethodMap;
    }
    

    @Override
    public Map getAttributesMethodMap() {
        HashMap<String, String> attributesMethodMap = new HashMap<String, String>();
        // These attribute names are shared by all condition elements. They only take effect for
        // expressions whose constructors read the fields: equals reads ignoreCase, and matches
        // reads ignoreCase, value and regex.
        attributesMethodMap.put("ignoreCase", "setIgnoreCase");
        attributesMethodMap.put("value",      "setValue");
        attributesMethodMap.put("regex",      "setRegex");
        return attributesMethodMap;
    }
    

    @Override
    public Map getElementDataMethodMap() {
        HashMap<String, String> elementDataMethodMap = new HashMap<String, String>();
        // Each data method casts the top of the stack to the expected type. It relies on the
        // element's own node being on top when its text arrives.
        elementDataMethodMap.put("literal",  "populateLiteral");
        elementDataMethodMap.put("variable", "populateVariable");
        elementDataMethodMap.put("operatingSystemCondition", "populateOperatingSystemCondition");
        return elementDataMethodMap;
    }
    

    @Override
    public Map getElementEndMethodMap() {
        HashMap<String, String> elementEndMethodMap = new HashMap<String, String>();
        elementEndMethodMap.put("and",         "endCondition");
        elementEndMethodMap.put("or",          "endCondition");
        elementEndMethodMap.put("xor",         "endCondition");
        elementEndMethodMap.put("not",         "endCondition");
        elementEndMethodMap.put("equals",      "endCondition");
        elementEndMethodMap.put("matches",     "endCondition");
        elementEndMethodMap.put("literal",     "endCondition");
        elementEndMethodMap.put("variable",    "endCondition");
        elementEndMethodMap.put("hasLocalTarget", "endCondition");
        elementEndMethodMap.put("hasRemoteTarget", "endCondition");
        elementEndMethodMap.put("hasSingleTarget", "endCondition");
        elementEndMethodMap.put("hasMultipleTargets", "endCondition");
        elementEndMethodMap.put("operatingSystemCondition",     "endCondition");
        elementEndMethodMap.put("operatingSystemsCondition",     "endCondition");

        return elementEndMethodMap;
    }
    

    /**
     * Adds an AndExpression element to the conditional block.
     * 
     * @param data the data from the XML
     */
    public void addAnd(String data) {
        AndExpression andExpression = new AndExpression();
        // peek attaches the node to its parent before the push makes it the new parent. Reversing
        // the two steps would make the node a child of itself.
        stack.peek().addChild(andExpression);
        stack.push(andExpression);
    }
    
    
    /**
     * Adds an OrExpression element to the conditional block.
     * 
     * @param data the data from the XML
     */
    public void addOr(String data) {
        OrExpression orExpression = new OrExpression();
        stack.peek().addChild(orExpression);
        stack.push(orExpression);
    }
    

    /**
     * Adds an XorExpression element to the conditional block.
     * 
     * @param data the data from the XML
     */
    public void addXor(String data) {
        XorExpression xorExpression = new XorExpression();
        stack.peek().addChild(xorExpression);
        stack.push(xorExpression);
    }
    

    /**
     * Adds an NotExpression element to the conditional block.
     * 
     * @param data the data from the XML
     */
    public void addNot(String data) {
        NotExpression notExpression = new NotExpression();
        stack.peek().addChild(notExpression);
        stack.push(notExpression);
    }
    
    
    /**
     * Adds an EqualsExpression element to the conditional block.
     * 
     * @param data the data from the XML
     */
    public void addEquals(String data) {
        // ignoreCase is captured here at construction. It must already be set when this start
        // method runs, because changing the field afterwards does not affect this node.
        EqualsExpression equalsExpression = new EqualsExpression(ignoreCase);
        stack.peek().addChild(equalsExpression);
        stack.push(equalsExpression);
    }
    
    
    /**
     * Adds a MatchesExpression element to the conditional block.
     * 
     * @param data the data from the XML
     */
    public void addMatches(String data) {
        // value, regex and ignoreCase are copied in now. Any of them left unset is passed as null
        // or false, since endCondition resets them after each element.
        MatchesExpression matchesExpression = new MatchesExpression(ignoreCase, value, regex);
        stack.peek().addChild(matchesExpression);
        stack.push(matchesExpression);
    }
    
    
    /**
     * Adds a LiteralExpression element.
     * 
     * @param data the data from the XML
     */
    public void addLiteral(String data) {
        LiteralExpression literalExpression = new LiteralExpression();
        stack.peek().addChild(literalExpression);
        stack.push(literalExpression);
    }
    
    
    /**
     * Adds a VariableExpression element.
     * 
     * @param data the data from the XML
     */
    public void addVariable(String data) {
        VariableExpression variableExpression = new VariableExpression();
        stack.peek().addChild(variableExpression);
        stack.push(variableExpression);
    }

    /**
     * Adds a LocalTargetExpression element.
     * 
     * @param data the data from the XML
     */
    public void addLocalTarget(String data) {
        LocalTargetExpression variableExpression = new LocalTargetExpression();
        stack.peek().addChild(variableExpression);
        stack.push(variableExpression);
    }
    /**
     * Adds a RemoteTargetExpression element.
     * 
     * @param data the data from the XML
     */
    public void addRemoteTarget(String data) {
        RemoteTargetExpression variableExpression = new RemoteTargetExpression();
        stack.peek().addChild(variableExpression);
        stack.push(variableExpression);
    }
    /**
     * Adds a SingleTargetExpression element.
     * 
     * @param data the data from the XML
     */
    public void addSingleTarget(String data) {
        SingleTargetExpression variableExpression = new SingleTargetExpression();
        stack.peek().addChild(variableExpression);
        stack.push(variableExpression);
    }
    /**
     * Adds a MultipleTargetsExpression element.
     * 
     * @param data the data from the XML
     */
    public void addMultipleTargets(String data) {
        MultipleTargetsExpression variableExpression = new MultipleTargetsExpression();
        stack.peek().addChild(variableExpression);
        stack.push(variableExpression);
    }

    /**
     * Adds a OperatingSystemExpression element.
     * 
     * @param data the data from the XML
     */
    public void addOperatingSystemCondition(String data) {
        OperatingSystemExpression variableExpression = new OperatingSystemExpression();
        stack.peek().addChild(variableExpression);
        stack.push(variableExpression);
    }

    /**
     * Adds a OperatingSystemsExpression element.
     * 
     * @param data the data from the XML
     */
    public void addOperatingSystemsCondition(String data) {
        OperatingSystemsExpression variableExpression = new OperatingSystemsExpression();
        stack.peek().addChild(variableExpression);
        stack.push(variableExpression);
    }
    
    
    /**
     * A generic closing method for all the end elements.
     */
    public void endCondition(String data) {
        // Every key in the start map has an entry in the end map that reaches here. Leaving one
        // out would keep a node on the stack, and later siblings would be nested under it.
        stack.pop();
        // The reset happens after an inner element ends, so an enclosing element loses attributes
        // it has not consumed yet. Expressions avoid this by reading attributes only at their own
        // start.
        value = null;
        regex = null;
        ignoreCase = false;
    }
    

    /**
     * Sets the "ignoreCase" attribute.
     * Sets the ignore case flag to be used later when creating the expression.
     * 
     * @param data the data from the XML
     */
    public void setIgnoreCase(String data) {
        // parseBoolean gives true only for "true" in any letter case. Anything else, including
        // null, gives false.
        ignoreCase = Boolean.parseBoolean(data);
    }
    
    
    /**
     * Sets the "value" attribute.
     * Sets the value string to be used later when creating the expression.
     * 
     * @param data the data from the XML
     */
    public void setValue(String data) {
        value = data;
    }
    
    
    /**
     * Sets the "regex" attribute.
     * Sets the regex string to be used later when creating the expression.
     * 
     * @param data the data from the XML
     */
    public void setRegex(String data) {
        try {
            // The pattern is compiled only to validate it, and the result is discarded.
            Pattern.compile(data);
        } catch (Exception e) {
            String exceptionMessage = e.getLocalizedMessage();
            // A null exception message becomes an empty string, so the message parameter is never
            // null.
            if (exceptionMessage == null) {
                exceptionMessage = "";
            } else {
                // indent each line of the message with a tab
                exceptionMessage = exceptionMessage.trim().replaceAll("\n", Matcher.quoteReplacement("\n\t"));
                // Each line of the message is indented with a tab and the whole message starts on
                // a new line after the regex. For example, "bad\nat 3" becomes "\n\tbad\n\tat 3".
                exceptionMessage = "\n\t" + exceptionMessage;
            }
            
            // Error, Regex is invalid. Display regex and error message
            JSDTMessage jmo = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "Regex Invalid", "ConditionHandler", 1, new String[] { data, exceptionMessage });
            jmo.setExitFlag(true);  // force exit
            MessageDisplayer.displayMessage(jmo);
        }
        regex = data;        
    }
    
    
    /**
     * Populates the literal.
     * This method populates the literal expression.
     * 
     * @param data the data from the XML
     */
    public void populateLiteral(String data) {
        ((LiteralExpression) stack.peek()).setLiteral(data);
    }
    
    
    /**
     * Populates the variable.
     * This method populates the variable expression.
     * 
     * @param data the data from the XML
     */
    public void populateVariable(String data) {
        ((VariableExpression) stack.peek()).setVariable(data);
    }

    /**
     * Populates the Operating System Condition
     * This method populates the OperatingSystemExpression
     * 
     * @param data the data from the XML
     */
    public void populateOperatingSystemCondition(String data) {
        ((OperatingSystemExpression) stack.peek()).setOperatingSystem(data);
    }

}
