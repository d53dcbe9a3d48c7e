package net.synolio.murpg.data.modifier;

import java.io.Serializable;

import net.synolio.murpg.data.GeneralData;
import net.synolio.murpg.data.action.ActionBase;
import net.synolio.murpg.data.option.OptionList;

/**
  * This class represents modifiers.
  * It extends ActionBase class. Every modifier has a list of options.
  */

public class Modifier extends ActionBase implements Serializable {

	public boolean isChallenge = false;

	public OptionList option = new OptionList();

	public double mnMulti = 1.0;
	public double pa_mnMulti = 1.0;

	public int multiplyByMn = 1;
	public int pa_multiplyByMn = 1;

	public String ref = "";
	public String pa_ref = "";

	 /**
	   * Returns string representation of modifier (textual representation).
	   *
	   * @return the name of the modifier
	   */
	public String toString() {

		// The "PA " prefix depends on the character at GeneralData.charindex, not on whoever holds
		// this modifier, so the same modifier displays differently when the current character
		// changes.
		net.synolio.murpg.data.character.Character c = (net.synolio.murpg.data.character.Character) GeneralData.character.get(GeneralData.charindex);

		String stringPA = "";
		if (this.hasPA && c.isPA) {
			stringPA = "PA ";
		}

		// A flat modifier shows only its name; otherwise a challenge shows its cost.w and any
		// other modifier shows its AN.
		if (this.flat == 1) {
			return stringPA+this.name;
		} else if (!isChallenge) {
			return stringPA+this.name+": "+this.AN;
		} else {
			return stringPA+this.name+": "+this.cost.w;
		}
	}

	/**
	  * Returns string representation of modifier including its short name.
	  *
	  * @return the name of the modifier
	  */

	public String toStringWithShortName() {

		net.synolio.murpg.data.character.Character c = (net.synolio.murpg.data.character.Character) GeneralData.character.get(GeneralData.charindex);

		String stringPA = "";
		if (this.hasPA && c.isPA) {
			stringPA = "PA ";
		}

		// shortName must be non-null; an empty one leaves off the parenthesised part.
		if (this.shortName.length()>0) {
			return stringPA+this.name+" ("+this.shortName+")";
		} else {
			return stringPA+this.name;
		}
	}

	 /**
	  * Copies the Modifier
	  *
	  * @return the copy of Modifier.
	  */

	public Object clone() {
		return super.clone();
	}
}
