/*
 * A window for editing one option's name, white and red cost and flat flag. The constructor fills
 * the fields from the Option, places the window and disables the main frame so that it behaves
 * like a modal dialog. Apply writes the values back into that same Option object and repaints the
 * given list, so no copy is made. Cancel only disposes the window. The window listener re-enables
 * the main frame however the window closes.
 */
package net.synolio.murpg.gui.option;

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
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

import net.synolio.murpg.data.GeneralData;
import net.synolio.murpg.data.option.Option;

public class OptionCostFrame extends JFrame implements ActionListener, WindowListener {
	Option opt;
	JPanel content;
	JSpinner fixedw, fixedr;
	JTextField name;
	JCheckBox flat; // 0 Multiplied / 1 Flat	
	JList ownList;

	/**
	 * These command strings let one shared listener tell Apply from Cancel.
	 */
	private static String APPLY_COMMAND = "apply";
	private static String CANCEL_COMMAND = "cancel";
	
	public OptionCostFrame(Option opt, JList ownList) {
		super("Custom");
		this.opt = opt;
		this.ownList = ownList;
		this.content = new JPanel();
		this.addWindowListener(this);
		content.setBorder(BorderFactory.createTitledBorder("Cost for " + opt.name));
		GridBagLayout layout = new GridBagLayout();
		content.setLayout(layout);
		GridBagConstraints con = new GridBagConstraints();
		// The starting cost must lie between -99 and 99, or SpinnerNumberModel throws
		// IllegalArgumentException before the window appears.
		fixedw = new JSpinner(new SpinnerNumberModel(opt.cost.w, -99, 99, 1));
		fixedr = new JSpinner(new SpinnerNumberModel(opt.cost.r, -99, 99, 1));

		name = new JTextField(opt.name, 30);
		flat = new JCheckBox();
		// Any nonzero flat value shows as checked, and Apply writes back 1, so a stored 2 would
		// become 1.
		if (opt.flat == 0) {
			flat.setSelected(false);
		} else {
			flat.setSelected(true);
		}
		JLabel t1, t2, t3, t4, t5, t6;
		t1 = new JLabel("Cost:");
		t2 = new JLabel("Flat:");

		t3 = new JLabel("White");
		t4 = new JLabel("Red");
		t5 = new JLabel("Multi. by MN");
		t6 = new JLabel("Name:");
		
		JButton apply = new JButton("Apply");
		apply.setActionCommand(APPLY_COMMAND);
		apply.addActionListener(this);
		JButton cancel = new JButton("Cancel");
		cancel.setActionCommand(CANCEL_COMMAND);
		cancel.addActionListener(this);
		
		con.weightx = 0;
		con.weighty = 0;
		con.gridwidth = 1;
		con.gridheight = 1;
		con.anchor = GridBagConstraints.WEST;
		con.gridx = 0; con.gridy = 0;		
		content.add(t6, con);
		// The name field spans columns 1 to 5, wider than the two spinner columns beneath it.
		con.gridx = 1; con.gridy = 0; con.gridwidth = 5;		
		content.add(name, con);
		con.gridwidth = 1;
		con.gridx = 1; con.gridy = 1;		
		content.add(t3, con);
		con.gridx = 2; con.gridy = 1;
		content.add(t4, con);

		con.gridx = 0; con.gridy = 2;
		content.add(t1, con);
		con.gridx = 1; con.gridy = 2;		
		content.add(fixedw, con);
		con.gridx = 2; con.gridy = 2;		
		content.add(fixedr, con);	
		
		con.gridx = 0; con.gridy = 3;
		content.add(t2, con);
		con.gridx = 1; con.gridy = 3;		
		content.add(flat, con);	
		
		
		con.gridx = 1; con.gridy = 4;
		content.add(apply, con);
		con.gridx = 2; con.gridy = 4;
		content.add(cancel, con);
		
		this.setContentPane(content);
		// The window's top-left corner is placed at the main frame's centre; for example, a main
		// frame at (100,50) sized 800x600 puts it at (500,350).
		this.setLocation(GeneralData.mainframe.getX()+GeneralData.mainframe.getWidth()/2,GeneralData.mainframe.getY()+GeneralData.mainframe.getHeight()/2);
		this.pack();
		this.setVisible(true);
		// The main frame is disabled only after this window is visible, so the user can still
		// reach this window while the main frame takes no input.
		GeneralData.mainframe.setEnabled(false);
	}

	public void actionPerformed(ActionEvent e) {
		final String command = e.getActionCommand();
		if (APPLY_COMMAND.equals(command)) {
			this.opt.name = name.getText();
			// The spinner values are Integer because each model was built from an integer start
			// value and integer bounds.
			this.opt.cost.w = ((Integer)fixedw.getValue()).intValue();
			this.opt.cost.r = ((Integer)fixedr.getValue()).intValue();
			this.opt.flat = flat.isSelected()?1:0;
			GeneralData.mainframe.setEnabled(true);
			// The list shows the edited Option object itself, so repainting is enough to show the
			// new name.
			this.ownList.updateUI();
			dispose();
		}
		if (CANCEL_COMMAND.equals(command)) {
			dispose();
		}
		
	}

	public void windowActivated(WindowEvent w) {
	}

	/**
	 * dispose fires windowClosed, so the main frame is re-enabled after both Cancel and Apply.
	 * windowClosing covers the title-bar close, and disposes the frame as well.
	 */
	public void windowClosed(WindowEvent w) {
		GeneralData.mainframe.setEnabled(true);
	}

	public void windowClosing(WindowEvent w) {
		GeneralData.mainframe.setEnabled(true);
		dispose();
	}

	public void windowDeactivated(WindowEvent w) {
	}

	public void windowDeiconified(WindowEvent w) {
	}

	public void windowIconified(WindowEvent w) {
	}

	public void windowOpened(WindowEvent w) {
	}

}
