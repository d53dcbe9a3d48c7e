/*
 * Edits an action's name and AN number, with a Custom button that opens ActionCostFrame for the
 * costs and the flat flag. Row 0 holds the name field. Row 1 holds either the AN label and spinner
 * (when flat is 0) or a blank placeholder, plus the Custom and Apply buttons. Apply stores the
 * name and the spinner value into the action. The cost frame calls updateView afterwards, so row 1
 * follows any change to flat. The showAN flag and the shared constraints object let updateView add
 * or remove components only when the flat state actually changed.
 */
package net.synolio.murpg.gui.action;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SpinnerNumberModel;
import javax.swing.text.MaskFormatter;

import net.synolio.murpg.data.GeneralData;
import net.synolio.murpg.data.action.Action;

public class ActionNumberPanel
	extends JPanel
	implements ActionListener
 {
  Action action;

  int AN;

  JTextField actionName;

  /**
   * True while the AN label and spinner are in the panel; false while the blank placeholder holds
   * that cell.
   */
  boolean showAN;

  JSpinner anSpinner; // spinner for numbers

  JSpinner anSpinnerPA; // spinner for numbers

  JLabel t2; // label for "AN"

  JLabel temp;

  JTree tree;

  private static String APPLY_COMMAND = "apply";

  private static String COST_COMMAND = "cost";

  boolean isModifier;

  /**
   * When true, Apply writes the spinner value into cost.w instead of AN.
   */
  boolean isChallenge;

  /**
   * Kept as a field so updateView can reuse it when it re-adds components after construction.
   */
  GridBagConstraints con;

  public ActionNumberPanel (Action newAction, JTree tree)
    {
		super ();

		this.tree = tree;
		action = newAction;
		setBorder (BorderFactory.createTitledBorder ("Action"));
		actionName = new JTextField (action.name, 30);

		// The range is 0 to 99. An AN outside it makes SpinnerNumberModel throw
		// IllegalArgumentException.
		anSpinner = new JSpinner (new SpinnerNumberModel (action.AN, 0, 99, 1));

		anSpinnerPA = new JSpinner (new SpinnerNumberModel (action.AN_PA, 0, 99, 1));

		anSpinner.setValue (new Integer (action.AN));

		GridBagLayout layout = new GridBagLayout ();
		setLayout (layout);

		con = new GridBagConstraints ();

		JButton applyButton = new JButton ("Apply");
		JButton costButton = new JButton ("Custom");

		applyButton.setActionCommand (APPLY_COMMAND);
		applyButton.addActionListener (this);

		costButton.setActionCommand (COST_COMMAND);
		costButton.addActionListener (this);

		JLabel t1 = new JLabel ("Name:");
		t2 = new JLabel ("AN:");
		temp = new JLabel ("    ");

		con.weightx = 0;
		con.weighty = 0;
		con.gridwidth = 1;
		con.gridheight = 1;
		con.anchor = GridBagConstraints.WEST;

		con.gridx = 0;
		con.gridy = 0;
		add (t1, con);

		con.gridx = 1;
		con.gridy = 0;
		// The name field spans columns 1 to 5, across the button columns below it.
		con.gridwidth = 5;
		add (actionName, con);

		con.gridx = 0;
		con.gridy = 1;
		con.gridwidth = 1;

		if (action.flat == 0)
		{
			showAN = true;
			add (t2, con);
		}

		// The large weightx gives the spinner cell the spare width and pushes the buttons to the
		// right edge.
		con.weightx = 100;
		con.weighty = 0;
		con.gridx = 1;
		con.gridy = 1;
		con.gridwidth = 2;

		if (action.flat == 0)
		{
			add (anSpinner, con);
		} else
		{
			add (temp, con);
		}

		con.weightx = 0;
		con.weighty = 0;
		con.gridx = 5;
		con.gridy = 1;
		con.gridwidth = 1;
		con.anchor = GridBagConstraints.EAST;
		add (applyButton, con);

		con.gridx = 4;
		con.gridy = 1;
		con.gridwidth = 1;
		con.anchor = GridBagConstraints.EAST;
		add (costButton, con);
    }


  /**
   * Brings row 1 into line with action.flat. For example, flat going from 0 to 1 removes the
   * spinner and label and adds the placeholder. Calling it again with no change does nothing,
   * because showAN already matches.
   */
  public void updateView ()
    {
		// Reset because the constructor left the constraints anchored EAST for the buttons.
		con.anchor = GridBagConstraints.WEST;
		con.weightx = 100;
		con.weighty = 0;
		con.gridx = 1;
		con.gridy = 1;
		con.gridwidth = 2;

		if (action.flat == 0)
		{
			if (!showAN)
			{
				remove (temp);
				add (anSpinner, con);
				// The label goes at column 0 with no extra weight, so the constraints change after
				// the spinner is added.
				con.weightx = 0;
				con.gridx = 0;
				con.gridy = 1;
				con.gridwidth = 1;
				add (t2, con);
				showAN = true;
			}
		} else
		{
			if (showAN)
			{
				remove (anSpinner);
				remove (t2);
				showAN = false;
				add (temp, con);
			}
		}

		updateUI ();
    }


  public void actionPerformed (ActionEvent e)
    {
		// The name is saved on both commands, including Custom, before the command is checked.
		action.name = actionName.getText ();

		String command = e.getActionCommand ();
		if (ActionNumberPanel.APPLY_COMMAND.equals (command))
		{
			if (isChallenge)
			{
				action.cost.w =  ( (Integer) anSpinner.getValue ()).intValue ();
			} else
			{

				action.AN = ( (Integer) anSpinner.getValue ()).intValue ();
			}
			GeneralData.statusline.setText ("xyz");
			GeneralData.statusline.update ();
			tree.updateUI ();
		}
		if (ActionNumberPanel.COST_COMMAND.equals (command))
		{
			// Passing this panel lets the cost frame call updateView after Apply.
			new ActionCostFrame (action, this);
		}
    }


  /**
   * Builds a MaskFormatter from the pattern. A pattern that fails to parse prints the error and
   * ends the JVM with status -1, so the method returns only with a working formatter.
   */
  protected MaskFormatter createFormatter (String pattern)
    {
		MaskFormatter formatter = null;
		try
		{
			formatter = new MaskFormatter (pattern);
		} catch (ParseException exc)
		{
			System.err.println ("formatter is bad: " + exc.getMessage ());
			System.exit (-1);
		}
		return formatter;
    }
}
