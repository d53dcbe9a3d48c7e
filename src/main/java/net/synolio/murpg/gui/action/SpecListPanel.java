/*
 * Edits a specialization list in place. A list shows the entries, a text field takes a new name,
 * and Add and Remove buttons change the list. Add appends a new Specialization named by the input
 * text. Remove deletes every selected entry. The JList holds an array snapshot, so after each
 * change the list data is rebuilt from the shared SpecList.
 */
package net.synolio.murpg.gui.action;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import net.synolio.murpg.data.action.SpecList;
import net.synolio.murpg.data.action.Specialization;

public class SpecListPanel
	extends JPanel
	implements ActionListener
 {
  SpecList olist;

  JTextField custName;

  JTextField custNameShort;

  JTextField custCostW;

  JTextField custCostR;

  JCheckBox custFlat;

  JList listOwn;

  JTextField input;

  private static String ADD_COMMAND = "add";

  private static String REMOVE_COMMAND = "remove";

  private static String CUSTOM_COMMAND = "custom";

  public SpecListPanel (SpecList specList)
    {
		super ();

		setBorder (BorderFactory.createTitledBorder ("Specializations"));
		custName = new JTextField ("", 5);
		custNameShort = new JTextField ("", 5);

		// The caller's list is kept and changed directly; the panel holds no copy.
		olist = specList;
		listOwn = new JList (olist.toArray ());
		input = new JTextField ("", 40);

		listOwn.setVisibleRowCount (5);

		listOwn.setFixedCellWidth (480);

		JScrollPane listScroller = new JScrollPane (listOwn);

		GridBagLayout layout = new GridBagLayout ();
		setLayout (layout);

		GridBagConstraints con = new GridBagConstraints ();

		JButton addOption = new JButton ("Add");

		addOption.setActionCommand (ADD_COMMAND);
		addOption.addActionListener (this);

		JButton removeOption = new JButton ("Remove");

		removeOption.setActionCommand (REMOVE_COMMAND);
		removeOption.addActionListener (this);

		con.weightx = 0;
		con.weighty = 0;
		con.gridwidth = 1;
		con.gridheight = 1;
		con.anchor = GridBagConstraints.WEST;

		con.gridx = 0;
		con.gridy = 0;
		// The list spans rows 0 to 2 across seven columns, the input field sits on row 4, and Add
		// and Remove sit on row 5 at columns 1 and 2.
		con.gridheight = 3;
		con.gridwidth = 7;
		add (listScroller, con);

		con.gridx = 0;
		con.gridy = 4;
		con.gridheight = 1;
		con.gridwidth = 7;
		add (input, con);

		con.anchor = GridBagConstraints.EAST;

		con.gridx = 1;
		con.gridy = 5;
		con.gridheight = 1;
		con.gridwidth = 1;
		add (addOption, con);

		con.gridx = 2;
		con.gridy = 5;
		con.gridheight = 1;
		con.gridwidth = 1;

		con.gridx = 2;
		con.gridy = 5;
		con.gridheight = 1;
		con.gridwidth = 1;
		add (removeOption, con);
    }


  public void actionPerformed (ActionEvent e)
    {
		String command = e.getActionCommand ();
		boolean hasChanged = false;
		if (SpecListPanel.ADD_COMMAND.equals (command))
	  {
	  Specialization spec = new Specialization ();
	  // The text is used as typed, including an empty string.
	  spec.name = input.getText ();
	  olist.add (spec);
	  // The list is rebuilt because the JList still shows the old array.
	  listOwn.setListData (olist.toArray ());
	  listOwn.updateUI ();
	  return;
	}
	if (SpecListPanel.REMOVE_COMMAND.equals (command))
	{
	  // The JList model is not touched until setListData, so its selection stays stable while
	  // entries leave the list. Every selected entry is therefore removed.
	  for (int i = 0; i < listOwn.getSelectedValues ().length; i++)
	  {
		Specialization selected =
			( (Specialization) listOwn.getSelectedValues () [i]);

		olist.remove (selected);

		hasChanged = true;
	  }
	  if (hasChanged)
	  {
		listOwn.setListData (olist.toArray ());
		// The rebuilt data would otherwise keep selected indices that now point at different
		// entries.
		listOwn.setSelectedIndices (new int[]
									{});
		listOwn.updateUI ();
	  }
	  return;
	}
	if (SpecListPanel.CUSTOM_COMMAND.equals (command))
	{
	  return;
	}
  }
}
