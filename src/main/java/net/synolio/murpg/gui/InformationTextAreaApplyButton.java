/*
 * Stores the text area's contents as the value of one PhysicalData when Apply is pressed, then
 * retitles the character tabs and repaints the tree so the edited entry shows everywhere.
 */
package net.synolio.murpg.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JTextArea;
import javax.swing.JTree;

import net.synolio.murpg.data.GeneralData;
import net.synolio.murpg.data.physical.PhysicalData;

public class InformationTextAreaApplyButton extends JButton implements ActionListener {

	JTextArea textfield;
	JTree tree;
	PhysicalData info;
	
	
	public InformationTextAreaApplyButton(PhysicalData p,JTextArea text,JTree t) {
	super("Apply");
		addActionListener(this);
		this.tree = t;
		this.textfield = text;
		this.info = p;		
	}

	/**
	 * The value is stored before renameTabs runs because tab titles are read from each character's
	 * first physical entry, so a changed name reaches the tab in this same click.
	 */
	public void actionPerformed(ActionEvent e) {
		
	    // save new Value
		
	    info.value = textfield.getText();

        // refresh tabnames	
		
		GeneralData.charactertab.renameTabs();
		
		// Update the Tree
	    tree.updateUI();
	}

}
