package net.synolio.murpg.data.physical;

import java.util.ArrayList;

import net.synolio.murpg.xml.Build;

/**
  * This class represents a list of physical information entries of a character.
  */

public class PhysicalDataList extends ArrayList {

	/**
	  * Generates XML representation of the data list.
	  *
	  * @return XML code for the list
	  */

	public String toXML() {
		String s = "";

		for (int i=0;i<this.size();i++) {
			PhysicalData p = (PhysicalData)this.get(i);
			// The lowercased name becomes the element tag, so "Age" with value "30" gives
			// "<age>30</age>". Names must therefore be usable as tags.
			s += "<"+p.name.toLowerCase()+">"+Build.escape(p.value)+"</"+p.name.toLowerCase()+">\n";
		}
		return s;
	}

	/**
	  * Generates simple HTML code for the data list.
	  *
	  * @return HTML code for the data
	  */

	public String toBasicHtml() {
		String s = "";

		for (int i=0;i<this.size();i++) {
			PhysicalData p = (PhysicalData)this.get(i);
			s += p.name + ": " + p.value + "\n";
		}
		return s;
	}
}
