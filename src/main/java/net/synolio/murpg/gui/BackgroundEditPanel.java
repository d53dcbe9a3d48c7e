/*
 * Shows a character's background text in a scrollable area inside a titled border, and writes the
 * edited text back to that character only when Apply is pressed. The constructor fills the area
 * from the character's background, and actionPerformed copies the area's whole text into the same
 * character object, so typing alone leaves the stored background unchanged.
 */
package net.synolio.murpg.gui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class BackgroundEditPanel
	extends JPanel
	implements ActionListener {

	net.synolio.murpg.data.character.Character character;

	boolean isModifier;
	boolean isChallenge;

	JTextArea resultArea;

	public BackgroundEditPanel(net.synolio.murpg.data.character.Character newCharacter) {
		setBorder(BorderFactory.createTitledBorder("Background"));

		resultArea = new JTextArea(10, 40);
		resultArea.setText(newCharacter.background);

		character = newCharacter;

		JScrollPane scrollingArea = new JScrollPane(resultArea);

		GridBagLayout layout = new GridBagLayout();
		this.setLayout(layout);
		GridBagConstraints con = new GridBagConstraints();

		JButton applyButton = new JButton("Apply");
		applyButton.addActionListener(this);

		con.weightx = 0.0;
		con.weighty = 0.0;
		con.gridwidth = 1;
		con.gridheight = 1;
		con.anchor = GridBagConstraints.WEST;
		con.gridx = 0;
		con.gridy = 0;
		con.weighty = 0.0;
		con.gridwidth = 5;
		con.gridheight = 4;
		con.anchor = GridBagConstraints.CENTER;
		add(scrollingArea,con);

		// The same constraints object is reused, so each field this placement needs is set again;
		// column 4, row 5 puts the button below the four-row text area, anchored to the east edge.
		con.gridx = 4;
		con.gridy = 5;
		con.weighty = 0.0;
		con.gridwidth = GridBagConstraints.REMAINDER;
		con.gridheight = GridBagConstraints.REMAINDER;
		con.anchor = GridBagConstraints.EAST;
		add(applyButton,con);
	}

	 /**
	  * Event Listener if "Apply" button is pressed.
	  * Stores the edited background in the character.
	  *
	  * @param e Event information
	  */

	public void actionPerformed(ActionEvent e) {

		this.character.background = this.resultArea.getText();
	}
}
