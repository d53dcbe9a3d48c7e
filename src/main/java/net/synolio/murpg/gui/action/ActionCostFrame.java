/*
 * Opens a small window for editing an action's white and red cost and its flat flag. The
 * constructor builds a grid of spinners and a checkbox seeded from the action, shows the window,
 * then disables the main frame so input stays here. Apply copies the widget values back into the
 * action and calls the owning ActionNumberPanel's updateView. Cancel discards the edits. Every
 * close path re-enables the main frame: the Apply branch directly, and windowClosing and
 * windowClosed when the window is closed or disposed.
 */
package net.synolio.murpg.gui.action;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import net.synolio.murpg.data.GeneralData;
import net.synolio.murpg.data.action.Action;

public class ActionCostFrame
	extends JFrame
	implements ActionListener, WindowListener
 {
  Action action;

  ActionNumberPanel anp;

  JPanel content;

  JSpinner costW;

  JSpinner costR;

  JCheckBox flat;

  /**
   * Command strings set on the buttons and matched in actionPerformed to tell Apply from Cancel.
   */
  private static String APPLY_COMMAND = "apply";

  private static String CANCEL_COMMAND = "cancel";

  public ActionCostFrame (Action newAction, ActionNumberPanel numberPanel)
    {
		super ("Custom");

		action = newAction;
		anp = numberPanel;

		content = new JPanel ();
		addWindowListener (this);
		content.setBorder (BorderFactory.createTitledBorder ("Cost for " + newAction.name));

		GridBagLayout layout = new GridBagLayout ();
		content.setLayout (layout);

		GridBagConstraints con = new GridBagConstraints ();
		// Both spinners start at the current cost and allow -99 to 99 in steps of 1. A current
		// value outside that range makes SpinnerNumberModel throw IllegalArgumentException, so the
		// window is never built.
		costW = new JSpinner (new SpinnerNumberModel (action.cost.w, -99, 99, 1));
		costR = new JSpinner (new SpinnerNumberModel (action.cost.r, -99, 99, 1));
		flat = new JCheckBox ();

		// Any nonzero flat value shows as checked. Apply then stores it back as 1, so a stored 2
		// becomes 1.
		if (action.flat == 0)
		{
			flat.setSelected (false);
		} else
		{
			flat.setSelected (true);
		}

		JLabel t1 = new JLabel ("Cost:");
		JLabel t2 = new JLabel ("Flat:");
		JLabel t3 = new JLabel ("White");
		JLabel t4 = new JLabel ("Red");

		JButton apply = new JButton ("Apply");
		apply.setActionCommand (APPLY_COMMAND);
		apply.addActionListener (this);

		JButton cancel = new JButton ("Cancel");
		cancel.setActionCommand (CANCEL_COMMAND);
		cancel.addActionListener (this);

		// Grid rows: 0 holds the White and Red headers at columns 1 and 2, 1 holds the cost label
		// and the two spinners, 2 holds the flat checkbox, and 3 holds Apply and Cancel.
		con.weightx = 0.0;
		con.weighty = 0.0;
		con.gridwidth = 1;
		con.gridheight = 1;
		con.anchor = GridBagConstraints.WEST;

		con.gridx = 1;
		con.gridy = 0;
		content.add (t3, con);

		con.gridx = 2;
		con.gridy = 0;
		content.add (t4, con);

		con.gridx = 0;
		con.gridy = 1;
		content.add (t1, con);

		con.gridx = 1;
		con.gridy = 1;
		content.add (costW, con);

		con.gridx = 2;
		con.gridy = 1;
		content.add (costR, con);

		con.gridx = 0;
		con.gridy = 2;
		content.add (t2, con);

		con.gridx = 1;
		con.gridy = 2;
		content.add (flat, con);

		con.gridx = 1;
		con.gridy = 3;
		content.add (apply, con);

		con.gridx = 2;
		con.gridy = 3;
		content.add (cancel, con);

		setContentPane (content);

		// Places the window's top-left corner at the centre of the main frame.
		setLocation (
			GeneralData.mainframe.getX () + GeneralData.mainframe.getWidth () / 2,
			 GeneralData.mainframe.getY () + GeneralData.mainframe.getHeight () / 2);

		pack ();
		setVisible (true);
		// The main frame is disabled only after this window is visible, which makes the window act
		// as a modal dialog until one of the close paths re-enables it.
		GeneralData.mainframe.setEnabled (false);

		action = newAction;
    }


  public void actionPerformed (ActionEvent e)
    {
		String command = e.getActionCommand ();
		if (ActionCostFrame.APPLY_COMMAND.equals (command))
	  {
	  // The casts hold because the spinner models were built from int values, so getValue returns
	  // Integer.
	  action.cost.w = ( (Integer) costW.getValue ()).intValue ();
	  action.cost.r = ( (Integer) costR.getValue ()).intValue ();
	  action.flat = flat.isSelected () ? 1 : 0;
	  GeneralData.mainframe.setEnabled (true);
	  // updateView swaps the AN spinner and its placeholder to match the new flat value.
	  anp.updateView ();
	  dispose ();
	}
	if (ActionCostFrame.CANCEL_COMMAND.equals (command))
	{
	  // Cancel leaves the action untouched. The windowClosed event fired by dispose re-enables the
	  // main frame.
	  dispose ();
	}
  }


  public void windowActivated (WindowEvent w)
    {}

public void windowClosed (WindowEvent w)
  {
  GeneralData.mainframe.setEnabled (true);
}


/**
 * windowClosing covers closing from the title bar and disposes the frame. windowClosed covers
 * dispose from either button.
 */
public void windowClosing (WindowEvent w)
  {
  GeneralData.mainframe.setEnabled (true);
  dispose ();
}


public void windowDeactivated (WindowEvent w)
  {}

public void windowDeiconified (WindowEvent w)
  {}

public void windowIconified (WindowEvent w)
  {}

public void windowOpened (WindowEvent w)
  {}
}
