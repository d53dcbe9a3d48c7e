/*
 * Button that removes its action from the current character's action list by key, removes the
 * current node from the character tree, and empties the panel it was placed in.
 */
package net.synolio.murpg.gui.action;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

import net.synolio.murpg.data.GeneralData;
import net.synolio.murpg.data.action.Action;
import net.synolio.murpg.data.character.Character;
import net.synolio.murpg.gui.character.CharacterTree;

/**
 * Button to remove an action from list
 *
 */
public class RemoveActionButton
    extends JButton
    implements ActionListener
{
    Action action;

  CharacterTree tree;

  JPanel panel;

  public RemoveActionButton (Action targetAction, CharacterTree targetTree,
                             JPanel targetPanel)
    {
		super ("Remove this Action");
		addActionListener (this);

		action = targetAction;
		tree = targetTree;
		panel = targetPanel;
    }


  public void actionPerformed (ActionEvent e)
    {
		Character character =
			( (Character) GeneralData.character.get (GeneralData.charindex));

		// Removal goes by the action's key, and only from the actions list.
		character.actions.removeAction (action.key);
		tree.removeCurrentNode ();

          // The panel is emptied so that no editors are left pointing at the removed action.
          panel.removeAll();
          panel.updateUI();
    }

}
