/*
 * Builds a split view with a character tree on top and an editor area below, and rebuilds that
 * editor whenever the tree selection changes. The constructor creates the CharacterTree for the
 * given index and type, fills its nodes, and then registers this panel as the listener for the
 * tree's selection. valueChanged reads the selected node's user object and picks a branch by the
 * object's exact class name, and for plain String nodes by the label text. It then clears the
 * editor area and fills it with the matching editor panels, stacked in a GridBagLayout column.
 * Several of those panels receive the tree wrapper, the inner JTree or the editor area itself, so
 * they share state with this panel.
 */
package net.synolio.murpg.gui;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import net.synolio.murpg.data.GeneralData;
import net.synolio.murpg.data.action.Action;
import net.synolio.murpg.data.action.SpecList;
import net.synolio.murpg.data.attribute.Attribute;
import net.synolio.murpg.data.bonus.BonusList;
import net.synolio.murpg.data.equipment.Equipment;
import net.synolio.murpg.data.modifier.Modifier;
import net.synolio.murpg.data.option.OptionList;
import net.synolio.murpg.data.physical.PhysicalData;
import net.synolio.murpg.gui.action.ActionNumberPanel;
import net.synolio.murpg.gui.action.ActionPanel;
import net.synolio.murpg.gui.action.RemoveActionButton;
import net.synolio.murpg.gui.action.SpecListPanel;
import net.synolio.murpg.gui.attribute.AttributeNumberPanel;
import net.synolio.murpg.gui.bonus.BonusPanel;
import net.synolio.murpg.gui.character.CharacterTree;
import net.synolio.murpg.gui.equipment.EquipmentNumberPanel;
import net.synolio.murpg.gui.equipment.EquipmentPanel;
import net.synolio.murpg.gui.equipment.RemoveEquipmentButton;
import net.synolio.murpg.gui.modifier.ModifierNumberPanel;
import net.synolio.murpg.gui.modifier.ModifierPanel;
import net.synolio.murpg.gui.modifier.RemoveModifierButton;
import net.synolio.murpg.gui.option.OptionPanel;

/**
 *
 *The main panel that contains a character tree and an input pane
 */
public class MurpgPanel extends JPanel implements TreeSelectionListener {
    /**
     * The bottom editor area; valueChanged empties and refills it on each new selection, and it is
     * also handed to the remove buttons.
     */
    private JPanel inputPane;
    /**
     * Wrapper holding the JTree (tree.tree) and its scroll pane; the editor panels receive either
     * the wrapper or just tree.tree.
     */
    public CharacterTree tree;
    public int index;
    private URL helpURL;
    private static boolean DEBUG = false;
    /**
     * When true, the constructor sets the JTree.lineStyle client property on the tree wrapper to
     * the value of lineStyle.
     */
    private static boolean playWithLineStyle = false;
    private static String lineStyle = "Horizontal";
    private static boolean useSystemLookAndFeel = false;

    public MurpgPanel( int treeIndex, int type ) {
        // A GridLayout with one row and any number of columns lets the single split pane fill the
        // whole panel.
        super( new GridLayout( 1, 0 ) );
        index = treeIndex;

        //Create the character tree.
        tree = new CharacterTree( index, type );
        // Nodes are filled before this panel becomes a listener, so selection changes made while
        // the tree is built do not reach valueChanged.
        tree.createNodes();
        tree.tree.addTreeSelectionListener( this );

        if ( playWithLineStyle ) {
            tree.putClientProperty( "JTree.lineStyle", lineStyle );
        }

        //Use the scroll pane that holds the tree.
        JScrollPane treeView = tree.scrollPane;

        //Create the input pane.
        inputPane = new JPanel( new FlowLayout( FlowLayout.LEFT ) );
        // Wrapping the editor area in a scroll pane lets tall editor stacks scroll inside the
        // lower half.
        JScrollPane htmlView = new JScrollPane( inputPane );

        //Add the scroll panes to a split pane.
        JSplitPane splitPane = new JSplitPane( JSplitPane.VERTICAL_SPLIT );
        splitPane.setTopComponent( treeView );
        splitPane.setBottomComponent( htmlView );

        // Both halves keep at least 100 by 50 pixels, which limits how far the divider can be
        // dragged; the divider starts 170 pixels from the top of a 500 by 300 preferred area,
        // leaving the rest to the editor.
        Dimension minimumSize = new Dimension( 100, 50 );
        htmlView.setMinimumSize( minimumSize );
        treeView.setMinimumSize( minimumSize );
        splitPane.setDividerLocation( 170 );
        splitPane.setPreferredSize( new Dimension( 500, 300 ) );
        //Add the split pane to this panel.
        add( splitPane );

        // Root handles let the top-level nodes be expanded and collapsed.
        tree.tree.setShowsRootHandles( true );
    }

