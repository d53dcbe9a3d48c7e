/*
 * Opens a small window for editing a Modifier's white and red cost and its flat and multiply-by-MN
 * flags, and disables the main frame meanwhile so the window acts like a modal dialog. Apply
 * writes the values into the shared Modifier, re-enables the main frame, asks the calling
 * ModifierNumberPanel to rebuild its view and disposes the window. Cancel and the close button
 * dispose without writing anything. The main frame is then enabled again through windowClosed,
 * which Swing fires once dispose has run.
 */
package net.synolio.murpg.gui.modifier;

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
import net.synolio.murpg.data.modifier.Modifier;

public class ModifierCostFrame extends JFrame implements ActionListener, WindowListener {
	Modifier modifier;
	ModifierNumberPanel anp;
	JPanel content;
	JSpinner costW;
	JSpinner costR;
	JCheckBox flat;
	JCheckBox mByMn;

	private static String APPLY_COMMAND = "apply";
	private static String CANCEL_COMMAND = "cancel";

	public ModifierCostFrame( Modifier t, ModifierNumberPanel anp ) {
		super("Custom");
		this.modifier = t;
		this.anp		= anp;
		
		this.content = new JPanel();
		addWindowListener( this );
		
		content.setBorder( BorderFactory.createTitledBorder( "Cost for " + t.name ) );
		GridBagLayout  gridbag = new GridBagLayout();
		content.setLayout(  gridbag );
		GridBagConstraints	con = new GridBagConstraints();
		
		costW = new JSpinner( new SpinnerNumberModel( modifier.cost.w, 0, 99, 1 ));
		costR = new JSpinner( new SpinnerNumberModel( modifier.cost.r, 0, 99, 1 ));
		flat	= new JCheckBox();
		mByMn = new JCheckBox();
		
		// The flags are stored as ints: 0 means off and any other value means on. A stored 2
		// therefore shows as checked and becomes 1 after Apply.
		if ( modifier.flat == 0 ) {
			flat.setSelected( false );
		} else {
			flat.setSelected( true );
		}
		

		if ( modifier.multiplyByMn == 0 ) {
			mByMn.setSelected( false );
		} else {
			mByMn.setSelected( true );
		}		
		
		
		JLabel label1 = new JLabel("Cost:");
		JLabel label2 = new JLabel("Flat:");
		JLabel label3 = new JLabel("White");
		JLabel label4 = new JLabel("Red");
		JLabel label8 = new JLabel("Multi. by MN");

		JButton apply		= new JButton("Apply");
		apply.setActionCommand( APPLY_COMMAND );
		apply.addActionListener( this );

		JButton cancel		= new JButton("Cancel");
		cancel.setActionCommand( CANCEL_COMMAND );
		cancel.addActionListener( this );
		
		con.weightx		= 0;
		con.weighty		= 0;
		con.gridwidth 	= 1;
		con.gridheight	= 1;
		con.anchor 		= GridBagConstraints.WEST;
		
		con.gridx		= 1;
		con.gridy		= 0;
		content.add( label3, con );

		con.gridx		= 2;
		con.gridy		= 0;
		content.add( label4, con );
		
		con.gridx		= 0;
		con.gridy		= 1;
		content.add( label1, con );

		con.gridx		= 1;
		con.gridy		= 1;		
		content.add( costW, con );
		
		con.gridx		= 2;
		con.gridy		= 1;
		content.add( costR, con );

		con.gridx		= 0;
		con.gridy		= 2;
		content.add( label2, con );
		
		con.gridx		= 1;
		con.gridy		= 2;
		content.add( flat, con );
		
		con.gridwidth	= 2;
		con.gridx		= 0;
		con.gridy		= 3;
		content.add( label8, con );
		
		con.gridwidth	= 1;
		con.gridx		= 2;
		con.gridy		= 3;
		content.add( mByMn, con );
			
		
		con.gridx		= 1;
		con.gridy		= 4;
		content.add( apply, con );

		con.gridx		= 2;
		con.gridy		= 4;
		content.add( cancel, con );
		
		this.setContentPane(content);
		
		// Puts the frame's top-left corner at the centre of the main window; a main frame at x 100
		// with width 800 gives x 500.
		this.setLocation( GeneralData.mainframe.getX() + GeneralData.mainframe.getWidth() / 2 , GeneralData.mainframe.getY() + GeneralData.mainframe.getHeight() / 2 );
		this.pack();
		this.setVisible( true );
		
		// The main frame is disabled only after this frame is visible. Every way out of this frame
		// enables it again, Cancel included, through windowClosed.
		GeneralData.mainframe.setEnabled( false );
	}
	
	public void actionPerformed(ActionEvent e) {
		String command = e.getActionCommand();
		if ( APPLY_COMMAND.equals( command ) ) {
			modifier.cost.w 		= ((Integer) costW.getValue()).intValue();
			modifier.cost.r			= ((Integer) costR.getValue()).intValue();
			modifier.flat			= flat.isSelected()?1:0; 
			modifier.multiplyByMn	= mByMn.isSelected()?1:0; 
			GeneralData.mainframe.setEnabled( true );

			// Runs after the flat flag is stored, so the panel can swap its spinner for the blank
			// placeholder, or back, according to the new value.
			anp.updateView();
			
			this.dispose();
		}
		if ( CANCEL_COMMAND.equals( command ) ) {
			this.dispose();
		}
	}
	
	public void windowActivated(WindowEvent e) {
	}
	
	/**
	 * Reached after dispose from Apply, Cancel or windowClosing, which makes this the path that
	 * re-enables the main frame after Cancel.
	 */
	public void windowClosed(WindowEvent e) {
		GeneralData.mainframe.setEnabled( true );
	}
	
	/**
	 * A JFrame only hides on close by default, so the frame is disposed here, and the main frame
	 * is enabled here as well.
	 */
	public void windowClosing(WindowEvent e) {
		GeneralData.mainframe.setEnabled( true );
		this.dispose();
	}
	
	public void windowDeactivated(WindowEvent e) {
	}
	
	public void windowDeiconified(WindowEvent e) {
	}
		
	public void windowIconified(WindowEvent e) {
	}
	
	public void windowOpened(WindowEvent e) {
	}
	
	
	
	
}
