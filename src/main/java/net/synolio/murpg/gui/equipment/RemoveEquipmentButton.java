package net.synolio.murpg.gui.equipment;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

import net.synolio.murpg.data.GeneralData;
import net.synolio.murpg.data.equipment.Equipment;
import net.synolio.murpg.gui.character.CharacterTree;

public class RemoveEquipmentButton extends JButton implements ActionListener {
	Equipment 			equ;
	CharacterTree 		tree;
	JPanel				panel;
	boolean				isChallenge;
	
	public RemoveEquipmentButton( Equipment t, CharacterTree ctree, JPanel panel ) {
		super("Remove this Equipment"); 
		equ		= t;
		this.tree	= ctree;
		this.panel		= panel;
		
		this.addActionListener( this );
		
	}
	
	/**
	 * Removes equ from the current character's equipment, and the tree drops its selected node.
	 * Afterwards the hosting panel is emptied and refreshed.
	 */
	public void actionPerformed(ActionEvent e) {
		net.synolio.murpg.data.character.Character ctemp = (net.synolio.murpg.data.character.Character) GeneralData.character.get( GeneralData.charindex );
		ctemp.equipment.remove( equ );
					
		this.tree.removeCurrentNode();

		
		this.panel.removeAll();
		this.panel.updateUI();
	}
}
