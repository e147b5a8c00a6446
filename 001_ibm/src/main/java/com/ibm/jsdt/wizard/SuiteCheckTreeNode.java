package com.ibm.jsdt.wizard;

import com.ibm.jsdt.common.CheckTreeCellInterface;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.productdef.ProductCategory;
import com.ibm.jsdt.productdef.ProductDescription;
import com.ibm.jsdt.productdef.Suite;
import com.ibm.jsdt.splitpane.Group;

import java.util.Set;
import java.util.SortedSet;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * <p>SuiteCheckTreeNode is a node within the check tree in the Software view.  The root node lazily
 * loads one child per category (holding that category's products) and one leaf per product that
 * has no category.</p>
 */
public class SuiteCheckTreeNode extends DefaultMutableTreeNode{

    private static final  String        copyright    = "(C) Copyright IBM Corporation 1999, 2003. ";
    
    //indicates if the node is a leaf, or contains children
    private boolean isleaf;    
    
    //indicates if the node has loaded it's children
    private boolean  hasLoaded;
    
    /*
     * Represents a group of software and machines (such as those defined in split pane)
     */
    private Group group;
    
    /*
     *  If this node represents a product then desc represents its ProductDescription.
     */
    private ProductDescription desc;
    
    /**
     * <p>
     * Constructor takes in the user object and a boolean for indication if the node is a leaf within the tree structure.
     * </p>
     * 
     * @param userObj the node object which display's within the checktree ui.
     * @param group the group whose software is shown.
     * @param isleaf indicator for if the node is a leaf or can contain children.
     */
    public SuiteCheckTreeNode(Object userObj, Group group, boolean isleaf){
        super(userObj);
        this.group = group;
        this.isleaf = isleaf;
        // Only product leaves get a description. The root and category nodes keep null.
        this.desc = null;
    }
    
    /**
     * <p>
     * Checks to see if the node is a leaf
     * </p>
     * 
     * @return will return if the node is a leaf
     */
    public boolean isLeaf(){
        // Leaf status is fixed at construction, not derived from the child count. checkAction
        // relies on it to decide what toggles.
        return isleaf;
    }
    
    /**
     * <p>
     * Returns the child count for the node; the root loads its children lazily if they haven't yet loaded.
     * </p>
     * 
     * @return will return the number of children contained by the node
     */
    public int getChildCount(){
        // Only the root loads lazily. Category nodes are filled completely while the root loads.
        if(isRoot() && !this.hasLoaded){
            this.loadChildren();
        }
        return super.getChildCount();
    }
    
    /**
     * <p>
     * Loads the child nodes for the current node within the tree structure.
     * </p>
     * 
     */
    protected void loadChildren(){
        
        CheckTreeCellInterface ctci;  
        SuiteCheckTreeNode node;
        // Set before any add(): DefaultMutableTreeNode.add calls getChildCount(). Without this
        // flag, that call would re-enter loadChildren without end.
        this.hasLoaded = true;
        Suite suite = MainManager.getMainManager().getSuite();


        for (ProductCategory category : (SortedSet<ProductCategory>) suite.getCategories()) {
        	
            //before we add a category, lets check for all products that exist in that category.
            Set products = suite.getProducts(group.getOS(), group.getLocale(), category);
            // Categories with no product for the group's OS and locale get no folder, so no empty
            // category appears.
            if(products.size() == 0){
                continue;
            }
            
            //lets create the new node being added.
            ctci = new CheckTreeCellInterface(category.getName());
            node = new SuiteCheckTreeNode(ctci, group, false);
            this.add(node);

            //loop through the products and add them to the current category.
          for (ProductDescription product : (Set<ProductDescription>) products) {
              ctci = new CheckTreeCellInterface(product.toString());
              SuiteCheckTreeNode versionNode = new SuiteCheckTreeNode(ctci, group, true);
              versionNode.setDescription(product);
            node.add(versionNode);
            
            // If the group has this product then select it.
            for(int i = 0; i < group.getSoftwareSize(); i++) {
                // Matches by toString() of the descriptions, not by equals().
                if(group.getSoftwareObject(i).getProduct().getDescription().toString().equals(product.toString())) {
                    ctci.setSelected(true);
                }
            }
          }
        }

		
        //This section is for top level leaves
        for (ProductDescription product : (SortedSet<ProductDescription>) suite.getProducts(group.getOS(), group.getLocale(), null)) { 
      	    ctci = new CheckTreeCellInterface(product.toString());
      	  SuiteCheckTreeNode versionNode = new SuiteCheckTreeNode(ctci, group, true);
      	  versionNode.setDescription(product);
      	  this.add(versionNode);
    
	      //select it if the group already has this product
            for(int i = 0; i < group.getSoftwareSize(); i++) {
                if(group.getSoftwareObject(i).getProduct().getDescription().toString().equals(product.toString())) {
                    ctci.setSelected(true);
                    break;
                }
            }
		}
    }
    
    /**
     * <p>Set a ProductDescription for this node.<p>
     * 
     * @param desc Description of a selected product
     */
    private void setDescription(ProductDescription desc){
        this.desc = desc;
    }
    
    public ProductDescription getDescription(){
        return this.desc;
    }
    
    /**
     * <p> 
     * Returns the CheckTreeCellInterface for the given node.
     * </P>
     * 
     * @return CheckTreeCellInterface for the given node.
     */
    public CheckTreeCellInterface getCheckTreeCell(){
            // The cast relies on every node being built with a CheckTreeCellInterface, as all
            // creators here do.
            return((CheckTreeCellInterface) this.userObject);
    }
}
