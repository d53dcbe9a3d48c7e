/*
 * Builds the Swing tree for one character: a "Character" root with one category node per list of
 * that character, each child a leaf wrapping one of its objects, plus a childless Background leaf.
 * The constructor only makes an empty root, so createNodes must run once before the tree shows
 * anything. addObject and removeCurrentNode change only the tree model, based on the current
 * selection, and leave the character's lists untouched.
 */
package net.synolio.murpg.gui.character;

import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import net.synolio.murpg.data.GeneralData;
import net.synolio.murpg.data.character.Character;

/**
 * The tree of one character. Its category labels are the ones MurpgPanel.valueChanged dispatches
 * on, and the nodes below them hold the character's own objects.
 */
public class CharacterTree extends JPanel {
    public JTree tree;
    public JScrollPane scrollPane;
    DefaultMutableTreeNode root;
    DefaultTreeModel treeModel;
    int index;
    int type;

    /**
     * index names the character in GeneralData.character; type 1 adds the PA actions.
     */
    public CharacterTree( int index, int type ) {
        this.index = index;
        this.type = type;
        root = new DefaultMutableTreeNode( "Character" );
        // With asksAllowsChildren true, a node is drawn as a leaf only when it was made with
        // allowsChildren false, so an empty category still shows as a folder and Background shows
        // as a leaf.
        treeModel = new DefaultTreeModel( root, true );
        tree = new JTree( treeModel );
        tree.getSelectionModel().setSelectionMode( TreeSelectionModel.SINGLE_TREE_SELECTION );
        scrollPane = new JScrollPane( tree );
    }

    /**
     * Categories are appended to the root, not replaced, so a second call would add every category
     * again. reload makes the view pick up the new nodes.
     */
    public void createNodes() {
        Character c = ( Character ) GeneralData.character.get( index );
        addCategory( "Description", c.physical );
        addCategory( "Attributes", c.attributes );
        addCategory( "Actions", c.actions );
        // For type 1 the PA Actions category sits between Actions and Modifiers. Any other type
        // leaves it out.
        if ( type == 1 ) {
            addCategory( "PA Actions", c.actionsPA );
        }
        addCategory( "Modifiers", c.modifiers );
        addCategory( "Challenges", c.challenges );
        addCategory( "Equipment", c.equipment );
        root.add( new DefaultMutableTreeNode( "Background", false ) );
        treeModel.reload();
    }

    /**
     * Each list element becomes the node's user object, so its label is the element's toString,
     * and the leaf refers to that same object.
     */
    void addCategory( String label, ArrayList list ) {
        DefaultMutableTreeNode category = new DefaultMutableTreeNode( label );
        for ( int i = 0; i < list.size(); i++ ) {
            category.add( new DefaultMutableTreeNode( list.get( i ), false ) );
        }
        root.add( category );
    }

    /**
     * Adds child under the selected node, the category whose add panel is open, and shows it.
     */
    public void addObject( Object child ) {
        // A node must be selected. With no selection, parent is null and insertNodeInto fails. The
        // new node goes after the parent's last child.
        DefaultMutableTreeNode parent = ( DefaultMutableTreeNode ) tree.getLastSelectedPathComponent();
        DefaultMutableTreeNode node = new DefaultMutableTreeNode( child, false );
        treeModel.insertNodeInto( node, parent, parent.getChildCount() );
        tree.scrollPathToVisible( new TreePath( node.getPath() ) );
    }

    public void removeCurrentNode() {
        DefaultMutableTreeNode node = ( DefaultMutableTreeNode ) tree.getLastSelectedPathComponent();
        // Nothing happens with no selection, and the root, which has no parent, is never removed.
        if ( node != null && node.getParent() != null ) {
            treeModel.removeNodeFromParent( node );
        }
    }
}
