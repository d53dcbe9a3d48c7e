/*
 * Swing button that writes the number typed in its text field into the action's AN, then clears
 * the list selection and repaints the list and the tree.
 */
package net.synolio.murpg.gui.action;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.JTree;

import net.synolio.murpg.data.action.Action;

/**
 * Button that applies the action number entered in the text field
 * to the action.
 *
 */
public class ActionApplyButton
    extends JButton
    implements ActionListener
{
    Action action;

  JTextField textfield;

  JTextField suf;

  JTextField pre;

  JTree tree;

  JList list;

  public ActionApplyButton (Action newAction, JTextField field,
                            JTree treeView, JList listView, JTextField prefix,
                            JTextField suffix)
    {
	super ("Apply");
	addActionListener (this);

	action = newAction;
	textfield = field;
	tree = treeView;
	list = listView;
	pre = prefix;
	suf = suffix;
    }


  public void actionPerformed (ActionEvent e)
   {

    // Integer.parseInt throws NumberFormatException on empty or non-numeric text, so on bad input
    // AN stays unchanged and the selection reset and repaint below do not run.
    action.AN = Integer.parseInt (textfield.getText ());

    list.setSelectedIndices (new int[]
	{});


    list.updateUI ();
    tree.updateUI ();

  }

}