    /**
     * Required by TreeSelectionListener interface.
     */
    public void valueChanged( TreeSelectionEvent e ) {
        DefaultMutableTreeNode node = ( DefaultMutableTreeNode ) tree.tree
            .getLastSelectedPathComponent();
        DefaultMutableTreeNode parentNode = null;
        TreePath p = tree.tree.getSelectionPath();

        // A cleared selection gives a null node and returns before removeAll, so the previous
        // editor stays on screen.
        if ( node == null ) {
            return;
        }
        // Dispatch compares the exact runtime class name, so an instance of a subclass of these
        // data types matches no branch.
        String objectName = node.getUserObject().getClass().getName();
        Object nodeInfo = node.getUserObject();

        // Cleared before any branch runs, so a selection that matches no branch shows an empty
        // editor area.
        inputPane.removeAll();

        // Plain String nodes are category headings; each recognised label opens the matching list
        // editor in a single GridBag cell, and any other label leaves the area empty.
        if ( objectName.equals( "java.lang.String" ) ) {
            String nodeName = ( String ) ( node.getUserObject() );
            if ( nodeName.equals( "Actions" ) ) {
                GridBagLayout layout = new GridBagLayout();
                inputPane.setLayout( layout );
                GridBagConstraints con = new GridBagConstraints();
                con.weightx = 0.0;
                con.weighty = 0.0;
                con.gridx = 0;
                con.gridy = 0;
                con.gridwidth = 1;
                con.gridheight = 1;
                // false selects the ordinary action list; the PA Actions branch passes true to the
                // same panel.
                inputPane.add( new ActionPanel( tree, false ), con );
            }

            if ( nodeName.equals( "PA Actions" ) ) {
                GridBagLayout layout = new GridBagLayout();
                inputPane.setLayout( layout );
                GridBagConstraints con = new GridBagConstraints();
                con.weightx = 0.0;
                con.weighty = 0.0;
                con.gridx = 0;
                con.gridy = 0;
                con.gridwidth = 1;
                con.gridheight = 1;
                inputPane.add( new ActionPanel( tree, true ), con );
            }

            if ( nodeName.equals( "Modifiers" ) || nodeName.equals( "Modifiers" ) ) {
                GridBagLayout layout = new GridBagLayout();
                inputPane.setLayout( layout );
                GridBagConstraints con = new GridBagConstraints();
                con.weightx = 0.0;
                con.weighty = 0.0;
                con.gridx = 0;
                con.gridy = 0;
                con.gridwidth = 1;
                con.gridheight = 1;
                // The same ModifierPanel serves both modifiers (false here) and challenges (true,
                // in the Challenges branch).
                inputPane.add( new ModifierPanel( tree, false ), con );
            }
            if ( nodeName.equals( "Equipment" ) ) {
                GridBagLayout layout = new GridBagLayout();
                inputPane.setLayout( layout );
                GridBagConstraints con = new GridBagConstraints();
                con.weightx = 0.0;
                con.weighty = 0.0;
                con.gridx = 0;
                con.gridy = 0;
                con.gridwidth = 1;
                con.gridheight = 1;
                inputPane.add( new EquipmentPanel( tree ), con );
            }
            if ( nodeName.equals( "Challenges" ) ) {
                GridBagLayout layout = new GridBagLayout();
                inputPane.setLayout( layout );
                GridBagConstraints con = new GridBagConstraints();
                con.weightx = 0.0;
                con.weighty = 0.0;
                con.gridx = 0;
                con.gridy = 0;
                con.gridwidth = 1;
                con.gridheight = 1;
                inputPane.add( new ModifierPanel( tree, true ), con );
            }
            if ( nodeName.equals( "Background" ) ) {
                // The character comes from GeneralData.charindex, not from this panel's index, so
                // the background edited is that of whichever character the global points at.
                net.synolio.murpg.data.character.Character character = ( net.synolio.murpg.data.character.Character ) GeneralData.character.get( GeneralData.charindex );
                GridBagLayout layout = new GridBagLayout();
                inputPane.setLayout( layout );
                GridBagConstraints con = new GridBagConstraints();
                con.weightx = 0.0;
                con.weighty = 0.0;
                con.gridx = 0;
                con.gridy = 0;
                con.gridwidth = 1;
                con.gridheight = 1;
                inputPane.add( new BackgroundEditPanel( character ), con );
            }
        }
        if ( objectName.equals( "net.synolio.murpg.data.physical.PhysicalData" ) ) {
            GridBagLayout layout = new GridBagLayout();
            inputPane.setLayout( layout );
            GridBagConstraints con = new GridBagConstraints();

            // Label and field sit side by side in row 0, with the apply button under the field in
            // row 1; the WEST anchor stays on the reused constraints, so field and button are
            // left-aligned in their cells too.
            PhysicalData physical = ( PhysicalData ) node.getUserObject();
            JLabel label = new JLabel( physical.name + ": " );
            // The field starts with the current value and is 30 columns wide; the apply button
            // gets the data object, this field and the JTree.
            JTextField textField = new JTextField( physical.value, 30 );
            JButton button = new InformationApplyButton( physical, textField, tree.tree );

            con.weightx = 0.0;
            con.weighty = 0.0;
            con.gridx = 0;
            con.gridy = 0;
            con.gridwidth = 1;
            con.gridheight = 1;
            con.anchor = GridBagConstraints.WEST;
            inputPane.add( label, con );

            con.weightx = 0.0;
            con.weighty = 0.0;
            con.gridx = 1;
            con.gridy = 0;
            con.gridwidth = 1;
            con.gridheight = 1;
            inputPane.add( textField, con );
            
            con.weightx = 0.0;
            con.weighty = 0.0;
            con.gridx = 1;
            con.gridy = 1;
            con.gridwidth = 1;
            con.gridheight = 1;
            inputPane.add( button, con );
        }

        
        
        
        
        
        if ( objectName.equals( "net.synolio.murpg.data.attribute.Attribute" ) ) {
            GridBagLayout layout = new GridBagLayout();
            inputPane.setLayout( layout );
            GridBagConstraints con = new GridBagConstraints();

            Attribute attribute = ( Attribute ) node.getUserObject();
            
            // Defaults are the cloned options of the catalog entry in GeneralData.attribute with
            // the same key, while options is the attribute's own list; OptionPanel receives both,
            // and the catalog must hold an entry under attribute.key.
            OptionList defaultOptions = ( OptionList ) ( ( Attribute ) GeneralData.attribute.get( attribute.key ) ).option.clone();

            OptionList options = attribute.option;

            con.weightx = 0.0;
            con.weighty = 0.0;
            con.gridx = 0;
            con.gridy = 0;
            con.gridwidth = 1;
            con.gridheight = 1;
            inputPane.add( new AttributeNumberPanel( attribute, tree.tree ), con );
            
            con.weightx = 0.0;
            con.weighty = 0.0;
            con.gridx = 0;
            // Row 1 stays empty and GridBagLayout gives an empty row no height, so the option
            // panel sits directly under the number panel.
            con.gridy = 2;
            con.gridwidth = 1;
            con.gridheight = 1;
            inputPane.add( new OptionPanel( options, defaultOptions, false, false ), con );
        }

        if ( objectName.equals( "net.synolio.murpg.data.action.Action" ) ) {
            GridBagLayout layout = new GridBagLayout();
            inputPane.setLayout( layout );
            GridBagConstraints con = new GridBagConstraints();

            Action action = ( Action ) node.getUserObject();
            
            // The defaults are the catalog action's options plus GeneralData.actionoptions, and
            // the addAll is applied to the clone rather than to the catalog entry's own list; the
            // catalog must hold an entry under action.key.
            OptionList defaultOptions = ( OptionList ) ( ( Action ) GeneralData.actions.get( action.key ) ).option.clone();
            defaultOptions.addAll( GeneralData.actionoptions );

            BonusList bonuses = action.bonus;
            // Every action is offered the same global GeneralData.bonuses list as its bonus
            // defaults.
            BonusList defaultBonuses = GeneralData.bonuses;

            SpecList specs = action.spec;
            
            con.weightx = 0.0;
            con.weighty = 0.0;
            con.gridx = 0;
            con.gridy = 0;
            con.gridwidth = 1;
            con.gridheight = 1;
            inputPane.add( new ActionNumberPanel( action, tree.tree ), con );
            
            // The constraints are reused, so only the row changes; the editors stack in column 0
            // as number, options, bonuses and specs, with the remove button in row 4.
            con.gridx = 0;
            con.gridy = 1;
            inputPane.add( new OptionPanel( action.option, defaultOptions, true, false ), con );
            
            con.gridx = 0;
            con.gridy = 2;
            inputPane.add( new BonusPanel( bonuses, defaultBonuses ), con );
            
            con.gridx = 0;
            con.gridy = 3;
            inputPane.add( new SpecListPanel( specs ), con );
            
            con.gridx = 0;
            con.gridy = 4;
            // The remove button receives the tree wrapper and the editor area alongside the
            // action.
            inputPane.add( new RemoveActionButton( action, tree, inputPane ), con );
        }
        
        if ( objectName.equals( "net.synolio.murpg.data.equipment.Equipment" ) ) {
            GridBagLayout layout = new GridBagLayout();
            inputPane.setLayout( layout );
            GridBagConstraints con = new GridBagConstraints();

            Equipment equipment = ( Equipment ) node.getUserObject();
            
            con.weightx = 0.0;
            con.weighty = 0.0;
            con.gridx = 0;
            con.gridy = 0;
            con.gridwidth = 1;
            con.gridheight = 1;
            // Equipment gets only a number editor and a remove button; with row 1 empty, the
            // button in row 2 appears directly under the number panel.
            inputPane.add( new EquipmentNumberPanel( equipment, tree.tree ), con );
            
            con.gridx = 0;
            con.gridy = 1;
            
            con.gridx = 0;
            con.gridy = 2;
            inputPane.add( new RemoveEquipmentButton( equipment, tree, inputPane ), con );
        }

        if ( objectName.equals( "net.synolio.murpg.data.modifier.Modifier" ) ) {
            GridBagLayout layout = new GridBagLayout();
            inputPane.setLayout( layout );
            GridBagConstraints con = new GridBagConstraints();

            Modifier modifier = ( Modifier ) node.getUserObject();
            
            // Regular modifiers get number, options and remove rows; challenges (isChallenge true)
            // get only number and remove, and need no catalog entry in GeneralData.modifiers.
            if (modifier.isChallenge == false) {
            
            // As with actions, the defaults are the catalog modifier's options plus
            // GeneralData.actionoptions, appended to the clone; the catalog must hold an entry
            // under modifier.key.
            OptionList defaultOptions = ( OptionList ) ( ( Modifier ) GeneralData.modifiers.get( modifier.key ) ).option.clone();
            defaultOptions.addAll( GeneralData.actionoptions );

            OptionList options = modifier.option;
            
            con.weightx = 0.0;
            con.weighty = 0.0;
            con.gridx = 0;
            con.gridy = 0;
            con.gridwidth = 1;
            con.gridheight = 1;
            inputPane.add( new ModifierNumberPanel( modifier, tree.tree ), con );
            
            con.gridx = 0;
            con.gridy = 1;
            inputPane.add( new OptionPanel( modifier.option, defaultOptions, true, false ), con );
            
            con.gridx = 0;
            con.gridy = 2;
            inputPane.add( new RemoveModifierButton( modifier, tree, inputPane ), con );
            } else {
                con.weightx = 0.0;
                con.weighty = 0.0;
                con.gridx = 0;
                con.gridy = 0;
                con.gridwidth = 1;
                con.gridheight = 1;
                inputPane.add( new ModifierNumberPanel( modifier, tree.tree ), con );
                con.gridx = 0;
                con.gridy = 1;
                inputPane.add( new RemoveModifierButton( modifier, tree, inputPane ), con );
                
            }
        }
            // These calls run for every non-null selection, including one that left the area
            // empty, and validate lays out the components just added.
            inputPane.setVisible(true);
            inputPane.validate();

        // Re-applies the look-and-feel UI delegate to this panel after the editor area was
        // rebuilt.
        super.updateUI();
    }

}
