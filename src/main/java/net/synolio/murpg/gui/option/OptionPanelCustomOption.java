/*
 * A button that builds a new Option from the text fields and checkbox it was given and adds it to
 * olist if the name is not empty. It takes the key from the global option counter and then reloads
 * the given list from olist.
 */
package net.synolio.murpg.gui.option;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JTextField;

import net.synolio.murpg.data.GeneralData;
import net.synolio.murpg.data.cost.Cost;
import net.synolio.murpg.data.option.Option;
import net.synolio.murpg.data.option.OptionList;

public class OptionPanelCustomOption extends JButton implements
		ActionListener {
	OptionList olist;
	JTextField name, sname, costw, costr; 
	JCheckBox flat;
	JList list;
	
	public OptionPanelCustomOption(OptionList olist, JList list, JTextField name, JTextField sname,
			JTextField costw, JTextField costr, JCheckBox flat) {
		super("Add");
		this.setToolTipText("Press this to add custom option");
		this.addActionListener(this);
		this.olist = olist;
		
		this.name = name;
		this.sname = sname;
		this.costw = costw;
		this.costr = costr;
		this.flat = flat;
		this.list = list;
	}
	
	public void actionPerformed(ActionEvent e) {
		int w = 0, r = 0, f = 0;
		boolean hasChanged = false;
		// An empty cost field counts as 0, while non-numeric text makes parseInt throw
		// NumberFormatException, so no option is added.
		if (costw.getText().length()>0) w = Integer.parseInt(costw.getText());
		if (costr.getText().length()>0) r = Integer.parseInt(costr.getText());
		Option o = new Option();
		o.name = name.getText();
		o.cost = new Cost(w,r);

		o.shortName = sname.getText();
		if (flat.isSelected()) f = 1;
		o.flat = f;
		// With an empty name nothing is added and the counter does not advance.
		if (name.getText().length()>0) {
			// The key takes the counter's current value before the increment; for example, a
			// counter at 7 gives key 7 and leaves the counter at 8.
			o.key = GeneralData.optionCounter++;
			olist.add(o);
			list.setListData(olist.toArray());
			list.updateUI();
		}
		
	}
}
