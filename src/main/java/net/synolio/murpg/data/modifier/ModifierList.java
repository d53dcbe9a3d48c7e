package net.synolio.murpg.data.modifier;

import java.util.ArrayList;

import net.synolio.murpg.data.bonus.Bonus;
import net.synolio.murpg.data.option.Option;
import net.synolio.murpg.xml.Build;

/**
  * This class represents a list of modifiers.
  */

public class ModifierList extends ArrayList {

	 /**
	  * Adds Modifier to ModifierList. New modifiers will be added
	  * to end of the list, except if a modifier of the same name already
	  * exists, in which case it will be replaced.
	  *
	  * @param modifier The Modifier to be inserted
	  */
	public void addModifier(Modifier modifier) {

		// Entries are matched by name. The first equal name is replaced in place, so list order is
		// kept. modifier.name must be non-null.
		for (int i=0;i<this.size();i++) {
			Bonus bonus = (Bonus) this.get(i);

			if (modifier.name.equals(bonus.name)) {
				this.set(i, modifier);
				return; // we have it, replace and quit
			}
		}
		this.add(modifier); // not a known Modifier (yet), add
	}

	 /**
	   * Removes modifier from by giving the key value (useful if a position in the
	   * list is only known in a JList component).
	   *
	   * @param key key that should be removed
	   */
	public void removeModifier(int key) {
		// Only the first entry with this key is removed; an unknown key leaves the list unchanged.
		for (int i=0;i<this.size();i++) {
			Modifier t = (Modifier)this.get(i);
			if (t.key==key) {
				this.remove(i);
				return;
			}
		}
	}

	/**
	  * Removes modifier from list.
	  *
	  * @param b Modifier that will be removed from the list
	  */

	public void removeModifier(Modifier b) {
		// Removes the first element equal to b, if any.
		this.remove(b);
	}

	/**
	  * Generates XML representation of modifier list.
	  *
	  * @return modifier list in XML format
	  */

	public String toXML() {
		String s = "";

		String opts = "";
		for (int i=0;i<this.size();i++) {
			Modifier modifier = (Modifier)this.get(i);
			opts = "";
			int optionCount = modifier.option.size();
			// Options are joined with ", " inside parentheses; with no options nothing is added.
			if (optionCount>0) {
				opts += "(";
				for (int j=0;j<optionCount;j++) {
					Option op = (Option)modifier.option.get(j);
					opts += Build.escape(op.name);

					if (j<optionCount-1)
					opts += ", ";
				}
				opts += ")";
			}

			// With noAN == 1 the "+AN " part is left out. For example, AN 2, name "Fast" and
			// options A and B give "<mod>+2 Fast (A, B)</mod>".
			s += "<mod>"+
				 (modifier.noAN==1?"":"+"+modifier.AN+" ")+
				 Build.escape(modifier.name)+
				 (opts.length()>0?" "+opts:"")+
				 "</mod>\n";
		}
		return s;
	}

	/**
	  * Generates XML representation of challenge list.
	  *
	  * @return modifier list in XML format
	  */

	public String challengeToXML() {
		String s = "";
		for (int i=0;i<this.size();i++) {
			Modifier modifier = (Modifier)this.get(i);
			// Challenges show cost.w, not AN, so cost 3 on "Foo" gives "<cha>Foo (+3)</cha>".
			s += "<cha>"+Build.escape(modifier.name)+" (+"+modifier.cost.w+")</cha>\n";
		}
		return s;
	}

	/**
	  * Generates HTML for modifier list.
	  *
	  * @return the HTML representation of modifier list
	  */

	public String toBasicHtml() {
		String s = "";

		for (int i=0;i<this.size();i++) {
			Modifier modifier = (Modifier)this.get(i);
			s += "* "+modifier.name+" "+modifier.AN;
			int optionCount = modifier.option.size();
			if (optionCount>0) {
				s += " (";
				for (int j=0;j<optionCount;j++) {
					Option op = (Option)modifier.option.get(j);
					s += op.name;

					if (j<optionCount-1)
						s += ", ";
				}
				// Each modifier ends in exactly one newline, whether or not it has options.
				s += ")\n";
			}
			else s += "\n";
		}
		return s;
	}
}
