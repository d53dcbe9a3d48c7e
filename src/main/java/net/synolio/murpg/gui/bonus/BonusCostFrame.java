/*
 * Opens a small window for editing one Bonus's name, two cost values and flat flag, on behalf of a
 * JList that shows that bonus. The constructor lays out the fields, shows the window and disables
 * the main frame, so input goes only here until the window closes. Apply writes the field values
 * into the same Bonus object, refreshes the list and disposes the window; Cancel and the title-bar
 * close also dispose it. However it closes, the main frame is enabled again, either directly or
 * through windowClosed.
 */
package net.synolio.murpg.gui.bonus;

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
import net.synolio.murpg.data.bonus.Bonus;

public class BonusCostFrame extends JFrame implements ActionListener,WindowListener{
	Bonus bonus;
	JList list;
	JPanel content;
	JSpinner costW;
	JSpinner costR;
	JCheckBox flat;
	JCheckBox mByMn;
	JTextField bonusName;
	private static String APPLY_COMMAND = "apply";
	private static String CANCEL_COMMAND = "cancel";
	public BonusCostFrame(Bonus b,JList l){
		super("Custom");
		bonus=b;
		list=l;
		content=new JPanel();
		addWindowListener(this);
		content.setBorder(BorderFactory.createTitledBorder("Cost for "+b.name));
        GridBagLayout        layout = new GridBagLayout();
        this.content.setLayout(layout);
        GridBagConstraints   con = new GridBagConstraints();
		// Both spinners start from the bonus's current costs and are bounded 0..99;
		// SpinnerNumberModel throws IllegalArgumentException if a stored cost lies outside that
		// range.
		costW=new JSpinner(new SpinnerNumberModel(bonus.cost.w,0,99,1));
		costR=new JSpinner(new SpinnerNumberModel(bonus.cost.r,0,99,1));
		bonusName=new JTextField(bonus.name,
				30);
		flat=new JCheckBox();
		mByMn=new JCheckBox();
		// Any nonzero flat value shows as checked, while Apply writes back only 1 or 0, so a
		// stored 2 becomes 1 after Apply.
		if(bonus.flat==0)
		flat.setSelected(false);
		else
		flat.setSelected(true);
		JLabel t0=new JLabel("Name:");
		JLabel t1=new JLabel("Cost:");
		JLabel t2=new JLabel("Flat:");
		JLabel t3=new JLabel("White");
		JLabel t4=new JLabel("Red");
		JLabel t5=new JLabel("Multi. by MN");
		JButton apply=new JButton("Apply");
		apply.setActionCommand(APPLY_COMMAND);
		apply.addActionListener(this);
		JButton cancel=new JButton("Cancel");
		cancel.setActionCommand(CANCEL_COMMAND);
		cancel.addActionListener(this);
        con.weightx=0.0;
        con.weighty=0.00;
		con.gridwidth=1;
		con.gridheight=1;
        con.anchor=GridBagConstraints.WEST;
        // Grid rows: 0 holds the name, 1 the White and Red headings over columns 1 and 2, 2 the
        // two cost spinners under those headings, 3 the flat box, 4 the multiplier label and 5 the
        // buttons.
        con.gridx=1;
        con.gridy=1;
        content.add(t3,con);
        con.gridx=0;
        con.gridy=0;
        content.add(t0,con);
        con.gridx=1;
        con.gridy=0;
		con.gridwidth=3;
		content.add(bonusName,con);
		con.gridwidth=1;
        con.gridx=2;
        con.gridy=1;                        
        content.add(t4,con);
        con.gridx=0;
        con.gridy=2;                        
        content.add(t1,con);
        con.gridx=1;
        con.gridy=2;                        
        content.add(costW,con);
        con.gridx=2;
        con.gridy=2;
        content.add(costR,con);
        con.gridx=0;
        con.gridy=3;
        content.add(t2,con);
        con.gridx=1;
        con.gridy=3;
        content.add(flat,con);
		con.gridwidth=2;
        con.gridx=0;
        con.gridy=4;
        content.add(t5,con);
        con.weightx=100.0;
        con.anchor=GridBagConstraints.EAST;
		con.gridwidth=1;
        con.gridx=2;
        con.gridy=5;
        content.add(apply,con);
        con.gridx=3;
        con.gridy=5;
        content.add(cancel,con);
		this.setContentPane(this.content);
		// Places the window's top-left corner at the centre of the main frame.
		this.setLocation(GeneralData.mainframe.getX()+GeneralData.mainframe.getWidth()/2,GeneralData.mainframe.getY()+GeneralData.mainframe.getHeight()/2);
		// pack sizes the frame to its layout before it is shown; disabling the main frame
		// afterwards blocks input to it until one of the closing paths enables it again.
		this.pack();
		this.setVisible(true);
		GeneralData.mainframe.setEnabled(false);
	}
	public void actionPerformed(ActionEvent e){
		String command=e.getActionCommand();
		if(APPLY_COMMAND.equals(command)){
			// The casts hold because the models were built from int values and so hand back
			// Integer objects.
			bonus.cost.w=((Integer)(costW.getValue())).intValue();
			bonus.cost.r=((Integer)(costR.getValue())).intValue();
			bonus.name=bonusName.getText();
			bonus.flat=flat.isSelected()?1:0;
			GeneralData.mainframe.setEnabled(true);
			// The list holds the same Bonus object, so refreshing it is enough to show the new
			// name and costs.
			list.updateUI();
			this.dispose();
		}
		if(CANCEL_COMMAND.equals(command)){
			// Cancel leaves the bonus untouched; enabling the main frame is left to windowClosed,
			// which dispose triggers.
			this.dispose();
		}
	}
    public void windowActivated( WindowEvent e ){}
    /**
     * Runs after dispose, so it covers Cancel as well as the other closing paths; enabling a frame
     * that Apply already enabled has no further effect.
     */
    public void windowClosed( WindowEvent e ){
		GeneralData.mainframe.setEnabled(true);
	}
    /**
     * The title-bar close only hides a JFrame by default, so the frame is disposed here. The main
     * frame is enabled here too.
     */
    public void windowClosing( WindowEvent e ){
		GeneralData.mainframe.setEnabled(true);
		this.dispose();
	}
    public void windowDeactivated( WindowEvent e ){}
    public void windowDeiconified( WindowEvent e ){}
    public void windowIconified( WindowEvent e ){}
    public void windowOpened( WindowEvent e ){}
}
