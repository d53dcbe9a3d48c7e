package net.synolio.murpg.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.JTree;

import net.synolio.murpg.data.GeneralData;
import net.synolio.murpg.data.physical.PhysicalData;

 /**
  * Class for the "Apply" button used to confirm changes to an physical
  * information entry.
  */

public class InformationApplyButton extends JButton implements ActionListener {
	JTextField textfield;
	JTree tree;
	PhysicalData info;

	public InformationApplyButton(PhysicalData data, JTextField field, JTree treeView) {
		super("Apply");
		this.addActionListener(this);
		this.tree = treeView;
		this.textfield = field;
		this.info = data;
	}

	 /**
	  * Event Listener if "Apply" button is pressed.
	  * Updates information and tree in GUI.
	  *
	  * @param e Event information
	  */

	public void actionPerformed(ActionEvent e) {

		// This is the same PhysicalData object the character holds, so the new value is visible at
		// once without copying back.
		info.value = textfield.getText();
		// Tab titles and the tree are refreshed only after the value is stored, so they show the
		// new value.
		GeneralData.charactertab.renameTabs();
		tree.updateUI();
	}
}
