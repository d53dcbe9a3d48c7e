/*
 * Shows the modifiers or challenges that can be given to the current character and copies the
 * selected ones into that character's own list when Add is pressed. The constructor uses the
 * challenge flag to pick both the source list in GeneralData and the target list on the character
 * at GeneralData.charindex. actionPerformed then copies each selected entry into that target list
 * and also adds it to the character tree. The target list is fixed at construction, so
 * GeneralData.charindex must already point at the right character when the panel is built.
 */
package net.synolio.murpg.gui.modifier;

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
import net.synolio.murpg.data.character.Character;
import net.synolio.murpg.data.cost.Cost;
import net.synolio.murpg.data.modifier.Modifier;
import net.synolio.murpg.data.modifier.ModifierList;
import net.synolio.murpg.data.option.OptionList;
import net.synolio.murpg.gui.character.CharacterTree;

public class ModifierPanel extends JPanel implements ActionListener {

	/**
	 * Source of entries, which is either all modifiers or all challenges; Add never changes it.
	 */
	ModifierList modifierlist;
	/**
	 * The current character's own modifiers or challenges; this list receives the copies made by
	 * Add.
	 */
	ModifierList ownlist;
	CharacterTree ctree;
	JTextField custName;
	JTextField custNameShort;
	JTextField custCostW;
	JTextField custCostR;
	JCheckBox custFlat;
	boolean isChallenge;
	JList listAvail;
	JList listOwn;


	public ModifierPanel(CharacterTree ctree, boolean challenge) {
		this.ctree = ctree;
		this.isChallenge = challenge;
		// One flag decides both lists, so a challenge panel always copies challenges into the
		// character's challenge list and never mixes the two.
		if (!challenge) {
			this.modifierlist = GeneralData.modifiers;
			this.ownlist = ((Character) GeneralData.character.get(GeneralData.charindex)).modifiers;
		} else {
			this.ownlist = ((Character) GeneralData.character.get(GeneralData.charindex)).challenges;
			this.modifierlist = GeneralData.challenges;
		}
		if (!challenge) {
			setBorder(BorderFactory.createTitledBorder("Modifiers"));
		} else {
			setBorder(BorderFactory.createTitledBorder("Challenges"));
		}
		this.custName = new JTextField("", 5);
		this.custNameShort = new JTextField("", 5);
		this.listAvail = new JList(modifierlist.toArray());
		this.listOwn = new JList(ownlist.toArray());
		// Only the available list gets the renderer, which shows each entry through
		// toStringWithShortName instead of its default text.
		listAvail.setCellRenderer(new MyCellRenderer(this));
		listAvail.setVisibleRowCount(15);
		listAvail.setFixedCellWidth(400);
		final JScrollPane listScroller1 = new JScrollPane(listAvail);

		final GridBagLayout layout = new GridBagLayout();
		setLayout(layout);

		GridBagConstraints c = new GridBagConstraints();
		JButton addButton = new JButton("Add");
		addButton.addActionListener(this);
		c.gridwidth = 1;
		c.gridheight = 1;
		c.anchor = GridBagConstraints.WEST;
		c.gridx = 0;
		c.gridy = 0;
		
		c.gridx = 0;
		c.gridy = 0;
		c.gridwidth = 1;
		// The scroller takes rows 0 to 14, so the Add button placed at row 15 sits directly under
		// it.
		c.gridheight = 15;
		add(listScroller1, c);
		c.gridx = 0;
		c.gridy = 15;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.anchor = GridBagConstraints.EAST;
		add(addButton, c);
	}
	
	
	
	public void actionPerformed(final ActionEvent e) {
		boolean hasChanged = false;

		Modifier copy;
		// An empty selection skips the loop, leaves hasChanged false and changes nothing.
		for (int i = 0; i < listAvail.getSelectedValues().length; i++) {
			// Each selected template is cloned, so the character gets a new Modifier object and
			// the template stays in the source list.
			copy = (Modifier) ((Modifier) listAvail.getSelectedValues()[i]).clone();
			final OptionList options = (OptionList) copy.option.clone();
			final Cost cost = (Cost) copy.cost.clone();
			final Cost pa_c = (Cost) copy.pa_cost.clone();
			// The copy starts with an empty option list whatever options the template carries, and
			// it holds freshly cloned cost and pa_cost objects rather than the template's own
			// ones.
			options.clear();
			copy.option = options;
			copy.cost = cost;
			copy.pa_cost = pa_c;
			ownlist.add(copy);
			// The copy goes into both the data list and the tree, so the two stay in step.
			ctree.addObject(copy);
			hasChanged = true;
		}
		if (hasChanged == true) {
			// Clearing the selection means a second press of Add does not add the same entries
			// again.
			listAvail.setSelectedIndices(new int[0]);
			listOwn.updateUI();
		}
	}

	/**
	 * Shows each entry through toStringWithShortName. One label is reused for every cell, so every
	 * property is set again on each call.
	 */
	static class MyCellRenderer extends JLabel implements ListCellRenderer {

		final ModifierPanel owner;

		MyCellRenderer(final ModifierPanel owner) {
			this.owner = owner;
		}

		public Component getListCellRendererComponent(final JList list, final Object value, final int index,
				final boolean isSelected, final boolean cellHasFocus) {
			// Every list entry is cast to Modifier, so the source list must hold only Modifier
			// objects.
			final Modifier modifier = (Modifier) value;
			final String s = modifier.toStringWithShortName();
			setText(s);
			if (isSelected) {
				setBackground(list.getSelectionBackground());
				setForeground(list.getSelectionForeground());
			} else {
				setBackground(list.getBackground());
				setForeground(list.getForeground());
			}
			setEnabled(list.isEnabled());
			setFont(list.getFont());
			setOpaque(true);
			return this;
		}
	}

}
