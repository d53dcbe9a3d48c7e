/*
 * Manages one option list, with its own options on the left and the available options on the
 * right. Add clones the selected available options into the owned list, and Remove deletes the
 * selected owned options by key. Custom opens an OptionCostFrame for the first selected owned
 * option. The passed OptionList objects are used in place, so changes go straight into the
 * caller's data. isPA changes only the title, and allowCustom only decides whether the Custom
 * button appears.
 */
package net.synolio.murpg.gui.option;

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

import net.synolio.murpg.data.cost.Cost;
import net.synolio.murpg.data.option.Option;
import net.synolio.murpg.data.option.OptionList;

/**
 * Display box for Options 
 */

public class OptionPanel extends JPanel implements ActionListener {

	/**
	 * olist is the list being edited; alist is only read from.
	 */
	OptionList olist, alist;
	JTextField custName;
	JTextField custNameShort;
	JTextField custCostW;
	JTextField custCostR;
	JCheckBox custFlat;
	JList listOwn, listAvail;
	private static String ADD_COMMAND = "add";
	private static String REMOVE_COMMAND = "remove";
	private static String CUSTOM_COMMAND = "custom";

	public OptionPanel(OptionList ol, OptionList al, boolean allowCustom, boolean isPA) {
		String t = "Options";
		if (isPA) t = "PA Options";
		setBorder(BorderFactory.createTitledBorder(t));
		custName = new JTextField("", 5);
		custNameShort = new JTextField("", 5);
		this.olist = ol;
		this.alist = al;
		
		listOwn = new JList(olist.toArray());
		listAvail = new JList(alist.toArray());
		
		listOwn.setVisibleRowCount(5);
		listAvail.setVisibleRowCount(5);
		listOwn.setFixedCellWidth(240);
		listAvail.setFixedCellWidth(240);
		final JScrollPane listScroller  = new JScrollPane(listOwn);
		final JScrollPane listScroller1 = new JScrollPane(listAvail);

		final GridBagLayout layout = new GridBagLayout();
		setLayout(layout);

		GridBagConstraints c = new GridBagConstraints();
		JButton addOption = new JButton("Add");
		addOption.setActionCommand(ADD_COMMAND);
		addOption.addActionListener(this);
		JButton removeOption = new JButton("Remove");
		removeOption.setActionCommand(REMOVE_COMMAND);
		removeOption.addActionListener(this);
		JButton customOption = new JButton("Custom");
		customOption.setActionCommand(CUSTOM_COMMAND);
		customOption.addActionListener(this);
		JLabel t1, t2;
		t1 = new JLabel("Selected Options");
		t2 = new JLabel("Available Options");
		c.weightx = 0;
		c.weighty = 0;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.anchor = GridBagConstraints.WEST;
		c.gridx = 0;
		c.gridy = 0;
		add(t1,c);
		c.gridx = 4; c.gridy = 0;
		add(t2,c);
		c.gridx = 0;
		c.gridy = 1;
		c.gridheight = 3;
		c.gridwidth = 3;
		add(listScroller,c);
		c.gridx = 4; c.gridy = 1; c.gridheight = 3; c.gridwidth = 3;
		add(listScroller1,c);
		c.anchor = GridBagConstraints.EAST;
		if (allowCustom) {
			c.gridx = 4; c.gridy = 4; c.gridheight = 1; c.gridwidth = 1;
			add(customOption,c);
		}
		c.gridx = 5; c.gridy = 4; c.gridheight = 1; c.gridwidth = 1;
		add(addOption,c);
		c.gridx = 6; c.gridy = 4; c.gridheight = 1; c.gridwidth = 1;
		add(removeOption,c);
	}	
	
	public void actionPerformed (final ActionEvent e) {
		final String command = e.getActionCommand();
		boolean hasChanged = false;
		Option o;
		if (ADD_COMMAND.equals(command)) {

			// The loop bound re-reads the selection on each pass, but Add does not touch
			// listAvail, so every selected entry is visited.
			for (int i = 0; i < listAvail.getSelectedValues().length; i++) {
				o = (Option)((Option) listAvail.getSelectedValues()[i]).clone();
				// The costs are cloned as well, so a later edit of this option's cost in
				// OptionCostFrame does not change the available template.
				o.cost = (Cost)o.cost.clone();
				o.pa_cost = (Cost)o.pa_cost.clone();
				olist.addOption(o);
				hasChanged = true;
			}
			if (hasChanged == true) {
				// The own list is reloaded from olist after each change, so it shows the current
				// contents.
				listOwn.setListData(olist.toArray());
				listAvail.setSelectedIndices(new int[0]);
				listOwn.setSelectedIndices(new int[0]);
				listOwn.updateUI();
			}
		}
		if (REMOVE_COMMAND.equals(command)) {
			// Removal changes olist but not listOwn's selection, so every selected entry is still
			// visited here.
			for (int i = 0; i < listOwn.getSelectedValues().length; i++) {
				o = (Option) listOwn.getSelectedValues()[i];
				// Options are matched by key, not by object, when removed.
				olist.removeOption(o.key);
				hasChanged = true;
			}
			if (hasChanged == true) {
				listOwn.setListData(olist.toArray());
				listAvail.setSelectedIndices(new int[0]);
				listOwn.setSelectedIndices(new int[0]);
				listOwn.updateUI();
			}

		}
		if (CUSTOM_COMMAND.equals(command)) {
			// With no selected own option the loop never runs and no window opens.
			for (int i = 0; i < listOwn.getSelectedValues().length; i++) {
				o = (Option)listOwn.getSelectedValues()[i];
				o.dump();
				new OptionCostFrame(o, listOwn);
				return;	// only the first selected option is edited
			}
		}
	}
	
}
