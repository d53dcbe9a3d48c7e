/*
 * Adds a custom Option to an Attribute when pressed: actionPerformed reads the name, short name,
 * two cost fields and flat checkbox handed to the constructor, builds the Option, appends it to
 * attribute.option and reloads the JList from that list.
 */
package net.synolio.murpg.gui.attribute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JTextField;

import net.synolio.murpg.data.GeneralData;
import net.synolio.murpg.data.attribute.Attribute;
import net.synolio.murpg.data.cost.Cost;
import net.synolio.murpg.data.option.Option;

public class CustomAttributeButton extends JButton implements ActionListener{
	Attribute attribute;
	JTextField name;
	JTextField sname;
	JTextField costw;
	JTextField costr;
        JList list;
	JCheckBox flat;
	public CustomAttributeButton(Attribute attr,
	JList o,
	JTextField n,
	JTextField s,
	JTextField w,
	JTextField r,
	JCheckBox f){
		super("Add");
		super.setToolTipText("Press this to add custom option");
		addActionListener(this);
		attribute=attr;
		name=n;
		sname=s;
		costw=w;
		costr=r;
		flat=f;
		list=o;
	}
	public void actionPerformed(ActionEvent e){
		int  w=0;
		int  r=0;
		int f=0;
		boolean hasChanged=false;

				// An empty cost field counts as 0, so "3" and an empty field give Cost(3,0);
				// non-numeric text makes parseInt throw before any Option is added.
				if(costw.getText().length()>0)
				w=Integer.parseInt(costw.getText());
				if(costr.getText().length()>0)
				r=Integer.parseInt(costr.getText());
				Option o=new Option();
				o.name=name.getText();
				o.cost=new Cost(w,r);
				o.shortName=sname.getText();
				if(flat.isSelected())f=1;
				o.flat=f;
				// An Option with an empty name is dropped, and the shared optionCounter advances
				// only when one is kept, so each added Option takes the next key.
				if(name.getText().length()>0){
					o.key=GeneralData.optionCounter++;
					attribute.option.add(o);
					list.setListData(attribute.option.toArray());
					list.updateUI();
				}
	}
}
