/*
 * A button that removes one modifier or challenge from the current character. On a click it
 * deletes the entry by key from the list chosen by the modifier's isChallenge flag, removes the
 * tree's current node and empties the panel it sits in.
 */
package net.synolio.murpg.gui.modifier;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

import net.synolio.murpg.data.GeneralData;
import net.synolio.murpg.data.character.Character;
import net.synolio.murpg.data.modifier.Modifier;
import net.synolio.murpg.gui.character.CharacterTree;

public class RemoveModifierButton extends JButton implements ActionListener {
	Modifier mod;
	CharacterTree tree;
	JPanel panel;
	boolean isChallenge;
	
	public RemoveModifierButton(Modifier m, CharacterTree tree, JPanel panel) {
		super("Remove this Modifier");
		this.mod = m;
		this.tree = tree;
		this.panel = panel;
		// The flag is read once here, so it picks the challenge list or the modifier list for the
		// later removal.
		this.isChallenge = mod.isChallenge;
		addActionListener(this);
		
	}
	
	public void actionPerformed(ActionEvent e) {
		Character c = (Character)GeneralData.character.get(GeneralData.charindex);
		if (isChallenge) {
			c.challenges.removeModifier(mod.key);
		} else {
			c.modifiers.removeModifier(mod.key);
		}
		// This removes whichever node is current in the tree, so that node must be the one for
		// mod.
		tree.removeCurrentNode();
		panel.removeAll();
		panel.updateUI();
	}
}
