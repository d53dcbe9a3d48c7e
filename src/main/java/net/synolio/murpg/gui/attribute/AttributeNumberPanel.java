/*
 * Shows an editing panel for one Attribute: a name field and a 0 to 99 spinner, with an Apply
 * button whose handler writes both back into the shared Attribute object. After the write it
 * refreshes the shared status line and the given JTree. The constructor reads the attribute's name
 * and AN once, so the fields show the values as they stood when the panel was built. Edits reach
 * the attribute only when an action event arrives through actionPerformed.
 */
package net.synolio.murpg.gui.attribute;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SpinnerNumberModel;
import javax.swing.text.MaskFormatter;

import net.synolio.murpg.data.GeneralData;
import net.synolio.murpg.data.attribute.Attribute;

public class AttributeNumberPanel extends JPanel implements ActionListener {
	Attribute attribute;
	int AN;
	JTextField actionName;
	JFormattedTextField actionNumber;
	JSpinner anSpinner;
	JTree tree;
	private static String APPLY_COMMAND = "apply";
	private static String COST_COMMAND = "cost";
	boolean isModifier;
	boolean isChallenge;

	public AttributeNumberPanel(Attribute attr, JTree tree) {
		super();
		this.tree = tree;
		attribute = attr;
		setBorder(BorderFactory.createTitledBorder("Attribute"));
		actionName = new JTextField(attribute.name, 30);
		// SpinnerNumberModel rejects an initial value outside 0..99 with IllegalArgumentException,
		// so attribute.AN must already lie in that range; because the model is built from ints,
		// its values are Integer, which the casts in actionPerformed rely on.
		anSpinner =
			new JSpinner(
				 new SpinnerNumberModel(
					 attribute.AN, // initial value
				0,
						 // min
				99,
						// max
				1));                       // step
		anSpinner.setValue(new Integer(attribute.AN));
		GridBagLayout        layout = new GridBagLayout();
		this.setLayout(layout);
		GridBagConstraints   con = new GridBagConstraints();
		JButton applyButton=new JButton("Apply");
		JButton costButton=new JButton("Custom");
		applyButton.setActionCommand(APPLY_COMMAND);
		applyButton.addActionListener(this);
		costButton.setActionCommand(COST_COMMAND);
		costButton.addActionListener(this);
		JLabel t1=new JLabel("Name:");
		JLabel t2=new JLabel("AN:");
		con.weightx=0.0;
		con.weighty=0.00;
		con.gridwidth=1;
		con.gridheight=1;
		con.anchor=GridBagConstraints.WEST;
		con.gridx=0;
		con.gridy=0;                        
		this.add(t1,con);
		con.gridx=1;
		con.gridy=0;
		con.gridwidth=5;
		this.add(actionName,con);
		con.gridx=0;
		con.gridy=1;
		con.gridwidth=1;
		this.add(t2,con);
		// Only the spinner cell gets horizontal weight, so any extra width goes to it while the
		// labels and the Apply button keep their preferred size.
		con.weightx=100.0;
		con.weighty=0.00;
		con.gridx=1;
		con.gridy=1;
		con.gridwidth=2;
		this.add(anSpinner,con);
		con.weightx=0.0;
		con.weighty=0.00;
		con.gridx=5;
		con.gridy=1;
		con.gridwidth=1;
		con.anchor=GridBagConstraints.EAST;
		this.add(applyButton,con);
		con.gridx=4;
		con.gridy=1;
		con.gridwidth=1;
	}
	public void actionPerformed(ActionEvent e) {
		// The typed name is copied back on every action command, before the command is checked, so
		// even the cost command saves it.
		attribute.name=actionName.getText();
		String command = e.getActionCommand();
		if (APPLY_COMMAND.equals(command)) {
				// With isChallenge false the spinner value sets AN; otherwise it goes into
				// attribute.cost.w and AN is left unchanged.
				if(!isChallenge)
				attribute.AN=((Integer)anSpinner.getValue()).intValue();
				else
				attribute.cost.w=((Integer)anSpinner.getValue()).intValue();
			GeneralData.statusline.setText("xyz");
			GeneralData.statusline.update();
			tree.updateUI();
		}
		if (COST_COMMAND.equals(command)) {
				// no action for the cost command
		}
	}

	/**
	 * Builds a MaskFormatter from the mask s; a mask it cannot parse prints the message and ends
	 * the whole JVM with status -1, so the method never returns null.
	 */
	protected MaskFormatter createFormatter(String s) {
		MaskFormatter formatter = null;
		try {
			formatter = new MaskFormatter(s);
		} catch (ParseException exc) {
			System.err.println("formatter is bad: " + exc.getMessage());
			System.exit(-1);
		}
		return formatter;
	}
}
