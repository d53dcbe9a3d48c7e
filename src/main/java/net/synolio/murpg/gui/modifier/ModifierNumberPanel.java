/*
 * Edits the name and one number of a Modifier: its AN for an ordinary modifier, or its white cost
 * when isChallenge is set. A flat modifier shows a blank label instead of the number. showAN
 * records which of the two is in the layout, so updateView can swap them after ModifierCostFrame
 * changes the flat flag. The Custom button is shown only for non-challenge modifiers and opens
 * that frame with this panel as its callback. Either button writes the name back; Apply also
 * writes the number and repaints the tree.
 */
package net.synolio.murpg.gui.modifier;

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
import net.synolio.murpg.data.modifier.Modifier;

public class ModifierNumberPanel extends JPanel implements ActionListener {
	
	Modifier 			modifier;
	int 				AN;
	JTextField			actionName;
	JFormattedTextField	actionNumber;
	JSpinner			anSpinner;
	
	JLabel				t2;
	JLabel				temp;
	
	boolean				showAN;
	JTree				tree;
	GridBagConstraints	con;

	
	private static String APPLY_COMMAND = "apply";
	private static String COST_COMMAND = "cost";
	
	public ModifierNumberPanel( Modifier t, JTree tree ) {
		this.tree = tree;
		showAN = false; 
		modifier = t;
		
		this.setBorder( BorderFactory.createTitledBorder( "Modifier" ) );
				
		actionName = new JTextField( t.name , 30 );
		
		// The spinner's start value follows the same AN-or-cost choice. A value outside 0 to 99
		// makes SpinnerNumberModel throw IllegalArgumentException.
		if ( !t.isChallenge ) {
			anSpinner = new JSpinner( new SpinnerNumberModel(t.AN, 0, 99, 1 ));
		} else {
			anSpinner = new JSpinner( new SpinnerNumberModel(t.cost.w, 0, 99, 1 ));			
		}
		if ( !t.isChallenge ) {
			anSpinner.setValue( new Integer( modifier.AN ) );
		} else {
			anSpinner.setValue( new Integer( modifier.cost.w ) );			
		}
		
		GridBagLayout  gridbag = new GridBagLayout();
		
		this.setLayout(  gridbag );
		con = new GridBagConstraints();

		JButton apply 	= new JButton("Apply");
		JButton custom	= new JButton("Custom");
		

		apply.setActionCommand( APPLY_COMMAND );
		apply.addActionListener( this );
		
		custom.setActionCommand( COST_COMMAND );
		custom.addActionListener( this );
				

		JLabel label1 = new JLabel("Name:");
		t2 				= new JLabel("MN:");
		temp = new JLabel( "    " );
		
		if ( modifier.isChallenge )
			t2.setText( "Cost(w):" );
		
		con.weightx 	= 0;
		con.weighty 	= 0;
		con.gridwidth 	= 1;
		con.gridheight 	= 1;
		con.anchor 		= GridBagConstraints.WEST;
		con.gridx		= 0;
		con.gridy		= 0;
		this.add( label1 , con );

		con.gridx		= 1;
		con.gridy		= 0;
		con.gridwidth	= 5;
		this.add( actionName , con );

		con.gridx		= 0;
		con.gridy		= 1;
		// The MN or Cost(w) label and the spinner are added only when flat is 0. Otherwise the
		// placeholder temp holds cell (1,1) so the row keeps its shape.
		if ( modifier.flat == 0 ){
			con.gridwidth	= 1;
			showAN = true;
			this.add( t2, con );
		}
		
		con.weighty 	= 0;
		con.weightx 	= 100;
		con.gridx		= 1;
		con.gridy		= 1;
		con.gridwidth	= 2;
		if ( modifier.flat == 0 ){
			this.add( anSpinner, con );
		} else {
			this.add( temp, con );
		}
		
		con.weightx 	= 0;
		con.weighty 	= 0;
		
		if ( !modifier.isChallenge ) {
			con.gridx		= 4;
			con.gridy		= 1;
			con.gridwidth	= 1;
			con.anchor 		= GridBagConstraints.EAST;
			this.add( custom, con );
		}
		con.gridx		= 5;
		con.gridy		= 1;
		con.gridwidth	= 1;
		con.anchor 		= GridBagConstraints.EAST;
		this.add( apply, con );
	
		
	}

	/**
	 * The shared constraints are first reset to the spinner's cell, because the constructor left
	 * them at Apply's position in column 5.
	 */
	public void updateView() {
		
		con.anchor 		= GridBagConstraints.WEST;
		con.weightx		= 100;
		con.weighty		= 0;
		con.gridx		= 1;
		con.gridy		= 1;
		con.gridwidth	= 2;

		if ( modifier.flat == 0 ) {
				// showAN false means temp is in the layout, so it is swapped for the spinner and
				// its label. When showAN already matches the flat flag nothing changes, so calling
				// this more than once has no further effect.
				if ( showAN == false ) {
					this.remove( temp );
					this.add( anSpinner, con );
					con.weightx	= 0;
					con.gridx		= 0;
					con.gridy		= 1;
					con.gridwidth	= 1;
					this.add( t2, con );
					showAN = true;
				}	
				
		} else {
				if ( showAN == true ) {
					this.remove( anSpinner );
					this.remove( t2 );
					showAN = false;
					this.add( temp, con );
				}
				
		}
		this.updateUI();
	}
	
	
	public void actionPerformed(ActionEvent e) {
		// The name is stored for both Apply and Custom, so pressing Custom also commits a typed
		// name.
		modifier.name = actionName.getText();

		String command = e.getActionCommand();
		if ( APPLY_COMMAND.equals( command ) ) {
			if ( !modifier.isChallenge ) {
				modifier.AN	= ((Integer) anSpinner.getValue()).intValue();
			} else {
				modifier.cost.w	= ((Integer) anSpinner.getValue()).intValue();
			}
			
			GeneralData.statusline.setText("xyz");
			GeneralData.statusline.update();
			tree.updateUI();
		}
		if ( COST_COMMAND.equals( command ) ) {
			new ModifierCostFrame( modifier, this );
		}
	}
	
	
	/**
	 * A bad mask prints the parse error and ends the JVM with status -1, so callers get a
	 * formatter back only for a valid mask.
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
