/*
 * Lists every available action and lets the user add selected ones to the current character's
 * action list, or to its PA action list when isPA is set. Add makes a copy of each selected
 * action. The copy's option, bonus, spec, cost and pa_cost members are replaced by clones, and its
 * options are emptied. Each copy is appended to the character's list and to the character tree. A
 * custom renderer shows the available entries with their short names.
 */
package net.synolio.murpg.gui.action;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;

import net.synolio.murpg.data.GeneralData;
import net.synolio.murpg.data.action.Action;
import net.synolio.murpg.data.action.ActionList;
import net.synolio.murpg.data.action.SpecList;
import net.synolio.murpg.data.bonus.BonusList;
import net.synolio.murpg.data.character.Character;
import net.synolio.murpg.data.cost.Cost;
import net.synolio.murpg.data.option.OptionList;
import net.synolio.murpg.gui.character.CharacterTree;

/**
 * This contains the ActionPanel. This is the view for the panel
 * that allows you to select Actions
 *
 */
public class ActionPanel
	extends JPanel
	implements ActionListener
 {
  ActionList actionlist;

  /**
   * The current character's own list, which Add appends to directly.
   */
  ActionList ownlist;

  CharacterTree ctree;

  JTextField custName;

  JTextField custNameShort;

  JTextField custCostW;

  JTextField custCostR;

  JCheckBox custFlat;

  JList listAvail;

  JList listOwn;

  public ActionPanel (CharacterTree characterTree, boolean isPA)
    {
		super ();

		ctree = characterTree;
		actionlist = GeneralData.actions;

		if (!isPA)
		{
			// The current character is chosen by GeneralData.charindex.
			ownlist = ( (Character) GeneralData.character.get (GeneralData.charindex)).
				actions;
		} else
		{
			ownlist = ( (Character) GeneralData.character.get (GeneralData.charindex)).
				actionsPA;
		}

		setBorder (BorderFactory.createTitledBorder ("Actions"));
		custName = new JTextField ("", 5);
		custNameShort = new JTextField ("", 5);

		// Both lists receive array snapshots, so later changes to the underlying lists show only
		// after the data is reset.
		listAvail = new JList (actionlist.toArray ());

		listOwn = new JList (ownlist.toArray ());

		// The renderer shows each available action by toStringWithShortName instead of toString.
		MyCellRenderer renderer2 = new MyCellRenderer (this);
		listAvail.setCellRenderer (renderer2);

		// Fifteen visible rows match the scroller's gridheight of 15. The Add button sits below it
		// at row 15.
		listAvail.setVisibleRowCount (15);

		listAvail.setFixedCellWidth (400);

		JScrollPane listScroller1 = new JScrollPane (listAvail);

		GridBagLayout layout = new GridBagLayout ();
		setLayout (layout);

		GridBagConstraints con = new GridBagConstraints ();

		JButton addButton = new JButton ("Add");

		addButton.addActionListener (this);

		con.weightx = 0;
		con.weighty = 0;
		con.gridwidth = 1;
		con.gridheight = 1;
		con.anchor = GridBagConstraints.WEST;

		con.gridx = 0;
		con.gridy = 0;

		con.gridx = 0;
		con.gridy = 0;

		con.gridwidth = 1;
		con.gridheight = 15;
		add (listScroller1, con);

		con.gridx = 0;
		con.gridy = 15;
		con.gridwidth = 1;
		con.gridheight = 1;
		con.anchor = GridBagConstraints.EAST;
		add (addButton, con);
    }


  public void actionPerformed (ActionEvent e)
    {
		boolean hasChanged = false;
		// An empty selection runs no iterations, so nothing is added and the list is not
		// refreshed.
		for (int i = 0; i < listAvail.getSelectedValues ().length; i++)
		{
			// Each member is replaced by its own clone, so the copy does not hold the same member
			// objects as before this step.
			Action copy =
				(Action) ( (Action) listAvail.getSelectedValues ()[i]).clone ();
			OptionList options = (OptionList) copy.option.clone ();
			options.dump ();
			BonusList bonuses = (BonusList) copy.bonus.clone ();
			SpecList specs = (SpecList) copy.spec.clone ();
			Cost cost = (Cost) copy.cost.clone ();
			Cost pa_c = (Cost) copy.pa_cost.clone ();
			// The added action starts with no options.
			options.clear ();
			copy.option = options;
			copy.bonus = bonuses;
			copy.spec = specs;
			copy.cost = cost;
			copy.pa_cost = pa_c;
			// The same object goes into both the list and the tree, so edits made through a tree
			// node change the list entry too.
			ownlist.add (copy);
			ctree.addObject (copy);
			hasChanged = true;
		}

		if (hasChanged)
		{
			// Clearing the selection means a second click on Add adds nothing until new entries
			// are selected.
			listAvail.setSelectedIndices (new int[]
										  {});
			listOwn.updateUI ();
		}
    }

  /**
   * A single JLabel is reused for every cell. Each call resets text, colours, enabled state and
   * font, so no state carries over from the previous cell.
   */
  static class MyCellRenderer
	  extends JLabel
	  implements ListCellRenderer
  {
	  final ActionPanel actionPanel;

	  MyCellRenderer (ActionPanel panel)
    {
	  super ();
	  actionPanel = panel;
  }


  public Component getListCellRendererComponent (JList list, Object value,
		int index, boolean isSelected, boolean cellHasFocus)
  {

	// Assumes each list element is an Action; any other element would throw ClassCastException.
	Action action = (Action) value;
	String text = action.toStringWithShortName ();

	setText (text);
	if (isSelected)
	{
	  setBackground (list.getSelectionBackground ());
	  setForeground (list.getSelectionForeground ());
	} else
	{
	  setBackground (list.getBackground ());
	  setForeground (list.getForeground ());
	}
	setEnabled (list.isEnabled ());
	setFont (list.getFont ());
	// A JLabel is not opaque by default, so without this the selection background would not be
	// painted.
	setOpaque (true);
	return this;
  }
}
}
